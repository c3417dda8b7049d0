package unnamed

/**
 * Deferred actions picked by [kind]. Kinds 3 and 5 are the OK button of the blocked-regions error
 * dialogs, which only closes the dialog. The kinds of other screens come with those screens.
 */
class LazyInitializer2(@JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        3, 5 -> Unit
        else -> throw IllegalStateException("LazyInitializer2 kind $kind")
    }
}
