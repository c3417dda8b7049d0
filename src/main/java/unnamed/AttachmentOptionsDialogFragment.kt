package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvodor.loyalfanscreator.R

/**
 * The message composer's attachment options sheet (its add-media button and the media strip's add
 * row): each option is handed to the parent fragment, the composer, as its AttachmentOptionsListener,
 * and the sheet closes.
 */
class AttachmentOptionsDialogFragment : BaseBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_attachment_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = parentFragment as AttachmentOptionsListener
        view.findViewById<View>(R.id.takePhotoOption)!!.setOnClickListener { dismiss(); listener.onTakePhotoSelected() }
        view.findViewById<View>(R.id.recordVideoOption)!!.setOnClickListener { dismiss(); listener.onRecordVideoSelected() }
        view.findViewById<View>(R.id.pickFilesOption)!!.setOnClickListener { dismiss(); listener.onPickFilesSelected(true, true) }
    }
}
