/*
 * Builds and fills the parameterized SQL UPDATE statements for one of three tables, chosen once
 * per instance by tableKind: conversations, Message or users. createQuery returns the statement
 * text, and bind fills its positional placeholders from an entity. The index each value is bound
 * to must therefore match that column's place in the text, and the last placeholder holds the row
 * key for the WHERE clause. The converters object is cast to a different holder class for each
 * kind, and its fields supply converter instances whose static methods turn dates, lists and
 * status objects into strings. Nested models such as the user, photo sizes and subscription are
 * flattened into separate columns, with nulls bound wherever a parent object is absent.
 */
package unnamed;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.conversationlib.entity.LastMessageDetails;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.data.database.entity.Message;
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult;
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus;
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup;
import com.valvodor.loyalfanscreator.userlib.model.FriendshipStatus;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.userlib.model.SubscriptionStatus;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Passes the database to EntityUpdateAdapter and contributes only the query text and the binding
 * logic. It holds no mutable state of its own beyond the two final fields set in the constructor.
 */
public final class MultiTableUpdateAdapter extends EntityUpdateAdapter {
   // 0: conversations, 1: Message, otherwise: users
   public final int tableKind;
   /**
    * Typed Object because each kind expects another class: MediaDao for kind 0, GenericHolder for
    * kind 1 and InboxDao for any other value. The constructor checks none of this, so a mismatched
    * holder only shows up as a ClassCastException the first time bind runs.
    */
   public final Object converters;

   /**
    * tableKind is stored as given. Any value other than 0 or 1, including negatives, selects the
    * users table in both createQuery and bind.
    */
   public MultiTableUpdateAdapter(Object converters, LFDatabase_Impl database, int tableKind) {
      super(database);
      this.tableKind = tableKind;
      this.converters = converters;
   }

   /**
    * Each string lists its columns in exactly the order bind fills them, followed by one more
    * placeholder for the WHERE key. That gives 51 placeholders for conversations, 66 for Message
    * and 31 for users. Adding, removing or reordering a column here means shifting every later
    * index in the matching bind branch.
    */
   @Override
   public final String createQuery() {
      switch (this.tableKind) {
         case 0:
            // UPDATE OR ABORT uses SQLite's abort conflict handling: a constraint failure stops
            // this statement and undoes its own changes, while earlier statements in the same
            // transaction stay. The partner slug is both the first SET column and the WHERE key.
            return "UPDATE OR ABORT `conversations` SET `conversation_partner_slug` = ?,`mute` = ?,`block` = ?,`blocked` = ?,`read` = ?,`last_message` = ?,`last_message_id` = ?,`has_image` = ?,`has_video` = ?,`has_audio` = ?,`has_gif` = ?,`message_price` = ?,`date` = ?,`timezoneType` = ?,`timezone` = ?,`user_id` = ?,`name` = ?,`user_type` = ?,`slug` = ?,`last_seen_date` = ?,`from_studio` = ?,`category` = ?,`is_online` = ?,`is_blocked` = ?,`is_block` = ?,`is_logged_in` = ?,`is_mute` = ?,`_sortIndex` = ?,`privacy_rules` = ?,`cover_photo` = ?,`friend_groups` = ?,`block_status` = ?,`friendship_status` = ?,`xsmall` = ?,`small` = ?,`pre_medium` = ?,`portrait_medium` = ?,`medium` = ?,`large_landscape` = ?,`hd` = ?,`original` = ?,`canceled` = ?,`isSubscribedTo` = ?,`allowSubscribers` = ?,`canSeePosts` = ?,`conversation_last_message_id` = ?,`conversation_message_own` = ?,`conversation_message_is_seen_partner` = ?,`conversation_message_has_media` = ?,`conversation_message_has_tips` = ? WHERE `conversation_partner_slug` = ?";
         case 1:
            // The 35 message columns are followed by the same 30 user columns as the users table,
            // so the sender is stored inline. Positions 36 through 65 in bind mirror positions 1
            // through 30 of the users branch, offset by 35.
            return "UPDATE OR ABORT `Message` SET `messageId` = ?,`conversationId` = ?,`canDelete` = ?,`createdAt` = ?,`hasImages` = ?,`media` = ?,`hasVideo` = ?,`hasAudio` = ?,`hasGif` = ?,`hasTips` = ?,`tipsValue` = ?,`tipsGrossValue` = ?,`own` = ?,`message` = ?,`originalMessage` = ?,`isLcm` = ?,`price` = ?,`isLocked` = ?,`seenAt` = ?,`isMissedCall` = ?,`isVideoCall` = ?,`videoCallDuration` = ?,`hasAddons` = ?,`addons` = ?,`isSeen` = ?,`showDayHeader` = ?,`showTime` = ?,`videoEncoding` = ?,`messageRequestId` = ?,`messageReactions` = ?,`parentMessage` = ?,`isDeleted` = ?,`expirationDate` = ?,`isExpired` = ?,`expiresIn` = ?,`user_id` = ?,`name` = ?,`user_type` = ?,`slug` = ?,`last_seen_date` = ?,`from_studio` = ?,`category` = ?,`is_online` = ?,`is_blocked` = ?,`is_block` = ?,`is_logged_in` = ?,`is_mute` = ?,`_sortIndex` = ?,`privacy_rules` = ?,`cover_photo` = ?,`friend_groups` = ?,`block_status` = ?,`friendship_status` = ?,`xsmall` = ?,`small` = ?,`pre_medium` = ?,`portrait_medium` = ?,`medium` = ?,`large_landscape` = ?,`hd` = ?,`original` = ?,`canceled` = ?,`isSubscribedTo` = ?,`allowSubscribers` = ?,`canSeePosts` = ? WHERE `messageId` = ?";
         default:
            // The same 30 user columns, keyed by user_id.
            return "UPDATE OR ABORT `users` SET `user_id` = ?,`name` = ?,`user_type` = ?,`slug` = ?,`last_seen_date` = ?,`from_studio` = ?,`category` = ?,`is_online` = ?,`is_blocked` = ?,`is_block` = ?,`is_logged_in` = ?,`is_mute` = ?,`_sortIndex` = ?,`privacy_rules` = ?,`cover_photo` = ?,`friend_groups` = ?,`block_status` = ?,`friendship_status` = ?,`xsmall` = ?,`small` = ?,`pre_medium` = ?,`portrait_medium` = ?,`medium` = ?,`large_landscape` = ?,`hd` = ?,`original` = ?,`canceled` = ?,`isSubscribedTo` = ?,`allowSubscribers` = ?,`canSeePosts` = ? WHERE `user_id` = ?";
      }
   }

