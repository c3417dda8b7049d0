package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Trace;
import android.util.Log;

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel;
import com.valvodor.loyalfanscreator.postlib.model.timeline.PhotoPostModel;
import com.valvodor.loyalfanscreator.postlib.model.timeline.PhotoPostModelKtKt;
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement;
import com.valvodor.loyalfanscreator.postlib.model.timeline.VideoPostModel;
import com.valvodor.loyalfanscreator.postlib.model.timeline.VideoPostModelKtKt;
import com.valvodor.loyalfanscreator.postlib.response.MaintenanceNotification;
import com.valvodor.loyalfanscreator.postlib.response.TimelineResponse;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The three fields change role from method to method: each method casts primary and secondary to
 * its own types. An instance only works with the methods that match how it was built.
 */
public class ConnectivityMonitor implements CombinerFunction {
    public static volatile ConnectivityMonitor INSTANCE = null;
    public static final ConnectivityMonitor EMPTY = new ConnectivityMonitor(null, null, true);
    public boolean flag;
    public Object primary;
    public Object secondary;

    /**
     * Builds a TimeLineResult from a TimelineResponse. primary must be ContentListParams and
     * secondary a ResourceHub whose secondary holds a SharedPreferences.
     */
    @Override
    public Object apply(Object o) {
        TimelineResponse response = (TimelineResponse) o;
        ContentListParams params = (ContentListParams) primary;
        Iterable timeline = response.getTimeline();
        List posts;
        // Post sources are tried in order: timeline, then photos, then videos. Only the first
        // non-null one is used.
        if (timeline != null) {
            ArrayList<Object> filtered = new ArrayList<>();
            for (Object item : timeline) {
                PostModel model = (PostModel) item;
                // Live and poolable posts are dropped, and only from the timeline source. Photo
                // and video posts are never filtered.
                if (!model.isLive() && !model.getCanPool()) {
                    filtered.add(item);
                }
            }
            ArrayList<Object> displayable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object item : filtered) {
                // The timeline source passes false in the sixteenth argument, while photos and
                // videos pass true. Keep this difference if the branches are merged.
                displayable.add(new DisplayablePost(
                        ((PostModel) item).getId(),
                        (PostModel) item,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        this.flag,
                        new ContentCounter(),
                        "",
                        false,
                        params.getSelectedContentTab()
                        // (the R8 default-argument mask and marker that followed are dropped: Java passes every
                        // argument of the constructor, the defaults written out above)
                ));
            }
            posts = displayable;
        } else {
            List<PhotoPostModel> list = response.getTimelinePhotos();
            Iterable photoPosts;
            if (list != null && (photoPosts = PhotoPostModelKtKt.toPostModels(list)) != null) {
                ArrayList<Object> displayable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoPosts, 10));
                for (Object item : photoPosts) {
                    displayable.add(new DisplayablePost(
                            ((PostModel) item).getId(),
                            (PostModel) item,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            new ArrayList<>(),
                            new ArrayList<>(),
                            new ArrayList<>(),
                            this.flag,
                            new ContentCounter(),
                            "",
                            true,
                            params.getSelectedContentTab()
                            // (the R8 default-argument mask and marker that followed are dropped: Java passes every
                            // argument of the constructor, the defaults written out above)
                    ));
                }
                posts = displayable;
            } else {
                Iterable videos = response.getTimelineVideos();
                if (videos != null) {
                    ArrayList<Object> displayable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                    // Video posts take their id from getUid(), using "" when it is null, instead
                    // of from the converted post.
                    for (VideoPostModel video : (Iterable<VideoPostModel>) videos) {
                        String uid = video.getUid();
                        displayable.add(new DisplayablePost(
                                uid == null ? "" : uid,
                                VideoPostModelKtKt.toPostModel(video),
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                this.flag,
                                new ContentCounter(),
                                "",
                                true,
                                params.getSelectedContentTab()
                                // (the R8 default-argument mask and marker that followed are dropped: Java passes every
                                // argument of the constructor, the defaults written out above)
                        ));
                    }
                    posts = displayable;
                } else {
                    posts = null;
                }
                // The videos branch can still leave posts null, so this falls back to an empty
                // list. After this, the result's post list is never null.
                if (posts == null) {
                    posts = CollectionsKt.emptyList();
                }
            }
        }

        Iterable maintenanceNotifications = response.getMaintenanceNotifications();
        List notifications;
        if (maintenanceNotifications != null) {
            ResourceHub hub = (ResourceHub) secondary;
            ArrayList<Object> pending = new ArrayList<>();
            notifications = pending;
            // An id with no stored preference reads as false, so notifications never marked stay
            // in the list. A null notification list gives an empty list.
            for (Object item : maintenanceNotifications) {
                MaintenanceNotification notification = (MaintenanceNotification) item;
                AppPrefsCameraHelper dispatcher = (AppPrefsCameraHelper) hub.secondary;
                String id = notification.getId();
                // Keep only notifications that have not been marked in the preferences yet.
                if (!dispatcher.primary.getBoolean(id, false)) {
                    pending.add(item);
                }
            }
        } else {
            notifications = CollectionsKt.emptyList();
        }

        TimelineAnnouncement announcement = response.getAnnouncement();
        String nextPageToken = response.getNextPageToken();
        PostCellLabelModel requestedLabel = response.getRequestedLabel();
        List<PostCellLabelModel> timelineLabels = response.getTimelineLabels();

        return new TimeLineResult(posts, notifications, announcement, nextPageToken, requestedLabel, timelineLabels);
    }

    /**
     * Double-checked locking on the volatile INSTANCE. Only the first caller's context is used,
     * and only its application context is kept, never the caller's own context.
     */
    /* Glide's connectivity monitor singleton (a library copy; its caller is the Glide copy ImageLoaderContext): left out
    public static ConnectivityMonitor getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ConnectivityMonitor.class) {
                if (INSTANCE == null) {
                    Context applicationContext = context.getApplicationContext();
                    ConnectivityMonitor monitor = new ConnectivityMonitor();
                    // register() does nothing while this set is empty.
                    monitor.secondary = new HashSet<>();
                    ContextSupplier contextSupplier = new ContextSupplier(applicationContext, 11);
                    MemoizedSupplier managerSupplier = new MemoizedSupplier(contextSupplier);
                    ConnectivityCallback callback = new ConnectivityCallback(monitor);
                    monitor.primary = new Flag(managerSupplier, callback);
                    INSTANCE = monitor;
                }
            }
        }
        return INSTANCE;
    }
    */

    public ConnectivityMonitor(Object primary, Object secondary, boolean flag) {
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ConnectivityMonitor() {}

    /* Roles of other merged classes, copies of library code: Glide's connectivity monitor and registry initialiser, Compose text selection, Play services task listeners, RxJava's doOnSubscribe observer (nothing in the app creates them): left out
    public void register() {
        // Registers only once, and only while at least one entry is in the set.
        if (!this.flag && !((HashSet) secondary).isEmpty()) {
            Flag flagVar = (Flag) primary;
            MemoizedSupplier managerSupplier = (MemoizedSupplier) flagVar.connectivityManager;
            Network activeNetwork = ((ConnectivityManager) managerSupplier.get()).getActiveNetwork();
            boolean registered = false;
            // The current connection state is recorded before the callback is registered, so it is
            // valid before the first callback arrives.
            flagVar.isConnected = activeNetwork != null;
            try {
                ((ConnectivityManager) managerSupplier.get())
                        .registerDefaultNetworkCallback((DefaultNetworkCallback) flagVar.networkCallback);
                registered = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            this.flag = registered;
        }
    }

    public void flush() {
        if (this.flag) {
            AcquireStateMachine.applyRange((AcquireStateMachine) secondary, (PackedRange) primary);
        }
    }

    public void unregister() {
        ConnectivityReceiver receiver = (ConnectivityReceiver) secondary;
        Context context = (Context) primary;
        // flag prevents a second unregisterReceiver call, which Android rejects for a receiver
        // that is not registered.
        if (this.flag) {
            context.unregisterReceiver(receiver);
            this.flag = false;
        }
    }

    public long selectRange(ComparableState comparableState, long position, boolean startHandle, SelectionAdjustment callback) {
        AcquireStateMachine machine = (AcquireStateMachine) secondary;
        long range = AcquireStateMachine.updateSelection(machine, comparableState, position, startHandle, false, callback, false);
        // flag is cleared whenever the new range differs from the stored one.
        if (!PackedRange.equalsPacked(range, (PackedRange) primary)) {
            this.flag = false;
        }
        // A collapsed range, where start equals end, switches the machine to Cursor mode. Any
        // other range switches it to Selection mode.
        machine.setMode(PackedRange.isCollapsed(range) ? SelectionMode.Cursor : SelectionMode.Selection);
        return range;
    }

    public String getName() {
        return (String) primary;
    }

    public void addListener(TaskCompletionListener listener) {
        // primary is the lock object shared with notifyComplete. The queue is created on the first
        // listener.
        synchronized (primary) {
            if ((ArrayDeque) secondary == null) {
                secondary = new ArrayDeque<>();
            }
            ((ArrayDeque) secondary).add(listener);
        }
    }

    @Override
    public Object get() {
        // flag is true while a registry is being built. A nested call from inside the build
        // reaches the raise below.
        if (!this.flag) {
            Trace.beginSection(TraceTags.tag("Glide registry"));
            this.flag = true;
            try {
                return RegistryFactory.createAndInitRegistry(
                    (com.bumptech.glide.Glide) primary,
                    (ArrayList) secondary
                );
            } finally {
                this.flag = false;
                Trace.endSection();
            }
        }
        IllegalStates.raise("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        return null;
    }

    public void notifyComplete(Task task) {
        synchronized (primary) {
            // Returns without action if no listener was ever added, or if a drain is already
            // running. Listeners added during a drain are handled by the loop that is already
            // running.
            if ((ArrayDeque) secondary == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            TaskCompletionListener listener;
            // The lock is held only while taking from the queue. Listener code runs outside it, so
            // listeners can add listeners.
            synchronized (primary) {
                listener = (TaskCompletionListener) ((ArrayDeque) secondary).poll();
                if (listener == null) {
                    // flag is cleared under the same lock that saw the empty queue. A listener
                    // added right after this starts a new drain.
                    this.flag = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // flag is set once onSubscribe has already failed. Later errors then go to
        // FragmentNavigator.reportError and never reach the downstream observer.
        if (this.flag) {
            FragmentNavigator.reportError(throwable);
            return;
        }
        ((SingleObserver) primary).onError(throwable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        SingleObserver consumer = (SingleObserver) primary;
        try {
            ((ModelBoundMapper) secondary).accept(disposable);
        } catch (Throwable error) {
            ResolveUtils.rethrowFatal(error);
            this.flag = true;
            disposable.dispose();
            ObserverErrors.error(error, consumer);
            return;
        }
        consumer.onSubscribe(disposable);
    }

    @Override
    public void onSuccess(Object o) {
        // Success after a failed onSubscribe is dropped.
        if (this.flag) {
            return;
        }
        ((SingleObserver) primary).onSuccess(o);
    }
    */
}
