/*
 * Handles taps on a message price rule. Kind 0 copies the rule's five prices, type, name and group
 * id into a Bundle and opens the add-rule fragment with a slide-right transition. Any other kind
 * builds a confirmation dialog: GROUP rules get delete wording, all others get reset wording, and
 * the confirmed action is passed on through CaseDispatchFunction.
 */
package unnamed

import android.os.Bundle
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.R

/**
 * Opens the add-rule screen (kind 0), or asks to delete or reset a message price rule.
 */
class MessagePriceAction(
    val viewModel: MessagesPricesViewModel,
    val rule: MessagePriceRuleModel,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The Bundle keys must match the ones the opened fragment reads. Renaming either
                // side breaks the prefilled form.
                val navigator = viewModel.appComponent
                val args = Bundle()
                args.putDouble("text.price.key", rule.messageTextPrice)
                args.putDouble("image.price.key", rule.messageImagePrice)
                args.putDouble("video.price.key", rule.messageVideoPrice)
                args.putDouble("audio.price.key", rule.messageAudioPrice)
                args.putDouble("gif.price.key", rule.messageGifPrice)
                args.putString("rule.type.key", rule.ruleType)
                args.putString("rule.name.key", rule.ruleName)
                args.putString("group.id.key", rule.groupId)

                // If no activity is available, nothing opens and no error is raised.
                navigator.getActivity()?.let { activity ->
                    val frag = AddMessagePriceRuleFragment().apply { arguments = args }
                    FragmentNavigation.addFragmentSlideRight(activity, frag, "AddMessagePriceRuleFragment")
                }
            }
            else -> {
                val resources = viewModel.resourceFormatter
                // A rule without an id never reaches the dialog.
                rule.id ?: return
                val ruleType = rule.ruleType
                
                val navigator = viewModel.appComponent
                val ctx = resources.context
                val title = ctx.getString(R.string.confirm_text_all_caps)
                
                val message: String
                val action: ConfirmAction
                val btnText: String
                
                // The type check is exact and case-sensitive, so any other value, null included,
                // takes the reset path.
                if (ruleType == "GROUP") {
                    val template = ctx.getString(R.string.delete_message_price_rule_confirmation_text)
                    // String.format uses the default locale, and the template's placeholder
                    // receives the rule name.
                    message = String.format(template, rule.ruleName)
                    action = ConfirmAction.DELETE
                    btnText = ctx.getString(R.string.delete_text)
                } else {
                    val template = ctx.getString(R.string.reset_message_price_rule_confirmation_text)
                    message = String.format(template, rule.ruleName)
                    action = ConfirmAction.RESET
                    btnText = ctx.getString(R.string.reset_text)
                }
                
                // The cancel label is passed separately. Only the confirm path carries the
                // callback built from viewModel and rule.
                navigator.showConfirmationMessage(
                    title,
                    message,
                    action,
                    btnText,
                    ctx.getString(R.string.cancel_button),
                    CaseDispatchFunction(7, viewModel, rule)
                )
            }
        }
    }
}
