/*
 * Shows a bottom sheet for choosing media-cloud filters and sort order, pre-filled from a
 * MediaCloudFilters argument. onAttach finds the callback on the hosting activity or parent
 * fragment. onCreateView inflates the layout and checks each required view before building the
 * binding. onViewCreated copies the saved choices onto the controls and wires the two buttons, so
 * it depends on onCreateView having assigned the binding first.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

class MediaCloudFiltersDialogFragment : BaseBottomSheetDialogFragment() {

  /**
   * Assigned only after every looked-up view was found; because it is lateinit, reading it before
   * onCreateView finishes throws.
   */
  lateinit var binding: MediaCloudSortBinding
  /**
   * Stays null when neither the activity nor the parent fragment implements SortOptionsCallback.
   */
  var callback: SortOptionsCallback? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Try the activity first
    if (context is SortOptionsCallback) {
      callback = context
    } else if (parentFragment is SortOptionsCallback) {
      callback = parentFragment as SortOptionsCallback
    } else {
      // Logging is the only reaction here; the dialog is not dismissed.
      AppLogger.instance.error(
          "MediaCloudFiltersBottomDialogFragment should be displayed inside an activity/fragment that implement MediaCloudFiltersCallback : $context")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before the dialog is created, and onCreate comes early enough for that.
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager, not the inflater, adds the view to the
    // container.
    val root = inflater.inflate(R.layout.dialog_media_cloud_filters, container, false)
    // Each lookup returns early through missingView when its ID is absent, so the first missing
    // view stops the chain and the binding is never built.
    val applyButton =
        root.findViewById<LFButton?>(R.id.applyButton)
            ?: return missingView(root, R.id.applyButton)
    val cancelButton =
        root.findViewById<AppCompatButton?>(R.id.cancelButton)
            ?: return missingView(root, R.id.cancelButton)
    val directionAscending =
        root.findViewById<AppCompatRadioButton?>(R.id.directionAscending)
            ?: return missingView(root, R.id.directionAscending)
    val directionDescending =
        root.findViewById<AppCompatRadioButton?>(R.id.directionDescending)
            ?: return missingView(root, R.id.directionDescending)
    val directionGroup =
        root.findViewById<RadioGroup?>(R.id.directionGroup)
            ?: return missingView(root, R.id.directionGroup)
    // The title and layout views must exist, but they are not passed to the binding.
    val directionTitle =
        root.findViewById<TextView?>(R.id.directionTitle)
            ?: return missingView(root, R.id.directionTitle)
    val filterAudio =
        root.findViewById<AppCompatCheckBox?>(R.id.filterAudio)
            ?: return missingView(root, R.id.filterAudio)
    val filterGif =
        root.findViewById<AppCompatCheckBox?>(R.id.filterGif)
            ?: return missingView(root, R.id.filterGif)
    val filterImage =
        root.findViewById<AppCompatCheckBox?>(R.id.filterImage)
            ?: return missingView(root, R.id.filterImage)
    val filterNotPosted =
        root.findViewById<AppCompatCheckBox?>(R.id.filterNotPosted)
            ?: return missingView(root, R.id.filterNotPosted)
    val filterTitle =
        root.findViewById<TextView?>(R.id.filterTitle)
            ?: return missingView(root, R.id.filterTitle)
    val filterVideo =
        root.findViewById<AppCompatCheckBox?>(R.id.filterVideo)
            ?: return missingView(root, R.id.filterVideo)
    val filtersLayout =
        root.findViewById<LinearLayoutCompat?>(R.id.filtersLayout)
            ?: return missingView(root, R.id.filtersLayout)
    val sortCreatedAt =
        root.findViewById<AppCompatRadioButton?>(R.id.sortCreatedAt)
            ?: return missingView(root, R.id.sortCreatedAt)
    val sortFileSize =
        root.findViewById<AppCompatRadioButton?>(R.id.sortFileSize)
            ?: return missingView(root, R.id.sortFileSize)
    val sortFiltersLayout =
        root.findViewById<LinearLayoutCompat?>(R.id.sortFiltersLayout)
            ?: return missingView(root, R.id.sortFiltersLayout)
    val sortGroup =
        root.findViewById<RadioGroup?>(R.id.sortGroup)
            ?: return missingView(root, R.id.sortGroup)
    val sortLastEvent =
        root.findViewById<AppCompatRadioButton?>(R.id.sortLastEvent)
            ?: return missingView(root, R.id.sortLastEvent)
    val sortName =
        root.findViewById<AppCompatRadioButton?>(R.id.sortName)
            ?: return missingView(root, R.id.sortName)
    val sortTitle =
        root.findViewById<TextView?>(R.id.sortTitle)
            ?: return missingView(root, R.id.sortTitle)
    val sortType =
        root.findViewById<AppCompatRadioButton?>(R.id.sortType)
            ?: return missingView(root, R.id.sortType)
    // Arguments are positional, so their order must match the binding constructor's parameters.
    binding =
        MediaCloudSortBinding(
            root as ConstraintLayout,
            applyButton,
            cancelButton,
            directionAscending,
            directionDescending,
            directionGroup,
            filterAudio,
            filterGif,
            filterImage,
            filterNotPosted,
            filterVideo,
            sortCreatedAt,
            sortFileSize,
            sortGroup,
            sortLastEvent,
            sortName,
            sortType,
        )
    return root
  }

  /**
   * Turns the integer ID into its resource name for the error report.
   */
  private fun missingView(root: View, id: Int): View? {
    val name = root.resources.getResourceName(id)
    ErrorReporter2.report("Missing required view with ID: $name")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Sort and direction values are matched as exact strings. Any other value, such as a different
    // case, leaves that radio group at its layout default.
    val arguments = arguments
    // If the argument is absent or of another type, selectedFilter is null and every control
    // keeps its layout default.
    val selectedFilter = arguments?.get("selectedFilter.keys") as? MediaCloudFilters
    // Each filter flag is nullable, and only a non-null value overrides the checkbox. For example,
    // mediaCloudFilterGif = false unchecks filterGif, while null keeps what the layout sets.
    selectedFilter?.mediaCloudFilterImage?.let {
      binding.filterImage.isChecked = it
    }
    selectedFilter?.mediaCloudFilterNotPosted?.let {
      binding.filterNotPosted.isChecked = it
    }
    selectedFilter?.mediaCloudFilterGif?.let {
      binding.filterGif.isChecked = it
    }
    selectedFilter?.mediaCloudFilterAudio?.let {
      binding.filterAudio.isChecked = it
    }
    selectedFilter?.mediaCloudFilterVideo?.let {
      binding.filterVideo.isChecked = it
    }
    // Sort field
    when (selectedFilter?.mediaCloudSort) {
      "name" -> binding.sortName.isChecked = true
      "type" -> binding.sortType.isChecked = true
      "size" -> binding.sortFileSize.isChecked = true
      "last_event_at" -> binding.sortLastEvent.isChecked = true
      "created_at" -> binding.sortCreatedAt.isChecked = true
    }
    // Direction
    when (selectedFilter?.mediaCloudSortDirection) {
      "asc" -> binding.directionAscending.isChecked = true
      "desc" -> binding.directionDescending.isChecked = true
    }

    // Apply hands the sheet's choices to the media cloud (SortDialogClickListener), which reloads
    // with them; the sheet then closes.
    binding.applyButton.setOnClickListener(SortDialogClickListener(this, 1))

    // Cancel only dismisses the sheet; no choices are passed on.
    binding.cancelButton.setOnClickListener { dismiss() }
  }
}
