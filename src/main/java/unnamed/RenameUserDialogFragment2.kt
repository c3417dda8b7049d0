/*
 * Shows a full-width dialog for renaming a user, prefilled from the fragment arguments. onAttach
 * takes the rename listener from the activity or the parent fragment. onCreateView inflates the
 * layout, checks the required children and packs them into BundleItemBinding. onViewCreated then
 * reads that binding slot by slot: it fills the picture, name and input, focuses the input,
 * attaches a text watcher, and wires the close, cancel and save handlers.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameViewVertical
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.google.android.material.textfield.TextInputEditText
import androidx.viewbinding.ViewBindings

class RenameUserDialogFragment2 : BaseDialogFragment() {
    /**
     * Set in onCreateView before onViewCreated reads it, and never set when a required view is
     * missing.
     */
    lateinit var binding: BundleItemBinding
    /**
     * Remains null when neither the activity nor the parent fragment implements
     * RenameUserListener.
     */
    var callback: RenameUserListener? = null

    /**
     * The host activity takes precedence over the parent fragment as the callback. If neither
     * implements RenameUserListener, this only logs and callback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RenameUserListener) {
            callback = context
        } else if (parentFragment is RenameUserListener) {
            callback = parentFragment as RenameUserListener
        } else {
            AppLogger.instance.log("RenameUserDialogFragment should be displayed inside a fragment that implements RenameUserCallback : $context")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_rename_user_new, container, false)

        // Every lookup works the same way: a missing child is reported and null is returned, so no
        // view is created and onViewCreated never runs.
        val cancelButton: AppCompatTextView =
            ViewBindings.findChildViewById(view, R.id.cancelButton) as AppCompatTextView?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cancelButton)}")
                return null
            }
        val closeButton: AppCompatImageButton =
            ViewBindings.findChildViewById(view, R.id.closeButton) as AppCompatImageButton?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.closeButton)}")
                return null
            }
        val customName: AppCompatTextView =
            ViewBindings.findChildViewById(view, R.id.customName) as AppCompatTextView?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.customName)}")
                return null
            }
        val renameContainer: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.renameContainer) as LinearLayout?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.renameContainer)}")
                return null
            }
        val renameInput: TextInputEditText =
            ViewBindings.findChildViewById(view, R.id.renameInput) as TextInputEditText?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.renameInput)}")
                return null
            }
        val renameLayout: RelativeLayout =
            ViewBindings.findChildViewById(view, R.id.renameLayout) as RelativeLayout?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.renameLayout)}")
                return null
            }
        val saveButton: AppCompatButton =
            ViewBindings.findChildViewById(view, R.id.saveButton) as AppCompatButton?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.saveButton)}")
                return null
            }
        val userImageView: LFUserProfilePictureView =
            ViewBindings.findChildViewById(view, R.id.userImageView) as LFUserProfilePictureView?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.userImageView)}")
                return null
            }
        val userName: LFUserNameViewVertical =
            ViewBindings.findChildViewById(view, R.id.userName) as LFUserNameViewVertical?
            ?: run {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(R.id.userName)}")
                return null
            }
        val root = view as ConstraintLayout
        // The order of these arguments fixes which slot holds each view, and onViewCreated casts
        // the slots back by that order.
        binding = BundleItemBinding(
            root,
            cancelButton,
            closeButton,
            renameInput,
            saveButton,
            userImageView,
            userName
        )

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretch the dialog to the full screen width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.run {
            // The profile URL may be absent, but the name and slug keys are dereferenced with !!,
            // so the dialog throws a NullPointerException unless the caller supplies both.
            val imagePath = arguments?.getString("user.profile.url.key")
            val initials = arguments?.getString("user.name.key")!!
            val profileDefault = LFUserProfilePictureView.defaultValue
            (trailingView as LFUserProfilePictureView).updateProfile(
                imagePath, initials, false, false
            )
            val name = arguments?.getString("user.name.key")!!
            val slug = arguments?.getString("user.slug.key")!!
            (secondChild as LFUserNameViewVertical).setUserName(name, slug)

            // The input is prefilled with the current name, so saving unchanged text submits the
            // same name.
            val saveText = arguments?.getString("user.name.key")!!
            (primaryView as TextInputEditText).setText(saveText)

            (primaryView as TextInputEditText).run {
                // The input takes focus as soon as the dialog appears, and the watcher is given
                // the whole binding so that it can reach the other views.
                requestFocus()
                addTextChangedListener(TimerListView(binding, 6))
            }

            (thirdChild as AppCompatImageButton).setOnClickListener(RenameDialogAction(this@RenameUserDialogFragment2, 0))
            (secondaryView as AppCompatTextView).setOnClickListener(RenameDialogAction(this@RenameUserDialogFragment2, 1))
            (firstChild as AppCompatButton).setOnClickListener(
                GoLiveActivity(
                    2,
                    this@RenameUserDialogFragment2,
                    this@run
                )
            )
        }
    }
}
