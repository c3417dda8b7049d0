/*
 * Carries the file, an optional folder id and the file name for an upload.
 */
package unnamed

data class UploadParam(val file: String, val folderId: String?, val fileName: String) {
    override fun toString(): String = "Param(file=$file, folderId=$folderId, fileName=$fileName)"
}
