/*
 * Maps the rows of prepared Room queries onto app model objects: a list of conversations, each
 * with its partner user and last-message details, a list of offline posts in progress, a single
 * user, or a list of user groups. call() dispatches on kind. It casts source to the DAO or holder
 * that owns the database and argument to the prepared RoomSQLiteQuery, runs the query, and
 * converts each row column by column, decoding JSON columns with Gson. Every cursor opened here is
 * closed in a finally block, so a failing row or a missing column still releases it. call() never
 * releases the query object; finalize does that once the task is collected.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.conversationlib.entity.LastMessageDetails;
import com.valvodor.loyalfanscreator.conversationlib.entity.UserGroupEntity;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.data.database.entity.OfflinePostInProgress;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus;
import com.valvodor.loyalfanscreator.userlib.model.FriendshipStatus;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.userlib.model.SubscriptionStatus;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.google.gson.GsonBuilder;
import com.valvodor.loyalfanscreator.data.database.entity.DiscountModelDb;
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms;
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup;
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several database queries or service calls, selected by {@link #kind}.
 */
public final class DbQueryTask implements Callable {
   /**
    * Selects the work call() performs: 1 loads conversations, 2 offline posts, 3 one user and 4
    * user groups, and any other value makes call() throw. It is fixed at construction, and
    * finalize reads the same value to decide whether argument is a query to release.
    */
   public final int kind;
   /**
    * The object whose database is queried. Its required type depends on kind: MediaDao for 1,
    * ReportDao for 2, InboxDao for 3 and ResourceHub for 4. A value of the wrong type fails with
    * ClassCastException only when call runs, not at construction.
    */
   public final Object source;
   /**
    * For every kind that call handles, this is a prepared RoomSQLiteQuery. The task neither builds
    * nor binds it, so its SQL must select every column name the chosen branch looks up.
    */
   public final Object argument;

   /* ML Kit's detector task (a library copy, kind 6): left out
   public DbQueryTask(DetectorTask task, DetectorInput input) {
      kind = 6;
      argument = task;
      this.source = input;
   }
   */

