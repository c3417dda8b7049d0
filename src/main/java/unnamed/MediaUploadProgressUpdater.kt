/*
 * Turns each upload status into a fresh list of selected files, stores it back in the shared
 * reference and returns it, so each call builds on the previous call's result.
 */
package unnamed

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo
import kotlin.jvm.internal.Ref

internal class MediaUploadProgressUpdater(
    @JvmField val items: Ref.ObjectRef<Any?>,
    @JvmField val target: ReportSelectedFile
) : Consumer2 {
    override fun apply(t: Any?): Any? {
        with(t as MediaUploadInfo) {
            fun progress(progress: Float) = (items.element as List<ReportSelectedFile>)
                .map {
                    if (it.fileId == target.fileId) it.copy(progress = progress)
                    else it.copy()
                }

            fun removeTarget() = (items.element as List<ReportSelectedFile>)
                .filterNot { it.fileId == target.fileId }

            // Ordinals 2 and 4 drop the target, 3 marks it complete at 1, and others scale
            // percent, e.g. 40 becomes 0.4.
            items.element = when (state.ordinal) {
                2, 4 -> removeTarget()
                3 -> progress(1f)
                else -> progress(this.progress / 100f)
            }.let { ArrayList(it) }

            return items.element
        }
    }
}
