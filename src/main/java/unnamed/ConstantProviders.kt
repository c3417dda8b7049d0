package unnamed

/**
 * Fixed values handed out as functions: kind 6 the two-factor dialog's country options (none beyond
 * the picker's own), 7 its default success callback, which does nothing.
 */
class ConstantProviders(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> ArrayList<String>()
        else -> Unit
    }
}
