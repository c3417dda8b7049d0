package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule

/**
 * The list adapters' item differ; [kind] picks the rows: 9 the go-live privacy rules
 * (PrivacyRuleAdapter), the same rule when the rule id is; other kinds compare rows by equality.
 */
class DiffItemCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        9 -> (oldItem as PrivacyRule).ruleId == (newItem as PrivacyRule).ruleId
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
