/*
 * Shows PrivacyRule entries as clickable rows: onCreateViewHolder inflates a CampaignBinding
 * holder, and onBindViewHolder fills it through bindPrivacyRule and attaches an
 * ActionClickListener3 built with this adapter and the item. ListAdapter holds the list and diffs
 * it with DIFF_CALLBACK. The icon, title and description of each row are picked from its ruleId.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule

class PrivacyRuleAdapter(
    context: Context,
    val clickListener: GoLiveStreamPrivacyDialogFragment
) : ListAdapter<PrivacyRule, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<PrivacyRule>)) {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val membershipEnabled = true

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffItemCallback(9)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ConstraintViewHolder3(CampaignBinding.inflate(inflater, parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder creates only ConstraintViewHolder3.
        val binding = (holder as ConstraintViewHolder3).binding
        bindPrivacyRule(binding, item, holder.itemView.context)
        holder.itemView.setOnClickListener(ActionClickListener3(23, this, item))
    }

    private fun bindPrivacyRule(binding: CampaignBinding, rule: PrivacyRule, context: Context) {
        binding.imageView.setImageResource(
            when (rule.ruleId) {
                "public" -> R.drawable.ic_globe
                "friends" -> R.drawable.ic_subscribers_solid
                "STORE" -> R.drawable.ic_videostore_solid
                "subscribers" -> if (membershipEnabled) R.drawable.ic_membership else R.drawable.ic_lock_outline
                else -> R.drawable.ic_subscribers_solid
            }
        )
        // Only "subscribers" with membership off replaces the rule's own label with the paid
        // content title.
        binding.titleView.text = if (rule.ruleId == "subscribers" && !membershipEnabled) {
            context.getString(R.string.privacy_paid_content_title)
        } else {
            rule.ruleLabel
        }
        // Ids not matched here, including "STORE", get the video store description, so an unknown
        // id such as "x" pairs the friends icon with that description.
        binding.descriptionView.text = context.getString(
            when (rule.ruleId) {
                "public" -> R.string.privacy_public_description
                "friends" -> R.string.privacy_followers_description
                "subscribers" -> {
                    if (membershipEnabled) R.string.privacy_subscribers_description else R.string.privacy_paid_content_description
                }
                else -> R.string.privacy_video_store_description
            }
        )
    }
}
