/*
 * Shows a dialog where a new name for a given user is typed and passed back to the screen that
 * opened it. The user travels from newInstance to onViewCreated in the fragment arguments. The
 * listener is looked up in onAttach, so it is set before any view code runs. Saving hands the
 * user's uid and the raw input text to that listener, then closes the dialog.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.core.widget.addTextChangedListener

import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser

class RenameUserDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogRenameUserBinding
    /**
     * Stays null when neither the parent fragment nor the host context implements the listener.
     * Saving then only dismisses the dialog.
     */
    private var renameCallback: RenameUserListener? = null

    companion object {
        /** The rename dialog for [user] (a fan's statistics opens it so). */
        fun newInstance(user: DisplayableUser) = RenameUserDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("displayable.user.key", user) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen that opened the dialog hears the new name.
        renameCallback = parentFragment as? RenameUserListener ?: context as? RenameUserListener
        // This only logs, and the dialog still opens without a listener.
        if (renameCallback == null) AppLogger.log(
            "RenameUserDialogFragment should be displayed inside an activity/fragment that implements RenameUserCallback : $context"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogRenameUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to full width, with its height following the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

        // Throws if the arguments are missing or lack the user, for example when the dialog is
        // created without newInstance.
        val user: DisplayableUser = arguments?.let {
            it.parcelable<DisplayableUser>("displayable.user.key")
        }!!

        binding.apply {
            userImageView.updateProfile(
                user.profileImageUrl,
                user.name,
                false,
                false
            )
            userName.setUserName(user.name, null)
            slugName.setSlugName(user.slug)
            renameInput.setText(user.name)
            renameInput.requestFocus()
            // Save is enabled only while the trimmed text is not empty, so "  " disables it. The
            // listener is added after setText, so the prefilled name does not trigger it.
            renameInput.addTextChangedListener(
                onTextChanged = { newText, _, _, _ ->
                    val shouldEnable = newText.toString().trim().isNotEmpty()
                    saveButton.isEnabled = shouldEnable
                }
            )
            closeButton.setOnClickListener { dismiss() }
            cancelButton.setOnClickListener { dismiss() }
            saveButton.setOnClickListener {
                // Sends the untrimmed text, so any leading or trailing spaces reach the listener.
                renameCallback?.onUserRenamed(user.uid, renameInput.text.toString())
                dismiss()
            }
        }
    }
}
