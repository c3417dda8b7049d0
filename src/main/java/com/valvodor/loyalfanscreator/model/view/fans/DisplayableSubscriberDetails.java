/*
 * Holds a subscriber's name, which goes to ListItem, plus a discount and a group that may both be
 * null and are returned by their getters unchanged.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import unnamed.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayableSubscriberDetails extends ListItem {
    private final Integer discount;
    private final String group;

    public final Integer getDiscount() {
        return this.discount;
    }

    public final String getGroup() {
        return this.group;
    }

    // Fills in defaults for the arguments flagged as omitted in mask.
    public DisplayableSubscriberDetails(String subscriberName, Integer discount, String group, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears the discount and bit 4 clears the group, so mask 6 gives null for both and
        // mask 0 keeps both given values; bit 1 is never read, so the name always passes through.
        this(subscriberName, ((mask & 2) != 0) ? null : discount, ((mask & 4) != 0) ? null : group);
    }

    public DisplayableSubscriberDetails(String subscriberName, Integer discount, String group) {
        super(subscriberName);
        // A null name throws here.
        Intrinsics.checkNotNullParameter(subscriberName, "subscriberName");
        this.discount = discount;
        this.group = group;
    }
}
