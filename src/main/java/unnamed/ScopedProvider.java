/*
 * Supplies Room with the insert statement and the parameter binding for one of four entity kinds,
 * chosen once at construction by an integer and kept for the adapter's lifetime. Room asks
 * createQuery for the SQL text and then calls bind for each entity, so both switches must pick the
 * same branch. Every placeholder index used in bind must also match the column order of that
 * statement. Nested objects such as lists, statuses and pricing are flattened to JSON strings with
 * Gson, while user, profile-image and subscription fields are spread over plain columns. The owner
 * object supplies the date converter that must be present before any date column is bound.
 */
package unnamed;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.conversationlib.entity.LastMessageDetails;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.data.database.entity.DiscountModelDb;
import com.valvodor.loyalfanscreator.data.database.entity.Message;
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult;
import com.valvodor.loyalfanscreator.data.database.entity.OfflinePostInProgress;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms;
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus;
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup;
import com.valvodor.loyalfanscreator.userlib.model.FriendshipStatus;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.userlib.model.SubscriptionStatus;
import com.valvodor.loyalfanscreator.userlib.model.User;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Insertion adapter shared by several DAOs; the adapter type selects the table
 * (0 = conversations, 1 = messages, 2 = offline posts, otherwise users) and
 * the owner holds the type converters of the selected DAO.
 */
public final class ScopedProvider extends EntityInsertionAdapter {
    /**
     * Selector read by both createQuery and bind; it is final, so a given instance always produces
     * the same statement shape and the same binding order.
     */
    public final int adapterType;
    /**
     * The bind branch casts this object to read its dateConverter: MediaDao for 0,
     * ConversationState for 1, ReportDao for 2 and InboxDao for any other value. Passing a
     * different type makes the cast throw ClassCastException on the first bind, not at
     * construction.
     */
    public final Object owner;

    /**
     * The database goes to the Room superclass, which compiles the statement built by createQuery.
     * adapterType and owner are only stored, so an unexpected type value is not rejected here and
     * later lands in the users branch.
     */
    public ScopedProvider(Object owner, LFDatabase_Impl database_Impl, int adapterType) {
        super(database_Impl);
        this.adapterType = adapterType;
        this.owner = owner;
    }

