/*
 * Shows a bottom sheet of actions for one media cloud file that is passed in the fragment
 * arguments. onAttach takes the listener from the host activity, or else from the parent fragment.
 * onCreateView inflates the layout and binds its eight text views. onViewCreated, which the
 * fragment lifecycle runs after onCreateView, uses that binding to show or hide each action
 * according to the file type. Each action then gets a MediaFileClickListener built from this
 * fragment, the file and its own integer code.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

class MediaCloudFileActionsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated relies on running after a successful onCreateView.
     */
    lateinit var binding: DialogMediaCloudFileActionsBinding
    /**
     * Stays null until onAttach finds a listener, and JvmField exposes it as a plain field.
     */
    @JvmField var callback: MediaCloudListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes priority, and the parent fragment is checked only when the
        // activity does not implement MediaCloudListener.
        callback = if (context is MediaCloudListener) {
            context
        } else {
            val parent = parentFragment
            if (parent !is MediaCloudListener) {
                AppLogger.instance.log("caller class must implement MediaCloudFileActionsDialogCallback")
                // This return leaves onAttach before the assignment, so callback keeps its
                // previous value (null on the first attach) rather than being cleared.
                return
            }
            parent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_media_cloud_file_actions, container, false)
        // missingId always holds the id being looked up, and each successful lookup moves it to
        // the next one. When a lookup returns null, the throw below names that exact id. For
        // example, with createPost and deleteFile found but moveFile absent, it reports moveFile.
        var missingId = R.id.createPost
        val createPost = ViewBindings.findChildViewById<View>(view, R.id.createPost) as AppCompatTextView?
        if (createPost != null) {
            missingId = R.id.deleteFile
            val deleteFile = ViewBindings.findChildViewById<View>(view, R.id.deleteFile) as AppCompatTextView?
            if (deleteFile != null) {
                missingId = R.id.moveFile
                val moveFile = ViewBindings.findChildViewById<View>(view, R.id.moveFile) as AppCompatTextView?
                if (moveFile != null) {
                    missingId = R.id.postToAudioStore
                    val postToAudioStore =
                        ViewBindings.findChildViewById<View>(view, R.id.postToAudioStore) as AppCompatTextView?
                    if (postToAudioStore != null) {
                        missingId = R.id.postToVideoStore
                        val postToVideoStore =
                            ViewBindings.findChildViewById<View>(view, R.id.postToVideoStore) as AppCompatTextView?
                        if (postToVideoStore != null) {
                            missingId = R.id.renameFile
                            val renameFile =
                                ViewBindings.findChildViewById<View>(view, R.id.renameFile) as AppCompatTextView?
                            if (renameFile != null) {
                                missingId = R.id.sendMassMessage
                                val sendMassMessage =
                                    ViewBindings.findChildViewById<View>(view, R.id.sendMassMessage) as AppCompatTextView?
                                if (sendMassMessage != null) {
                                    missingId = R.id.sendPrivateMessage
                                    val sendPrivateMessage =
                                        ViewBindings.findChildViewById<View>(view, R.id.sendPrivateMessage) as AppCompatTextView?
                                    if (sendPrivateMessage != null) {
                                        // The cast throws ClassCastException if the layout root is
                                        // not a ConstraintLayout.
                                        val layout = view as ConstraintLayout
                                        binding = DialogMediaCloudFileActionsBinding(
                                            layout, createPost, deleteFile, moveFile, postToAudioStore,
                                            postToVideoStore, renameFile, sendMassMessage, sendPrivateMessage
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val postToAudioStoreTextView = binding.postToAudioStore
        val postToVideoStoreTextView = binding.postToVideoStore
        val sendPrivateMessageTextView = binding.sendPrivateMessage
        val sendMassMessageTextView = binding.sendMassMessage
        val moveFileTextView = binding.moveFile
        val renameFileTextView = binding.renameFile
        val deleteFileTextView = binding.deleteFile
        val createPostTextView = binding.createPost

        // With no arguments, or no entry under this key, the model is null and the block below is
        // skipped. Every action then keeps its layout visibility and gets no click listener.
        val model: MediaCloudFile? = arguments?.parcelable<MediaCloudFile>(".mediaCloudFile.key")

        model?.let { m ->
            when (m.fileType) {
                "folder" -> {
                    moveFileTextView.visibility = View.GONE
                    sendPrivateMessageTextView.visibility = View.GONE
                    sendMassMessageTextView.visibility = View.GONE
                    postToVideoStoreTextView.visibility = View.GONE
                    postToAudioStoreTextView.visibility = View.GONE
                }
                "video" -> {
                    moveFileTextView.visibility = View.VISIBLE
                    sendPrivateMessageTextView.visibility = View.VISIBLE
                    sendMassMessageTextView.visibility = View.VISIBLE
                    ViewUtils2.setVisible(postToVideoStoreTextView, resources.getBoolean(R.bool.show_video_store))
                    postToAudioStoreTextView.visibility = View.GONE
                }
                "audio" -> {
                    moveFileTextView.visibility = View.VISIBLE
                    sendPrivateMessageTextView.visibility = View.VISIBLE
                    sendMassMessageTextView.visibility = View.VISIBLE
                    postToVideoStoreTextView.visibility = View.GONE
                    ViewUtils2.setVisible(postToAudioStoreTextView, resources.getBoolean(R.bool.show_audio_store))
                }
                else -> {
                    moveFileTextView.visibility = View.VISIBLE
                    postToVideoStoreTextView.visibility = View.GONE
                    sendPrivateMessageTextView.visibility = View.VISIBLE
                    sendMassMessageTextView.visibility = View.VISIBLE
                    postToAudioStoreTextView.visibility = View.GONE
                }
            }

            // The codes are fixed per action and do not follow layout order: delete gets 6 while
            // create post gets 5. Every listener receives this fragment and the same model
            // instance.
            moveFileTextView.setOnClickListener(MediaFileClickListener(this, m, 0))

            postToVideoStoreTextView.setOnClickListener(MediaFileClickListener(this, m, 1))

            sendPrivateMessageTextView.setOnClickListener(MediaFileClickListener(this, m, 2))

            sendMassMessageTextView.setOnClickListener(MediaFileClickListener(this, m, 3))

            renameFileTextView.setOnClickListener(MediaFileClickListener(this, m, 4))

            deleteFileTextView.setOnClickListener(MediaFileClickListener(this, m, 6))

            createPostTextView.setOnClickListener(MediaFileClickListener(this, m, 5))

            postToAudioStoreTextView.setOnClickListener(MediaFileClickListener(this, m, 7))
        }

    }
}
