/*
 * Module-internal list row for one sale: the user's name, slug and photo, with a sale type and
 * price.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import unnamed.ListItem

internal class DisplayableSale(
        override val id: String,
        val userName: String,
        val userSlug: String,
        val userPhotoUrl: String?,
        val saleType: String,
        val price: Double
) : ListItem(id)
