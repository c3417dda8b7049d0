/*
 * Logs the user out. When a push token is stored, it is sent to the server's logout call and local
 * data is wiped whatever the answer; with no token, only the wipe runs. The wipe removes keys from
 * several preference stores, runs six Room clear statements, each in its own transaction, resets
 * the analytics and crash-report user ids, and pushes empty lists into two in-memory streams. In
 * both paths the wipe runs on the RxJava io scheduler, which matters because each Room clear
 * asserts it is off the main thread.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;
import com.valvodor.loyalfanscreator.model.body.RegisterTokenBody;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

public final class LogoutManager {

    public final LoyalFansApi api;
    public final NotificationPrefs sessionManager;
    public final TokenProvider preferences;
    public final AppPrefsCameraHelper cacheManager;

    // Repositories
    public final InboxDao postDatabase;
    public final MediaDao notificationDatabase;
    public final ConversationState userDatabase;
    public final MessageRepository chatDatabase;
    public final ResourceHub topicDatabase;
    public final ReportDao searchDatabase;
    public final AppInfo context;
    /**
     * Holds the two streams that clearLocalData resets to empty lists.
     */
    public final Scheduler2 reactiveState;

    public LogoutManager(
            LoyalFansApi api,
            NotificationPrefs sessionManager,
            TokenProvider preferences,
            AppPrefsCameraHelper cacheManager,
            InboxDao postDatabase,
            MediaDao notificationDatabase,
            ConversationState userDatabase,
            MessageRepository chatDatabase,
            ResourceHub topicDatabase,
            ReportDao searchDatabase,
            AppInfo context,
            Scheduler2 reactiveState
    ) {
        this.api = api;
        this.sessionManager = sessionManager;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
        this.postDatabase = postDatabase;
        this.notificationDatabase = notificationDatabase;
        this.userDatabase = userDatabase;
        this.chatDatabase = chatDatabase;
        this.topicDatabase = topicDatabase;
        this.searchDatabase = searchDatabase;
        this.context = context;
        this.reactiveState = reactiveState;
    }

    // ================= LOGOUT =================

    public final Single<Object> logout() {
        // An empty token means nothing is registered, so the server call is skipped and only the
        // wipe runs.
        String registeredToken = sessionManager.getPushToken();

        AppLogger logger = AppLogger.instance;
        logger.debug("### logout: registered token: ".concat(registeredToken));

        if (registeredToken.length() == 0) {
            logger.debug("### logout: no registered token, logout request not needed, clear repository only");
            logger.debug("### clear repository");
            // fromCallable defers the wipe until subscription, and subscribeOn moves it onto an io
            // thread so the Room main-thread asserts pass.
            return Single.fromCallable(() -> {
                clearLocalData();
                return (Object) Boolean.TRUE;
            }).subscribeOn(Schedulers.io());
        }

        // The same token is passed as both constructor arguments of the request body.
        RegisterTokenBody body = new RegisterTokenBody(registeredToken, registeredToken);

        // Local data is cleared whether the server took the logout or not; a refusal is only
        // logged.
        return api.logout(body)
                .map(response -> {
                    logger.debug("### logout success, token unregistered: ".concat(registeredToken));
                    // The server response is passed on unchanged as the result of the Single.
                    return (Object) response;
                })
                .onErrorReturn(error -> {
                    AppLogger.instance.error("### logout error: " + error.getLocalizedMessage());
                    // Any failure of the call becomes FALSE, so the chain goes on to the wipe
                    // instead of ending in an error.
                    return Boolean.FALSE;
                })
                .observeOn(Schedulers.io())
                .map(result -> {
                    // This runs after either the response or the FALSE fallback, on an io thread,
                    // so the Single emits only once the wipe has finished.
                    clearLocalData();
                    return result;
                });
    }

    // ================= CLEAR LOCAL DATA =================

    public final void clearLocalData() {
        // 1. Clear SharedPreferences
        // commit writes synchronously. The stores are committed separately, so one can succeed
        // even if another fails.
        this.preferences.prefs.edit().remove(".conversationLastCleanDate.key_").remove(".notificationsDisabledCheckTime.key").commit();
        sessionManager.prefs.edit().remove(".pnFirebaseToken.key")
                .remove(".messageNotificationsEnabled.key").remove(".messageNotificationsSoundEnabled.key").commit();
        this.preferences.prefs.edit().remove(".accessToken.key").commit();
        cacheManager.clearPreferences();
        this.preferences.prefs.edit().remove(".adtConfiguration.key").remove(".adtUserFolderName.key").commit();

        // 2. Clear the Room tables
        InboxDao postDao = this.postDatabase;
        RoomDatabase postDb = postDao.database;
        // assertNotMainThread throws when called on the main thread unless the database allows
        // main-thread queries, which is why both logout paths move the wipe to io.
        postDb.assertNotMainThread();
        SharedSQLiteStatement postStatement = postDao.clearStatement;
        // acquire hands out the shared compiled statement, and the outer finally returns it with
        // release even if the update throws.
        SupportSQLiteStatement postQuery = postStatement.acquire();
        try {
            postDb.beginTransaction();
            try {
                postQuery.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction would roll the delete back.
                postDb.setTransactionSuccessful();
            } finally {
                postDb.endTransaction();
            }
        } finally {
            postStatement.release(postQuery);
        }

        // Each remaining clear repeats the same acquire, transaction and release steps against its
        // own database.
        MediaDao notificationDao = this.notificationDatabase;
        RoomDatabase notificationDb = notificationDao.database;
        notificationDb.assertNotMainThread();
        SharedSQLiteStatement notificationStatement = notificationDao.clearStatement;
        SupportSQLiteStatement notificationQuery = notificationStatement.acquire();
        try {
            notificationDb.beginTransaction();
            try {
                notificationQuery.executeUpdateDelete();
                notificationDb.setTransactionSuccessful();
            } finally {
                notificationDb.endTransaction();
            }
        } finally {
            notificationStatement.release(notificationQuery);
        }

        ConversationState userDao = this.userDatabase;
        RoomDatabase userDb = userDao.database;
        userDb.assertNotMainThread();
        SharedSQLiteStatement userStatement = userDao.clearStatement;
        SupportSQLiteStatement userQuery = userStatement.acquire();
        try {
            userDb.beginTransaction();
            try {
                userQuery.executeUpdateDelete();
                userDb.setTransactionSuccessful();
            } finally {
                userDb.endTransaction();
            }
        } finally {
            userStatement.release(userQuery);
        }

        MessageRepository chatDao = this.chatDatabase;
        RoomDatabase chatDb = chatDao.database;
        chatDb.assertNotMainThread();
        SharedSQLiteStatement chatStatement = chatDao.clearStatement;
        SupportSQLiteStatement chatQuery = chatStatement.acquire();
        try {
            chatDb.beginTransaction();
            try {
                chatQuery.executeUpdateDelete();
                chatDb.setTransactionSuccessful();
            } finally {
                chatDb.endTransaction();
            }
        } finally {
            chatStatement.release(chatQuery);
        }

        ResourceHub topicDao = this.topicDatabase;
        RoomDatabase topicDb = topicDao.database;
        topicDb.assertNotMainThread();
        SharedSQLiteStatement topicStatement = topicDao.clearStatement;
        SupportSQLiteStatement topicQuery = topicStatement.acquire();
        try {
            topicDb.beginTransaction();
            try {
                topicQuery.executeUpdateDelete();
                topicDb.setTransactionSuccessful();
            } finally {
                topicDb.endTransaction();
            }
        } finally {
            topicStatement.release(topicQuery);
        }

        ReportDao searchDao = this.searchDatabase;
        RoomDatabase searchDb = (RoomDatabase) searchDao.database;
        searchDb.assertNotMainThread();
        SharedSQLiteStatement searchStatement = (SharedSQLiteStatement) searchDao.clearStatement;
        SupportSQLiteStatement searchQuery = searchStatement.acquire();
        try {
            searchDb.beginTransaction();
            try {
                searchQuery.executeUpdateDelete();
                searchDb.setTransactionSuccessful();
            } finally {
                searchDb.endTransaction();
            }
        } finally {
            searchStatement.release(searchQuery);
        }

        // 3. Transient states
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.context);
        // The analytics user id and the "UserId" user property are both reset to null.
        firebaseAnalytics.setUserId(null);
        firebaseAnalytics.setUserProperty("UserId", null);

        // Crash reports get the literal "UserNotLoggedIn" instead of null.
        FirebaseCrashlytics.getInstance().setUserId("UserNotLoggedIn");

        // 4. Clear the in-memory lists
        Scheduler2 reactiveStore = reactiveState;
        // Each stream is sent an empty list through onNext, so its subscribers receive an empty
        // list after the wipe.
        reactiveStore.primaryItems.onNext(CollectionsKt.emptyList());
        reactiveStore.secondaryItems.onNext(CollectionsKt.emptyList());
    }
}