   private final Object loadUser() {
      // Reads at most one User. Only the first row of the result is mapped, any further rows are
      // ignored, and an empty result yields null. The InboxDao cast means this is reached only
      // through kind 3.
      InboxDao dao = (InboxDao) this.source;
      // DBUtil.query runs the prepared query with copying turned off and no cancellation signal.
      // The returned cursor must be closed, which the finally block does even when mapping throws.
      Cursor cursor = DBUtil.query((LFDatabase_Impl) dao.__db, (RoomSQLiteQuery) argument, false, null);
      User user;
      try {
         // All indexes are resolved before the cursor moves. getColumnIndexOrThrow throws when the
         // result lacks that column name, so a query that selects fewer columns fails here instead
         // of reading the wrong column, and the finally block still closes the cursor.
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_type");
         int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
         int lastSeenDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_seen_date");
         int fromStudioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_studio");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         int isOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_online");
         int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_blocked");
         int isBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_block");
         int isLoggedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_logged_in");
         int isMuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mute");
         int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_sortIndex");
         int privacyRulesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_rules");
         int coverPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_photo");
         int friendGroupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_groups");
         int blockStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_status");
         int friendshipStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendship_status");
         int xsmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "xsmall");
         int smallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "small");
         int preMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_medium");
         int portraitMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_medium");
         int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
         int largeLandscapeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "large_landscape");
         int hdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hd");
         int originalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original");
         int canceledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canceled");
         int isSubscribedToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscribedTo");
         int allowSubscribersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowSubscribers");
         int canSeePostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSeePosts");
         // moveToFirst returns false on an empty result. user has already been set to null, so in
         // that case the method returns null without reading any column.
         boolean moveToFirst = cursor.moveToFirst();
         user = null;
         if (moveToFirst) {
            String userId = cursor.getString(userIdIndex);
            String name = cursor.getString(nameIndex);
            String userType = cursor.getString(userTypeIndex);
            String slug = cursor.getString(slugIndex);
            String lastSeenValue = cursor.getString(lastSeenDateIndex);
            // The last-seen text is read with getString without a NULL check, unlike category just
            // below, and is handed to DateTimeConverter as is.
            LocalDateTime lastSeenDate = DateTimeConverter.toLocalDateTime(lastSeenValue);
            int fromStudioValue = cursor.getInt(fromStudioIndex);
            // This flag is never reassigned. The ternary in the subscription block therefore
            // reduces to canSeePosts being true exactly when the column is nonzero.
            boolean canSeePostsFlag = true;
            boolean fromStudio = fromStudioValue != 0;
            String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
            boolean isOnline = cursor.getInt(isOnlineIndex) != 0;
            // The three nullable flags below keep SQL NULL as a null Boolean instead of false, and
            // any nonzero integer counts as true. For example, 2 gives TRUE, 0 gives FALSE and
            // NULL gives null.
            Integer isBlockedValue;
            if (cursor.isNull(isBlockedIndex)) {
               isBlockedValue = null;
            } else {
               isBlockedValue = cursor.getInt(isBlockedIndex);
            }
            Boolean isBlocked = isBlockedValue == null ? null : Boolean.valueOf(isBlockedValue.intValue() != 0);
            Integer isBlockValue;
            if (cursor.isNull(isBlockIndex)) {
               isBlockValue = null;
            } else {
               isBlockValue = cursor.getInt(isBlockIndex);
            }
            Boolean isBlock = isBlockValue == null ? null : Boolean.valueOf(isBlockValue.intValue() != 0);
            boolean isLoggedIn = cursor.getInt(isLoggedInIndex) != 0;
            Integer isMuteValue;
            if (cursor.isNull(isMuteIndex)) {
               isMuteValue = null;
            } else {
               isMuteValue = cursor.getInt(isMuteIndex);
            }
            Boolean isMute = isMuteValue == null ? null : Boolean.valueOf(isMuteValue.intValue() != 0);
            // A NULL sort index stays null, so a row with no sort position can be told apart from
            // one stored as 0.
            Long sortIndex = cursor.isNull(sortIndexIndex) ? null : Long.valueOf(cursor.getLong(sortIndexIndex));
            String privacyRulesValue;
            if (cursor.isNull(privacyRulesIndex)) {
               privacyRulesValue = null;
            } else {
               privacyRulesValue = cursor.getString(privacyRulesIndex);
            }
            List privacyRules;
            // The explicit null check matches what fromJson already does with null; fromJson
            // additionally turns an empty string into null instead of handing it to Gson.
            if (privacyRulesValue == null) {
               privacyRules = null;
            } else {
               // The anonymous TypeToken subclass carries the generic element type, so Gson builds
               // PrivacyRule objects for the list elements rather than plain maps.
               privacyRules = (List) fromJson(privacyRulesValue, new TypeToken<List<PrivacyRule>>() {}.getType());
            }
            String coverPhoto = cursor.isNull(coverPhotoIndex) ? null : cursor.getString(coverPhotoIndex);
            String friendGroupsValue = cursor.isNull(friendGroupsIndex) ? null : cursor.getString(friendGroupsIndex);
            // This relies on fromJson alone: both a NULL column and an empty string give null
            // here, never an empty list.
            List friendGroups = (List) fromJson(friendGroupsValue, new TypeToken<List<FriendGroup>>() {}.getType());
            String blockStatusValue = cursor.isNull(blockStatusIndex) ? null : cursor.getString(blockStatusIndex);
            // Block status is decoded by VariantHelper rather than by fromJson, and it receives
            // null when the column is NULL.
            BlockStatus blockStatus = VariantHelper.blockStatusFromJson(blockStatusValue);
            String friendshipStatusValue = cursor.isNull(friendshipStatusIndex) ? null : cursor.getString(friendshipStatusIndex);
            FriendshipStatus friendshipStatus = (FriendshipStatus) fromJson(friendshipStatusValue, FriendshipStatus.class);
            ProfilePhoto photo;
            // The photo is null only when all eight size columns are NULL. A single non-NULL
            // column, for example only "hd", still produces a ProfilePhoto, with the other seven
            // sizes left null.
            if (cursor.isNull(xsmallIndex) && (cursor.isNull(smallIndex) && (cursor.isNull(preMediumIndex) && (cursor.isNull(portraitMediumIndex)
                  && (cursor.isNull(mediumIndex) && (cursor.isNull(largeLandscapeIndex) && (cursor.isNull(hdIndex) && cursor.isNull(originalIndex)))))))) {
               photo = null;
            } else {
               ImageModel image;
               // This test is the same as the outer one, which was just found false, so this
               // branch always builds an ImageModel. A ProfilePhoto created here therefore never
               // wraps a null image.
               if (cursor.isNull(xsmallIndex) && cursor.isNull(smallIndex) && cursor.isNull(preMediumIndex) && cursor.isNull(portraitMediumIndex)
                     && cursor.isNull(mediumIndex) && cursor.isNull(largeLandscapeIndex) && cursor.isNull(hdIndex) && cursor.isNull(originalIndex)) {
                  image = null;
               } else {
                  String xsmall = cursor.isNull(xsmallIndex) ? null : cursor.getString(xsmallIndex);
                  String small = cursor.isNull(smallIndex) ? null : cursor.getString(smallIndex);
                  String preMedium = cursor.isNull(preMediumIndex) ? null : cursor.getString(preMediumIndex);
                  String portraitMedium = cursor.isNull(portraitMediumIndex) ? null : cursor.getString(portraitMediumIndex);
                  String medium = cursor.isNull(mediumIndex) ? null : cursor.getString(mediumIndex);
                  String largeLandscape = cursor.isNull(largeLandscapeIndex) ? null : cursor.getString(largeLandscapeIndex);
                  String hd = cursor.isNull(hdIndex) ? null : cursor.getString(hdIndex);
                  String original = cursor.isNull(originalIndex) ? null : cursor.getString(originalIndex);
                  image = new ImageModel(xsmall, small, preMedium, portraitMedium, medium, largeLandscape, hd, original);
               }
               photo = new ProfilePhoto(image);
            }
            SubscriptionStatus subscriptionStatus;
            // SubscriptionStatus is null only when all four columns are NULL. As soon as one of
            // them has a value, all four are read with getInt, including any that are NULL.
            if (cursor.isNull(canceledIndex) && (cursor.isNull(isSubscribedToIndex) && (cursor.isNull(allowSubscribersIndex) && cursor.isNull(canSeePostsIndex)))) {
               subscriptionStatus = null;
            } else {
               boolean canceled = cursor.getInt(canceledIndex) != 0;
               boolean isSubscribedTo = cursor.getInt(isSubscribedToIndex) != 0;
               boolean allowSubscribers = cursor.getInt(allowSubscribersIndex) != 0;
               // With the flag always true, a column value of 1 gives true and 0 gives false.
               boolean canSeePosts = cursor.getInt(canSeePostsIndex) == 0 ? false : canSeePostsFlag;
               subscriptionStatus = new SubscriptionStatus(canceled, isSubscribedTo, allowSubscribers, canSeePosts);
            }
            // The twenty values go to User in constructor order. Neighbouring arguments share
            // types, such as the three nullable flags isBlocked, isBlock and isMute, so reordering
            // them would still compile but would swap their meanings.
            user = new User(userId, name, userType, slug, lastSeenDate, fromStudio, category, isOnline, isBlocked, isBlock, isLoggedIn, isMute, sortIndex, photo, subscriptionStatus,
                  privacyRules, coverPhoto, friendGroups, blockStatus, friendshipStatus);
         }
      } finally {
         // Runs on both the normal and the exceptional path, so neither an empty result nor a JSON
         // decoding failure leaves the cursor open.
         cursor.close();
      }
      // Null here means the query returned no rows.
      return user;
   }

   private final Object loadOfflinePosts() {
      // Maps every row of the result, in cursor order, into an OfflinePostInProgress. An empty
      // result gives an empty list, never null. The ReportDao cast means this is reached only
      // through kind 2.
      ReportDao dao = (ReportDao) this.source;
      // The query runs the same way as in loadUser, with copying off and no cancellation signal;
      // only the field holding the database has a different name on this DAO.
      Cursor cursor = DBUtil.query((LFDatabase_Impl) dao.database, (RoomSQLiteQuery) argument, false, null);
      ArrayList list;
      try {
         // As in loadUser, each of the twenty-one columns is resolved once before the loop, and a
         // missing name throws before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
         int privacyRuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacyRule");
         int finalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalPrice");
         int scheduledDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledDate");
         int videoOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoOption");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int mediasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medias");
         int crawlDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crawlData");
         int postPollIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postPoll");
         int postFundraisingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postFundraising");
         int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
         int hashtagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashtags");
         int commentsDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentsDisabled");
         int postOnTweeterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postOnTweeter");
         int tweetTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tweetTitle");
         int discountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discounts");
         int labelsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labelsId");
         int tagsReleaseFormsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagsReleaseForms");
         int expireInDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireInDays");
         // The list is presized to the row count, so rows are appended without the list growing.
         list = new ArrayList<>(cursor.getCount());
         // The cursor starts before the first row. The first moveToNext lands on row 0, and the
         // loop ends after the last row.
         while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String title = cursor.getString(titleIndex);
            String content = cursor.getString(contentIndex);
            String privacyRule = cursor.getString(privacyRuleIndex);
            boolean finalPriceNull = cursor.isNull(finalPriceIndex);
            // expireInDays starts as null and changes only when its column holds a value, so a
            // NULL column passes null to the constructor.
            Integer expireInDays = null;
            // A NULL price stays null instead of 0.0; a stored 4.99 comes back as a Double of
            // 4.99.
            Double finalPrice = finalPriceNull ? null : Double.valueOf(cursor.getDouble(finalPriceIndex));
            String scheduledDateValue = cursor.isNull(scheduledDateIndex) ? null : cursor.getString(scheduledDateIndex);
            // The scheduled-date text may be null here; it goes to DateTimeConverter without a
            // further check.
            LocalDateTime scheduledDate = DateTimeConverter.toLocalDateTime(scheduledDateValue);
            String videoOption = cursor.getString(videoOptionIndex);
            String type = cursor.getString(typeIndex);
            String mediasValue;
            if (cursor.isNull(mediasIndex)) {
               mediasValue = null;
            } else {
               mediasValue = cursor.getString(mediasIndex);
            }
            CreatePostMedia medias;
            if (mediasValue == null) {
               medias = null;
            } else {
               // This Gson instance has MediaItemJsonAdapter registered for MediaItem3, so media
               // items inside the JSON go through that adapter instead of Gson's reflective
               // defaults.
               medias = new GsonBuilder().registerTypeAdapter(MediaItem3.class, new MediaItemJsonAdapter(0)).create().fromJson(mediasValue, CreatePostMedia.class);
            }
            // Media are required. A NULL column, an empty string or the JSON literal null all
            // leave medias null, and the exception then ends the whole load. Rows already mapped
            // are discarded, and the finally block still closes the cursor.
            if (medias == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.valvodor.loyalfanscreator.createpost.model.CreatePostMedia', but it was NULL.");
            }
            String crawlDataValue = cursor.isNull(crawlDataIndex) ? null : cursor.getString(crawlDataIndex);
            // Crawl data is optional: NULL or empty text gives null.
            CrawlData crawlData = (CrawlData) fromJson(crawlDataValue, CrawlData.class);
            String postPollValue;
            if (cursor.isNull(postPollIndex)) {
               postPollValue = null;
            } else {
               postPollValue = cursor.getString(postPollIndex);
            }
            CreatePoll postPoll;
            // A poll is decoded only from non-empty text, so a NULL column and an empty string
            // both give no poll.
            if (postPollValue != null && postPollValue.length() != 0) {
               postPoll = new GsonBuilder().create().fromJson(postPollValue, CreatePoll.class);
            } else {
               postPoll = null;
            }
            String postFundraisingValue;
            if (cursor.isNull(postFundraisingIndex)) {
               postFundraisingValue = null;
            } else {
               postFundraisingValue = cursor.getString(postFundraisingIndex);
            }
            // The fundraising data follows the same rule as the poll: it is decoded only from
            // non-empty text and is null otherwise.
            FundraisingData2 postFundraising = postFundraisingValue != null && postFundraisingValue.length() != 0
                  ? new GsonBuilder().create().fromJson(postFundraisingValue, FundraisingData2.class) : null;
            String postId = cursor.isNull(postIdIndex) ? null : cursor.getString(postIdIndex);
            String hashtagsValue = cursor.isNull(hashtagsIndex) ? null : cursor.getString(hashtagsIndex);
            // Hashtags decode as a list of strings. NULL or empty text gives null, not an empty
            // list.
            List hashtags = (List) fromJson(hashtagsValue, new TypeToken<List<String>>() {}.getType());
            int commentsDisabledValue = cursor.getInt(commentsDisabledIndex);
            boolean commentsDisabled = false;
            // Any nonzero stored value disables comments, for example 1 or 2; only 0 leaves them
            // enabled.
            if (commentsDisabledValue != 0) {
               commentsDisabled = true;
            }
            boolean postOnTweeter = cursor.getInt(postOnTweeterIndex) != 0;
            String tweetTitle = cursor.isNull(tweetTitleIndex) ? null : cursor.getString(tweetTitleIndex);
            String discountsValue = cursor.isNull(discountsIndex) ? null : cursor.getString(discountsIndex);
            // Discounts are decoded into DiscountModelDb elements through the TypeToken; NULL or
            // empty text gives null.
            List discounts = (List) fromJson(discountsValue, new TypeToken<List<DiscountModelDb>>() {}.getType());
            String labelsIdValue = cursor.isNull(labelsIdIndex) ? null : cursor.getString(labelsIdIndex);
            // The label ids decode with Integer elements, so JSON such as [3,7] gives a list of
            // two Integers.
            List labelsId = (List) fromJson(labelsIdValue, new TypeToken<List<Integer>>() {}.getType());
            String tagsReleaseFormsValue = cursor.isNull(tagsReleaseFormsIndex) ? null : cursor.getString(tagsReleaseFormsIndex);
            // Selected tags and release forms are decoded the same way; an absent value becomes
            // null, not an empty list.
            List tagsReleaseForms = (List) fromJson(tagsReleaseFormsValue, new TypeToken<List<SelectedTagsAndReleaseForms>>() {}.getType());
            // This is the only optional integer column here. A NULL column leaves the earlier null
            // in place instead of reading 0.
            if (!cursor.isNull(expireInDaysIndex)) {
               expireInDays = cursor.getInt(expireInDaysIndex);
            }
            // The twenty-one values go to the constructor in its parameter order. Several
            // neighbours share types, such as title, content and privacyRule, so swapping two of
            // them would still compile.
            list.add(new OfflinePostInProgress(id, title, content, privacyRule, finalPrice, scheduledDate, videoOption, type, medias, crawlData, postPoll,
                  postFundraising, postId, hashtags, commentsDisabled, postOnTweeter, tweetTitle, discounts, labelsId, tagsReleaseForms, expireInDays));
         }
      } finally {
         // Closing in finally covers the exception thrown for missing media as well as normal
         // completion.
         cursor.close();
      }
      return list;
   }

   @Override
   public final Object call() {
      // The three fields are copied into locals once, and every branch works from these locals.
      int kind = this.kind;
      Object src = this.source;
      Object arg = argument;
      switch (kind) {
         /* Kind 0: a conversation insert through MultiTableUpdateAdapter (excluded: EntityUpdateAdapter); nothing creates it: left out
         case 0: {
            MediaDao dao = (MediaDao) src;
            BaseDatabase database = (LFDatabase_Impl) dao.__db;
            // setTransactionSuccessful must run before endTransaction for the insert to commit. If
            // insert throws, that call is skipped and endTransaction ends the transaction without
            // committing.
            database.beginTransaction();
            try {
               int updated = ((MultiTableUpdateAdapter) dao.__multiTableUpdateAdapter).insert((Conversation) arg);
               database.setTransactionSuccessful();
               // Returning from inside try still runs the finally block, so endTransaction always
               // pairs with beginTransaction.
               return updated;
            } finally {
               database.endTransaction();
            }
         }
         */
         // Maps each row to a Conversation, together with its partner User and last-message
         // details. The user columns are read exactly as in loadUser, but here one user is built
         // per row.
         case 1: {
            // Each row yields one Conversation that carries its own User and LastMessageDetails.
            // An empty result gives an empty list.
            MediaDao dao = (MediaDao) src;
            LFDatabase_Impl database = (LFDatabase_Impl) dao.__db;
            // The query is run with copying off and no cancellation signal, as in the loaders
            // above.
            Cursor cursor = DBUtil.query(database, (RoomSQLiteQuery) arg, false, null);
            ArrayList list;
            try {
               // About fifty columns from the joined rows are resolved up front. Any missing name
               // throws here, before the loop starts.
               int partnerSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_partner_slug");
               int muteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mute");
               int blockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block");
               int blockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
               int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
               int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message");
               int lastMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_id");
               int hasImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image");
               int hasVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_video");
               int hasAudioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_audio");
               int hasGifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_gif");
               int messagePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_price");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int timezoneTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneType");
               int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_type");
               int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
               int lastSeenDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_seen_date");
               int fromStudioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_studio");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int isOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_online");
               int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_blocked");
               int isBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_block");
               int isLoggedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_logged_in");
               int isMuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mute");
               int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_sortIndex");
               int privacyRulesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_rules");
               int coverPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_photo");
               int friendGroupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_groups");
               int blockStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_status");
               int friendshipStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendship_status");
               int xsmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "xsmall");
               int smallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "small");
               int preMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_medium");
               int portraitMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_medium");
               int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
               int largeLandscapeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "large_landscape");
               int hdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hd");
               int originalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original");
               int canceledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canceled");
               int isSubscribedToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscribedTo");
               int allowSubscribersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowSubscribers");
               int canSeePostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSeePosts");
               int detailsMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_last_message_id");
               int messageOwnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_message_own");
               int messageSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_message_is_seen_partner");
               int messageHasMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_message_has_media");
               int messageHasTipsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_message_has_tips");
               // The list is presized to the row count, and rows are appended in cursor order.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String partnerSlug = cursor.getString(partnerSlugIndex);
                  boolean mute = cursor.getInt(muteIndex) != 0;
                  boolean block = cursor.getInt(blockIndex) != 0;
                  boolean blocked = cursor.getInt(blockedIndex) != 0;
                  boolean read = cursor.getInt(readIndex) != 0;
                  // The last message text may be NULL and stays null. The last message id is read
                  // without a NULL check.
                  String lastMessage = cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex);
                  String lastMessageId = cursor.getString(lastMessageIdIndex);
                  boolean hasImage = cursor.getInt(hasImageIndex) != 0;
                  boolean hasVideo = cursor.getInt(hasVideoIndex) != 0;
                  boolean hasAudio = cursor.getInt(hasAudioIndex) != 0;
                  boolean hasGif = cursor.getInt(hasGifIndex) != 0;
                  // The price column is passed to VariantHelper as text, or as null when the
                  // column is NULL.
                  MessagePricing pricing = VariantHelper.messagePricingFromJson(cursor.isNull(messagePriceIndex) ? null : cursor.getString(messagePriceIndex));
                  LocalDateTimeModel dateModel;
                  // The date model is null only when all three date columns are NULL. If, for
                  // example, only the timezone is set, a model is still built, with the date read
                  // by getString without a check.
                  if (cursor.isNull(dateIndex) && (cursor.isNull(timezoneTypeIndex) && cursor.isNull(timezoneIndex))) {
                     dateModel = null;
                  } else {
                     String dateValue = cursor.getString(dateIndex);
                     LocalDateTime date = DateTimeConverter.toLocalDateTime(dateValue);
                     Integer timezoneType;
                     // The timezone type and the timezone each keep NULL as null inside the model.
                     if (cursor.isNull(timezoneTypeIndex)) {
                        timezoneType = null;
                     } else {
                        timezoneType = cursor.getInt(timezoneTypeIndex);
                     }
                     String timezone;
                     if (cursor.isNull(timezoneIndex)) {
                        timezone = null;
                     } else {
                        timezone = cursor.getString(timezoneIndex);
                     }
                     dateModel = new LocalDateTimeModel(date, timezoneType, timezone);
                  }
                  // The partner's user columns are read the same way as in loadUser, but here one
                  // User is built for each row.
                  String userId = cursor.getString(userIdIndex);
                  String name = cursor.getString(nameIndex);
                  String userType = cursor.getString(userTypeIndex);
                  String slug = cursor.getString(slugIndex);
                  String lastSeenValue = cursor.getString(lastSeenDateIndex);
                  LocalDateTime lastSeenDate = DateTimeConverter.toLocalDateTime(lastSeenValue);
                  boolean fromStudio = cursor.getInt(fromStudioIndex) != 0;
                  String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                  boolean isOnline = cursor.getInt(isOnlineIndex) != 0;
                  Integer isBlockedValue;
                  if (cursor.isNull(isBlockedIndex)) {
                     isBlockedValue = null;
                  } else {
                     isBlockedValue = cursor.getInt(isBlockedIndex);
                  }
                  Boolean isBlocked = isBlockedValue == null ? null : Boolean.valueOf(isBlockedValue.intValue() != 0);
                  Integer isBlockValue;
                  if (cursor.isNull(isBlockIndex)) {
                     isBlockValue = null;
                  } else {
                     isBlockValue = cursor.getInt(isBlockIndex);
                  }
                  Boolean isBlock = isBlockValue == null ? null : Boolean.valueOf(isBlockValue.intValue() != 0);
                  boolean isLoggedIn = cursor.getInt(isLoggedInIndex) != 0;
                  Integer isMuteValue;
                  if (cursor.isNull(isMuteIndex)) {
                     isMuteValue = null;
                  } else {
                     isMuteValue = cursor.getInt(isMuteIndex);
                  }
                  Boolean isMute = isMuteValue == null ? null : Boolean.valueOf(isMuteValue.intValue() != 0);
                  Long sortIndex = cursor.isNull(sortIndexIndex) ? null : Long.valueOf(cursor.getLong(sortIndexIndex));
                  String privacyRulesValue;
                  if (cursor.isNull(privacyRulesIndex)) {
                     privacyRulesValue = null;
                  } else {
                     privacyRulesValue = cursor.getString(privacyRulesIndex);
                  }
                  List privacyRules;
                  if (privacyRulesValue == null) {
                     privacyRules = null;
                  } else {
                     privacyRules = (List) fromJson(privacyRulesValue, new TypeToken<List<PrivacyRule>>() {}.getType());
                  }
                  String coverPhoto = cursor.isNull(coverPhotoIndex) ? null : cursor.getString(coverPhotoIndex);
                  String friendGroupsValue = cursor.isNull(friendGroupsIndex) ? null : cursor.getString(friendGroupsIndex);
                  List friendGroups = (List) fromJson(friendGroupsValue, new TypeToken<List<FriendGroup>>() {}.getType());
                  String blockStatusValue = cursor.isNull(blockStatusIndex) ? null : cursor.getString(blockStatusIndex);
                  BlockStatus blockStatus = VariantHelper.blockStatusFromJson(blockStatusValue);
                  String friendshipStatusValue = cursor.isNull(friendshipStatusIndex) ? null : cursor.getString(friendshipStatusIndex);
                  FriendshipStatus friendshipStatus = (FriendshipStatus) fromJson(friendshipStatusValue, FriendshipStatus.class);
                  ProfilePhoto photo;
                  // The parentheses are grouped differently from loadUser, but every operator is
                  // &&, so the result is the same: no photo only when all eight sizes are NULL.
                  if (cursor.isNull(xsmallIndex) && (cursor.isNull(smallIndex) && cursor.isNull(preMediumIndex)) && (cursor.isNull(portraitMediumIndex)
                        && (cursor.isNull(mediumIndex)
                        && (cursor.isNull(largeLandscapeIndex) && (cursor.isNull(hdIndex) && cursor.isNull(originalIndex)))))) {
                     photo = null;
                  } else {
                     ImageModel image;
                     if (cursor.isNull(xsmallIndex) && cursor.isNull(smallIndex) && cursor.isNull(preMediumIndex) && cursor.isNull(portraitMediumIndex)
                           && cursor.isNull(mediumIndex) && cursor.isNull(largeLandscapeIndex) && cursor.isNull(hdIndex)
                           && cursor.isNull(originalIndex)) {
                        image = null;
                     } else {
                        String xsmall = cursor.isNull(xsmallIndex) ? null : cursor.getString(xsmallIndex);
                        String small = cursor.isNull(smallIndex) ? null : cursor.getString(smallIndex);
                        String preMedium = cursor.isNull(preMediumIndex) ? null : cursor.getString(preMediumIndex);
                        String portraitMedium = cursor.isNull(portraitMediumIndex) ? null : cursor.getString(portraitMediumIndex);
                        String medium = cursor.isNull(mediumIndex) ? null : cursor.getString(mediumIndex);
                        String largeLandscape = cursor.isNull(largeLandscapeIndex) ? null : cursor.getString(largeLandscapeIndex);
                        String hd = cursor.isNull(hdIndex) ? null : cursor.getString(hdIndex);
                        String original = cursor.isNull(originalIndex) ? null : cursor.getString(originalIndex);
                        image = new ImageModel(xsmall, small, preMedium, portraitMedium, medium, largeLandscape, hd, original);
                     }
                     photo = new ProfilePhoto(image);
                  }
                  SubscriptionStatus subscriptionStatus;
                  // As in loadUser, the subscription is null only when all four of its columns are
                  // NULL.
                  if (cursor.isNull(canceledIndex) && (cursor.isNull(isSubscribedToIndex) && (cursor.isNull(allowSubscribersIndex) && cursor.isNull(canSeePostsIndex)))) {
                     subscriptionStatus = null;
                  } else {
                     boolean canceled;
                     if (cursor.getInt(canceledIndex) != 0) {
                        canceled = true;
                     } else {
                        canceled = false;
                     }
                     boolean isSubscribedTo;
                     if (cursor.getInt(isSubscribedToIndex) != 0) {
                        isSubscribedTo = true;
                     } else {
                        isSubscribedTo = false;
                     }
                     boolean allowSubscribers;
                     if (cursor.getInt(allowSubscribersIndex) != 0) {
                        allowSubscribers = true;
                     } else {
                        allowSubscribers = false;
                     }
                     boolean canSeePosts;
                     // Each flag here is true for any nonzero value, which gives the same result
                     // as the ternary form in loadUser.
                     if (cursor.getInt(canSeePostsIndex) != 0) {
                        canSeePosts = true;
                     } else {
                        canSeePosts = false;
                     }
                     subscriptionStatus = new SubscriptionStatus(canceled, isSubscribedTo, allowSubscribers, canSeePosts);
                  }
                  // This User is attached to the conversation, and its constructor arguments are
                  // in the same order as in loadUser.
                  User user = new User(userId, name, userType, slug, lastSeenDate, fromStudio, category, isOnline, isBlocked, isBlock, isLoggedIn, isMute,
                        sortIndex, photo, subscriptionStatus, privacyRules, coverPhoto, friendGroups, blockStatus, friendshipStatus);
                  LastMessageDetails details;
                  // The details are null only when all five columns are NULL. Otherwise the
                  // message id is read without a NULL check, and the four flags below stay
                  // nullable.
                  if (cursor.isNull(detailsMessageIdIndex) && (cursor.isNull(messageOwnIndex)
                        && (cursor.isNull(messageSeenIndex) && (cursor.isNull(messageHasMediaIndex) && cursor.isNull(messageHasTipsIndex))))) {
                     details = null;
                  } else {
                     String detailsMessageId = cursor.getString(detailsMessageIdIndex);
                     Integer ownValue;
                     if (cursor.isNull(messageOwnIndex)) {
                        ownValue = null;
                     } else {
                        ownValue = cursor.getInt(messageOwnIndex);
                     }
                     // The ownership flag keeps NULL as null instead of false, and the seen, media
                     // and tips flags below follow the same rule.
                     Boolean own = ownValue == null ? null : Boolean.valueOf(ownValue.intValue() != 0);
                     Integer seenValue;
                     if (cursor.isNull(messageSeenIndex)) {
                        seenValue = null;
                     } else {
                        seenValue = cursor.getInt(messageSeenIndex);
                     }
                     Boolean seenByPartner = seenValue == null ? null : Boolean.valueOf(seenValue.intValue() != 0);
                     Integer hasMediaValue;
                     if (cursor.isNull(messageHasMediaIndex)) {
                        hasMediaValue = null;
                     } else {
                        hasMediaValue = cursor.getInt(messageHasMediaIndex);
                     }
                     Boolean hasMedia = hasMediaValue == null ? null : Boolean.valueOf(hasMediaValue.intValue() != 0);
                     Integer hasTipsValue;
                     if (cursor.isNull(messageHasTipsIndex)) {
                        hasTipsValue = null;
                     } else {
                        hasTipsValue = cursor.getInt(messageHasTipsIndex);
                     }
                     Boolean hasTips = hasTipsValue == null ? null : Boolean.valueOf(hasTipsValue.intValue() != 0);
                     details = new LastMessageDetails(detailsMessageId, own, seenByPartner, hasMedia, hasTips);
                  }
                  // Fifteen values go to the Conversation constructor in order, including the
                  // nullable pricing, date model and details built above.
                  list.add(new Conversation(partnerSlug, mute, block, blocked, read, lastMessage, lastMessageId, hasImage, hasVideo, hasAudio, hasGif, pricing,
                        dateModel, user, details));
               }
            } finally {
               // The cursor is closed whether the loop completes or a decoding step throws.
               cursor.close();
            }
            return list;
         }
         case 2:
            // The result is a list of OfflinePostInProgress and is never null, although it can
            // throw when a row has no media.
            return loadOfflinePosts();
         case 3:
            // The result is one User, or null when the query matched no row.
            return loadUser();
         case 4: {
            // This branch runs the query through the database's own query method rather than
            // DBUtil. The cursor is still closed in the finally block below.
            Cursor cursor = ((LFDatabase_Impl) ((ResourceHub) src).__db).query((RoomSQLiteQuery) arg);
            ArrayList list;
            try {
               // Only three columns are needed, and a missing one throws before any row is read.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int userCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userCount");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  int id = cursor.getInt(idIndex);
                  String name = cursor.getString(nameIndex);
                  // A NULL user count stays null instead of becoming 0.
                  Integer userCount = cursor.isNull(userCountIndex) ? null : Integer.valueOf(cursor.getInt(userCountIndex));
                  // Each row becomes one UserGroupEntity, and an empty result gives an empty list.
                  list.add(new UserGroupEntity(id, name, userCount));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         /* Kind 5: an existence check on a DAO (ExistenceDao) that no file holds and nothing creates: left out
         case 5: {
            Cursor cursor = ((ExistenceDao) src).__db.query((RoomSQLiteQuery) arg);
            try {
               return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
            } finally {
               cursor.close();
            }
         }
         */
         // Runs the detector on the input inside a trace section. The section is closed on both
         // the success path and the failure path.
         /* Kinds 6-8 and the default: roles of other merged classes, copies of library code (ML Kit's detector task run, Firebase
            measurement's app data and consent lookups) that nothing creates and whose types no file holds: left out
         case 6: {
            DetectorTask task = (DetectorTask) arg;
            DetectorInput input = (DetectorInput) src;
            HashMap sections = TraceSection.INSTANCES;
            TraceEnvironment.check();
            int traceLevel = TraceDefaults.level;
            TraceEnvironment.check();
            // Tracing is disabled, so the no-op section is always used.
            TraceSection section;
            if (!Boolean.parseBoolean("")) {
               section = NoOpTraceSection.INSTANCE;
            } else {
               HashMap instances = TraceSection.INSTANCES;
               if (instances.get("detectorTaskWithResource#run") == null) {
                  instances.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
               }
               section = (TraceSection) instances.get("detectorTaskWithResource#run");
            }
            // The section is started before run(), so every exit from run() must close it.
            section.start();
            DetectionResult result;
            try {
               result = task.detector.run(input);
            } catch (Throwable error) {
               try {
                  section.close();
               } catch (Throwable closeError) {
                  try {
                     Object[] suppressedArgs = {closeError};
                     Class[] parameterTypes = {Throwable.class};
                     // addSuppressed is reached through reflection. Any failure of that call is
                     // swallowed, so the original error is always the one thrown.
                     Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(error, suppressedArgs);
                  } catch (Exception ignored) {}
               }
               throw error;
            }
            // Reached only when run() returned normally. If close throws here, that exception
            // propagates and the result is lost.
            section.close();
            return result;
         }
         // Loads the stored data for the app named by the String argument.
         case 7: {
            MeasurementService service = ((ServiceHost) src).service;
            // The service is initialised, and its store registered, before the store is read.
            service.ensureInitialized();
            MeasurementStore store = service.store;
            MeasurementService.ensureRegistered(store);
            return store.loadForApp((String) arg);
         }
         // Loads data for the package named in the AppMetadata and wraps it in a ServiceResult.
         case 8: {
            MeasurementService service = ((ServiceHost) src).service;
            service.ensureInitialized();
            AppMetadata metadata = (AppMetadata) arg;
            return new ServiceResult(service.loadDataForApp(metadata.packageName));
         }
         // Returns the app instance id for the package in the AppMetadata, or null. Here source is
         // the service itself, not a holder of it.
         default: {
            AppMetadata metadata = (AppMetadata) arg;
            String packageName = metadata.packageName;
            // The package name is checked before the consent settings are looked up.
            Checks.checkNotEmpty(packageName);
            MeasurementService service = (MeasurementService) src;
            ConsentSettings settings = service.getConsentSettings(packageName);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            String appInstanceId;
            // Both the settings kept by the service and the consent string carried in the metadata
            // must grant analytics storage. If either denies it, no app info is loaded.
            if (settings.isGranted(analyticsStorage) && ConsentSettings.fromString(100, metadata.consentString).isGranted(analyticsStorage)) {
               appInstanceId = service.loadAppInfo(metadata).getAppInstanceId();
            } else {
               // A denial is only logged as a warning. The caller receives null, not an exception.
               service.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
               appInstanceId = null;
            }
            return appInstanceId;
         }
         */
         default:
            // Any kind without a case above reaches this line; for example, kind 9 throws
            // IllegalArgumentException with the message "DbQueryTask kind 9".
            throw new IllegalArgumentException("DbQueryTask kind " + kind);
      }
   }

   @Override
   public void finalize() throws Throwable {
      int kind = this.kind;
      Object arg = argument;
      // For kinds 1 to 5, argument is treated as a RoomSQLiteQuery and released here. call() never
      // releases it, so the task can be called more than once with the same query until the object
      // is collected.
      switch (kind) {
         // Each releasing case returns right away, so Object.finalize is not reached for these
         // kinds.
         case 1:
            ((RoomSQLiteQuery) arg).release();
            return;
         case 2:
            ((RoomSQLiteQuery) arg).release();
            return;
         case 3:
            ((RoomSQLiteQuery) arg).release();
            return;
         case 4:
            ((RoomSQLiteQuery) arg).release();
            return;
         case 5:
            ((RoomSQLiteQuery) arg).release();
            return;
         default:
            // Only kinds outside 1 to 5 defer to the superclass finalizer without releasing
            // anything.
            super.finalize();
            return;
      }
   }

   /**
    * A JSON column read back as the type the row's entity holds (what the DAO's type converters do):
    * a NULL or empty column gives null. The columns are written with Gson's defaults.
    */
   private static Object fromJson(String json, java.lang.reflect.Type type) {
      // A new Gson with default settings is built on every call. Null and empty text both return
      // null before Gson is reached. The Type parameter, usually taken from a TypeToken, keeps the
      // element type of generic lists, so List<FriendGroup> yields FriendGroup objects.
      return json == null || json.length() == 0 ? null : new GsonBuilder().create().fromJson(json, type);
   }

   public DbQueryTask(int kind, Object source, Object argument) {
      // The arguments are stored without any validation. A kind that does not fit its source or
      // argument shows up only when call runs, as a ClassCastException or an
      // IllegalArgumentException.
      this.kind = kind;
      this.source = source;
      this.argument = argument;
   }
}
