package unnamed

/** A room error told in the go-live chat (TransactionsAdapter's screen 1, row type 5). */
class StreamErrorMessageHolder(binding: FragmentReleaseFormActionsBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        (binding as FragmentReleaseFormActionsBinding).nameView.text = (item as GoLiveError).errorMessage
    }
}
