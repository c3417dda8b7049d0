/*
 * Holds the filters dialog's radio buttons, their group and the apply button as typed fields. The
 * constructor takes every view ready-made, so this class does no lookups of its own. Only the root
 * is private.
 */
package unnamed

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

/** The views of res/layout/dialog_conversation_filters.xml that ConversationFiltersDialogFragment binds. */
class DialogConversationFiltersBinding(
    private val rootView: ConstraintLayout,
    val applyButton: LFButton,
    val filterActiveSubs: AppCompatRadioButton,
    val filterAll: AppCompatRadioButton,
    val filterCanceledSubs: AppCompatRadioButton,
    val filterExpiredSubs: AppCompatRadioButton,
    val filterNoReplay: AppCompatRadioButton,
    val filterUnread: AppCompatRadioButton,
    val filtersGroup: RadioGroup,
) : ViewBinding {
    /**
     * The return type is narrowed from View, so callers get the ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
