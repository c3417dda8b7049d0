/*
 * Media source for one progressive media item. The constructor keeps the item's local
 * configuration and starts with a placeholder timeline of unset duration. prepareSourceInternal
 * stores the transfer listener, then prepares and acquires the DRM manager on the calling thread's
 * looper before publishing the first timeline. createPeriod wires a fresh data source, the event
 * dispatchers and this source into a MediaPeriodImpl. updateTimeline republishes when duration,
 * seekability or liveness change, and releasePeriod tears down a period's sample queues and DRM
 * sessions.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressiveMediaSource
extends BaseMediaSource {
    public MediaTransfer currentSource;
    public final LocalConfiguration dataSourceRef;
    public final DataSourceFactory dataSourceFactory;
    public final DrmSessionManager drmProvider;
    public final CallbackDispatcher loadEventListener;
    public final MediaItem mediaItem;
    public final MultiCallbackHandler errorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;
    public long timelineDurationUs;
    public boolean timelineIsPlaceholder;
    public boolean timelineIsSeekable;
    public boolean timelineIsLive;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSourceFactory dataSourceFactory, CallbackDispatcher loadEventListener, DrmSessionManager drmProvider, MultiCallbackHandler errorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        // getClass() throws a NullPointerException when the item has no local configuration, so
        // construction fails at once.
        localConfiguration.getClass();
        this.dataSourceRef = localConfiguration;
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.loadEventListener = loadEventListener;
        this.drmProvider = drmProvider;
        this.errorHandlingPolicy = errorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.timelineIsPlaceholder = true;
        // Starts with the same constant that updateTimeline treats as "no new duration", together
        // with the placeholder flag.
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(PeriodId periodId, Allocator allocator, long startPositionUs) {
        DataSource dataSource = this.dataSourceFactory.createDataSource();
        MediaTransfer mediaTransfer = this.currentSource;
        // A transfer listener is attached only after prepareSourceInternal has stored one.
        if (mediaTransfer != null) {
            dataSource.addTransferListener(mediaTransfer);
        }
        Object headers = MediaPeriodImpl.METADATA_HEADERS;
        LocalConfiguration localConfiguration = this.dataSourceRef;
        Uri uri = localConfiguration.uri;
        Assertions.checkNotNull(this.playerId);
        ExtractorSource extractorSource = (ExtractorSource) this.loadEventListener.target;
        // Each period gets its own CameraOwner, pointing at the ExtractorSource taken from the
        // load event listener's target.
        CameraOwner cameraOwner = new CameraOwner();
        cameraOwner.target = extractorSource;
        CopyOnWriteArrayList drmListeners = this.drmEventDispatcher.listeners;
        // Both period dispatchers are built over the source's existing listener lists together
        // with this periodId.
        EventListenerHolder drmEventListeners = new EventListenerHolder(drmListeners, 0, periodId);
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.eventDispatcher.listeners;
        PacketBuffer eventListeners = new PacketBuffer(listeners, 0, periodId);
        String string = localConfiguration.customCacheKey;
        int n = this.continueLoadingCheckIntervalBytes;
        DrmSessionManager drmSessionManager = this.drmProvider;
        MultiCallbackHandler policy = this.errorHandlingPolicy;
        return new MediaPeriodImpl(uri, dataSource, cameraOwner, drmSessionManager, drmEventListeners, policy, eventListeners, this, allocator, string, n);
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(MediaTransfer mediaTransfer) {
        this.currentSource = mediaTransfer;
        Looper looper = Looper.myLooper();
        // getClass() throws a NullPointerException when the calling thread has no Looper, so
        // preparation must run on a looper thread.
        looper.getClass();
        AudioSessionInfo playerId = this.playerId;
        Assertions.checkNotNull(playerId);
        DrmSessionManager drmSessionManager = this.drmProvider;
        drmSessionManager.prepare(looper, playerId);
        drmSessionManager.acquire();
        this.refreshTimeline();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MediaPeriodImpl period = (MediaPeriodImpl) mediaPeriod;
        // Sample queues are reset only when streams were created. A queue that holds a DRM session
        // releases it with its id, and both session fields are cleared so it cannot be released
        // again.
        if (period.streamsCreated) {
            for (SampleHolder sampleHolder : period.sampleQueues) {
                sampleHolder.reset();
                DrmSessionRef drmSessionRef = sampleHolder.drmSession;
                if (drmSessionRef != null) {
                    drmSessionRef.release(sampleHolder.id);
                    sampleHolder.drmSession = null;
                    sampleHolder.drmSessionOwner = null;
                }
            }
        }
        // Unregisters the period from its buffer, drops the handler's pending callbacks and
        // messages, and clears the loader before marking the period released.
        period.sourceBuffer.unregister(period);
        period.handler.removeCallbacksAndMessages(null);
        period.loader = null;
        period.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmProvider.release();
    }

    public final void refreshTimeline() {
        RefreshedTimeline timeline = new SinglePeriodTimeline(this.timelineDurationUs, this.timelineIsSeekable, this.timelineIsLive, this.mediaItem);
        // While the duration is still a placeholder, the timeline is wrapped in a
        // ForwardingTimeline; after the first real update it is published unwrapped.
        this.refreshSourceInfo(this.timelineIsPlaceholder ? new ForwardingTimeline(timeline) : timeline);
    }

    public final void updateTimeline(long l, boolean bl, boolean bl2) {
        // An unset duration keeps the stored one. For example, with a stored value of 5_000_000
        // and no placeholder, a call with an unset duration and unchanged flags returns early. A
        // call that flips seekability stores the values and refreshes.
        if (l == -9223372036854775807L) {
            l = this.timelineDurationUs;
        }
        // Skips republishing only when the placeholder phase is over and nothing differs; the
        // first update always goes through and clears the placeholder flag.
        if (!this.timelineIsPlaceholder && this.timelineDurationUs == l && this.timelineIsSeekable == bl && this.timelineIsLive == bl2) {
            return;
        }
        this.timelineDurationUs = l;
        this.timelineIsSeekable = bl;
        this.timelineIsLive = bl2;
        this.timelineIsPlaceholder = false;
        this.refreshTimeline();
    }
}
