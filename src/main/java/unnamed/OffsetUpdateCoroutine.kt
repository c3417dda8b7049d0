/*
 * Asks the classifier service for a suggested selection around packedOffset in key, and gets
 * nothing for an empty key or an unset offset. The call runs on the service's coroutine context.
 * Both ends of a returned range are mapped through density, and dragState receives the new range
 * unless it matches previousOffset.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun updateOffset(
    source: StateSource,
    key: String,
    packedOffset: Long,
    previousOffset: PackedRange,
    dragState: ContentColors,
    density: OffsetTextMapping
) {
    val service = source as TextClassifierWrapper
    var result: PackedRange? =
        if (key.length != 0 && !PackedRange.isUnset(packedOffset)) {
            val action = SuggestSelectionAction(key, packedOffset, service, null)
            withContext(
                service.coroutineContext,
                ServiceCallBlock(service, action, null, 12)
            ) as PackedRange?
        } else {
            null
        }
    if (result != null) {
        val packed = result.packedValue
        val mapping = density
        // Unpack the two 32-bit halves, map each one and pack them again.
        val value =
            NodeChainUtils.pack(
                mapping.mapOffset((packed shr 32).toInt()),
                mapping.mapOffset((packed and 0xffffffffL).toInt())
            )
        if (!PackedRange.matches(value, previousOffset)) {
            // The service call suspends, so the text or the mapping may have changed in the
            // meantime; in that case the result is dropped rather than applied to stale text.
            if (dragState.currentState().value.text != key || mapping !== dragState.mapping) {
                return
            }
            dragState.onValueChange.invoke(ContentColors.withOffset(dragState.currentState().value, value))
            dragState.lastOffset = PackedRange(value)
        }
    }
}
