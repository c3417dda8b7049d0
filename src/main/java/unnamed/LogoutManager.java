package unnamed;

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.model.body.RegisterTokenBody;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.collections.CollectionsKt;

/**
 * Logs the user out: unregisters the push token with the server when there is one, and clears
 * local preferences, database tables, analytics identity and in-memory lists.
 */
public final class LogoutManager {

    public final LoyalFansApi api;
    public final TaggedDispatcher sessionManager;
    public final TokenProvider preferences;
    public final AppPrefsCameraHelper cacheManager;
    public final Dispatcher memoryCache;

    // Repositories
    public final InboxDao postDatabase;
    public final MediaDao notificationDatabase;
    public final ConversationState userDatabase;
    public final MessageRepository chatDatabase;
    public final ResourceHub topicDatabase;
    public final ReportDao searchDatabase;
    public final AppInfo context;
    public final Scheduler2 reactiveState;

    public LogoutManager(
            LoyalFansApi api,
            TaggedDispatcher sessionManager,
            TokenProvider preferences,
            AppPrefsCameraHelper cacheManager,
            Dispatcher memoryCache,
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
        this.memoryCache = memoryCache;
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

    public final ApiCall2 logout() {
        // The token is read once and reused for the empty check, the request body and the success
        // handler, so all three see the same value.
        String registeredToken =
                ((PushTokenPreferences) sessionManager.preferences)
                        .getPushToken();

        LogTree logger = Logger2.INSTANCE;
        // The token must be non-null here, because both concat and length() dereference it.
        logger.debug("### logout: registered token: ".concat(registeredToken));

        // An empty token means this device has nothing to unregister, so no request is sent and
        // only local data is cleared.
        if (registeredToken.length() == 0) {
            logger.debug("### logout: no registered token, logout request not needed, clear repository only");
            logger.debug("### clear repository");

            TaskCallable task = new TaskCallable(this, 4);
            return new Command(task, 2);
        }

        RegisterTokenBody body = new RegisterTokenBody(registeredToken, registeredToken);

        ApiCall2<ApiResponse<Object>> call = api.logout(body);

        // The success handler gets the exact token that was sent, not a fresh read that could have
        // changed in the meantime.
        LogoutSuccessHandler mapOnSuccess = new LogoutSuccessHandler(this, registeredToken);

        MappedCall success = new MappedCall(call, mapOnSuccess, 0);

        NotificationPayloadHelper failure = new NotificationPayloadHelper(this, 6);

        // The failure handler wraps the call that already has the success mapping, not the raw API
        // call.
        MappedCall failed = new MappedCall(success, failure, 0);

        SwitchDelegate finished = new SwitchDelegate(this, 11);

        return new ChainedFlow(failed, finished, 0);
    }

    // ================= CLEAR LOCAL DATA =================

    public final void clearLocalData() {
        // 1. Clear SharedPreferences
        sessionManager.clearPreferences();
        // commit() writes synchronously, so the access token is gone before the table clearing
        // starts. apply() would write it later.
        this.preferences.prefs.edit().remove(".accessToken.key").commit();
        cacheManager.clearPreferences();
        memoryCache.clearAdtPreferences();

        // 2. Clear the Room tables
        InboxDao postDao = this.postDatabase;
        BaseDatabase postDb = (LFDatabase_Impl) postDao.database;
        // clearLocalData must run off the main thread. Each table clear checks this before
        // touching the database.
        postDb.assertNotMainThread();
        SharedStatement postStatement = (DeleteAllStatement) postDao.clearStatement;
        DbStatement postQuery = postStatement.acquire();
        // The outer finally returns the shared statement even if the transaction throws. The
        // delete is kept only if setTransactionSuccessful is reached; otherwise endTransaction
        // rolls it back.
        try {
            postDb.beginTransaction();
            try {
                postQuery.executeUpdateDelete();
                postDb.setTransactionSuccessful();
            } finally {
                postDb.endTransaction();
            }
        } finally {
            postStatement.release(postQuery);
        }

        // Each table is cleared in its own transaction. If one delete throws, the tables before it
        // stay empty, and the later tables, analytics reset and in-memory lists are not cleared.
        MediaDao notificationDao = this.notificationDatabase;
        BaseDatabase notificationDb = (LFDatabase_Impl) notificationDao.database;
        notificationDb.assertNotMainThread();
        SharedStatement notificationStatement = (DeleteAllStatement) notificationDao.clearStatement;
        DbStatement notificationQuery = notificationStatement.acquire();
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
        BaseDatabase userDb = (LFDatabase_Impl) userDao.database;
        userDb.assertNotMainThread();
        SharedStatement userStatement = (DeleteAllStatement) userDao.clearStatement;
        DbStatement userQuery = userStatement.acquire();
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
        BaseDatabase chatDb = (LFDatabase_Impl) chatDao.database;
        chatDb.assertNotMainThread();
        SharedStatement chatStatement = (DeleteAllStatement) chatDao.clearStatement;
        DbStatement chatQuery = chatStatement.acquire();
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
        BaseDatabase topicDb = (LFDatabase_Impl) topicDao.database;
        topicDb.assertNotMainThread();
        SharedStatement topicStatement = (DeleteAllStatement) topicDao.clearStatement;
        DbStatement topicQuery = topicStatement.acquire();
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
        BaseDatabase searchDb = (LFDatabase_Impl) searchDao.database;
        searchDb.assertNotMainThread();
        SharedStatement searchStatement = (DeleteAllStatement) searchDao.clearStatement;
        DbStatement searchQuery = searchStatement.acquire();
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
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.androidContext);
        MeasurementProxy measurement = firebaseAnalytics.a_2;
        // The analytics user id and the "UserId" user property are both queued with null values,
        // so the identity is reset through the measurement queue.
        measurement.enqueue(new AnalyticsUserIdTask(measurement, null, 0));
        MeasurementProxy propertyMeasurement = firebaseAnalytics.a_2;
        propertyMeasurement.enqueue(new AnalyticsUserPropertyTask(propertyMeasurement, null, "UserId", null, false, 0));

        // The ad tracker gets the literal "UserNotLoggedIn" instead of null.
        TrackingCore adTracker = AdTrackingHelper.getInstance().core;
        ((WorkerQueue) adTracker.workers.commonQueue).submit(new TrackingUserIdTask(adTracker, "UserNotLoggedIn", 0));

        // 4. Clear the in-memory lists
        Scheduler2 reactiveStore = reactiveState;
        // Empty lists are pushed so subscribers drop items that belonged to the logged-out user.
        reactiveStore.primaryItems.onNext(CollectionsKt.emptyList());
        reactiveStore.secondaryItems.onNext(CollectionsKt.emptyList());
    }
}
