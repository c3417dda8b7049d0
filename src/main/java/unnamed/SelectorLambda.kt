/*
 * Maps an item to a result according to phase: phase 0 links a MultiSuspendLambda's nodeInfo and
 * endNodeInfo to the previous and next slots of its themeInfo, phases 1 to 3 return null for a
 * numeric item, and any other phase turns the item into ColorUtils. The companion holds one shared
 * instance for each phase from 0 to 4.
 */
package unnamed

class SelectorLambda(
    @JvmField val phase: Int,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (phase) {
            0 -> {
                val anchorInfoInterface = item as MultiSuspendLambda
                val nodeInfo = anchorInfoInterface.nodeInfo
                val themeInfo = anchorInfoInterface.themeInfo
                AnchorLink.connect(nodeInfo, themeInfo.previousSlot)
                AnchorLink.connect(anchorInfoInterface.endNodeInfo, themeInfo.nextSlot)
                return Unit
            }

            1 -> {
                (item as Number).toInt()
                return null
            }

            2 -> {
                (item as Number).toInt()
                return null
            }

            3 -> {
                (item as Number).toInt()
                return null
            }

            else -> {
                // false selects ColorUtils.DEFAULT_VALUE; any other item is cast to Int and
                // converted through ColorConverter.fromInt.
                return if (item == false) {
                    ColorUtils(ColorUtils.DEFAULT_VALUE)
                } else {
                    ColorUtils(ColorConverter.fromInt(item as Int))
                }
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE_0 = SelectorLambda(0)

        @JvmField
        val INSTANCE_1 = SelectorLambda(1)

        @JvmField
        val INSTANCE_2 = SelectorLambda(2)

        @JvmField
        val INSTANCE_3 = SelectorLambda(3)

        @JvmField
        val INSTANCE_4 = SelectorLambda(4)
    }
}
