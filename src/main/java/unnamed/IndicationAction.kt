/*
 * Runs one of two actions against node, chosen by int. With 0 it reads the indication factory from
 * the node's modifier-local lookup, stores it on node and discards any indication node built from
 * a different earlier factory, then returns Unit. Any other value calls node.onClick and returns
 * true, which is why the return type is Any.
 */
package unnamed

class IndicationAction(
    val node:AndroidOwner,
    val int:Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when(int){
            0->{
                val clickable = ModifierLocalLookup.currentValueOf(node, androidx.compose.foundation.d.a) as IndicationFactory?

                if (clickable == null) {
                    Preconditions.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: $clickable")
                }
                val previousIndication = node.indicationFactory
                node.indicationFactory = clickable
                // Teardown happens only when a factory was already set and the new one differs, so
                // the first assignment or a repeat of the same factory leaves indicationNode
                // untouched.
                if (previousIndication != null && clickable != previousIndication) {
                    val previousIndicationNodeFactory = node.indicationNode
                    // A deferred node that has no indication node yet skips the refresh; a
                    // non-deferred one refreshes even without a live node.
                    if (previousIndicationNodeFactory != null || !node.deferIndication) {
                        // need to remove the current instance
                        if (previousIndicationNodeFactory != null) {
                            node.detachNode(previousIndicationNodeFactory)
                        }
                        // indicationNode is cleared before refreshIndication, so the refresh
                        // starts with no node left over from the old factory.
                        node.indicationNode = null
                        node.refreshIndication()
                    }
                }
                Unit
            }
            else -> {
                node.onClick.invoke()
                true
            }
        }
    }
}
