/*
 * Base Throwable that pairs an error category with a numeric code.
 */
package com.brinorel.streamlabs.mobileapi.error

import com.brinorel.streamlabs.mobileapi.ErrorCategoryCode

open class NGSError(
        message: String,
        val category: ErrorCategoryCode,
        val ngsCode: Int) : Throwable(message) {
    /**
     * Category 3 with code 12 gives 30012, so the lowest four digits hold the code.
     */
    fun getIdentifier(): Int{
        return category.value * 10000 + ngsCode
    }
}
