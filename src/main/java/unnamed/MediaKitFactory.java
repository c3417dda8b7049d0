/*
 * Implements several small interfaces in one class, with mode choosing what createComponent and
 * getValue produce. The data-source setters, create and supports ignore mode. createComponent
 * builds components from a DependencyContainer, and getValue reads one configuration flag per
 * mode.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

public final class MediaKitFactory implements MediaSourceInitializer, MediaExtractorSetter, ErrorConsumer, FlagProvider, MediaRetrieverSetter {
    public final int mode;

    /**
     * Fixed at construction; a mode with no matching case in a switch falls to that switch's
     * default.
     */
    public MediaKitFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object resource) throws IOException {
        // resource must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) resource).getFileDescriptor());
    }

    @Override
    public ModelInstance create(Class modelClass) {
        // Always throws, whatever class is passed.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public Object createComponent(DependencyContainer container) {
        switch (this.mode) {
            case 4:
                // Mode 4 wraps the container's DependencyInfo.
                return new SingleFlowOperator((DependencyInfo) container.get(DependencyInfo.class));
            case 6:
                // Mode 6 wraps the set of ViewStateHolder entries the container holds.
                return new ComponentSetImpl(container.setOf(DependencyKey.of(ViewStateHolder.class)));
            default:
                // Any other mode builds a reference tracker and starts a cleaner thread over its
                // queue and reference set.
                ReferenceTracker referenceTracker = new ReferenceTracker();
                CleanupAction cleanupAction = new CleanupAction(2);
                ReferenceQueue queue = referenceTracker.queue;
                Set refs = referenceTracker.refs;
                CleanupReference cleanupReference = new CleanupReference(referenceTracker, queue, refs, cleanupAction);
                // The tracker's own cleanup reference is added to refs before the thread starts.
                refs.add(cleanupReference);
                Thread thread = new Thread(new MultiTaskRunnable(23, queue, refs), "MlKitCleaner");
                // As a daemon thread, it does not keep the JVM from exiting; each call through
                // this branch starts a new thread.
                thread.setDaemon(true);
                thread.start();
                return referenceTracker;
        }
    }

    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object resource) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) resource).getFileDescriptor());
    }

    @Override
    public boolean supports(Class enumType) {
        // Always false, for any enum type.
        return false;
    }

    @Override
    public Object getValue() {
        switch (this.mode) {
            case 5:
                List list = FlagRegistry.flags;
                SessionMetadata sessionMetadata = (SessionMetadata) MetadataProvider.INSTANCE.lazyModel.value;
                // Modes 5, 8, 9 and 10 return Boolean flags, mode 13 a String, and modes 12 and 15
                // a Long.
                return (Boolean) SessionMetadata.enabled.read();
            case 7:
                List list2 = FlagRegistry.flags;
                LongFlagStore.INSTANCE.get();
                // Modes 7 and 14 and the default narrow a Long flag to int with a cast, so 3L
                // becomes 3 and values beyond int range wrap.
                return (int) ((Long) LongFlags.maxCount.read()).longValue();
            case 8:
                MetricFlag metricFlag = (MetricFlag) MetricsHolder.INSTANCE.lazyModel.value;
                return (Boolean) MetricFlag.enabled.read();
            case 9:
                List list4 = FlagRegistry.flags;
                FlagsHolder.INSTANCE.get();
                return (Boolean) BooleanFlags.featureEnabled.read();
            case 10:
                List list5 = FlagRegistry.flags;
                FlagsHolder.INSTANCE.get();
                return (Boolean) BooleanFlags.fallbackEnabled.read();
            case 12:
                List list6 = FlagRegistry.flags;
                LongFlagStore.INSTANCE.get();
                return (Long) LongFlags.pollInterval.read();
            case 13:
                List list7 = FlagRegistry.flags;
                StringFlagStore.INSTANCE.get();
                return (String) StringFlags.configName.read();
            case 14:
                List list8 = FlagRegistry.flags;
                LongFlagStore.INSTANCE.get();
                return (int) ((Long) LongFlags.maxSize.read()).longValue();
            case 15:
                List list9 = FlagRegistry.flags;
                LongFlagStore.INSTANCE.get();
                return (Long) LongFlags.timeout.read();
            default:
                List list10 = FlagRegistry.flags;
                LongFlagStore.INSTANCE.get();
                // The default also serves modes 4 and 6 and any other unlisted mode.
                return (int) ((Long) LongFlags.maxAttempts.read()).longValue();
        }
    }
}
