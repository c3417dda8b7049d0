/*
 * Runs one of two actions for a single global video discount, chosen by caseId. Case 0 opens the
 * discount editor prefilled for editing. Any other value asks for delete confirmation, with a
 * message built from the discount's group or type.
 */
package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams

public class GlobalDiscountAction : () -> Unit {
    val caseId: Int;

    val viewModel: GlobalDiscountsViewModel;

    val discount: VideoDiscountModel;

    public constructor(viewModel: GlobalDiscountsViewModel, discount: VideoDiscountModel, caseId: Int) {
        this.caseId = caseId;
        this.viewModel = viewModel;
        this.discount = discount;
    }

    override fun invoke() {
        val discount: VideoDiscountModel = this.discount;
        val viewModel: GlobalDiscountsViewModel = this.viewModel;
        when (this.caseId) {
            0 -> {
                // A null usage limit is sent as 0. The start and end dates pass through as null
                // when missing, and isEdit marks this as editing an existing discount.
                viewModel.screenEvents.openDiscountEditor(GlobalDiscountParams(discount.id, discount.discountType, discount.discountPercent, discount.groupId, discount.groupName, discount.usageLimit ?: 0, startDate = discount.startDate?.date, endDate = discount.endDate?.date, isEdit = true));
            }
            else -> {
                val events = viewModel.screenEvents;
                val textProvider = viewModel.textProvider;
                val title: String = textProvider.context.getString(R.string.confirmation_required_text);
                val context: Context = textProvider.context;
                val groupName: String? = discount.groupName;
                val message: String;
                // A group name takes precedence. The discount type is checked only when there is
                // no group.
                if (groupName != null) {
                    message = context.getString(R.string.global_discount_delete_message_text, groupName);
                } else {
                    val discountType: String? = discount.discountType;
                    // Only the exact strings FOLLOWER and SUBSCRIBER map to audience text, and the
                    // match is case-sensitive.
                    if (discountType == "FOLLOWER") {
                        message = context.getString(R.string.global_discount_delete_message_text, context.getString(R.string.followers_text));
                    } else if (discountType == "SUBSCRIBER") {
                        message = context.getString(R.string.global_discount_delete_message_text, context.getString(R.string.subscribers_text));
                    } else {
                        // Any other type, including null, leaves the confirmation with an empty
                        // message.
                        message = "";
                    };
                };
                val style: ConfirmationStyle = ConfirmationStyle.DELETE;
                val deleteText: String = context.getString(R.string.delete_text);
                val cancelText: String = context.getString(R.string.cancel_button);
                // The delete action receives the same view model and discount, and it is passed
                // only as the confirm action, so nothing runs until the user confirms.
                events.showConfirmation(title, message, style, deleteText, cancelText, GlobalDiscountDeleteAction(viewModel, discount, 0));
            }
        };
    }
}
