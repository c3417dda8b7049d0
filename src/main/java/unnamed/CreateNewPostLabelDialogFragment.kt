/*
 * Dialog for typing a new post label name, with a live count of characters left out of 64.
 * onAttach takes its callback from the host activity first, then from the parent fragment, and
 * otherwise only logs, so callback can stay null. The binding is inflated in onCreateView and must
 * exist before onViewCreated and updateCharCount use it. Typing and button clicks go to helper
 * listener classes that receive this fragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvodor.loyalfanscreator.R

class CreateNewPostLabelDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCreateNewLabelBinding

    var callback: CreateNewPostLabelCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence even when the parent fragment also implements the
        // callback.
        if (context is CreateNewPostLabelCallback) {
            callback = context
        } else {
            val parent = parentFragment
            if (parent is CreateNewPostLabelCallback) {
                callback = parent
            } else {
                AppLogger.instance.log(
                    "CreateNewPostLabelDialogFragment should be displayed inside an activity/fragment that implements CreateNewPostLabelCallback : $context"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the dialog style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCreateNewLabelBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // inits
        updateCharCount("")
        binding.labelNameValue.let {
            // Focus goes to the name field so typing can start at once.
            it.requestFocus()
            it.addTextChangedListener(MultiTextWatcher(this, 3))
        }

        // Listeners
        binding.closeButton.setOnClickListener(CreateNewPostLabelClickListener(this, 1))
        binding.cancelButton.setOnClickListener(CreateNewPostLabelClickListener(this, 0))
        binding.saveLabelButton.setOnClickListener(ViewClickDispatcher(18, this, binding))
    }

    fun updateCharCount(sequence: String) {
        // The count is 64 minus the current length. For example, "Summer" (6 characters) shows 58.
        val charCount = 64 - sequence.length
        binding.charsLeft.text =
            getString(R.string.post_text_length).format(charCount)
    }
}
