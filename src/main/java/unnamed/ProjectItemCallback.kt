package unnamed

import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder

/** A folder row of the move-files sheet: shows the folder's name; a tap goes to [callback]. */
class ProjectItemCallback(binding: FragmentReleaseFormActionsBinding, val callback: ProjectCallback) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val folder = item as DisplayableFolder
        val row = binding as FragmentReleaseFormActionsBinding
        row.nameView.text = folder.folderName
        row.rootView.setOnClickListener { callback.onFolderClicked(folder) }
    }
}
