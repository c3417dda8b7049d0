/*
 * Lists the subscriber sort orders, each with a string from getValue ("name", "date", "income"),
 * and a Companion that maps a selected view id to one order. Several different ids lead to the
 * same order, so more than one control can choose AZ or BY_DATE.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberSortFilter {
    AZ("name"),
    BY_DATE("date"),
    INCOME("income");

    private final String value;
    private static final EnumEntries<SubscriberSortFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberSortFilter> getEntries() {
        return ENTRIES;
    }

    private SubscriberSortFilter(String value) {
        this.value = value;
    }

    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberSortFilter.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its sort order.
        public final SubscriberSortFilter getFilterForId(int i) {

            SubscriberSortFilter subscriberSortFilter;
            // Six ids map in pairs: 2131362419, 2131362858 and 2131364072 give AZ; 2131362420,
            // 2131362871 and 2131364073 give BY_DATE.
            switch (i) {
                case 2131362419:
                    subscriberSortFilter = SubscriberSortFilter.AZ;
                    break;
                case 2131362420:
                    subscriberSortFilter = SubscriberSortFilter.BY_DATE;
                    break;
                case 2131362858:
                    subscriberSortFilter = SubscriberSortFilter.AZ;
                    break;
                case 2131362871:
                    subscriberSortFilter = SubscriberSortFilter.BY_DATE;
                    break;
                case 2131364072:
                    subscriberSortFilter = SubscriberSortFilter.AZ;
                    break;
                case 2131364073:
                    subscriberSortFilter = SubscriberSortFilter.BY_DATE;
                    break;
                // INCOME has no id of its own and is reached only here, so any unmatched id, such
                // as 0, sorts by income.
                default:
                    subscriberSortFilter = SubscriberSortFilter.INCOME;
                    break;
            }

            return subscriberSortFilter;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
