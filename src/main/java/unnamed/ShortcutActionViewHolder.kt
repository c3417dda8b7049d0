/*
 * Shows one shortcut action in a list row: the constructor inflates the row layout and looks up
 * its three child views, and bind fills them from a ShortcutActionItem. The icon comes from the
 * action id, the remove button shows only in edit mode, and click handling depends on whether the
 * item is the Add action, is outside edit mode, or is in edit mode. Clicks go to listener objects
 * that hold this holder and a numeric code.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R

class ShortcutActionViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    val listener: ConversationMenuHolder
) : BaseViewHolder(
    binding = createActionViewHolder(
        inflater.inflate(
            R.layout.list_item_shortcut_action,
            parent,
            false
        )
    )
) {

    var boundModel: ShortcutActionItem? = null

    override fun bind(viewBinding: RootViewProvider, t: Any?) {
        val binding: ActionViewHolder = viewBinding as ActionViewHolder
        val item: ShortcutActionItem = t as ShortcutActionItem

        // removeAction is visible only while the item is in edit mode.
        ViewVisibility.setShown(binding.removeAction, item.isInEditMode)

        val actionId: String = item.actionId

        // Paired ids such as Read and Unread share an icon, and any unlisted id, Add included,
        // gets the plus icon, which the Add branch below may override.
        binding.actionImage.setImageResource(
            when (actionId) {
                "Unread" -> R.drawable.ic_check_solid
                "Read" -> R.drawable.ic_check_solid
                "Rename" -> R.drawable.ic_schedule_now_outline
                "Block" -> R.drawable.ic_block_outline
                "Unblock" -> R.drawable.ic_block_outline
                "Mute" -> R.drawable.ic_microphone_off_outline
                "Unmute" -> R.drawable.ic_microphone_off_outline
                "Delete" -> R.drawable.ic_delete_outline
                "Stats" -> R.drawable.ic_statistics_solid
                else -> R.drawable.ic_plus_solid
            })
        // Resets the background and scale type that the Add branch may have changed during an
        // earlier bind of this view.
        binding.actionImage.setBackgroundResource(R.drawable.bg_option_selector_circle)
        binding.actionImage.scaleType = ImageView.ScaleType.CENTER_INSIDE

        // The label shows the raw action id.
        binding.actionName.text = actionId
        ViewVisibility.setShown(binding.removeAction, item.isInEditMode)
        // Code 0 marks a remove click, and code 1 below marks an action click.
        binding.removeAction.setOnClickListener(ShortcutActionClickListener(this, item, 0))

        // The Add check comes first, so the Add item stays clickable even in edit mode.
        when {
            actionId == ADD -> {
                binding.actionImage.setOnClickListener(IndexedClickListener(this, 11))
                // A clicked Add item shows the add-shortcut image cropped on a borderless
                // background, otherwise the plus icon inside the circle.
                if (item.isAddButtonClicked) {
                    binding.actionImage.setImageResource(R.drawable.ic_add_shortcut_action)
                    binding.actionImage.setBackgroundResource(R.drawable.rounded_borderless_selector)
                    binding.actionImage.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    binding.actionImage.setImageResource(R.drawable.ic_plus_solid)
                    binding.actionImage.setBackgroundResource(R.drawable.bg_option_selector_circle)
                    binding.actionImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            item.isInEditMode.not() -> binding.actionImage.setOnClickListener(
                ShortcutActionClickListener(this, item, 1)
            )

            else -> binding.actionImage.isClickable = false
        }
        boundModel = item
    }

    companion object {

        private const val ADD = "Add"

        // Looks up the required child views and fails with the missing view's resource name.
        private fun createActionViewHolder(view: View): ActionViewHolder {
            // missingId follows the lookup in progress, so the error names the first view not
            // found: if actionImage is found but actionName is not, the message names actionName.
            var missingId = R.id.actionImage
            val actionImage = ViewBindingLookup.findChildViewById(view, R.id.actionImage) as AppCompatImageView?
            if (actionImage != null) {
                missingId = R.id.actionName
                val actionName = ViewBindingLookup.findChildViewById(view, R.id.actionName) as AppCompatTextView?
                if (actionName != null) {
                    missingId = R.id.removeAction
                    val removeAction = ViewBindingLookup.findChildViewById(view, R.id.removeAction) as AppCompatImageView?
                    if (removeAction != null) {
                        return ActionViewHolder(
                            actionImage = actionImage,
                            removeAction = removeAction,
                            actionName = actionName,
                            root = view as ConstraintLayout
                        )
                    }
                }
            }
            // Reached only when one of the lookups returned null.
            ThrowHelpers.throwNullPointer(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }
}
