/*
 * Audio result with a processing flag and an optional URL and duration.
 */
package unnamed

data class Response(
    val processing: Boolean,
    val audioUrl: String?,
    val duration: Double?
)
