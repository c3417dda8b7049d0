package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.releaseforms.ui.view.UploadedDocumentView

/**
 * The signed release forms picked on the add-release-form screen, one UploadedDocumentView a row.
 * Rows are rebound on every list, since a form's upload progress changes the same item in place.
 */
class FileAdapter(
    val inflater: LayoutInflater,
    val fragment: ReleaseFormFragment
) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {

    class ViewHolder(val view: UploadedDocumentView) : RecyclerView.ViewHolder(view)

    var items: List<Any> = emptyList()

    fun submitList(list: List<Any>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = UploadedDocumentView(inflater.context, null)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.bindDocument(items[position] as SelectedImageDocumentModel, fragment)
    }
}
