package unnamed

import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder

/** Told of a tapped folder row (TransactionsAdapter screen 7, the move-files sheet's folders). */
fun interface ProjectCallback {
    fun onFolderClicked(folder: DisplayableFolder)
}