   /**
    * Fills every placeholder in order. Optional values get either their value or an explicit null,
    * and each column of an absent nested object is covered by a null binding. Strings and
    * primitive flags read without a null branch, such as the partner slug or message id, are bound
    * directly, so those getters must supply values.
    */
   @Override
   public final void bind(SupportStatement statement, Object entity) {
      switch (this.tableKind) {
         case 0: {
            // Kind 0 requires a Conversation entity and a MediaDao holder; any other type fails at
            // these casts.
            Conversation entity2 = (Conversation)entity;
            MediaDao dao = (MediaDao)this.converters;
            statement.bindString(1, entity2.getPartnerSlug());
            // Booleans are stored as 1 or 0 in integer columns; for example, a muted conversation
            // binds 1 at index 2.
            statement.bindLong(2, entity2.getMute() ? 1L : 0L);
            statement.bindLong(3, entity2.getBlock() ? 1L : 0L);
            statement.bindLong(4, entity2.getBlocked() ? 1L : 0L);
            statement.bindLong(5, entity2.getRead() ? 1L : 0L);
            if (entity2.getLastMessage() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity2.getLastMessage());
            }

            // The last message uid has no null branch, unlike the last message text bound just
            // above it.
            statement.bindString(7, entity2.getLastMessageUid());
            statement.bindLong(8, entity2.getHasImage() ? 1L : 0L);
            statement.bindLong(9, entity2.getHasVideo() ? 1L : 0L);
            statement.bindLong(10, entity2.getHasAudio() ? 1L : 0L);
            statement.bindLong(11, entity2.getHasGif() ? 1L : 0L);
            DateTimeConverter dateConverter = (DateTimeConverter)dao.dateConverter;
            MessagePricing _tmpMessagePrice = entity2.getMessagePrice();
            String _tmp;
            // The price is serialized by a freshly built default Gson, so its JSON follows the
            // MessagePricing fields by reflection. A null price is kept as SQL NULL rather than
            // passed to Gson, which would produce the text null.
            if (_tmpMessagePrice == null) {
               _tmp = null;
            } else {
               _tmp = (new GsonBuilder()).create().toJson((Object)_tmpMessagePrice);
            }

            if (_tmp == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, _tmp);
            }

            // The last-message timestamp is split across three columns: date string, timezone type
            // and timezone. If the model is null, all three are bound null. If it exists, only the
            // two timezone parts can still be null individually.
            LocalDateTimeModel _tmpLastMessageAt = entity2.getLastMessageAt();
            String json;
            if (_tmpLastMessageAt != null) {
               LocalDateTime _tmpDate = _tmpLastMessageAt.getDate();
               // getClass() is called only for its side effect of throwing NullPointerException
               // when the holder's converter field is null; toDateString itself is static and
               // needs no instance.
               dateConverter.getClass();
               statement.bindString(13, DateTimeConverter.toDateString(_tmpDate));
               if (_tmpLastMessageAt.getTimezoneType() == null) {
                  statement.bindNull(14);
               } else {
                  // The Integer timezone type is unboxed to int and widened to long for the
                  // integer column.
                  statement.bindLong(14, _tmpLastMessageAt.getTimezoneType().intValue());
               }

               if (_tmpLastMessageAt.getTimezone() == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindString(15, _tmpLastMessageAt.getTimezone());
               }
            } else {
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
            }

            // The partner is read without a null check, so a Conversation must carry one. Its
            // fields fill positions 16 to 45 in the same order as the users table columns.
            User partner = entity2.getPartner();
            statement.bindString(16, partner.getUid());
            statement.bindString(17, partner.getName());
            statement.bindString(18, partner.getUserType());
            statement.bindString(19, partner.getSlug());
            LocalDateTime _tmpLastSeenAt = partner.getLastSeenAt();
            dateConverter.getClass();
            statement.bindString(20, DateTimeConverter.toDateString(_tmpLastSeenAt));
            statement.bindLong(21, partner.getFromStudio() ? 1L : 0L);
            if (partner.getCategory() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, partner.getCategory());
            }

