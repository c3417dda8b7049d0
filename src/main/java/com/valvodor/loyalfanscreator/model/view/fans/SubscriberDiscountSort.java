/*
 * Lists the discount sort orders, each with a string from getValue ("name", "date",
 * "discount_percent"), and a Companion whose getFilterId turns a selected view id into one order.
 * The method returns a sort even though it is named like the filter lookups.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberDiscountSort {
    /**
     * AZ carries "name", the same string as SubscriberSortFilter.AZ.
     */
    AZ("name"),
    BY_DATE("date"),
    BY_DISCOUNT("discount_percent");

    private final String value;
    private static final EnumEntries<SubscriberDiscountSort> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberDiscountSort> getEntries() {
        return ENTRIES;
    }

    private SubscriberDiscountSort(String value) {
        this.value = value;
    }

    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberDiscountSort.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its sort order.
        public final SubscriberDiscountSort getFilterId(int i) {

            SubscriberDiscountSort subscriberDiscountSort;
            // Only two ids have their own case, so AZ is reached through the default branch rather
            // than an id of its own.
            switch (i) {
                case 2131362552:
                    subscriberDiscountSort = SubscriberDiscountSort.BY_DISCOUNT;
                    break;
                case 2131362551:
                    subscriberDiscountSort = SubscriberDiscountSort.BY_DATE;
                    break;
                // Any other id, for example 0, gives AZ; 2131362552 gives BY_DISCOUNT and
                // 2131362551 gives BY_DATE.
                default:
                    subscriberDiscountSort = SubscriberDiscountSort.AZ;
                    break;
            }

            return subscriberDiscountSort;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
