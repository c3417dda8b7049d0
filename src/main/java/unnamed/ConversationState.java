/*
 * Reads, writes and deletes rows of the Message table through Room's database. Reading runs a raw
 * query for one conversation and builds each Message and its User by hand from the cursor's
 * columns, parsing the JSON text columns with Gson and the date text with DateTimeConverter.
 * Writing hands the whole list to the insertion adapter inside one transaction, and deleting runs
 * a single SQL statement. The private cursor helpers turn SQL NULL into Java null for the text and
 * optional columns.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse;
import com.valvodor.loyalfanscreator.data.database.entity.Message;
import com.valvodor.loyalfanscreator.userlib.model.User;

import java.util.ArrayList;
import java.util.List;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import androidx.room.SharedSQLiteStatement;

/**
 * The Message table's data access on the app database (LFDatabase): the database it runs on and the statement that empties
 * the table at logout and the insertion adapter.
 */
public final class ConversationState {
    /**
     * __db and database hold the same RoomDatabase; the query, transaction and delete methods all
     * go through __db.
     */
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;
    public final DateTimeConverter dateConverter = new DateTimeConverter();
    /** The Message table's insertion adapter (ScopedProvider type 1). */
    public final ScopedProvider animationSpec;

    public ConversationState(RoomDatabase database) {
        this.__db = database;
        this.database = database;
        this.clearStatement = new DeleteAllStatement(database, "Message");
        // The cast requires the database passed in to be the generated LFDatabase_Impl; any other
        // RoomDatabase throws ClassCastException here.
        this.animationSpec = new ScopedProvider(this, (LFDatabase_Impl) database, 1);
    }

    /**
     * The stored messages of the conversation with the partner slug (the `conversationId` column),
     * oldest first, read back as the insertion adapter (ScopedProvider type 1) wrote them; the user is
     * rebuilt from its identity and status columns.
     */
    public List<Message> getMessagesByConversationId(String partnerSlug) {
        // A fresh Gson per call parses the media, addons, reactions and parent-message JSON
        // columns.
        Gson gson = new Gson();
        List<Message> messages = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws;
        // getColumnIndexOrThrow fails the whole read if the result lacks any named column.
        try (Cursor c = __db.getOpenHelper().getReadableDatabase().query(
                "SELECT * FROM `Message` WHERE `conversationId` = ? ORDER BY `createdAt`", new Object[] {partnerSlug})) {
            while (c.moveToNext()) {
                // The User fields with no column in the row are passed as null.
                User user = new User(text(c, "user_id"), text(c, "name"), text(c, "user_type"), text(c, "slug"),
                        DateTimeConverter.toLocalDateTime(text(c, "last_seen_date")), flag(c, "from_studio"),
                        text(c, "category"), flag(c, "is_online"), optFlag(c, "is_blocked"), optFlag(c, "is_block"),
                        flag(c, "is_logged_in"), optFlag(c, "is_mute"), optLong(c, "_sortIndex"), null, null,
                        null, text(c, "cover_photo"), null, null, null);
                // The JSON and date columns are read as text first, so a NULL column gives a null
                // field instead of being handed to Gson or the converter.
                String media = text(c, "media");
                String addons = text(c, "addons");
                String reactions = text(c, "messageReactions");
                String parent = text(c, "parentMessage");
                String expiration = text(c, "expirationDate");
                // The arguments follow Message's constructor order, so a column added to the table
                // must be added here at its matching position.
                messages.add(new Message(text(c, "messageId"), text(c, "conversationId"), flag(c, "canDelete"),
                        c.getLong(c.getColumnIndexOrThrow("createdAt")), flag(c, "hasImages"),
                        media == null ? null : gson.fromJson(media, new TypeToken<List<MessageMediaResponse>>() { }.getType()),
                        flag(c, "hasVideo"), flag(c, "hasAudio"), flag(c, "hasGif"), flag(c, "hasTips"),
                        c.getDouble(c.getColumnIndexOrThrow("tipsValue")), c.getDouble(c.getColumnIndexOrThrow("tipsGrossValue")),
                        flag(c, "own"), text(c, "message"), text(c, "originalMessage"), flag(c, "isLcm"),
                        c.getDouble(c.getColumnIndexOrThrow("price")), flag(c, "isLocked"),
                        DateTimeConverter.toLocalDateTime(text(c, "seenAt")), flag(c, "isMissedCall"),
                        flag(c, "isVideoCall"), text(c, "videoCallDuration"), flag(c, "hasAddons"),
                        addons == null ? null : gson.fromJson(addons, MessageAddonsResponse.class), user,
                        flag(c, "isSeen"), flag(c, "showDayHeader"), flag(c, "showTime"), flag(c, "videoEncoding"),
                        text(c, "messageRequestId"),
                        reactions == null ? null : gson.fromJson(reactions, new MessageReactionsListType().getType()),
                        parent == null ? null : gson.fromJson(parent, Message.class), optFlag(c, "isDeleted"),
                        expiration == null ? null : DateTimeConverter.toLocalDateTime(expiration),
                        optFlag(c, "isExpired"), optLong(c, "expiresIn")));
            }
        }
        return messages;
    }

    /** Stores the messages (a new row, or the row of the same messageId replaced) in one transaction. */
    public void saveMessages(List<Message> messages) {
        // Room's check that no coroutine transaction is active on this thread before a blocking
        // one begins.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls back, so none of the list is stored.
            animationSpec.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Removes the stored message with this id. */
    public void deleteMessage(String messageId) {
        // Runs directly on the writable database outside any transaction, and changes nothing when
        // no row has this id.
        __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Message` WHERE `messageId` = ?", new Object[] {messageId});
    }

    /**
     * Returns null for SQL NULL rather than relying on what getString gives for it.
     */
    private static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    /**
     * Any nonzero integer counts as true, for example 1 or 2; used for the non-null boolean
     * fields.
     */
    private static boolean flag(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column)) != 0;
    }

    /**
     * Keeps NULL as null for the nullable Boolean fields such as is_blocked and is_mute.
     */
    private static Boolean optFlag(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getInt(index) != 0;
    }

    /**
     * Likewise keeps NULL as null for the nullable Long fields such as _sortIndex and expiresIn.
     */
    private static Long optLong(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getLong(index);
    }
}
