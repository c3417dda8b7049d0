package unnamed

/**
 * The defaults that screens give their callbacks until a host sets its own; kind picks the case.
 * 9: the two-factor success dialog's dismiss callback, which does nothing.
 */
class ProvidedValueFactory(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> Unit
        }
    }
}