    /**
     * Returns one of four fixed SQL strings with 50, 65, 21 and 30 placeholders; bind fills
     * indexes 1 up to that count for the same type, and adding a column means updating both the
     * text and every later index.
     */
    @Override
    public final String createQuery() {
        // Any value other than 0, 1 or 2, negatives included, reaches the default users statement.
        switch (this.adapterType) {
            case 0:
                // OR IGNORE skips a new row that conflicts with a stored row on a unique or
                // primary key and keeps the stored one, while the other three statements use OR
                // REPLACE and overwrite. Columns 1 to 15 are the conversation's own, 16 to 45 are
                // the partner's user columns in users-table order, and 46 to 50 describe the last
                // message.
                return "INSERT OR IGNORE INTO `conversations` (`conversation_partner_slug`,`mute`,`block`,`blocked`,`read`,`last_message`,`last_message_id`,`has_image`,`has_video`,`has_audio`,`has_gif`,`message_price`,`date`,`timezoneType`,`timezone`,`user_id`,`name`,`user_type`,`slug`,`last_seen_date`,`from_studio`,`category`,`is_online`,`is_blocked`,`is_block`,`is_logged_in`,`is_mute`,`_sortIndex`,`privacy_rules`,`cover_photo`,`friend_groups`,`block_status`,`friendship_status`,`xsmall`,`small`,`pre_medium`,`portrait_medium`,`medium`,`large_landscape`,`hd`,`original`,`canceled`,`isSubscribedTo`,`allowSubscribers`,`canSeePosts`,`conversation_last_message_id`,`conversation_message_own`,`conversation_message_is_seen_partner`,`conversation_message_has_media`,`conversation_message_has_tips`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Columns 1 to 35 hold the message itself and 36 to 65 repeat the 30 user columns,
                // so user column k binds at index 35 + k.
                return "INSERT OR REPLACE INTO `Message` (`messageId`,`conversationId`,`canDelete`,`createdAt`,`hasImages`,`media`,`hasVideo`,`hasAudio`,`hasGif`,`hasTips`,`tipsValue`,`tipsGrossValue`,`own`,`message`,`originalMessage`,`isLcm`,`price`,`isLocked`,`seenAt`,`isMissedCall`,`isVideoCall`,`videoCallDuration`,`hasAddons`,`addons`,`isSeen`,`showDayHeader`,`showTime`,`videoEncoding`,`messageRequestId`,`messageReactions`,`parentMessage`,`isDeleted`,`expirationDate`,`isExpired`,`expiresIn`,`user_id`,`name`,`user_type`,`slug`,`last_seen_date`,`from_studio`,`category`,`is_online`,`is_blocked`,`is_block`,`is_logged_in`,`is_mute`,`_sortIndex`,`privacy_rules`,`cover_photo`,`friend_groups`,`block_status`,`friendship_status`,`xsmall`,`small`,`pre_medium`,`portrait_medium`,`medium`,`large_landscape`,`hd`,`original`,`canceled`,`isSubscribedTo`,`allowSubscribers`,`canSeePosts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // nullif turns a bound id of 0 into NULL, so a draft that has id 0 lets SQLite
                // pick a new key when _id is an integer primary key, while a nonzero id replaces
                // the row with that id.
                return "INSERT OR REPLACE INTO `OfflinePostInProgress` (`_id`,`title`,`content`,`privacyRule`,`finalPrice`,`scheduledDate`,`videoOption`,`type`,`medias`,`crawlData`,`postPoll`,`postFundraising`,`postId`,`hashtags`,`commentsDisabled`,`postOnTweeter`,`tweetTitle`,`discounts`,`labelsId`,`tagsReleaseForms`,`expireInDays`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // The same 30 columns that the conversation statement embeds at offset 15 and the
                // message statement at offset 35.
                return "INSERT OR REPLACE INTO `users` (`user_id`,`name`,`user_type`,`slug`,`last_seen_date`,`from_studio`,`category`,`is_online`,`is_blocked`,`is_block`,`is_logged_in`,`is_mute`,`_sortIndex`,`privacy_rules`,`cover_photo`,`friend_groups`,`block_status`,`friendship_status`,`xsmall`,`small`,`pre_medium`,`portrait_medium`,`medium`,`large_landscape`,`hd`,`original`,`canceled`,`isSubscribedTo`,`allowSubscribers`,`canSeePosts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills every placeholder of the matching createQuery statement, reading entity fields in
     * column order. Optional values follow one pattern: a null check, then bindNull or a typed
     * bind. Nullable Booleans become 1, 0 or NULL, and plain booleans become 1 or 0. Each case
     * ends in a return because the switch has no break statements; dropping one would run into the
     * next case and cast the entity to the wrong type.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        int adapterType = this.adapterType;

        Object owner = this.owner;
        switch (adapterType) {
            case 0:
                // The entity must be a Conversation and the owner a MediaDao; either cast fails
                // with ClassCastException otherwise.
                Conversation conversation = (Conversation) entity;
                MediaDao mediaDao = (MediaDao) owner;
                // The partner slug is bound with bindString and no null check, so a conversation
                // must carry one; the message statement stores the same kind of value in its
                // conversationId column.
                supportSQLiteStatement.bindString(1, conversation.getPartnerSlug());
                supportSQLiteStatement.bindLong(2, conversation.getMute() ? 1 : 0);
                supportSQLiteStatement.bindLong(3, conversation.getBlock() ? 1 : 0);
                supportSQLiteStatement.bindLong(4, conversation.getBlocked() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, conversation.getRead() ? 1 : 0);
                // The last message text is optional and maps to SQL NULL when absent.
                if (conversation.getLastMessage() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, conversation.getLastMessage());
                }
                // The last message uid is bound without a null check, unlike the text above.
                supportSQLiteStatement.bindString(7, conversation.getLastMessageUid());
                supportSQLiteStatement.bindLong(8, conversation.getHasImage() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, conversation.getHasVideo() ? 1 : 0);
                supportSQLiteStatement.bindLong(10, conversation.getHasAudio() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, conversation.getHasGif() ? 1 : 0);
                // Taken from the MediaDao owner; in this case it serves only the null checks
                // below, because toDateString is called through the class.
                DateTimeConverter dateTimeConverter = mediaDao.dateConverter;
                MessagePricing messagePrice = conversation.getMessagePrice();
                // Pricing is stored as Gson JSON in a single text column; missing pricing yields
                // null here and NULL in column 12.
                String messagePriceJson = messagePrice == null ? null : new GsonBuilder().create().toJson(messagePrice);
                if (messagePriceJson == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, messagePriceJson);
                }
                // lastMessageAt expands into three columns: the date (13), the timezone type (14)
                // and the timezone name (15).
                LocalDateTimeModel lastMessageAt = conversation.getLastMessageAt();
                if (lastMessageAt != null) {
                    LocalDateTime date = lastMessageAt.getDate();
                    // Throws NullPointerException if the owner has no converter, before anything
                    // is written to column 13.
                    Objects.requireNonNull(dateTimeConverter);
                    supportSQLiteStatement.bindString(13, DateTimeConverter.toDateString(date));
                    if (lastMessageAt.getTimezoneType() == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        // timezoneType is boxed, so a present value is unboxed and stored as an
                        // integer; for example, a type of 3 is bound as 3.
                        supportSQLiteStatement.bindLong(14, lastMessageAt.getTimezoneType().intValue());
                    }
                    if (lastMessageAt.getTimezone() == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, lastMessageAt.getTimezone());
                    }
                } else {
                    // A missing lastMessageAt clears all three date columns together.
                    supportSQLiteStatement.bindNull(13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                }
                // The partner is dereferenced without a null check, so a conversation needs one;
                // its fields fill indexes 16 to 45, each at the users-table index plus 15, so
                // user_id (1) lands at 16.
                User partner = conversation.getPartner();
                // The partner's id, name, type and slug are bound directly with bindString, so
                // these four must be present.
                supportSQLiteStatement.bindString(16, partner.getUid());
                supportSQLiteStatement.bindString(17, partner.getName());
                supportSQLiteStatement.bindString(18, partner.getUserType());
                supportSQLiteStatement.bindString(19, partner.getSlug());
                LocalDateTime lastSeenAt = partner.getLastSeenAt();
                Objects.requireNonNull(dateTimeConverter);
                // The last-seen time goes through the same converter as the conversation date and
                // is stored as text.
                supportSQLiteStatement.bindString(20, DateTimeConverter.toDateString(lastSeenAt));
                supportSQLiteStatement.bindLong(21, partner.getFromStudio() ? 1 : 0);
                if (partner.getCategory() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, partner.getCategory());
                }
                supportSQLiteStatement.bindLong(23, partner.isOnline() ? 1 : 0);
                Boolean isBlocked2 = partner.isBlocked();
                // Tri-state mapping: null stays null and becomes SQL NULL, true becomes 1 and
                // false becomes 0, so a stored row can tell "unknown" apart from "not blocked".
                Integer partnerBlocked = isBlocked2 == null ? null : isBlocked2 ? 1 : 0;
                if (partnerBlocked == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindLong(24, partnerBlocked.intValue());
                }
                Boolean isBlock2 = partner.isBlock();
                Integer partnerBlock = isBlock2 == null ? null : isBlock2 ? 1 : 0;
                if (partnerBlock == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, partnerBlock.intValue());
                }
                supportSQLiteStatement.bindLong(26, partner.isLoggedIn() ? 1 : 0);
                Boolean isMute2 = partner.isMute();
                Integer partnerMute = isMute2 == null ? null : isMute2 ? 1 : 0;
                if (partnerMute == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindLong(27, partnerMute.intValue());
                }
                // The sort index is boxed; null keeps column 28 empty rather than storing 0.
                if (partner.getSortIndex() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindLong(28, partner.getSortIndex());
                }
                List<PrivacyRule> privacyRules = partner.getPrivacyRules();
                // Each JSON column builds its own Gson with default settings, so no serializer
                // state is shared between fields or between rows.
                String privacyRulesJson = privacyRules == null ? null : new GsonBuilder().create().toJson(privacyRules);
                if (privacyRulesJson == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, privacyRulesJson);
                }
                // The cover photo URL is optional text.
                if (partner.getCoverPhotoUrl() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, partner.getCoverPhotoUrl());
                }
                List<FriendGroup> friendGroups = partner.getFriendGroups();
                // Friend groups become a JSON array; an empty list gives [] rather than NULL.
                String friendGroupsJson = friendGroups == null ? null : new GsonBuilder().create().toJson(friendGroups);
                if (friendGroupsJson == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, friendGroupsJson);
                }
                BlockStatus blockStatus = partner.getBlockStatus();
                // The block status object is stored whole as JSON, separate from the is_blocked
                // and is_block flags above.
                String blockStatusToJson = blockStatus == null ? null : new GsonBuilder().create().toJson(blockStatus);
                if (blockStatusToJson == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, blockStatusToJson);
                }
                FriendshipStatus friendshipStatus = partner.getFriendshipStatus();
                // The friendship status is likewise one JSON object in column 33.
                String friendshipStatusJson = friendshipStatus == null ? null : new GsonBuilder().create().toJson(friendshipStatus);
                if (friendshipStatusJson == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, friendshipStatusJson);
                }
                // The eight image-size URLs come from profilePhoto.images; a null at either level
                // sends all eight to the fallback below together.
                ProfilePhoto profilePhoto = partner.getProfilePhoto();
                if (profilePhoto != null) {
                    ImageModel images = profilePhoto.getImages();
                    if (images != null) {
                        if (images.getXsmall() == null) {
                            supportSQLiteStatement.bindNull(34);
                        } else {
                            supportSQLiteStatement.bindString(34, images.getXsmall());
                        }
                        if (images.getSmall() == null) {
                            supportSQLiteStatement.bindNull(35);
                        } else {
                            supportSQLiteStatement.bindString(35, images.getSmall());
                        }
                        if (images.getPreMedium() == null) {
                            supportSQLiteStatement.bindNull(36);
                        } else {
                            supportSQLiteStatement.bindString(36, images.getPreMedium());
                        }
                        if (images.getPortraitMedium() == null) {
                            supportSQLiteStatement.bindNull(37);
                        } else {
                            supportSQLiteStatement.bindString(37, images.getPortraitMedium());
                        }
                        if (images.getMedium() == null) {
                            supportSQLiteStatement.bindNull(38);
                        } else {
                            supportSQLiteStatement.bindString(38, images.getMedium());
                        }
                        if (images.getLargeLandscape() == null) {
                            supportSQLiteStatement.bindNull(39);
                        } else {
                            supportSQLiteStatement.bindString(39, images.getLargeLandscape());
                        }
                        if (images.getHd() == null) {
                            supportSQLiteStatement.bindNull(40);
                        } else {
                            supportSQLiteStatement.bindString(40, images.getHd());
                        }
                        if (images.getOriginal() == null) {
                            supportSQLiteStatement.bindNull(41);
                        } else {
                            supportSQLiteStatement.bindString(41, images.getOriginal());
                        }
                    } else {
                        // With a profile photo but no image set, indexes 34 to 41 go to bindNulls
                        // in two groups of four, matching the null case of each size above.
                        StringUtils.bindNulls(supportSQLiteStatement, 34, 35, 36, 37);
                        StringUtils.bindNulls(supportSQLiteStatement, 38, 39, 40, 41);
                    }
                } else {
                    // Having no profile photo at all produces the same eight columns as the
                    // missing-image case.
                    StringUtils.bindNulls(supportSQLiteStatement, 34, 35, 36, 37);
                    StringUtils.bindNulls(supportSQLiteStatement, 38, 39, 40, 41);
                }
                // The subscription flags are plain booleans, so a present status writes all four
                // as 0 or 1, and only a missing status leaves them to bindNulls.
                SubscriptionStatus subscriptionStatus = partner.getSubscriptionStatus();
                if (subscriptionStatus != null) {
                    supportSQLiteStatement.bindLong(42, subscriptionStatus.getCanceled() ? 1 : 0);
                    supportSQLiteStatement.bindLong(43, subscriptionStatus.isSubscribedTo() ? 1 : 0);
                    supportSQLiteStatement.bindLong(44, subscriptionStatus.getAllowSubscribers() ? 1 : 0);
                    supportSQLiteStatement.bindLong(45, subscriptionStatus.getCanSeePosts() ? 1 : 0);
                } else {
                    StringUtils.bindNulls(supportSQLiteStatement, 42, 43, 44, 45);
                }
                // Last message details fill indexes 46 to 50; whenever the details object exists,
                // its uid is bound without a null check.
                LastMessageDetails lastMessageDetails = conversation.getLastMessageDetails();
                if (lastMessageDetails != null) {
                    supportSQLiteStatement.bindString(46, lastMessageDetails.getUid());
                    Boolean own2 = lastMessageDetails.getOwn();
                    Integer ownValue = own2 == null ? null : own2 ? 1 : 0;
                    if (ownValue == null) {
                        supportSQLiteStatement.bindNull(47);
                    } else {
                        supportSQLiteStatement.bindLong(47, ownValue.intValue());
                    }
                    Boolean isSeenPartner2 = lastMessageDetails.isSeenPartner();
                    Integer seenPartnerValue = isSeenPartner2 == null ? null : isSeenPartner2 ? 1 : 0;
                    if (seenPartnerValue == null) {
                        supportSQLiteStatement.bindNull(48);
                    } else {
                        supportSQLiteStatement.bindLong(48, seenPartnerValue.intValue());
                    }
                    Boolean hasMedia2 = lastMessageDetails.getHasMedia();
                    Integer hasMediaValue = hasMedia2 == null ? null : hasMedia2 ? 1 : 0;
                    if (hasMediaValue == null) {
                        supportSQLiteStatement.bindNull(49);
                    } else {
                        supportSQLiteStatement.bindLong(49, hasMediaValue.intValue());
                    }
                    Boolean hasTips2 = lastMessageDetails.getHasTips();
                    Integer hasTipsValue = hasTips2 == null ? null : hasTips2 ? 1 : 0;
                    if (hasTipsValue == null) {
                        supportSQLiteStatement.bindNull(50);
                        // The return ends the case here, because case 1 follows directly with no
                        // break.
                        return;
                    } else {
                        supportSQLiteStatement.bindLong(50, hasTipsValue.intValue());
                        return;
                    }
                } else {
                    // Column 50 is bound separately because bindNulls takes exactly four indexes
                    // here; 46 to 49 plus 50 cover all five last-message columns.
                    StringUtils.bindNulls(supportSQLiteStatement, 46, 47, 48, 49);
                    supportSQLiteStatement.bindNull(50);
                    return;
                }
            // With OR REPLACE, a message that conflicts with a stored row on a unique key replaces
            // it, embedded user columns included.
            case 1:
                Message message = (Message) entity;
                // The owner must be a ConversationState; its dateConverter serves seenAt,
                // expirationDate and the sender's last-seen time.
                ConversationState conversationState = (ConversationState) owner;
                supportSQLiteStatement.bindString(1, message.getMessageId());
                // conversationId is filled from the message's partner slug, the same kind of value
                // the conversations statement writes to its first column.
                supportSQLiteStatement.bindString(2, message.getPartnerSlug());
                supportSQLiteStatement.bindLong(3, message.getCanDelete() ? 1 : 0);
                // createdAt is bound as a number with bindLong, unlike the text dates produced by
                // the converter.
                supportSQLiteStatement.bindLong(4, message.getCreatedAt());
                supportSQLiteStatement.bindLong(5, message.getHasImages() ? 1 : 0);
                // The media list, when present, is stored as JSON in column 6.
                String mediaJson = message.getMedia() == null ? null : new GsonBuilder().create().toJson(message.getMedia());
                if (mediaJson == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, mediaJson);
                }
                supportSQLiteStatement.bindLong(7, message.getHasVideo() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, message.getHasAudio() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, message.getHasGif() ? 1 : 0);
                supportSQLiteStatement.bindLong(10, message.getHasTips() ? 1 : 0);
                // The tip amounts and the price below are bound as doubles with no null branch.
                supportSQLiteStatement.bindDouble(11, message.getTipsValue());
                supportSQLiteStatement.bindDouble(12, message.getTipsGrossValue());
                supportSQLiteStatement.bindLong(13, message.getOwn() ? 1 : 0);
                if (message.getMessage() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, message.getMessage());
                }
                if (message.getOriginalMessage() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, message.getOriginalMessage());
                }
                supportSQLiteStatement.bindLong(16, message.isLcm() ? 1 : 0);
                supportSQLiteStatement.bindDouble(17, message.getPrice());
                supportSQLiteStatement.bindLong(18, message.isLocked() ? 1 : 0);
                DateTimeConverter dateTimeConverter2 = conversationState.dateConverter;
                LocalDateTime seenAt = message.getSeenAt();
                Objects.requireNonNull(dateTimeConverter2);
                // seenAt goes through toDateString unconditionally; what is stored for an unseen
                // message depends on how the converter handles that value.
                supportSQLiteStatement.bindString(19, DateTimeConverter.toDateString(seenAt));
                supportSQLiteStatement.bindLong(20, message.isMissedCall() ? 1 : 0);
                supportSQLiteStatement.bindLong(21, message.isVideoCall() ? 1 : 0);
                // The call duration is bound with bindString and no null check.
                supportSQLiteStatement.bindString(22, message.getVideoCallDuration());
                supportSQLiteStatement.bindLong(23, message.getHasAddons() ? 1 : 0);
                MessageAddonsResponse addons = message.getAddons();
                // The addons are stored as JSON, and null addons store SQL NULL.
                String json = addons == null ? null : new GsonBuilder().create().toJson(addons);
                if (json == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, json);
                }
                supportSQLiteStatement.bindLong(25, message.isSeen() ? 1 : 0);
                supportSQLiteStatement.bindLong(26, message.getShowDayHeader() ? 1 : 0);
                supportSQLiteStatement.bindLong(27, message.getShowTime() ? 1 : 0);
                // Index 28 lines up with the videoEncoding column and receives isMockedMessage as
                // 1 or 0.
                supportSQLiteStatement.bindLong(28, message.isMockedMessage() ? 1 : 0);
                if (message.getMessageRequestId() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, message.getMessageRequestId());
                }
                List<MessageReactionsResult> messageReactions = message.getMessageReactions();
                String reactionsJson;
                if (messageReactions != null) {
                    // The reactions are serialized with toJson and an explicit Type from
                    // MessageReactionsListType instead of the runtime class, so Gson writes the
                    // list using that declared element type.
                    reactionsJson = new Gson().toJson(messageReactions, new MessageReactionsListType().getType());
                } else {
                    reactionsJson = null;
                }
                if (reactionsJson == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, reactionsJson);
                }
                Message parentMessage = message.getParentMessage();
                // The parent message is a whole Message serialized by reflection into one JSON
                // column, so a reply stores a copy of its parent's fields, including the parent's
                // own parentMessage if that is set.
                String parentMessageJson = parentMessage == null ? null : new GsonBuilder().create().toJson(parentMessage);
                if (parentMessageJson == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, parentMessageJson);
                }
                // The deletion and expiry flags are nullable and use the same 1/0/NULL mapping as
                // the user flags.
                Boolean isDeleted2 = message.isDeleted();
                Integer deletedValue = isDeleted2 == null ? null : isDeleted2 ? 1 : 0;
                if (deletedValue == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindLong(32, deletedValue.intValue());
                }
                LocalDateTime expirationDate = message.getExpirationDate();
                Objects.requireNonNull(dateTimeConverter2);
                // The expiration date is converted unconditionally, as seenAt is, with the
                // converter already checked.
                supportSQLiteStatement.bindString(33, DateTimeConverter.toDateString(expirationDate));
                Boolean isExpired2 = message.isExpired();
                Integer expiredValue = isExpired2 == null ? null : isExpired2 ? 1 : 0;
                if (expiredValue == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindLong(34, expiredValue.intValue());
                }
                // expiresIn is boxed; null leaves column 35 empty instead of storing 0.
                if (message.getExpiresIn() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindLong(35, message.getExpiresIn());
                }
                // The sender is dereferenced without a null check. Its fields take indexes 36 to
                // 65, each the users-table index plus 35; for example, is_online (8) lands at 43
                // and canSeePosts (30) at 65.
                User user = message.getUser();
                supportSQLiteStatement.bindString(36, user.getUid());
                supportSQLiteStatement.bindString(37, user.getName());
                supportSQLiteStatement.bindString(38, user.getUserType());
                supportSQLiteStatement.bindString(39, user.getSlug());
                supportSQLiteStatement.bindString(40, DateTimeConverter.toDateString(user.getLastSeenAt()));
                supportSQLiteStatement.bindLong(41, user.getFromStudio() ? 1 : 0);
                if (user.getCategory() == null) {
                    supportSQLiteStatement.bindNull(42);
                } else {
                    supportSQLiteStatement.bindString(42, user.getCategory());
                }
                supportSQLiteStatement.bindLong(43, user.isOnline() ? 1 : 0);
                Boolean isBlocked3 = user.isBlocked();
                Integer userBlocked = isBlocked3 == null ? null : isBlocked3 ? 1 : 0;
                if (userBlocked == null) {
                    supportSQLiteStatement.bindNull(44);
                } else {
                    supportSQLiteStatement.bindLong(44, userBlocked.intValue());
                }
                Boolean isBlock3 = user.isBlock();
                Integer userBlock = isBlock3 == null ? null : isBlock3 ? 1 : 0;
                if (userBlock == null) {
                    supportSQLiteStatement.bindNull(45);
                } else {
                    supportSQLiteStatement.bindLong(45, userBlock.intValue());
                }
                supportSQLiteStatement.bindLong(46, user.isLoggedIn() ? 1 : 0);
                Boolean isMute3 = user.isMute();
                Integer userMute = isMute3 == null ? null : isMute3 ? 1 : 0;
                if (userMute == null) {
                    supportSQLiteStatement.bindNull(47);
                } else {
                    supportSQLiteStatement.bindLong(47, userMute.intValue());
                }
                if (user.getSortIndex() == null) {
                    supportSQLiteStatement.bindNull(48);
                } else {
                    supportSQLiteStatement.bindLong(48, user.getSortIndex());
                }
                // Privacy rules, friend groups, block status and friendship status repeat the
                // conversation branch's JSON handling at indexes 49 to 53.
                List<PrivacyRule> privacyRules2 = user.getPrivacyRules();
                String userPrivacyRulesJson = privacyRules2 == null ? null : new GsonBuilder().create().toJson(privacyRules2);
                if (userPrivacyRulesJson == null) {
                    supportSQLiteStatement.bindNull(49);
                } else {
                    supportSQLiteStatement.bindString(49, userPrivacyRulesJson);
                }
                if (user.getCoverPhotoUrl() == null) {
                    supportSQLiteStatement.bindNull(50);
                } else {
                    supportSQLiteStatement.bindString(50, user.getCoverPhotoUrl());
                }
                List<FriendGroup> friendGroups2 = user.getFriendGroups();
                String userFriendGroupsJson = friendGroups2 == null ? null : new GsonBuilder().create().toJson(friendGroups2);
                if (userFriendGroupsJson == null) {
                    supportSQLiteStatement.bindNull(51);
                } else {
                    supportSQLiteStatement.bindString(51, userFriendGroupsJson);
                }
                BlockStatus blockStatus2 = user.getBlockStatus();
                String blockStatusToJson2 = blockStatus2 == null ? null : new GsonBuilder().create().toJson(blockStatus2);
                if (blockStatusToJson2 == null) {
                    supportSQLiteStatement.bindNull(52);
                } else {
                    supportSQLiteStatement.bindString(52, blockStatusToJson2);
                }
                FriendshipStatus friendshipStatus2 = user.getFriendshipStatus();
                String userFriendshipStatusJson = friendshipStatus2 == null ? null : new GsonBuilder().create().toJson(friendshipStatus2);
                if (userFriendshipStatusJson == null) {
                    supportSQLiteStatement.bindNull(53);
                } else {
                    supportSQLiteStatement.bindString(53, userFriendshipStatusJson);
                }
                // The image sizes fill 54 to 61, twenty places after their conversation positions.
                ProfilePhoto profilePhoto2 = user.getProfilePhoto();
                if (profilePhoto2 != null) {
                    ImageModel images2 = profilePhoto2.getImages();
                    if (images2 != null) {
                        if (images2.getXsmall() == null) {
                            supportSQLiteStatement.bindNull(54);
                        } else {
                            supportSQLiteStatement.bindString(54, images2.getXsmall());
                        }
                        if (images2.getSmall() == null) {
                            supportSQLiteStatement.bindNull(55);
                        } else {
                            supportSQLiteStatement.bindString(55, images2.getSmall());
                        }
                        if (images2.getPreMedium() == null) {
                            supportSQLiteStatement.bindNull(56);
                        } else {
                            supportSQLiteStatement.bindString(56, images2.getPreMedium());
                        }
                        if (images2.getPortraitMedium() == null) {
                            supportSQLiteStatement.bindNull(57);
                        } else {
                            supportSQLiteStatement.bindString(57, images2.getPortraitMedium());
                        }
                        if (images2.getMedium() == null) {
                            supportSQLiteStatement.bindNull(58);
                        } else {
                            supportSQLiteStatement.bindString(58, images2.getMedium());
                        }
                        if (images2.getLargeLandscape() == null) {
                            supportSQLiteStatement.bindNull(59);
                        } else {
                            supportSQLiteStatement.bindString(59, images2.getLargeLandscape());
                        }
                        if (images2.getHd() == null) {
                            supportSQLiteStatement.bindNull(60);
                        } else {
                            supportSQLiteStatement.bindString(60, images2.getHd());
                        }
                        if (images2.getOriginal() == null) {
                            supportSQLiteStatement.bindNull(61);
                        } else {
                            supportSQLiteStatement.bindString(61, images2.getOriginal());
                        }
                    } else {
                        // As in the conversation case, a missing image set sends indexes 54 to 61
                        // to bindNulls in two groups of four.
                        StringUtils.bindNulls(supportSQLiteStatement, 54, 55, 56, 57);
                        StringUtils.bindNulls(supportSQLiteStatement, 58, 59, 60, 61);
                    }
                } else {
                    StringUtils.bindNulls(supportSQLiteStatement, 54, 55, 56, 57);
                    StringUtils.bindNulls(supportSQLiteStatement, 58, 59, 60, 61);
                }
                // This is the last group for a message; both paths return, so execution never runs
                // into the offline-post case.
                SubscriptionStatus subscriptionStatus2 = user.getSubscriptionStatus();
                if (subscriptionStatus2 != null) {
                    supportSQLiteStatement.bindLong(62, subscriptionStatus2.getCanceled() ? 1 : 0);
                    supportSQLiteStatement.bindLong(63, subscriptionStatus2.isSubscribedTo() ? 1 : 0);
                    supportSQLiteStatement.bindLong(64, subscriptionStatus2.getAllowSubscribers() ? 1 : 0);
                    supportSQLiteStatement.bindLong(65, subscriptionStatus2.getCanSeePosts() ? 1 : 0);
                    return;
                }
                StringUtils.bindNulls(supportSQLiteStatement, 62, 63, 64, 65);
                return;
            // For offline drafts the entity must be an OfflinePostInProgress and the owner a
            // ReportDao.
            case 2:
                OfflinePostInProgress offlinePostInProgress = (OfflinePostInProgress) entity;
                ReportDao reportDao = (ReportDao) owner;
                // The id is bound even when it is 0; the nullif in the SQL, not this code, turns 0
                // into a new key.
                supportSQLiteStatement.bindLong(1, (long) offlinePostInProgress.get_id());
                // The title, content, privacy rule, video option and type are bound with
                // bindString and no null checks.
                supportSQLiteStatement.bindString(2, offlinePostInProgress.getTitle());
                supportSQLiteStatement.bindString(3, offlinePostInProgress.getContent());
                supportSQLiteStatement.bindString(4, offlinePostInProgress.getPrivacyRule());
                // finalPrice is boxed: null stays NULL, and a value such as 9.5 is stored as the
                // double 9.5.
                if (offlinePostInProgress.getFinalPrice() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, offlinePostInProgress.getFinalPrice().doubleValue());
                }
                // ReportDao's converter is cast to DateTimeConverter, so a converter of any other
                // type throws ClassCastException here.
                DateTimeConverter dateTimeConverter3 = (DateTimeConverter) reportDao.dateConverter;
                LocalDateTime scheduledDate = offlinePostInProgress.getScheduledDate();
                Objects.requireNonNull(dateTimeConverter3);
                supportSQLiteStatement.bindString(6, DateTimeConverter.toDateString(scheduledDate));
                supportSQLiteStatement.bindString(7, offlinePostInProgress.getVideoOption());
                supportSQLiteStatement.bindString(8, offlinePostInProgress.getType());
                CreatePostMedia medias = offlinePostInProgress.getMedias();
                // The media JSON uses a Gson with MediaItemJsonAdapter registered for MediaItem3,
                // so media items of that type are written by the adapter instead of by reflection.
                Gson gson = new GsonBuilder().registerTypeAdapter(MediaItem3.class, new MediaItemJsonAdapter(0)).create();
                // Dereferencing medias throws NullPointerException when a draft has none, so this
                // column is required, unlike the optional JSON columns that follow.
                medias.getClass();
                String json2 = gson.toJson(medias);
                if (json2 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, json2);
                }
                CrawlData crawlData = offlinePostInProgress.getCrawlData();
                // Crawl data, poll and fundraising are each optional and stored as separate JSON
                // columns 10, 11 and 12.
                String crawlDataJson = crawlData == null ? null : new GsonBuilder().create().toJson(crawlData);
                if (crawlDataJson == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, crawlDataJson);
                }
                // The poll is serialized with default Gson settings and gets no custom adapters.
                CreatePoll postPoll = offlinePostInProgress.getPostPoll();
                String postPollJson = postPoll == null ? null : new GsonBuilder().create().toJson(postPoll);
                if (postPollJson == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, postPollJson);
                }
                // Fundraising data follows the same null-to-NULL rule.
                FundraisingData2 postFundraising = offlinePostInProgress.getPostFundraising();
                String postFundraisingJson = postFundraising == null ? null : new GsonBuilder().create().toJson(postFundraising);
                if (postFundraisingJson == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, postFundraisingJson);
                }
                // The post id is optional text.
                if (offlinePostInProgress.getPostId() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, offlinePostInProgress.getPostId());
                }
                List<String> hashtags = offlinePostInProgress.getHashtags();
                // Hashtags are stored as a JSON array of strings; for example, a list holding "a"
                // and "b" becomes ["a","b"].
                String hashtagsJson = hashtags == null ? null : new GsonBuilder().create().toJson(hashtags);
                if (hashtagsJson == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, hashtagsJson);
                }
                // The comment and tweet options are plain booleans stored as 1 or 0.
                supportSQLiteStatement.bindLong(15, offlinePostInProgress.getCommentsDisabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(16, offlinePostInProgress.getPostOnTweeter() ? 1 : 0);
                if (offlinePostInProgress.getTweetTitle() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, offlinePostInProgress.getTweetTitle());
                }
                List<DiscountModelDb> discounts = offlinePostInProgress.getDiscounts();
                // Discounts get a Gson with LocalDateTimeAdapter registered, so their
                // LocalDateTime fields are written by that adapter rather than by reflection.
                String json3 = discounts == null ? null : new GsonBuilder().registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter()).create().toJson(discounts);
                if (json3 == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, json3);
                }
                List<Integer> labelsId = offlinePostInProgress.getLabelsId();
                // Label ids become a JSON number array; for example, 4 and 7 give [4,7].
                String labelsIdJson = labelsId == null ? null : new GsonBuilder().create().toJson(labelsId);
                if (labelsIdJson == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, labelsIdJson);
                }
                // Selected tags and release forms are stored as one JSON array in column 20.
                List<SelectedTagsAndReleaseForms> tagsReleaseForms = offlinePostInProgress.getTagsReleaseForms();
                String tagsReleaseFormsJson = tagsReleaseForms == null ? null : new GsonBuilder().create().toJson(tagsReleaseForms);
                if (tagsReleaseFormsJson == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, tagsReleaseFormsJson);
                }
                // expireInDays is the last column; both branches return, so nothing runs into the
                // default users case.
                if (offlinePostInProgress.getExpireInDays() == null) {
                    supportSQLiteStatement.bindNull(21);
                    return;
                } else {
                    // The boxed day count is unboxed and widened to long; for example, 7 days
                    // binds as 7.
                    supportSQLiteStatement.bindLong(21, (long) offlinePostInProgress.getExpireInDays().intValue());
                    return;
                }
            default:
                // Any adapterType other than 0, 1 or 2 treats the entity as a User and the owner
                // as an InboxDao.
                User user3 = (User) entity;
                // The four identity fields go in without null checks.
                supportSQLiteStatement.bindString(1, user3.getUid());
                supportSQLiteStatement.bindString(2, user3.getName());
                supportSQLiteStatement.bindString(3, user3.getUserType());
                supportSQLiteStatement.bindString(4, user3.getSlug());
                // The owner cast happens after four columns are already bound, so a wrong owner
                // type fails partway through binding.
                InboxDao inboxDao = (InboxDao) owner;
                DateTimeConverter dateTimeConverter4 = inboxDao.dateConverter;
                LocalDateTime lastSeenAt2 = user3.getLastSeenAt();
                Objects.requireNonNull(dateTimeConverter4);
                supportSQLiteStatement.bindString(5, DateTimeConverter.toDateString(lastSeenAt2));
                supportSQLiteStatement.bindLong(6, user3.getFromStudio() ? 1 : 0);
                if (user3.getCategory() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, user3.getCategory());
                }
                supportSQLiteStatement.bindLong(8, user3.isOnline() ? 1 : 0);
                Boolean isBlocked4 = user3.isBlocked();
                // The same tri-state mapping applies: an isBlocked of null, true or false gives
                // NULL, 1 or 0.
                Integer storedUserBlocked = isBlocked4 == null ? null : isBlocked4 ? 1 : 0;
                if (storedUserBlocked == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, storedUserBlocked.intValue());
                }
                Boolean isBlock4 = user3.isBlock();
                Integer storedUserBlock = isBlock4 == null ? null : isBlock4 ? 1 : 0;
                if (storedUserBlock == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, storedUserBlock.intValue());
                }
                supportSQLiteStatement.bindLong(11, user3.isLoggedIn() ? 1 : 0);
                Boolean isMute4 = user3.isMute();
                Integer storedUserMute = isMute4 == null ? null : isMute4 ? 1 : 0;
                if (storedUserMute == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, storedUserMute.intValue());
                }
                if (user3.getSortIndex() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, user3.getSortIndex());
                }
                // The JSON columns 14 to 18 use the same per-field Gson and null handling as the
                // embedded copies at offsets 15 and 35.
                List<PrivacyRule> privacyRules3 = user3.getPrivacyRules();
                String storedPrivacyRulesJson = privacyRules3 == null ? null : new GsonBuilder().create().toJson(privacyRules3);
                if (storedPrivacyRulesJson == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, storedPrivacyRulesJson);
                }
                if (user3.getCoverPhotoUrl() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, user3.getCoverPhotoUrl());
                }
                List<FriendGroup> friendGroups3 = user3.getFriendGroups();
                String storedFriendGroupsJson = friendGroups3 == null ? null : new GsonBuilder().create().toJson(friendGroups3);
                if (storedFriendGroupsJson == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, storedFriendGroupsJson);
                }
                BlockStatus blockStatus3 = user3.getBlockStatus();
                String blockStatusToJson3 = blockStatus3 == null ? null : new GsonBuilder().create().toJson(blockStatus3);
                if (blockStatusToJson3 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, blockStatusToJson3);
                }
                FriendshipStatus friendshipStatus3 = user3.getFriendshipStatus();
                String storedFriendshipStatusJson = friendshipStatus3 == null ? null : new GsonBuilder().create().toJson(friendshipStatus3);
                if (storedFriendshipStatusJson == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, storedFriendshipStatusJson);
                }
                // Image sizes fill 19 to 26 in the fixed order xsmall, small, pre_medium,
                // portrait_medium, medium, large_landscape, hd, original, the same order the
                // embedding statements use.
                ProfilePhoto profilePhoto3 = user3.getProfilePhoto();
                if (profilePhoto3 != null) {
                    ImageModel images3 = profilePhoto3.getImages();
                    if (images3 != null) {
                        if (images3.getXsmall() == null) {
                            supportSQLiteStatement.bindNull(19);
                        } else {
                            supportSQLiteStatement.bindString(19, images3.getXsmall());
                        }
                        if (images3.getSmall() == null) {
                            supportSQLiteStatement.bindNull(20);
                        } else {
                            supportSQLiteStatement.bindString(20, images3.getSmall());
                        }
                        if (images3.getPreMedium() == null) {
                            supportSQLiteStatement.bindNull(21);
                        } else {
                            supportSQLiteStatement.bindString(21, images3.getPreMedium());
                        }
                        if (images3.getPortraitMedium() == null) {
                            supportSQLiteStatement.bindNull(22);
                        } else {
                            supportSQLiteStatement.bindString(22, images3.getPortraitMedium());
                        }
                        if (images3.getMedium() == null) {
                            supportSQLiteStatement.bindNull(23);
                        } else {
                            supportSQLiteStatement.bindString(23, images3.getMedium());
                        }
                        if (images3.getLargeLandscape() == null) {
                            supportSQLiteStatement.bindNull(24);
                        } else {
                            supportSQLiteStatement.bindString(24, images3.getLargeLandscape());
                        }
                        if (images3.getHd() == null) {
                            supportSQLiteStatement.bindNull(25);
                        } else {
                            supportSQLiteStatement.bindString(25, images3.getHd());
                        }
                        if (images3.getOriginal() == null) {
                            supportSQLiteStatement.bindNull(26);
                        } else {
                            supportSQLiteStatement.bindString(26, images3.getOriginal());
                        }
                    } else {
                        // A missing image set goes to bindNulls in two groups of four, as in the
                        // other branches.
                        StringUtils.bindNulls(supportSQLiteStatement, 19, 20, 21, 22);
                        StringUtils.bindNulls(supportSQLiteStatement, 23, 24, 25, 26);
                    }
                } else {
                    StringUtils.bindNulls(supportSQLiteStatement, 19, 20, 21, 22);
                    StringUtils.bindNulls(supportSQLiteStatement, 23, 24, 25, 26);
                }
                // The subscription flags close the statement at indexes 27 to 30; both paths
                // return, ending bind.
                SubscriptionStatus subscriptionStatus3 = user3.getSubscriptionStatus();
                if (subscriptionStatus3 != null) {
                    supportSQLiteStatement.bindLong(27, subscriptionStatus3.getCanceled() ? 1 : 0);
                    supportSQLiteStatement.bindLong(28, subscriptionStatus3.isSubscribedTo() ? 1 : 0);
                    supportSQLiteStatement.bindLong(29, subscriptionStatus3.getAllowSubscribers() ? 1 : 0);
                    supportSQLiteStatement.bindLong(30, subscriptionStatus3.getCanSeePosts() ? 1 : 0);
                    return;
                }
                StringUtils.bindNulls(supportSQLiteStatement, 27, 28, 29, 30);
                return;
        }
    }
}
