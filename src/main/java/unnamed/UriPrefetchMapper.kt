/*
 * Turns each batch of attachments into a stream that prefetches their cover images one after
 * another. apply records the batch in the shared accumulator list and builds one prefetch source
 * per attachment. It then concatenates those sources in list order.
 */
package unnamed

import android.net.Uri

import kotlin.jvm.internal.Ref

class UriPrefetchMapper(
    @JvmField val accumulator: Ref.ObjectRef<*>,
    @JvmField val prefetcher: ViewModelCoroutine2
) : CombinerFunction {

    override fun apply(value: Any?): Any? {
        val list = value as List<PrefetchAttachment>
        val accumulator = this.accumulator
        // The accumulator list is shared with each PendingAttachmentAction, which lets those
        // actions act on attachments still pending.
        val pending = accumulator.element as MutableList<Any?>
        pending.addAll(list)
        val sources = list.map { attachment ->
            val prefetcher = this.prefetcher
            val loader = prefetcher.loader
            val fileId = attachment.fileId
            val operation = loader.prefetch(Uri.parse(attachment.fileCover), fileId, false)
            val callback = GoLiveEventRunnable(8, prefetcher, attachment)
            // Each source prefetches the parsed cover URI under the attachment's file id. It
            // reports to a GoLiveEventRunnable and carries an action bound to the accumulator and
            // that attachment.
            CallbackSource(operation, callback).withAction(PendingAttachmentAction(accumulator, attachment))
        }
        val bufferSize = StreamDefaults.bufferSize
        val iterableSource = IterableSource(sources, 2)
        ArgumentChecks.verifyPositive(2, "prefetch")
        val source: Any = iterableSource
        if (source is ConstantSupplier) {
            val constant = source.get()
            if (constant == null) {
                return EmptySource.INSTANCE
            }
            return ScalarMapSource(constant, MapperDefaults.DEFAULT_MAPPER)
        }
        // The sources run in list order inside a ConcatSource with BOUNDARY error mode.
        return ConcatSource(iterableSource, ConcatErrorMode.BOUNDARY)
    }

}
