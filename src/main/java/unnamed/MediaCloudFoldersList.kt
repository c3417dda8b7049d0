/*
 * Pairs one list of folders with a nullable next-page token.
 */
package unnamed

data class MediaCloudFoldersList(val folders: List<Any>, val nextPageToken: String?)
