package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel

/**
 * The story menu's "Add to highlight": asks for a title and makes a new highlight of the one story,
 * which is also its cover, through the new-highlight save of the cover picker's view model.
 */
class InputTextDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String, storyId: String, hint: String, buttonText: String) = InputTextDialog().apply {
            arguments = bundleOf("title.key" to title, "storyId.key" to storyId, "hint.key" to hint, "buttonText.key" to buttonText)
        }
    }

    private val viewModel: SelectHighlightCoverViewModel by lazy {
        // The main activity's factory builds the app's view models; this dialog's own store keeps it.
        ViewModelProvider(viewModelStore, requireActivity().defaultViewModelProviderFactory, defaultViewModelCreationExtras)[SelectHighlightCoverViewModel::class.java]
            .also { it.reload() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_input_text, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val input = view.findViewById<EditText>(R.id.inputTextField)!!
        val button = view.findViewById<Button>(R.id.inputTextButton)!!
        view.findViewById<TextView>(R.id.inputTextTitle)!!.text = args.getString("title.key")
        input.hint = args.getString("hint.key")
        button.text = args.getString("buttonText.key")
        button.isEnabled = false
        input.doAfterTextChanged { button.isEnabled = !it.isNullOrBlank() }
        button.setOnClickListener {
            button.isEnabled = false
            val story = HighlightCoverItem(args.getString("storyId.key") ?: "", "", true, null)
            viewModel.updateState(VideoListAction(listOf(story), viewModel))
            viewModel.updateState(ViewModelUpdateAction(21, viewModel, input.text.toString().trim()))
        }
        // Set once the highlight is saved.
        viewModel.covers.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
    }
}
