/*
 * A dialog fragment that asks for a new media-cloud folder name. onAttach takes the listener from
 * the host context or the parent fragment. onCreateView inflates the layout, checks that each
 * required child exists and keeps the create button, cancel button and input in a
 * PollLimitBinding. onViewCreated then sizes the window, disables create, focuses the input and
 * wires the text and click handlers. binding is lateinit, so onViewCreated depends on onCreateView
 * having assigned it first.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.RelativeLayout

import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText

class MediaCloudFolderNameDialog : BaseDialogFragment() {

  lateinit var binding: PollLimitBinding

  /**
   * Set only in onAttach. The context is checked before the parent fragment, so an implementing
   * activity is chosen over an implementing parent fragment.
   */
  var folderNameCallback: FileSelectionListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is FileSelectionListener) {
      folderNameCallback = context
    } else if (parentFragment is FileSelectionListener) {
      folderNameCallback = parentFragment as FileSelectionListener
    } else {
      ErrorReporter2.fail("caller class must implement MediaCloudFolderNameDialogCallback interface")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment attaches the returned view itself.
    val root = inflater.inflate(R.layout.dialog_create_folder_media_cloud, container, false)
    // Each lookup stops at the first missing child, and missingView throws with that child's
    // resource name.
    val cancelView = ViewBindings.findChildViewById<View>(root, R.id.cancelButton)
    if (cancelView == null) {
      return missingView(root, R.id.cancelButton)
    }
    val cancelButton = cancelView as AppCompatButton
    val createFolderView = ViewBindings.findChildViewById<View>(root, R.id.createFolderButton)
    if (createFolderView == null) {
      return missingView(root, R.id.createFolderButton)
    }
    val createFolderButton = createFolderView as AppCompatButton
    val createNewFolderView = ViewBindings.findChildViewById<View>(root, R.id.createNewFolderTextView)
    if (createNewFolderView == null) {
      return missingView(root, R.id.createNewFolderTextView)
    }
    val createNewFolderTextView = createNewFolderView as AppCompatTextView
    val folderNameInputView = ViewBindings.findChildViewById<View>(root, R.id.folderNameInput)
    if (folderNameInputView == null) {
      return missingView(root, R.id.folderNameInput)
    }
    val folderNameInput = folderNameInputView as TextInputEditText
    val folderNameView = ViewBindings.findChildViewById<View>(root, R.id.folderNameTextView)
    if (folderNameView == null) {
      return missingView(root, R.id.folderNameTextView)
    }
    val folderNameTextView = folderNameView as AppCompatTextView
    val inputLayoutView = ViewBindings.findChildViewById<View>(root, R.id.inputLayout)
    if (inputLayoutView == null) {
      return missingView(root, R.id.inputLayout)
    }
    val inputLayout = inputLayoutView as RelativeLayout
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    val layout = root as ConstraintLayout
    // The binding's first view is the create button and its second the cancel button (onViewCreated).
    binding = PollLimitBinding(
      layout, createFolderButton,
      cancelButton, folderNameInput, 2
    )
    return layout
  }

  /**
   * Declared to return View? but always throws, so the early returns above never yield a value.
   */
  private fun missingView(root: View, viewId: Int): View? {
    throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The dialog window exists by this point, so it can be widened to full width with content
    // height.
    getDialog()?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    val createBtn = binding.firstView as AppCompatButton
    val etInput = binding.thirdView as TextInputEditText

    // Starts disabled; in this class only the text-change callback built from the binding can
    // change that.
    createBtn.setEnabled(false)

    etInput.requestFocus()
    EditTextUtils.hideHelper(etInput)
    EditTextUtils.addTextChangedCallback(
      etInput,
      LambdaAdapter(
        binding, 21
      )
    )

    (binding.secondView as AppCompatButton)
      .setOnClickListener(ClickDispatcher3(this, 12))
    // The create listener gets the binding, which gives it the input field.
    createBtn
      .setOnClickListener(ViewClickDispatcher(16, this, binding))
  }
}
