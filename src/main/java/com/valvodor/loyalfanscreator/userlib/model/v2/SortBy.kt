/*
 * Maps each sort option to its string in sortType, e.g. DISCOUNT to "discount_percent".
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

enum class SortBy(val sortType: String) {
    RECENT("recent"),
    NAME("name"),
    PEOPLE("people"),
    CUSTOM("custom"),
    DATE("date"),
    INCOME("income"),
    DISCOUNT("discount_percent")
}
