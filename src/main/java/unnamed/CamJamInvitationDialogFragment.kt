package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

class CamJamInvitationDialogFragment : BaseDialogFragment() {

    lateinit var binding: CamJamInvitationDialogBinding
    var callback: CamjamInvitationCallback? = null
    /**
     * Shared with the activity, so the status seen here is the one the live screen sets.
     */
    private val viewModel: GoLiveViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This only logs. callback stays null unless whoever shows the dialog assigns it.
        AppLogger.instance
            .log(
                "CamJamInvitationDialogFragment should be displayed inside a "
                        + "fragment that implements CamJamInvitationCallback : "
                        + context.toString(),
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_cam_jam_invitation, container, false)
        binding = CamJamInvitationDialogBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so buttons cannot reach the host afterwards. It must be set again
        // if the view is recreated.
        callback = null
    }

    /* comes in with CameraStatus (left out: CameraStatus and GoLiveViewModel's cameraStatus stand in no file, and nothing in this version sets a camera status)
    override fun onStart() {
        super.onStart()
        // Any status other than CAM_JAM_JUST_STARTED closes the dialog. If the status already
        // changed before onStart, LiveData delivers it on observe and the dialog closes at once.
        viewModel.cameraStatus.observe(this, Observer { camStatus ->
            if (camStatus != CameraStatus.CAM_JAM_JUST_STARTED) {
                dismiss()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart so observers do not pile up across start/stop cycles.
        viewModel.cameraStatus.removeObservers(this)
    }
    */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val userImageUrl = arguments?.getString("user.image.url.key").orEmpty()
        val userDisplayName = arguments?.getString("user.name.key").orEmpty()
        binding.userImageView.updateProfile(userImageUrl, userDisplayName, false, false)
        val userName = arguments?.getString("user.name.key").orEmpty()
        val userSlug = arguments?.getString("user.slug.key").orEmpty()
        (binding.userName as LFUserNameView).setUserName(userName, userSlug)

        // A missing key counts as not tipped and shows the anyone-can-message text.
        val hasTipped = arguments?.getBoolean("has.tipped.key") ?: false
        binding.whoCanMessageDescription.text =
            getString(
                if (hasTipped) {
                    R.string.cam_jam_only_tippers_description
                } else {
                    R.string.cam_jam_anyone_message_description
                },
            )

        val topic = arguments?.getString("camjam.topic.key")
        // A null or empty topic hides the container. An empty topic is still written to the text
        // view.
        val topicIsNotEmpty = !topic.isNullOrEmpty()
        binding.camJamTopicContainer.setVisible(topicIsNotEmpty)

        if (topic != null) {
            binding.camjamTopicTextView.text = topic
        }

        // Closing counts as declining.
        binding.closeButton.setOnClickListener {
            callback?.onCamJamDeclinePressed()
            dismiss()
        }
        binding.declineButton.setOnClickListener {
            callback?.onCamJamDeclinePressed()
            dismiss()
        }
        binding.acceptButton.setOnClickListener {
            callback?.onCamJamAcceptPressed()
            dismiss()
        }
    }
}
