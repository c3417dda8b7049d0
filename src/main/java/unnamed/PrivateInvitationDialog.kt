/*
 * Shows a private invitation from the event stored in the arguments under "invitation.event.key",
 * with the user's name and picture, and reports the outcome to the parent go-live controls
 * fragment. Cancel and confirm each pass the event to the host and then dismiss. If neither is
 * pressed within 30 seconds of the start, a delayed task reports a timeout and dismisses. The
 * event is read from the arguments again at each use rather than kept in a field.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.socketcomlib.events.PrivateInvitationEvent

class PrivateInvitationDialog : BaseDialogFragment() {
    private lateinit var binding: DialogLivePrivateInvitationBinding
    /**
     * Stays null unless the parent fragment is the go-live controls (GoLiveControlFragment); while it
     * is null, every host callback is skipped.
     */
    private var host: GoLiveControlFragment? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? GoLiveControlFragment)?.let {
            host = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLivePrivateInvitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The invitation times out after 30 seconds
        handler.postDelayed({
            val event = arguments?.getParcelableCompat("invitation.event.key", PrivateInvitationEvent::class.java)
            // A missing event skips the host call, but the dialog is still dismissed.
            event?.let { host?.didInvitationTimeout(it) }
            dismiss()
        }, 30 * 1000)
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending timeout so it cannot report or dismiss while the dialog is stopped;
        // onStart posts it again, so each restart begins a fresh 30 seconds.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.userNameTextView.text = invitationEvent()?.userName
        binding.userImageView.updateProfile(
                invitationEvent()?.profilePictureUrl,
                invitationEvent()?.userName ?: "",
                false, false
        )
        binding.cancelInvitationButton.setOnClickListener {
            invitationEvent()?.let { host?.didCancelPrivateInvitation(it) }
            dismiss()
        }
        binding.confirmInvitationButton.setOnClickListener {
            invitationEvent()?.let { host?.didConfirmPrivateInvitation(it) }
            dismiss()
        }
    }

    /**
     * Returns null when there are no arguments or no event under the key, and every caller then
     * skips its host call.
     */
    private fun invitationEvent(): PrivateInvitationEvent? {
        return arguments?.getParcelableCompat("invitation.event.key", PrivateInvitationEvent::class.java)
    }
}
