/*
 * Serves as the single long-click listener for four kinds of item, with mode choosing a grid file,
 * list file, message row or text item branch. Every branch returns true, so the long click always
 * counts as handled.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

class LongClickHandler(
  val mode: Int,
  val first: Any?,
  val second: Any?,
) : View.OnLongClickListener {

  override fun onLongClick(view: View): Boolean {
    when (mode) {
      0 -> {
        val file = first as MediaCloudFile
        val adapter = second as CloudFileGridAdapter
        // A file with no type, or with status "in_progress", is ignored, but the click is still
        // consumed.
        if (file.fileType != null && file.status != "in_progress") {
          adapter.onFileLongClick.invoke(file)
        }
        return true
      }
      1 -> {
        val file = first as MediaCloudFile
        val adapter = second as CloudFileListAdapter
        if (file.fileType != null && file.status != "in_progress") {
          adapter.onFileLongClick.invoke(file)
        }
        return true
      }
      2 -> {
        val row = first as MessageRow
        val message = second as Message
        row.listener.onLongPress(message)
        return true
      }
      else -> {
        val controller = first as TextItemController
        val item = second as TextItem
        val text = item.text
        // The menu is anchored on the pressed view, and its callback is bound to the same
        // controller and text.
        ContextMenus.show(controller, view, text, TextActionCallback(controller, text))
        return true
      }
    }
  }
}