            statement.bindLong(23, partner.isOnline() ? 1L : 0L);
            // Nullable Boolean flags pass through an Integer so all three states survive: true
            // becomes 1, false becomes 0, and null stays null and is bound with bindNull. For
            // example, isBlocked() returning Boolean.FALSE binds 0 at index 24, while a null
            // result leaves that column NULL.
            Integer isBlockedFlag;
            if (partner.isBlocked() == null) {
               isBlockedFlag = null;
            } else {
               isBlockedFlag = partner.isBlocked() ? 1 : 0;
            }

            if (isBlockedFlag == null) {
               statement.bindNull(24);
            } else {
               // The cast to Integer and then long only unboxes and widens; the value here is
               // always 0 or 1.
               statement.bindLong(24, (long)(Integer)isBlockedFlag);
            }

            Integer isBlockFlag;
            if (partner.isBlock() == null) {
               isBlockFlag = null;
            } else {
               isBlockFlag = partner.isBlock() ? 1 : 0;
            }

            if (isBlockFlag == null) {
               statement.bindNull(25);
            } else {
               statement.bindLong(25, (long)(Integer)isBlockFlag);
            }

            statement.bindLong(26, partner.isLoggedIn() ? 1L : 0L);
            Integer isMuteFlag;
            if (partner.isMute() == null) {
               isMuteFlag = null;
            } else {
               isMuteFlag = partner.isMute() ? 1 : 0;
            }

            if (isMuteFlag == null) {
               statement.bindNull(27);
            } else {
               statement.bindLong(27, (long)(Integer)isMuteFlag);
            }

            if (partner.getSortIndex() == null) {
               statement.bindNull(28);
            } else {
               statement.bindLong(28, partner.getSortIndex());
            }

