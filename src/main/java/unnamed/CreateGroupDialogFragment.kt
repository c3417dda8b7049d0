/*
 * A dialog for naming a new group. onAttach looks for a parent AddUserToGroupDialogFragment to use
 * as callback and only logs if there is none. onCreateView inflates the layout and checks that
 * every required child view exists before building the binding. onViewCreated then uses that
 * binding to size the window, show the characters left and attach the text and click listeners.
 * updateCharCount turns the input length into the remaining count out of 100.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText

class CreateGroupDialogFragment : BaseDialogFragment() {

    /**
     * Set only when onCreateView finds every view. onViewCreated and updateCharCount read it and
     * fail if it was never set.
     */
    lateinit var binding: AudioPlayerBinding

    /**
     * Stays null when the parent fragment has another type.
     */
    var callback: AddUserToGroupDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Only the parent fragment is checked, not the hosting activity.
        if (parentFragment is AddUserToGroupDialogFragment) {
            callback = parentFragment as AddUserToGroupDialogFragment
        } else {
            AppLogger.instance.log(
                formatMessage(
                    context,
                    "CreateGroupBottomDialogFragment should be displayed inside an activity/fragment that implements CreateGroupCallback : "
                )
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =inflater.inflate(R.layout.dialog_create_group, container, false)
        // Holds the ID of the most recent lookup, so the error below names the first view that was
        // not found.
        var id = R.id.cancelButton
        val cancelButton = findChildView(root, id) as AppCompatTextView?
        if (cancelButton != null) {
            id = R.id.charsLeft
            val charsLeft = findChildView(root, id) as AppCompatTextView?
            if (charsLeft != null) {
                id = R.id.closeButton
                val closeButton = findChildView(root, id) as AppCompatImageButton?
                if (closeButton != null) {
                    id = R.id.createGroupButton
                    val createGroupButton = findChildView(root, id) as AppCompatButton?
                    if (createGroupButton != null) {
                        id = R.id.createGroupContainer
                        val createGroupContainer = findChildView(root, id) as LinearLayout?
                        if (createGroupContainer != null) {
                            id = R.id.enterGroupName
                            val enterGroupName = findChildView(root, id) as AppCompatTextView?
                            if (enterGroupName != null) {
                                id = R.id.groupNameInput
                                val groupNameInput = findChildView(root, id) as TextInputEditText?
                                if (groupNameInput != null) {
                                    id = R.id.groupNameLayout
                                    val groupNameLayout = findChildView(root, id) as RelativeLayout?
                                    if (groupNameLayout != null) {
                                        // The enter-name label, the container and the name layout
                                        // must exist, but are not passed to the binding.
                                        this.binding = AudioPlayerBinding((root as ConstraintLayout?)!!,
                                            cancelButton, charsLeft, closeButton, createGroupButton, groupNameInput, 0)
                                        return (root as ConstraintLayout?)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The fragment then returns no view.
        ErrorReporter2.report("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs here because the dialog window exists by now. It spans the full width and fits its
        // content's height.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

        // Shows the full count of 100 before anything is typed.
        updateCharCount("")
        val groupNameInput = this.binding.groupNameInput as TextInputEditText
        groupNameInput.requestFocus()

        groupNameInput.addTextChangedListener(TextChangedListener7(this, 2))


        val imageButton = this.binding.closeButton as AppCompatImageButton
        // The close button and the cancel button share ClickHandler2 and differ only by the
        // numbers 0 and 1.
        imageButton.setOnClickListener(ClickHandler2(this, 0))

        (binding.cancelButton as AppCompatTextView).setOnClickListener(ClickHandler2(this, 1))

        (binding.createGroupButton as AppCompatButton).setOnClickListener(ClickDispatcher3(17, this, binding))
    }

    fun updateCharCount(text: String) {
        // For example, 12 typed characters give 88.
        val value = 100 - text.length
        val charsLeft = this.binding.charsLeft as AppCompatTextView
        val s = getString(R.string.post_text_length)
         // The count is the only format argument applied to the post_text_length string.
         BundleFactory.setFormattedText(arrayOf<Any>(value), 1, s, charsLeft)
    }



}
