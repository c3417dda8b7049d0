package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView

/**
 * A message of the go-live chat (TransactionsAdapter's screen 1, any other row type): its writer (and,
 * for a whisper, to whom), its text, the writer's colour mark in a cam jam; tapping another's name
 * whispers to that member.
 */
class GoLiveMessageHolder(binding: CamJamInvitationDialogBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as CamJamInvitationDialogBinding
        val message = item as GoLiveMessage
        (row.priceInput as android.widget.TextView).text = message.newMessage
        val name = row.userName as LFUserNameView
        name.setUserName(message.userName, message.userSlug)
        val mark = row.errorText as androidx.appcompat.widget.AppCompatImageView
        mark.visibility = if (message.userMarkColor != 0) View.VISIBLE else View.GONE
        if (message.userMarkColor != 0) mark.setImageResource(message.userMarkColor)
        val whisperTo = row.whisperUserName as LFUserNameView
        row.whisperLabel?.visibility = if (message.isWhisper) View.VISIBLE else View.GONE
        whisperTo.visibility = if (message.isWhisper && message.whisperToUserName != null) View.VISIBLE else View.GONE
        if (message.isWhisper && message.whisperToUserName != null) {
            whisperTo.setUserName(message.whisperToUserName, message.whisperToUserSlug)
        }
        name.setOnClickListener {
            if (!message.ownMessage) {
                (FragmentManager.findFragment<Fragment>(itemView) as? MessageActionsListener)?.setWhisperTarget(message.userId)
            }
        }
    }
}
