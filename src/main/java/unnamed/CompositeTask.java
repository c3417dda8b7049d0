/*
 * Bundles many small operations into one object. The constructor stores a type code and two
 * operands, and each interface method casts first and second to the types its path expects, so a
 * caller must pair a type with matching operands or a ClassCastException follows. Only writeTo,
 * execute and runTask switch on type; every other method has a single path. The paths load an
 * event batch with its metadata from SQLite, delete events or record drop counts, wire an
 * invalidation observer to an emitter, publish notification, timeline and privacy updates, hand
 * work to a future completer, and check capture surface results.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings;
import com.valvodor.loyalfanscreator.postlib.model.PostComment;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule;
import com.norvanix.fpwcsapi.session.Stream;
import com.norvanix.fpwcsapi.session.StreamStatsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class CompositeTask implements Task4, FutureCallback, Disposer, Subscriber, StreamWriter, RTCStatsCollectorCallback, Observer2, Consumer3 {
   /**
    * Selects the branch in writeTo (4 to 7, else the privacy rule path), execute (14, else the
    * drop-count path) and runTask (1, 10, 13, else the executor path). The other methods ignore
    * it.
    */
   public final int type;
   /**
    * Operands whose runtime types depend on the method and type being used; a mismatch surfaces as
    * a ClassCastException at the cast.
    */
   public final Object first;
   public final Object second;

    public CompositeTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object compute(Object argument) {
        OptionsProvider store = (OptionsProvider) this.first;
        ScheduledEvent scheduledEvent = (ScheduledEvent) this.second;
        SQLiteDatabase database = (SQLiteDatabase) argument;
        RetryConfig config = store.config;
        ArrayList events = store.loadEvents(database, scheduledEvent, config.batchSize);
        for (Priority priority : Priority.values()) {
            if (priority != scheduledEvent.priority) {
                // Recomputed each time from the list's current size, so earlier priorities shrink
                // what later ones may add.
                int remaining = config.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, scheduledEvent.withPriority(priority), remaining));
            }
        }

        HashMap metadataById = new HashMap();
        // Builds a comma-separated id list without a trailing comma: ids 3 and 8 give "event_id IN
        // (3,8)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((EventRecord) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id so each record later gets all of its pairs at
                // once.
                Set entries = (Set) metadataById.get(eventId);
                if (entries == null) {
                    entries = new HashSet();
                    metadataById.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            cursor.close();
        }

        // A ListIterator lets each record be replaced in place, keeping batch order. Records with
        // no metadata rows are left as they were.
        ListIterator iterator = events.listIterator();

        while (iterator.hasNext()) {
            EventRecord record = (EventRecord) iterator.next();
            long id = record.id;
            if (!metadataById.containsKey(id)) {
                continue;
            }
            // The payload is rebuilt through its builder and wrapped in a new record, rather than
            // changing the existing record.
            EventPayloadBuilder builder = record.payload.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) metadataById.get(id)) {
                builder.addMetadata(entry.name, entry.value);
            }
            ScheduledEvent recordEvent = record.scheduledEvent;
            EventPayload payload = builder.build();
            iterator.set(new EventRecord(id, recordEvent, payload));
        }

        return events;
    }

    @Override
    public void subscribeActual(TransferCallback emitter) {
        String[] tables = (String[]) this.first;
        RoomDatabase database = (RoomDatabase) this.second;
        StringCallback callback = new StringCallback(tables, emitter, 1);
        DisposableRef disposable = emitter.disposable;
        // Skips registration when the subscriber already disposed, so no observer is added that
        // nothing would remove.
        if (!disposable.isDisposed()) {
            database.invalidationTracker.addObserver(callback);
            GoLiveEventRunnable removal = new GoLiveEventRunnable(2, database, callback);
            // On dispose, the action runs a runnable that holds the database and the callback.
            Disposables.set(disposable, new DisposeAction(removal, 0));
        }

        // Rechecked because disposal may happen during registration; a disposed emitter gets no
        // value.
        if (!disposable.isDisposed()) {
            emitter.onNext(RoomFlowUtils.lock);
        }
    }

    @Override
    public void writeTo(BitmapLoadCallback emitter) {
        switch (this.type) {
        case 4: {
            PostTaskHandler handler = (PostTaskHandler) this.first;
            NotificationSettingsUpdate update = (NotificationSettingsUpdate) this.second;
            NotificationPrefs prefs = (NotificationPrefs) handler.target;
            boolean notificationsEnabled = update.notificationsEnabled;
            String userId = prefs.account.getUserId();
            // Keys are per user: a user id "42" gives ".inAppMessageNotificationsEnabled.key_42".
            // Each flag is written in its own edit.
            prefs.preferences.edit().putBoolean(".inAppMessageNotificationsEnabled.key_".concat(userId), notificationsEnabled).apply();
            boolean soundEnabled = update.soundEnabled;
            String soundUserId = prefs.account.getUserId();
            prefs.preferences.edit().putBoolean(".inAppMessageNotificationsSoundEnabled.key_".concat(soundUserId), soundEnabled).apply();
            // The result is read back through the getters after both writes, not copied from the
            // update.
            boolean enabled = prefs.isInAppNotificationsEnabled();
            boolean sound = prefs.isInAppSoundEnabled();
            emitter.onSuccess(new MessageNotificationSettings(enabled, sound));
            return;
        }
        case 5: {
            FlowSource source = (FlowSource) this.first;
            PostUpdateParams params = (PostUpdateParams) this.second;
            TimelineSubjects subjects = source.subjects;
            PostModel post = params.post;
            subjects.postChanged.onNext(post);
            emitter.onSuccess(Boolean.TRUE);
            return;
        }
        case 6: {
            AudioDetailsParams holder = (AudioDetailsParams) this.first;
            CommentParams params = (CommentParams) this.second;
            TimelineSubjects subjects = holder.subjects;
            String postId = params.postId;
            PostComment comment = params.comment;
            boolean added = params.added;
            boolean removed = params.removed;
            subjects.commentsChanged.onNext(new TimelineCommentsChanged(postId, comment, added, removed));
            emitter.onSuccess(Boolean.TRUE);
            return;
        }
        case 7: {
            FlowSource source = (FlowSource) this.first;
            ReactionParams params = (ReactionParams) this.second;
            TimelineSubjects subjects = source.subjects;
            String postId = params.postId;
            String reaction = params.reaction;
            String reactionKey = params.reactionKey;
            boolean added = params.added;
            boolean removed = params.removed;
            subjects.reactionsChanged.onNext(new TimelineReactionsChanged(postId, reaction, reactionKey, added, removed));
            emitter.onSuccess(Boolean.TRUE);
            return;
        }
        default: {
            ActionDispatcher dispatcher = (ActionDispatcher) this.first;
            PrivacyRuleParams params = (PrivacyRuleParams) this.second;
            PrivacyRuleStore store = (PrivacyRuleStore) dispatcher.target;
            PrivacyRule rule = params.rule;
            store.ruleUpdates.onNext(rule);
            emitter.onSuccess(Boolean.TRUE);
            return;
        }
        }
    }

    @Override
    public Object execute() {
        StoreHolder holder = (StoreHolder) this.first;
        switch (this.type) {
        case 14: {
            Iterable ids = (Iterable) this.second;
            OptionsProvider store = (OptionsProvider) holder.eventStore;
            // An empty id collection issues no statement at all.
            if (ids.iterator().hasNext()) {
                String statement = "DELETE FROM events WHERE _id in ".concat(OptionsProvider.toInClause(ids));
                store.getDatabase().compileStatement(statement).execute();
            }

            return null;
        }
        default:
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                ((OptionsProvider) holder.metricsStore).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
            }

            return null;
        }
    }

    @Override
    public void subscribeTo(SubscriptionListener listener) {
        SubscriberState state = (SubscriberState) this.first;
        ((Subscriber) this.second).subscribeTo(state);
    }

    @Override
    public Object runTask(FlashCallbackHolder completer) {
        switch (this.type) {
        case 1: {
            RxWorker worker = (RxWorker) this.first;
            WorkSingle single = (WorkSingle) this.second;
            WorkerParameters parameters = worker.b;
            ExecutorService backgroundExecutor = parameters.c;
            SharedScheduler defaultScheduler = SchedulerPool.shared;
            // Work is subscribed on a scheduler over the parameters' background executor. Results
            // go through a second scheduler over a serial executor before reaching the handler
            // that wraps the completer.
            TaskScheduler scheduler = new ExecutorBackedScheduler(backgroundExecutor, true, true);
            Executor serialExecutor = parameters.d.a;
            ExecutorBackedScheduler resultScheduler = new ExecutorBackedScheduler(serialExecutor, true, true);
            PostTaskHandler handler = new PostTaskHandler(completer, 26);
            try {
                ResultObserver observer = new ExecutorObserver(handler, resultScheduler);
                try {
                    SubscribeTask task = new SubscribeTask(observer, single);
                    // onSubscribe comes before scheduling, so the observer holds the task before
                    // it can run.
                    observer.onSubscribe(task);
                    ScheduledHandle handle = scheduler.scheduleDirect(task);
                    DisposableRef disposable = task.disposable;
                    // Stores the scheduled handle in the task's disposable, so disposing the task
                    // also reaches the scheduled run.
                    Disposables.replace(disposable, handle);
                    return "converted single to future";
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        }
        case 10: {
            PreviewSurfaceRequest request = (PreviewSurfaceRequest) this.first;
            ((AtomicReference) this.second).set(completer);
            return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
        }
        case 13: {
            TextureViewController controller = (TextureViewController) this.first;
            Surface surface = (Surface) this.second;
            Logs.d("TextureViewImpl", "Surface set on Preview.");
            // The direct executor runs the result callback on whichever thread reports the result;
            // the callback holds the completer.
            controller.surfaceRequest.provideSurface(surface, CameraExecutors.directExecutor(), new SurfaceResultCallback(completer, 2));
            return "provideSurface[request=" + controller.surfaceRequest + " surface=" + surface + "]";
        }
        default: {
            Executor executor = (Executor) this.first;
            Function0 function = (Function0) this.second;
            // The flag is set by a listener that runs when the completer is cancelled. The same
            // flag, the completer and the function go to the task run on the executor.
            AtomicBoolean cancelled = new AtomicBoolean(false);
            completer.addCancellationListener(new CancelFlagSetter(cancelled, 1), ImmediateExecutor.INSTANCE);
            executor.execute(new GuardedTask(cancelled, completer, function, 2));
            return Unit.INSTANCE;
        }
        }
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        Stream.deliverStats((Stream) this.first, (StreamStatsCallback) this.second, report);
    }

    @Override
    public ResultFuture apply(Object argument) {
        CaptureSession session = (CaptureSession) this.first;
        ArrayList surfaces = (ArrayList) this.second;
        List results = (List) argument;
        Logs.d("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + results);
        if (results.isEmpty()) {
            IllegalArgumentException e = new IllegalArgumentException("Unable to open capture session without surfaces");
            return new FailedFuture(e, 1);
        } else if (results.contains(null)) {
            DeferrableSurface$SurfaceClosedException e = new DeferrableSurface$SurfaceClosedException(
                    "Surface closed", (CaptureSurface) surfaces.get(results.indexOf(null)));
            return new FailedFuture(e, 1);
        } else {
            return FutureResults.allAsList(results);
        }
    }
}