            // Each list or status object is converted to a string by a static method on a
            // converter class that the holder exposes under a field. The instance is fetched only
            // for the getClass() null check, and a null string from the converter is stored as
            // NULL.
            CalendarItemStyle privacyRulesConverter = (CalendarItemStyle)dao.discountConverter;
            List<PrivacyRule> _tmpPrivacyRules = partner.getPrivacyRules();
            privacyRulesConverter.getClass();
            json = CalendarItemStyle.toJson2(_tmpPrivacyRules);
            if (json == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, json);
            }

            // The cover photo URL is a nullable plain string and is bound without conversion.
            if (partner.getCoverPhotoUrl() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, partner.getCoverPhotoUrl());
            }

            MultiModeAdapter friendGroupsConverter = (MultiModeAdapter)dao.paramsBuilder;
            List<FriendGroup> _tmpFriendGroups = partner.getFriendGroups();
            friendGroupsConverter.getClass();
            json = MultiModeAdapter.toJson3(_tmpFriendGroups);
            if (json == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, json);
            }

            VariantHelper blockStatusConverter = (VariantHelper)dao.fanStore;
            BlockStatus _tmpBlockStatus = partner.getBlockStatus();
            blockStatusConverter.getClass();
            json = VariantHelper.blockStatusToJson(_tmpBlockStatus);
            if (json == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, json);
            }

            DispatchAdapter friendshipStatusConverter = (DispatchAdapter)dao.statusConverter;
            FriendshipStatus _tmpFriendshipStatus = partner.getFriendshipStatus();
            friendshipStatusConverter.getClass();
            json = DispatchAdapter.toJson4(_tmpFriendshipStatus);
            if (json == null) {
               statement.bindNull(33);
            } else {
               statement.bindString(33, json);
            }

            // Profile images are flattened into eight size columns, 34 to 41. A missing photo and
            // a photo without images both lead to the same two bindNulls calls, each given four of
            // those eight indexes.
            ProfilePhoto profilePhoto = partner.getProfilePhoto();
            if (profilePhoto != null) {
               ImageModel images = profilePhoto.getImages();
               if (images != null) {
                  if (images.getXsmall() == null) {
                     statement.bindNull(34);
                  } else {
                     statement.bindString(34, images.getXsmall());
                  }

                  if (images.getSmall() == null) {
                     statement.bindNull(35);
                  } else {
                     statement.bindString(35, images.getSmall());
                  }

                  if (images.getPreMedium() == null) {
                     statement.bindNull(36);
                  } else {
                     statement.bindString(36, images.getPreMedium());
                  }

                  if (images.getPortraitMedium() == null) {
                     statement.bindNull(37);
                  } else {
                     statement.bindString(37, images.getPortraitMedium());
                  }

                  if (images.getMedium() == null) {
                     statement.bindNull(38);
                  } else {
                     statement.bindString(38, images.getMedium());
                  }

                  if (images.getLargeLandscape() == null) {
                     statement.bindNull(39);
                  } else {
                     statement.bindString(39, images.getLargeLandscape());
                  }

                  if (images.getHd() == null) {
                     statement.bindNull(40);
                  } else {
                     statement.bindString(40, images.getHd());
                  }

                  if (images.getOriginal() == null) {
                     statement.bindNull(41);
                  } else {
                     statement.bindString(41, images.getOriginal());
                  }
               } else {
                  StringUtils.bindNulls(statement, 34, 35, 36, 37);
                  StringUtils.bindNulls(statement, 38, 39, 40, 41);
               }
            } else {
               StringUtils.bindNulls(statement, 34, 35, 36, 37);
               StringUtils.bindNulls(statement, 38, 39, 40, 41);
            }

            // Once a subscription status exists, its four flags are primitive booleans bound as 1
            // or 0; only a missing status leads to nulls at 42 to 45.
            SubscriptionStatus subscriptionStatus = partner.getSubscriptionStatus();
            if (subscriptionStatus != null) {
               statement.bindLong(42, subscriptionStatus.getCanceled() ? 1L : 0L);
               statement.bindLong(43, subscriptionStatus.isSubscribedTo() ? 1L : 0L);
               statement.bindLong(44, subscriptionStatus.getAllowSubscribers() ? 1L : 0L);
               statement.bindLong(45, subscriptionStatus.getCanSeePosts() ? 1L : 0L);
            } else {
               StringUtils.bindNulls(statement, 42, 43, 44, 45);
            }

            // Last-message details fill indexes 46 to 50. The uid is bound as a plain string, and
            // the four nullable Boolean fields reuse detailFlag in turn; it is reassigned on both
            // branches before each binding, so no earlier value carries over.
            LastMessageDetails lastMessageDetails = entity2.getLastMessageDetails();
            if (lastMessageDetails != null) {
               statement.bindString(46, lastMessageDetails.getUid());
               Integer detailFlag;
               if (lastMessageDetails.getOwn() == null) {
                  detailFlag = null;
               } else {
                  detailFlag = lastMessageDetails.getOwn() ? 1 : 0;
               }

               if (detailFlag == null) {
                  statement.bindNull(47);
               } else {
                  statement.bindLong(47, (long)(Integer)detailFlag);
               }

               if (lastMessageDetails.isSeenPartner() == null) {
                  detailFlag = null;
               } else {
                  detailFlag = lastMessageDetails.isSeenPartner() ? 1 : 0;
               }

               if (detailFlag == null) {
                  statement.bindNull(48);
               } else {
                  statement.bindLong(48, (long)(Integer)detailFlag);
               }

               if (lastMessageDetails.getHasMedia() == null) {
                  detailFlag = null;
               } else {
                  detailFlag = lastMessageDetails.getHasMedia() ? 1 : 0;
               }

               if (detailFlag == null) {
                  statement.bindNull(49);
               } else {
                  statement.bindLong(49, (long)(Integer)detailFlag);
               }

               if (lastMessageDetails.getHasTips() == null) {
                  detailFlag = null;
               } else {
                  detailFlag = lastMessageDetails.getHasTips() ? 1 : 0;
               }

               if (detailFlag == null) {
                  statement.bindNull(50);
               } else {
                  statement.bindLong(50, (long)(Integer)detailFlag);
               }
            } else {
               // bindNulls is given four indexes per call here, so the fifth details column, 50,
               // is nulled by a separate bindNull.
               StringUtils.bindNulls(statement, 46, 47, 48, 49);
               statement.bindNull(50);
            }

            // The 51st placeholder is the WHERE key and repeats the slug bound at index 1, so an
            // entity whose slug matches no row updates nothing.
            statement.bindString(51, entity2.getPartnerSlug());
            return;
         }
         case 1: {
            // Kind 1 requires a Message entity and a GenericHolder of converters.
            Message entity2 = (Message)entity;
            GenericHolder dao = (GenericHolder)this.converters;
            statement.bindString(1, entity2.getMessageId());
            // The conversationId column is filled from the message's partner slug, the same value
            // kind 0 uses as its conversations key.
            statement.bindString(2, entity2.getPartnerSlug());
            statement.bindLong(3, entity2.getCanDelete() ? 1L : 0L);
            statement.bindLong(4, entity2.getCreatedAt());
            statement.bindLong(5, entity2.getHasImages() ? 1L : 0L);
            String _tmpMedia;
            // The media list is serialized by a new default Gson, and a null list is stored as
            // NULL. The getClass call inside the non-null branch cannot throw, because the list
            // was just checked.
            if (entity2.getMedia() == null) {
               _tmpMedia = null;
            } else {
               List<MessageMediaResponse> media = entity2.getMedia();
               media.getClass();
               _tmpMedia = (new GsonBuilder()).create().toJson((Object)media);
            }

            if (_tmpMedia == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, _tmpMedia);
            }

            statement.bindLong(7, entity2.getHasVideo() ? 1L : 0L);
            statement.bindLong(8, entity2.getHasAudio() ? 1L : 0L);
            statement.bindLong(9, entity2.getHasGif() ? 1L : 0L);
            statement.bindLong(10, entity2.getHasTips() ? 1L : 0L);
            // Tip values and the price further down are bound as doubles with no null branch.
            statement.bindDouble(11, entity2.getTipsValue());
            statement.bindDouble(12, entity2.getTipsGrossValue());
            statement.bindLong(13, entity2.getOwn() ? 1L : 0L);
            if (entity2.getMessage() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity2.getMessage());
            }

            if (entity2.getOriginalMessage() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity2.getOriginalMessage());
            }

            statement.bindLong(16, entity2.isLcm() ? 1L : 0L);
            statement.bindDouble(17, entity2.getPrice());
            statement.bindLong(18, entity2.isLocked() ? 1L : 0L);
            // The same DateTimeConverter class formats seenAt, the expiration date and the
            // embedded user's last-seen time. None of these three has a null branch here.
            DateTimeConverter dateConverter = (DateTimeConverter)dao.dateConverter;
            LocalDateTime _tmpSeenAt = entity2.getSeenAt();
            dateConverter.getClass();
            statement.bindString(19, DateTimeConverter.toDateString(_tmpSeenAt));
            statement.bindLong(20, entity2.isMissedCall() ? 1L : 0L);
            statement.bindLong(21, entity2.isVideoCall() ? 1L : 0L);
            // The video call duration is bound as a string with no null branch.
            statement.bindString(22, entity2.getVideoCallDuration());
            statement.bindLong(23, entity2.getHasAddons() ? 1L : 0L);
            // Addons go through MessageAddonsConverter's static toJson, and a null result is
            // stored as NULL at index 24.
            MessageAddonsConverter addonsConverter = (MessageAddonsConverter)dao.addonsConverter;
            MessageAddonsResponse _tmpAddons = entity2.getAddons();
            addonsConverter.getClass();
            String json = MessageAddonsConverter.toJson(_tmpAddons);
            if (json == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, json);
            }

            statement.bindLong(25, entity2.isSeen() ? 1L : 0L);
            statement.bindLong(26, entity2.getShowDayHeader() ? 1L : 0L);
            statement.bindLong(27, entity2.getShowTime() ? 1L : 0L);
            statement.bindLong(28, entity2.isMockedMessage() ? 1L : 0L);
            if (entity2.getMessageRequestId() == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, entity2.getMessageRequestId());
            }

            // Reactions are serialized with an explicit Type obtained from
            // MessageReactionsListType and passed to Gson.toJson(Object, Type), so Gson writes the
            // list using that declared type rather than only the list's runtime class. The
            // converter taken from the holder is only null-checked.
            MultiTypeHelper reactionsConverter = (MultiTypeHelper)dao.mutex;
            List<MessageReactionsResult> _tmpMessageReactions = entity2.getMessageReactions();
            reactionsConverter.getClass();
            if (_tmpMessageReactions != null) {
               Type type = (new MessageReactionsListType()).getType();
               json = (new Gson()).toJson(_tmpMessageReactions, type);
            } else {
               json = null;
            }

            if (json == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, json);
            }

            // The parent message, itself a whole Message, is serialized by reflection into a
            // single JSON column; a null parent stays NULL.
            CallbackAdapter2 parentMessageConverter = (CallbackAdapter2)dao.scrollListener;
            Message _tmpParentMessage = entity2.getParentMessage();
            parentMessageConverter.getClass();
            if (_tmpParentMessage == null) {
               json = null;
            } else {
               json = (new GsonBuilder()).create().toJson((Object)_tmpParentMessage);
            }

            if (json == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, json);
            }

            // flag is reused for isDeleted, isExpired and the user's three nullable Booleans. Each
            // use assigns it on both branches before binding, so no earlier value carries over
            // into a later column.
            Integer flag;
            if (entity2.isDeleted() == null) {
               flag = null;
            } else {
               flag = entity2.isDeleted() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(32);
            } else {
               statement.bindLong(32, (long)(Integer)flag);
            }

            LocalDateTime _tmpExpirationDate = entity2.getExpirationDate();
            dateConverter.getClass();
            statement.bindString(33, DateTimeConverter.toDateString(_tmpExpirationDate));
            if (entity2.isExpired() == null) {
               flag = null;
            } else {
               flag = entity2.isExpired() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(34);
            } else {
               statement.bindLong(34, (long)(Integer)flag);
            }

            // expiresIn may be null; otherwise its unboxed value is bound as an integer.
            if (entity2.getExpiresIn() == null) {
               statement.bindNull(35);
            } else {
               statement.bindLong(35, entity2.getExpiresIn());
            }

            // The sender is read without a null check and fills positions 36 to 65, matching the
            // users branch order at 1 to 30.
            User user = entity2.getUser();
            statement.bindString(36, user.getUid());
            statement.bindString(37, user.getName());
            statement.bindString(38, user.getUserType());
            statement.bindString(39, user.getSlug());
            // Unlike the other date bindings, this one has no getClass() check on the converter
            // before the static call.
            statement.bindString(40, DateTimeConverter.toDateString(user.getLastSeenAt()));
            statement.bindLong(41, user.getFromStudio() ? 1L : 0L);
            if (user.getCategory() == null) {
               statement.bindNull(42);
            } else {
               statement.bindString(42, user.getCategory());
            }

            statement.bindLong(43, user.isOnline() ? 1L : 0L);
            if (user.isBlocked() == null) {
               flag = null;
            } else {
               flag = user.isBlocked() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(44);
            } else {
               statement.bindLong(44, (long)(Integer)flag);
            }

            if (user.isBlock() == null) {
               flag = null;
            } else {
               flag = user.isBlock() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(45);
            } else {
               statement.bindLong(45, (long)(Integer)flag);
            }

            statement.bindLong(46, user.isLoggedIn() ? 1L : 0L);
            if (user.isMute() == null) {
               flag = null;
            } else {
               flag = user.isMute() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(47);
            } else {
               statement.bindLong(47, (long)(Integer)flag);
            }

            if (user.getSortIndex() == null) {
               statement.bindNull(48);
            } else {
               statement.bindLong(48, user.getSortIndex());
            }

            // Converters come from GenericHolder fields with the same names as those read from
            // MediaDao in kind 0.
            CalendarItemStyle privacyRulesConverter = (CalendarItemStyle)dao.discountConverter;
            List<PrivacyRule> _tmpPrivacyRules = user.getPrivacyRules();
            privacyRulesConverter.getClass();
            json = CalendarItemStyle.toJson2(_tmpPrivacyRules);
            if (json == null) {
               statement.bindNull(49);
            } else {
               statement.bindString(49, json);
            }

            if (user.getCoverPhotoUrl() == null) {
               statement.bindNull(50);
            } else {
               statement.bindString(50, user.getCoverPhotoUrl());
            }

            MultiModeAdapter friendGroupsConverter = (MultiModeAdapter)dao.paramsBuilder;
            List<FriendGroup> _tmpFriendGroups = user.getFriendGroups();
            friendGroupsConverter.getClass();
            json = MultiModeAdapter.toJson3(_tmpFriendGroups);
            if (json == null) {
               statement.bindNull(51);
            } else {
               statement.bindString(51, json);
            }

            VariantHelper blockStatusConverter = (VariantHelper)dao.fanStore;
            BlockStatus _tmpBlockStatus = user.getBlockStatus();
            blockStatusConverter.getClass();
            json = VariantHelper.blockStatusToJson(_tmpBlockStatus);
            if (json == null) {
               statement.bindNull(52);
            } else {
               statement.bindString(52, json);
            }

            DispatchAdapter friendshipStatusConverter = (DispatchAdapter)dao.statusConverter;
            FriendshipStatus _tmpFriendshipStatus = user.getFriendshipStatus();
            friendshipStatusConverter.getClass();
            json = DispatchAdapter.toJson4(_tmpFriendshipStatus);
            if (json == null) {
               statement.bindNull(53);
            } else {
               statement.bindString(53, json);
            }

            // Image columns here are 54 to 61. A missing photo or image set is covered by two
            // bindNulls calls, each given four indexes.
            ProfilePhoto profilePhoto = user.getProfilePhoto();
            if (profilePhoto != null) {
               ImageModel images = profilePhoto.getImages();
               if (images != null) {
                  if (images.getXsmall() == null) {
                     statement.bindNull(54);
                  } else {
                     statement.bindString(54, images.getXsmall());
                  }

                  if (images.getSmall() == null) {
                     statement.bindNull(55);
                  } else {
                     statement.bindString(55, images.getSmall());
                  }

                  if (images.getPreMedium() == null) {
                     statement.bindNull(56);
                  } else {
                     statement.bindString(56, images.getPreMedium());
                  }

                  if (images.getPortraitMedium() == null) {
                     statement.bindNull(57);
                  } else {
                     statement.bindString(57, images.getPortraitMedium());
                  }

                  if (images.getMedium() == null) {
                     statement.bindNull(58);
                  } else {
                     statement.bindString(58, images.getMedium());
                  }

                  if (images.getLargeLandscape() == null) {
                     statement.bindNull(59);
                  } else {
                     statement.bindString(59, images.getLargeLandscape());
                  }

                  if (images.getHd() == null) {
                     statement.bindNull(60);
                  } else {
                     statement.bindString(60, images.getHd());
                  }

                  if (images.getOriginal() == null) {
                     statement.bindNull(61);
                  } else {
                     statement.bindString(61, images.getOriginal());
                  }
               } else {
                  StringUtils.bindNulls(statement, 54, 55, 56, 57);
                  StringUtils.bindNulls(statement, 58, 59, 60, 61);
               }
            } else {
               StringUtils.bindNulls(statement, 54, 55, 56, 57);
               StringUtils.bindNulls(statement, 58, 59, 60, 61);
            }

            // Subscription flags occupy indexes 62 to 65, or are nulled together when the status
            // is absent.
            SubscriptionStatus subscriptionStatus = user.getSubscriptionStatus();
            if (subscriptionStatus != null) {
               statement.bindLong(62, subscriptionStatus.getCanceled() ? 1L : 0L);
               statement.bindLong(63, subscriptionStatus.isSubscribedTo() ? 1L : 0L);
               statement.bindLong(64, subscriptionStatus.getAllowSubscribers() ? 1L : 0L);
               statement.bindLong(65, subscriptionStatus.getCanSeePosts() ? 1L : 0L);
            } else {
               StringUtils.bindNulls(statement, 62, 63, 64, 65);
            }

            // Index 66 is the WHERE key and repeats the messageId bound at index 1.
            statement.bindString(66, entity2.getMessageId());
            return;
         }
         default: {
            // The default branch takes a User and an InboxDao. The InboxDao exposes the list and
            // status converters under different field names (multiModeAdapter, variantHelper,
            // dispatchAdapter) than the other two holders.
            User user = (User)entity;
            statement.bindString(1, user.getUid());
            statement.bindString(2, user.getName());
            statement.bindString(3, user.getUserType());
            statement.bindString(4, user.getSlug());
            InboxDao dao = (InboxDao)this.converters;
            DateTimeConverter dateConverter = (DateTimeConverter)dao.dateConverter;
            LocalDateTime _tmpLastSeenAt = user.getLastSeenAt();
            dateConverter.getClass();
            statement.bindString(5, DateTimeConverter.toDateString(_tmpLastSeenAt));
            statement.bindLong(6, user.getFromStudio() ? 1L : 0L);
            if (user.getCategory() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, user.getCategory());
            }

            statement.bindLong(8, user.isOnline() ? 1L : 0L);
            // A single Integer flag carries the three-state value for isBlocked, isBlock and
            // isMute in turn: 1, 0 or null.
            Integer flag;
            if (user.isBlocked() == null) {
               flag = null;
            } else {
               flag = user.isBlocked() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, (long)(Integer)flag);
            }

            if (user.isBlock() == null) {
               flag = null;
            } else {
               flag = user.isBlock() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)(Integer)flag);
            }

            // isLoggedIn, like isOnline and fromStudio, is bound as 1 or 0 with no null branch.
            statement.bindLong(11, user.isLoggedIn() ? 1L : 0L);
            if (user.isMute() == null) {
               flag = null;
            } else {
               flag = user.isMute() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)(Integer)flag);
            }

            if (user.getSortIndex() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, user.getSortIndex());
            }

            // Privacy rules, friend groups, block status and friendship status are converted to
            // strings at indexes 14, 16, 17 and 18, with the cover photo URL at 15 between them.
            CalendarItemStyle privacyRulesConverter = (CalendarItemStyle)dao.discountConverter;
            List<PrivacyRule> _tmpPrivacyRules = user.getPrivacyRules();
            privacyRulesConverter.getClass();
            String json = CalendarItemStyle.toJson2(_tmpPrivacyRules);
            if (json == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, json);
            }

            if (user.getCoverPhotoUrl() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, user.getCoverPhotoUrl());
            }

            MultiModeAdapter friendGroupsConverter = (MultiModeAdapter)dao.multiModeAdapter;
            List<FriendGroup> _tmpFriendGroups = user.getFriendGroups();
            friendGroupsConverter.getClass();
            json = MultiModeAdapter.toJson3(_tmpFriendGroups);
            if (json == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, json);
            }

            VariantHelper blockStatusConverter = (VariantHelper)dao.variantHelper;
            BlockStatus _tmpBlockStatus = user.getBlockStatus();
            blockStatusConverter.getClass();
            json = VariantHelper.blockStatusToJson(_tmpBlockStatus);
            if (json == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, json);
            }

            DispatchAdapter friendshipStatusConverter = (DispatchAdapter)dao.dispatchAdapter;
            FriendshipStatus _tmpFriendshipStatus = user.getFriendshipStatus();
            friendshipStatusConverter.getClass();
            json = DispatchAdapter.toJson4(_tmpFriendshipStatus);
            if (json == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, json);
            }

            // Photo sizes fill indexes 19 to 26 and subscription flags 27 to 30. When a parent
            // object is absent, bindNulls is given those indexes four at a time.
            ProfilePhoto profilePhoto = user.getProfilePhoto();
            if (profilePhoto != null) {
               ImageModel images = profilePhoto.getImages();
               if (images != null) {
                  if (images.getXsmall() == null) {
                     statement.bindNull(19);
                  } else {
                     statement.bindString(19, images.getXsmall());
                  }

                  if (images.getSmall() == null) {
                     statement.bindNull(20);
                  } else {
                     statement.bindString(20, images.getSmall());
                  }

                  if (images.getPreMedium() == null) {
                     statement.bindNull(21);
                  } else {
                     statement.bindString(21, images.getPreMedium());
                  }

                  if (images.getPortraitMedium() == null) {
                     statement.bindNull(22);
                  } else {
                     statement.bindString(22, images.getPortraitMedium());
                  }

                  if (images.getMedium() == null) {
                     statement.bindNull(23);
                  } else {
                     statement.bindString(23, images.getMedium());
                  }

                  if (images.getLargeLandscape() == null) {
                     statement.bindNull(24);
                  } else {
                     statement.bindString(24, images.getLargeLandscape());
                  }

                  if (images.getHd() == null) {
                     statement.bindNull(25);
                  } else {
                     statement.bindString(25, images.getHd());
                  }

                  if (images.getOriginal() == null) {
                     statement.bindNull(26);
                  } else {
                     statement.bindString(26, images.getOriginal());
                  }
               } else {
                  StringUtils.bindNulls(statement, 19, 20, 21, 22);
                  StringUtils.bindNulls(statement, 23, 24, 25, 26);
               }
            } else {
               StringUtils.bindNulls(statement, 19, 20, 21, 22);
               StringUtils.bindNulls(statement, 23, 24, 25, 26);
            }

            SubscriptionStatus subscriptionStatus = user.getSubscriptionStatus();
            if (subscriptionStatus != null) {
               statement.bindLong(27, subscriptionStatus.getCanceled() ? 1L : 0L);
               statement.bindLong(28, subscriptionStatus.isSubscribedTo() ? 1L : 0L);
               statement.bindLong(29, subscriptionStatus.getAllowSubscribers() ? 1L : 0L);
               statement.bindLong(30, subscriptionStatus.getCanSeePosts() ? 1L : 0L);
            } else {
               StringUtils.bindNulls(statement, 27, 28, 29, 30);
            }

            // The final placeholder, 31, repeats the uid from index 1 as the WHERE key. Because
            // the SET value and the key are equal, the update never moves a user to a different
            // user_id.
            statement.bindString(31, user.getUid());
            return;
         }
      }
   }
}
