/*
 * Lists discounts as rows of a label, a percentage, and edit and delete buttons. The buttons
 * report their row's discount to the handler given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

/**
 * The discounts the new video store discount screen will give its videos: who gets each (its name,
 * else subscribers or followers by type), the percent, and edit/delete handed to [listener].
 */
class DiscountsAdapter(
    private val inflater: LayoutInflater,
    private val listener: DiscountDeleteActionHandler,
) : ListAdapter<DiscountModel, DiscountsAdapter.Holder>(SameDiscount) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.discountName)!!
        val percent: TextView = view.findViewById(R.id.discountPercent)!!
        val edit: View = view.findViewById(R.id.editDiscountButton)!!
        val delete: View = view.findViewById(R.id.deleteDiscountButton)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.list_item_video_store_discount, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val discount = getItem(position)
        val context = holder.itemView.context
        // A set name wins. Without one, the type picks the label; e.g. a null name with type
        // FOLLOWER shows the followers text, and an unknown type is shown as the raw type string.
        holder.name.text = discount.discountName ?: when (discount.discountType) {
            "SUBSCRIBER" -> context.getString(R.string.subscribers_text)
            "FOLLOWER" -> context.getString(R.string.followers_text)
            else -> discount.discountType
        }
        holder.percent.text = context.getString(R.string.new_video_store_discount_percent, discount.discountPercent)
        // Listeners are set anew on every bind, so a recycled holder reports the discount it now
        // shows, not one from an earlier position.
        holder.edit.setOnClickListener { listener.onEditDiscount(discount) }
        holder.delete.setOnClickListener { listener.onDeleteDiscount(discount) }
    }

    private object SameDiscount : DiffUtil.ItemCallback<DiscountModel>() {
        /**
         * Rows match only when they are the same object, so an equal discount rebuilt as a new
         * object counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: DiscountModel, newItem: DiscountModel) = oldItem === newItem

        override fun areContentsTheSame(oldItem: DiscountModel, newItem: DiscountModel) = oldItem == newItem
    }
}
