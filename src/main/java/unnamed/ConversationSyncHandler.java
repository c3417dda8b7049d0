/*
 * Writes one page of a conversations response into local storage and returns a success result. V2
 * conversations are turned into V1 form, grouped by partner uid, and cut to one per partner. Each
 * one kept is inserted through the media DAO when its partner slug is unknown, or has its flags
 * and last-message columns updated when the slug is known. Then the conversation DAO's shared
 * statement runs, the user groups are replaced, and the next page token is stored. The repository
 * supplies the DAOs and receives userIds and nextPageToken, so callers see those fields change as
 * side effects of apply.
 */
package unnamed;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.conversationlib.entity.ConversationV2;
import com.valvodor.loyalfanscreator.conversationlib.entity.LastMessageDetails;
import com.valvodor.loyalfanscreator.conversationlib.entity.UserGroupEntity;
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConversationSyncHandler implements CombinerFunction {
    public final ConversationRepository repository;

    public ConversationSyncHandler(ConversationRepository conversationRepository) {
        this.repository = conversationRepository;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a GetConversationsResponse throws ClassCastException here.
        GetConversationsResponse getConversationsResponse = (GetConversationsResponse) obj;
        List listOf;
        List list;
        Iterable iterable;
        Object latest;
        List listOf2;
        List arrayList2;
        Iterable conversations = getConversationsResponse.getConversations();
        // A null conversation list counts as empty: nothing is inserted or updated, but the shared
        // statement, the group replace and the token update still run.
        if (conversations != null) {
            // collectionSizeOrDefault presizes with the real size when the iterable is a
            // Collection, and with 10 otherwise.
            listOf = new ArrayList(CollectionsKt.collectionSizeOrDefault(conversations, 10));
            Iterator it = conversations.iterator();
            while (it.hasNext()) {
                listOf.add(ConversationV2.Companion.toConversationV1((ConversationV2) it.next()));
            }
        } else {
            listOf = CollectionsKt.emptyList();
        }
        Iterable userLists2 = getConversationsResponse.getUserLists();
        // Null user lists yield an empty id list, so userIds is always overwritten, possibly with
        // an empty list.
        if (userLists2 != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(userLists2, 10));
            Iterator it2 = userLists2.iterator();
            while (it2.hasNext()) {
                arrayList3.add(Integer.valueOf(((UserLists) it2.next()).getId()));
            }
            list = listOf;
            listOf2 = arrayList3;
        } else {
            list = listOf;
            listOf2 = CollectionsKt.emptyList();
        }
        // Assigned before any database work, so userIds reflects this response even when a later
        // write throws.
        this.repository.userIds = listOf2;
        // The repository's owner and mediaDao fields are cast to DAOs; the conversation DAO's
        // database runs the final statement and the group replace.
        ConversationDao conversationDao = (ConversationDao) this.repository.owner;
        Database roomDatabase = (LFDatabase_Impl) conversationDao.database;
        MediaDao mediaDao = (MediaDao) this.repository.mediaDao;
        Iterable userLists3 = getConversationsResponse.getUserLists();
        // The same user lists are read again and mapped to group entities, which replaceAll stores
        // near the end.
        if (userLists3 != null) {
            iterable = userLists3;
            arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it3 = iterable.iterator();
            while (it3.hasNext()) {
                UserLists userLists4 = (UserLists) it3.next();
                arrayList2.add(UserGroupEntity.Companion.fromUserList(userLists4));
            }
        } else {
            arrayList2 = CollectionsKt.emptyList();
        }
        // LinkedHashMap keeps partners in order of first appearance, so the kept conversations
        // follow the response order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            Object next = it4.next();
            Object key = ((Conversation) next).getPartner().getUid();
            Object obj2 = linkedHashMap.get(key);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(key, obj2);
            }
            ((List) obj2).add(next);
        }
        Iterable<List> values = linkedHashMap.values();
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        // Keep only the conversation with the latest message for each partner.
        for (List list2 : values) {
            Iterator it5 = list2.iterator();
            if (!it5.hasNext()) {
                latest = null;
            } else {
                Object next2 = it5.next();
                // A one-element group is returned as is, without reading its date.
                if (!it5.hasNext()) {
                    latest = next2;
                } else {
                    LocalDateTimeModel lastMessageAt = ((Conversation) next2).getLastMessageAt();
                    LocalDateTime date;
                    // A missing lastMessageAt or date counts as LocalDateTime.MIN, the earliest
                    // possible value, so such a conversation loses to any dated one.
                    if (lastMessageAt == null || (date = lastMessageAt.getDate()) == null) {
                        date = LocalDateTime.MIN;
                    }
                    Object obj3 = next2;
                    do {
                        Object next3 = it5.next();
                        LocalDateTimeModel lastMessageAt2 = ((Conversation) next3).getLastMessageAt();
                        LocalDateTime date2;
                        if (lastMessageAt2 == null || (date2 = lastMessageAt2.getDate()) == null) {
                            date2 = LocalDateTime.MIN;
                        }
                        // The strict less-than keeps the earlier entry on ties. Example: dates
                        // 10:00, none, 10:00 for A, B, C keep A, since neither MIN nor an equal
                        // 10:00 beats it.
                        if (date.compareTo(date2) < 0) {
                            obj3 = next3;
                            date = date2;
                        }
                    } while (it5.hasNext());
                    latest = obj3;
                }
            }
            Conversation conversation = (Conversation) latest;
            if (conversation != null) {
                latest = conversation;
            } else {
                latest = CollectionsKt.firstOrNull(list2);
            }
            arrayList4.add(latest);
        }
        for (Object item : arrayList4) {
            Conversation conversation2 = (Conversation) item;
            // The partner slug decides the path: an unknown slug inserts the whole conversation,
            // and a known one updates columns of the stored entry.
            if (mediaDao.findBySlug(conversation2.getPartner().getSlug()) == null) {
                mediaDao.insert(conversation2);
            } else {
                // Non-null flags are bound as 1 or 0 so they fit bindLong.
                int read = conversation2.getRead() ? 1 : 0;
                int block = conversation2.getBlock() ? 1 : 0;
                int blocked = conversation2.getBlocked() ? 1 : 0;
                int mute = conversation2.getMute() ? 1 : 0;
                String lastMessage = conversation2.getLastMessage();
                String lastMessageUid = conversation2.getLastMessageUid();
                LocalDateTimeModel lastMessageAt3 = conversation2.getLastMessageAt();
                LocalDateTime date3 = lastMessageAt3 != null ? lastMessageAt3.getDate() : null;
                int hasGif = conversation2.getHasGif() ? 1 : 0;
                int hasAudio = conversation2.getHasAudio() ? 1 : 0;
                int hasImage = conversation2.getHasImage() ? 1 : 0;
                int hasVideo = conversation2.getHasVideo() ? 1 : 0;
                String slug = conversation2.getPartner().getSlug();
                LastMessageDetails lastMessageDetails = conversation2.getLastMessageDetails();
                // The four detail flags stay null when details are missing and are then bound as
                // SQL NULL, not 0, keeping unknown apart from false.
                Boolean hasMedia = lastMessageDetails != null ? lastMessageDetails.getHasMedia() : null;
                LastMessageDetails lastMessageDetails2 = conversation2.getLastMessageDetails();
                Boolean own = lastMessageDetails2 != null ? lastMessageDetails2.getOwn() : null;
                LastMessageDetails lastMessageDetails3 = conversation2.getLastMessageDetails();
                Boolean seenPartner = lastMessageDetails3 != null ? lastMessageDetails3.isSeenPartner() : null;
                LastMessageDetails lastMessageDetails4 = conversation2.getLastMessageDetails();
                Boolean hasTips = lastMessageDetails4 != null ? lastMessageDetails4.getHasTips() : null;
                Database mediaDatabase = (LFDatabase_Impl) mediaDao.database;
                mediaDatabase.assertNotSuspendingTransaction();
                SharedStatement updateStatement = (DaoStatement) mediaDao.updateStatement;
                // The DAO's update statement is acquired once per conversation and released in the
                // outer finally, so it is returned even if the update throws.
                SupportStatement updateStmt = updateStatement.acquire();
                // Indexes 1 to 17 must follow the placeholder order of that statement's SQL; a
                // shifted index writes a value into the wrong column.
                updateStmt.bindLong(1, mute);
                updateStmt.bindLong(2, block);
                updateStmt.bindLong(3, blocked);
                updateStmt.bindLong(4, read);
                Integer ownValue = own == null ? null : Integer.valueOf(own.booleanValue() ? 1 : 0);
                if (ownValue == null) {
                    updateStmt.bindNull(5);
                } else {
                    updateStmt.bindLong(5, ownValue.intValue());
                }
                Integer seenPartnerValue = seenPartner == null ? null : Integer.valueOf(seenPartner.booleanValue() ? 1 : 0);
                if (seenPartnerValue == null) {
                    updateStmt.bindNull(6);
                } else {
                    updateStmt.bindLong(6, seenPartnerValue.intValue());
                }
                Integer hasMediaValue = hasMedia == null ? null : Integer.valueOf(hasMedia.booleanValue() ? 1 : 0);
                if (hasMediaValue == null) {
                    updateStmt.bindNull(7);
                } else {
                    updateStmt.bindLong(7, hasMediaValue.intValue());
                }
                Integer hasTipsValue = hasTips == null ? null : Integer.valueOf(hasTips.booleanValue() ? 1 : 0);
                if (hasTipsValue == null) {
                    updateStmt.bindNull(8);
                } else {
                    updateStmt.bindLong(8, hasTipsValue.intValue());
                }
                if (lastMessage == null) {
                    updateStmt.bindNull(9);
                } else {
                    updateStmt.bindString(9, lastMessage);
                }
                // The last message uid is bound at both 10 and 11, so both placeholders receive
                // the same value.
                updateStmt.bindString(10, lastMessageUid);
                updateStmt.bindString(11, lastMessageUid);
                // The date, possibly null, is turned into a string by DateTimeConverter before
                // binding.
                updateStmt.bindString(12, DateTimeConverter.fromDateTime(date3));
                updateStmt.bindLong(13, hasImage);
                updateStmt.bindLong(14, hasVideo);
                updateStmt.bindLong(15, hasAudio);
                updateStmt.bindLong(16, hasGif);
                updateStmt.bindString(17, slug);
                try {
                    mediaDatabase.beginTransaction();
                    try {
                        updateStmt.executeUpdateDelete();
                        // setTransactionSuccessful is reached only after the update returns; if
                        // the update throws, endTransaction in the finally rolls it back.
                        mediaDatabase.setTransactionSuccessful();
                    } finally {
                        mediaDatabase.endTransaction();
                    }
                } finally {
                    updateStatement.release(updateStmt);
                }
            }
        }
        // After all per-partner writes, the conversation DAO's shared statement runs with nothing
        // bound, in its own transaction, and is released in the finally.
        roomDatabase.assertNotSuspendingTransaction();
        SharedStatement statement = (DaoStatement) conversationDao.mediaStatements;
        SupportStatement stmt = statement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
        roomDatabase.assertNotSuspendingTransaction();
        // replaceAll runs in one transaction, so if it throws, the group change is rolled back as
        // a unit.
        roomDatabase.beginTransaction();
        try {
            ((UserListDao) conversationDao.userListDao).replaceAll(arrayList2);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // Stored only after every write has finished; an exception before this leaves the previous
        // token on the repository.
        this.repository.nextPageToken = getConversationsResponse.getNextPageToken();
        // Success is always TRUE; failures surface only as exceptions thrown from apply.
        return ApiResult.success(Boolean.TRUE);
    }
}
