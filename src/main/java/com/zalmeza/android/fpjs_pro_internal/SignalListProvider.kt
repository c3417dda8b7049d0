package com.zalmeza.android.fpjs_pro_internal

/**
 * Supplies the list that the tracker's processor builds from the tracker's own list.
 *
 * @param tracker Holder of the processor and of the source list
 */
internal class SignalListProvider(
    private val tracker: Tracker
) : () -> List<String> {

    /**
     * Both are looked up on every call, so each call uses the tracker's current processor and
     * current list.
     */
    override fun invoke(): List<String> {
        return tracker
            .resolveClick()
            .process(
                tracker.resolveList()
            )
    }
}
