package unnamed

import com.valvodor.loyalfanscreator.R

/** The creator's kiss back for a tip in the go-live chat (TransactionsAdapter's screen 1, row type 2). */
class KissMessageHolder(binding: FragmentReleaseFormActionsBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as FragmentReleaseFormActionsBinding
        row.nameView.text = itemView.context.getString(R.string.go_live_kiss_back, (item as GoLiveKiss).userName)
    }
}
