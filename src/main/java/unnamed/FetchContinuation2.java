/*
 * Continuation that runs once the installation-ID and auth-token tasks are done. It turns a
 * failure of either into a failed task with a client exception. Otherwise it fetches from the
 * backend and, for status 0 only, chains storing the fetched configs on the store's executor
 * before yielding the response on the fetcher's executor. Every outcome is returned as a task
 * rather than thrown.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FetchContinuation2 implements Callback3 {
    public final ConversationRepository fetcher;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;
    public final HashMap customSignals;

    public FetchContinuation2(ConversationRepository conversationRepository,
                              CompletableTask installationIdTask,
                              CompletableTask authTokenTask,
                              Date fetchTime,
                              HashMap customSignals) {
        this.fetcher = conversationRepository;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customSignals = customSignals;
    }

    @Override
    public final Object continueWith(Task task) {
        ConversationRepository fetcher = this.fetcher;
        Date fetchTime = this.fetchTime;
        HashMap customSignals = this.customSignals;
        Task installationIdTask = this.installationIdTask;
        // The ID task is checked first; if it fails, the token task is not examined and the error
        // names the ID, with the cause taken from h().
        if (!installationIdTask.m()) {
            return TaskUtils.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.h()));
        }
        Task authTokenTask = this.authTokenTask;
        if (!authTokenTask.m()) {
            return TaskUtils.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                    authTokenTask.h()));
        }
        // These casts assume the ID task yields a String and the token task yields an
        // AuthTokenResult.
        String installationId = (String) installationIdTask.i();
        String token = ((AuthTokenResult) authTokenTask.i()).token;
        try {
            // fetchFromBackend may throw FirebaseRemoteConfigException; the catch below turns that
            // into a failed task.
            FetchResponse response = fetcher.fetchFromBackend(installationId, token, fetchTime, customSignals);
            // A non-zero status returns the response at once without touching the config store.
            if (response.status != 0) {
                return TaskUtils.forResult(response);
            }
            ConfigStore store = (ConfigStore) fetcher.fetchedConfigs;
            FetchedConfig configs = response.configs;
            Executor storeExecutor = store.executor;
            // Three steps run in order: StoreCallable kind 1 and StoreContinuation kind 5 on the
            // store executor, then FetchResultContinuation on the fetcher executor, which yields
            // the final result.
            return TaskUtils.call(storeExecutor, new StoreCallable(1, store, configs))
                    .n(storeExecutor, new StoreContinuation(5, store, configs))
                    .n((Executor) fetcher.executor, new FetchResultContinuation(response, 9));
        } catch (FirebaseRemoteConfigException e) {
            return TaskUtils.forException(e);
        }
    }
}
