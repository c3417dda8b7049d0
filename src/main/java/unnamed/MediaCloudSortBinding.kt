/*
 * Holds the filter dialog's views, all handed in through the constructor. They are two radio
 * groups (one with five sort fields, one with ascending and descending), five type checkboxes, and
 * the apply and cancel buttons.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

/** View binding of res/layout/dialog_media_cloud_filters.xml (MediaCloudFiltersDialogFragment looks its views up). */
class MediaCloudSortBinding(
    val rootView: ConstraintLayout,
    val applyButton: LFButton,
    val cancelButton: AppCompatButton,
    val directionAscending: AppCompatRadioButton,
    val directionDescending: AppCompatRadioButton,
    val directionGroup: RadioGroup,
    val filterAudio: AppCompatCheckBox,
    val filterGif: AppCompatCheckBox,
    val filterImage: AppCompatCheckBox,
    val filterNotPosted: AppCompatCheckBox,
    val filterVideo: AppCompatCheckBox,
    val sortCreatedAt: AppCompatRadioButton,
    val sortFileSize: AppCompatRadioButton,
    val sortGroup: RadioGroup,
    val sortLastEvent: AppCompatRadioButton,
    val sortName: AppCompatRadioButton,
    val sortType: AppCompatRadioButton,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    override fun getRoot(): View = rootView
}
