/*
 * Holds the views of the messages automations screen: the back button, the action and fan-type
 * pickers with their values, the delay input, the list, the add-new button and its layout, and the
 * preview, save and cancel buttons. Building one goes through a shared inflater object whose
 * untyped result is cast to this class, and RootViewProvider callers get the root
 * ConstraintLayout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

/** View binding of res/layout/fragment_messages_automations.xml, as MessagesAutomationsBindingInflater builds it. */
class MessagesAutomationsBinding(
    val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val messagesAutomationsAction: LinearLayout,
    val messagesAutomationsActionValue: AppCompatTextView,
    val messagesAutomationsAddNew: LFButton,
    val messagesAutomationsAddNewLayout: LinearLayout,
    val messagesAutomationsCancelButton: AppCompatButton,
    val messagesAutomationsDelayInput: EditText,
    val messagesAutomationsFanType: LinearLayout,
    val messagesAutomationsFanTypeValue: AppCompatTextView,
    val messagesAutomationsList: RecyclerView,
    val messagesAutomationsPreviewButton: AppCompatButton,
    val messagesAutomationsSaveButton: AppCompatButton,
    val messagesAutomationsScrollView: NestedScrollView,
) : RootViewProvider {
    /**
     * The passed rootView is returned as is, so the screen's content is the ConstraintLayout the
     * inflater supplied.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call MessagesAutomationsBinding.inflate directly; the cast fails at
         * run time if the inflater returns anything other than this binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MessagesAutomationsBinding =
            MessagesAutomationsBindingInflater.INSTANCE.invoke(inflater) as MessagesAutomationsBinding
    }
}
