/*
 * Reads and writes the users table for the app's user records. getById and getUsers run raw SQL on
 * the database and turn each cursor row into a User through readUser, which reads column by column
 * through the text, flag and nullableFlag helpers; saveUser hands the write to ScopedProvider.
 * Both queries close their cursor in a finally block, so a row that fails to parse still releases
 * it. No state is kept between calls beyond the database and the objects built in the constructor.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus;
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup;
import com.valvodor.loyalfanscreator.userlib.model.FriendshipStatus;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.userlib.model.SubscriptionStatus;
import com.valvodor.loyalfanscreator.userlib.model.User;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The users table's data access on the app database (LFDatabase): the database it runs on and the statement that empties
 * the table at logout.
 */
public final class InboxDao {
    /**
     * Holds the same database as the next field; both are set from the one constructor argument.
     */
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;
    public final DateTimeConverter dateConverter = new DateTimeConverter();

    public InboxDao(RoomDatabase database) {
        this.__db = database;
        this.database = database;
        // Built once and kept for the object's life, aimed at the users table by name.
        this.clearStatement = new DeleteAllStatement(database, "users");
    }

    /**
     * The stored row of the user with [uid], read when subscribed; nothing is emitted when there is
     * none. JSON columns are read back with Gson, as ScopedProvider writes them.
     */
    public Observable<User> getById(String uid) {
        // The query runs anew on each subscription, on the subscribing thread, not when getById is
        // called.
        return Maybe.fromCallable(() -> {
            Cursor cursor = database.query("SELECT * FROM `users` WHERE `user_id` = ? LIMIT 1", new Object[]{uid});
            try {
                return cursor.moveToFirst() ? readUser(cursor) : null;
            } finally {
                cursor.close();
            }
        }).toObservable();
    }

    /** Every stored row of the users table, in the order the list was saved (TaskCallable's stored followers). */
    public List<User> getUsers() {
        // Runs at once on the calling thread; an empty table gives an empty list, and rows come
        // back in ascending _sortIndex.
        Cursor cursor = database.query("SELECT * FROM `users` ORDER BY `_sortIndex`", new Object[0]);
        try {
            List<User> users = new java.util.ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                users.add(readUser(cursor));
            }
            return users;
        } finally {
            cursor.close();
        }
    }

    /** Writes [user] to the users table, replacing its row (ScopedProvider's users statement). */
    public Completable saveUser(User user) {
        // Nothing is written until the Completable is subscribed; the database must be an
        // LFDatabase_Impl, or the cast throws ClassCastException at that moment.
        return Completable.fromAction(() -> new ScopedProvider(this, (LFDatabase_Impl) database, 3).insert(user));
    }

    /**
     * Every getColumnIndexOrThrow here throws IllegalArgumentException when a column is absent, so
     * the query must return all the users columns, as SELECT * does.
     */
    private static User readUser(Cursor cursor) {
        Gson gson = new Gson();
        // The photo is null only when all eight size columns are NULL.
        String[] sizes = {"xsmall", "small", "pre_medium", "portrait_medium", "medium", "large_landscape", "hd", "original"};
        String[] values = new String[sizes.length];
        boolean anySize = false;
        // The order of sizes fixes the order of ImageModel's arguments: values[0] is xsmall,
        // values[7] original. For a row where only hd is set, anySize becomes true and the photo
        // holds hd with the other seven sizes null.
        for (int i = 0; i < sizes.length; i++) {
            values[i] = text(cursor, sizes[i]);
            anySize |= values[i] != null;
        }
        ProfilePhoto photo = !anySize ? null
                : new ProfilePhoto(new ImageModel(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7]));
        // The canceled column alone decides whether a subscription exists; when it isn't NULL, all
        // four flags are read.
        SubscriptionStatus subscription = cursor.isNull(cursor.getColumnIndexOrThrow("canceled")) ? null
                : new SubscriptionStatus(flag(cursor, "canceled"), flag(cursor, "isSubscribedTo"), flag(cursor, "allowSubscribers"), flag(cursor, "canSeePosts"));
        // These four columns hold JSON; the return below parses each only when it isn't NULL, so a
        // NULL column gives a null field, not an empty list or object.
        String privacy = text(cursor, "privacy_rules");
        String groups = text(cursor, "friend_groups");
        String block = text(cursor, "block_status");
        String friendship = text(cursor, "friendship_status");
        // A NULL _sortIndex gives a null Long rather than 0.
        int sortColumn = cursor.getColumnIndexOrThrow("_sortIndex");
        return new User(text(cursor, "user_id"), text(cursor, "name"), text(cursor, "user_type"), text(cursor, "slug"),
                DateTimeConverter.toLocalDateTime(text(cursor, "last_seen_date")), flag(cursor, "from_studio"), text(cursor, "category"),
                flag(cursor, "is_online"), nullableFlag(cursor, "is_blocked"), nullableFlag(cursor, "is_block"), flag(cursor, "is_logged_in"),
                nullableFlag(cursor, "is_mute"), cursor.isNull(sortColumn) ? null : cursor.getLong(sortColumn), photo, subscription,
                privacy == null ? null : gson.<List<PrivacyRule>>fromJson(privacy, new TypeToken<List<PrivacyRule>>() { }.getType()),
                text(cursor, "cover_photo"),
                groups == null ? null : gson.<List<FriendGroup>>fromJson(groups, new TypeToken<List<FriendGroup>>() { }.getType()),
                block == null ? null : gson.fromJson(block, BlockStatus.class),
                friendship == null ? null : gson.fromJson(friendship, FriendshipStatus.class));
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Any nonzero int counts as true, so 2 or -1 reads as true just as 1 does.
     */
    private static boolean flag(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    private static Boolean nullableFlag(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // Unlike flag, NULL stays null, so an unknown state is kept apart from false.
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }
}
