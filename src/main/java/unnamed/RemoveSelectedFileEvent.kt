/*
 * A UserReportAction carrying the id of one selected file.
 */
package unnamed

data class RemoveSelectedFileEvent(val fileId:String) : UserReportAction
