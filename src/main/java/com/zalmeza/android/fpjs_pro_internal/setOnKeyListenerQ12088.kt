/*
 * Turns a two-way result holding a list of C26423K21196 items into a single eT28692 object. The
 * object carries a payload map and a callback tag that record which outcome occurred. The
 * companion factory is the only way to build one. It reads each item into its own map, adds two
 * values computed over the whole list, and chooses the tag from the branch taken.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * The constructor is private, so each instance comes from vD14832N6715 below. Every instance
 * passes the key from C1722.P30596 to the superclass.
 */
class setOnKeyListenerQ12088 private constructor(
    map: Map<String, Any?>?,
    callback: eT28692.D8871
) : eT28692(
    C1722.P30596.setPivotYN16904(), map, callback
) {

    companion object component5 {

        fun vD14832N6715(
            d: com.zalmeza.android.fpjs_pro_internal.D8871<List<C26423K21196>, W16671.component5>
        ): setOnKeyListenerQ12088 {
            // This when has no else branch, so D8871 can have only these two subtypes. Adding
            // another subtype stops this code from compiling until the new case is handled here.
            return when (d) {
                is com.zalmeza.android.fpjs_pro_internal.vD14832N6715 -> with(d.component5) {
                    // An empty list gets a null map and the component5 tag. This keeps it apart
                    // from both a filled result and the other branch.
                    if (isEmpty()) {
                        return setOnKeyListenerQ12088(
                            map = null,
                            callback = eT28692.D8871.component5
                        )
                    }

                    // Each item becomes its own ten-entry map. The resulting list keeps the item
                    // order and ends up under the "el" key.
                    val lsEntriesMap = this.map {
                        mapOf(
                            C1722.dr.setPivotYN16904() to it.D8871,
                            C1722.bc.setPivotYN16904() to it.vD14832N6715,
                            C1722.dw.setPivotYN16904() to it.component5,
                            C1722.jp.setPivotYN16904() to it.component9,
                            C1722.ek.setPivotYN16904() to it.setPivotYN16904,
                            C1722.ea.setPivotYN16904() to it.sG29839,
                            C1722.dx.setPivotYN16904() to it.N14263A23323,
                            C1722.dj.setPivotYN16904() to it.component8,
                            C1722.dd.setPivotYN16904() to it.setTopP6481,
                            C1722.bi.setPivotYN16904() to it.component13,
                        )
                    }

                    // Long value for the entry list, reached through the dispatcher of setYL16781T19680
                    val first = `G8931$3`.D8871()
                    // The dispatcher receives these values as a fresh fourth call, then second,
                    // first and third, not in the order they were fetched. Keep that order when
                    // editing.
                    val second = `G8931$3`.D8871()
                    val third = `G8931$3`.D8871()
                    val listValue = setYL16781T19680.vD14832N6715(
                        1052230122, arrayOf<Any?>(this), -1052230121,
                        `G8931$3`.D8871(), second, first, third
                    ) as Long

                    // The payload has three entries: the Long computed above, a value from
                    // setYL16781T19680.component5 over the same list, and the per-item maps.
                    return setOnKeyListenerQ12088(
                        map = mapOf(
                            C1722.bf.setPivotYN16904() to listValue,
                            C1722.bl.setPivotYN16904() to setYL16781T19680.component5(this),
                            "el" to lsEntriesMap,
                        ),
                        callback = eT28692.D8871.N14263A23323
                    )
                }

                is com.zalmeza.android.fpjs_pro_internal.setPivotYN16904 -> {
                    // This branch carries no list, so no map is built and only the component9 tag
                    // records the outcome.
                    return setOnKeyListenerQ12088(
                        map = null,
                        callback = eT28692.D8871.component9
                    )
                }
            }
        }
    }
}
