package unnamed

// Returns one of three values from the fragment's j2() holder, chosen by index.
class FragmentProviderLambda2(
    private val fragment: MessagesListFragment,
    private val which: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any index other than 0 or 1, including negatives, selects A().
        return when (which) {
            0 -> fragment.j2().T()
            1 -> fragment.j2().C()
            else -> fragment.j2().A()
        }
    }
}
