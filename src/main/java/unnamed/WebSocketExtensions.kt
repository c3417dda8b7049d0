/*
 * Value record of per-message deflate flags, optional window-bit sizes and a flag for unknown
 * values.
 */
package unnamed

data class WebSocketExtensions(
    val perMessageDeflate: Boolean,
    val clientMaxWindowBits: Int?,
    val clientNoContextTakeover: Boolean,
    val serverMaxWindowBits: Int?,
    val serverNoContextTakeover: Boolean,
    val unknownValues: Boolean
)
