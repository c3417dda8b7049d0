package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile

/**
 * A file the media cloud already held when it was uploaded again (TransactionsAdapter's screen 6):
 * where it lies, a "take me there" that opens its folder, and a remove icon that drops the row.
 */
class MediaCloudFileExistsHolder(binding: GoLiveTipsMessageItemBinding, val fragment: MediaCloudFragment) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as GoLiveTipsMessageItemBinding
        val model = (item as DisplayableMediaCloudFile).file
        val filePaths = model.filePaths
        // A null filePaths clears the location; each folder is appended with a leading "/",
        // so ["Photos", "Trips"] gives the root text plus "/Photos/Trips".
        if (filePaths != null) {
            row.kissButton.text = itemView.context.getString(R.string.file_exists_location_root_text) +
                filePaths.joinToString("") { "/" + it.name }
        } else {
            row.kissButton.text = ""
        }
        row.tipsMessage.setOnClickListener(MediaCloudClickListener(this, model, 0))
        row.tipsIcon.setOnClickListener(MediaCloudClickListener(this, model, 1))
    }
}
