/*
 * Holds up to three discount bundles, and each slot defaults to null when absent.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts

data class DisplayableBundles(
    val firstBundle: UserDiscounts? = null,
    val secondBundle: UserDiscounts? = null,
    val thirdBundle: UserDiscounts? = null,
)
