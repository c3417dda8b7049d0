/*
 * Binds the add-message-price-rule layout. inflate creates the tree with no parent, finds each
 * child by id, and wraps the five price block views in LayoutRulePriceBlockBinding. The object at
 * the end adapts inflate to a (LayoutInflater) -> RootViewProvider function, so a screen can take
 * this binding without naming its class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

/** View binding of res/layout/fragment_add_message_price_rule.xml (AddMessagePriceRuleFragment). */
class AddMessagePriceRuleBinding(
    val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val toolbarTitleText: AppCompatTextView,
    val loadingIndicator: ProgressBar,
    val contentContainer: ScrollView,
    val groupLayout: LinearLayout,
    val selectGroupField: LinearLayout,
    val selectedGroupNameText: AppCompatTextView,
    val textPriceBlock: LayoutRulePriceBlockBinding,
    val imagePriceBlock: LayoutRulePriceBlockBinding,
    val videoPriceBlock: LayoutRulePriceBlockBinding,
    val audioPriceBlock: LayoutRulePriceBlockBinding,
    val gifPriceBlock: LayoutRulePriceBlockBinding,
    val saveButton: LFButton,
) : RootViewProvider {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddMessagePriceRuleBinding {
            // With a null parent, the root's layout_ attributes are not applied until the root is
            // added to a container.
            val root = inflater.inflate(R.layout.fragment_add_message_price_rule, null, false)
            // Throws NullPointerException with the resource name of the first id that finds no
            // view, so a layout missing a view fails at inflate rather than at first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are positional and must follow the constructor's order. find takes its
            // type from the parameter it fills, so a view of another type under an id fails here
            // with ClassCastException.
            return AddMessagePriceRuleBinding(
                root as ConstraintLayout, find(R.id.backButton), find(R.id.toolbarTitleText), find(R.id.loadingIndicator),
                find(R.id.contentContainer), find(R.id.groupLayout), find(R.id.selectGroupField), find(R.id.selectedGroupNameText),
                LayoutRulePriceBlockBinding.bind(find(R.id.textPriceBlock)), LayoutRulePriceBlockBinding.bind(find(R.id.imagePriceBlock)),
                LayoutRulePriceBlockBinding.bind(find(R.id.videoPriceBlock)), LayoutRulePriceBlockBinding.bind(find(R.id.audioPriceBlock)),
                LayoutRulePriceBlockBinding.bind(find(R.id.gifPriceBlock)), find(R.id.saveButton),
            )
        }
    }
}

/** The (LayoutInflater) -> binding function AddMessagePriceRuleFragment hands its base. */
object AddMessagePriceRuleBindingInflater : (LayoutInflater) -> RootViewProvider {
    /**
     * Holds no state: each call inflates and binds a new view tree.
     */
    override fun invoke(inflater: LayoutInflater): RootViewProvider = AddMessagePriceRuleBinding.inflate(inflater)
}
