/*
 * Shows a bottom sheet with two actions on the story whose id comes from the "storyId.key"
 * argument. onAttach takes the parent fragment as the callback, onCreateView checks the required
 * child views and builds the binding, and onViewCreated wires the two clicks. Either click sets
 * suppressCallback before dismissing, so onDismiss calls emitCurrentStoryId only when the sheet
 * closes without an action.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R

class StoryMenuDialog : BottomSheetDialogFragment() {

  var callback: StoryMenuDialogCallback? = null
  lateinit var binding: HighlightMenuBinding
  /**
   * Set by either action click before dismissal; onDismiss reads it to skip emitCurrentStoryId.
   */
  var suppressCallback = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parent = parentFragment
    // Only a parent fragment implementing the interface becomes the callback; otherwise callback
    // stays null and each callback?. call does nothing.
    if (parent is StoryMenuDialogCallback) {
      callback = parent
    } else {
      Logger.warn("Caller class must implement StoryMenuDialogCallback interface")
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
    val root = inflater.inflate(R.layout.story_menu_bottom_dialog, container, false)
    // Id of the required child view currently being looked up
    var missingId = R.id.addToStory
    val addToStory = ViewBindings.findChildViewById<View>(root, R.id.addToStory) as AppCompatTextView?
    if (addToStory != null) {
      // Updated before each lookup, so if a child is not found, the failure message names that
      // child's id.
      missingId = R.id.deleteStory
      val deleteStory = ViewBindings.findChildViewById<View>(root, R.id.deleteStory) as AppCompatTextView?
      if (deleteStory != null) {
        missingId = R.id.deleteStoryLayout
        // This layout only has to exist; it is not passed to the binding.
        if (ViewBindings.findChildViewById<View>(root, R.id.deleteStoryLayout) as LinearLayoutCompat? != null) {
          val layout = root as ConstraintLayout
          binding = HighlightMenuBinding(layout, addToStory, deleteStory, 3)
          return layout
        }
      }
    }
    ErrorHelper.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
    return null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val storyId = arguments?.getString("storyId.key") ?: ""
    binding.tvAddToStory.setOnClickListener {
      // Set before dismissing so the later onDismiss does not also emit the current story id.
      this.suppressCallback = true
      // Shown on the activity's fragment manager, so it is not tied to this sheet, which is
      // dismissed right after.
      InputTextDialog.newInstance(
              getString(R.string.strHighlightStory),
              storyId,
              getString(R.string.strEnterTitle),
              getString(R.string.strAdd))
          .show(
              requireActivity().supportFragmentManager,
              InputTextDialog::class.java.simpleName)
      dismissAllowingStateLoss()
    }
    binding.tvDeleteStory.setOnClickListener {
      suppressCallback = true
      callback?.deleteStory(storyId)
      dismissAllowingStateLoss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Closing by any route other than the two actions leaves the flag false, so the parent is
    // asked to emit its current story id.
    if (suppressCallback) return
    callback?.emitCurrentStoryId()
  }
}
