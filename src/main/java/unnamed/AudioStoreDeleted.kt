/*
 * Carries the id of one audio item reported as deleted.
 */
package unnamed

data class AudioStoreDeleted(val audioId: String)
