/*
 * Lists subscription statuses (active, canceled, expired), each with a string from getValue, and a
 * Companion that picks one from a selected view id.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberSubscriptionStatusFilter {
    ACTIVE("active"),
    CANCELED("canceled"),
    EXPIRED("expired");

    private final String value;
    private static final EnumEntries<SubscriberSubscriptionStatusFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberSubscriptionStatusFilter> getEntries() {
        return ENTRIES;
    }

    private SubscriberSubscriptionStatusFilter(String value) {
        this.value = value;
    }

    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberSubscriptionStatusFilter.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its filter.
        public final SubscriberSubscriptionStatusFilter getFilterForId(int i) {

            // 2131362862 gives ACTIVE and 2131362872 gives CANCELED; every other id gives EXPIRED,
            // so there is no status meaning all, and an unknown id filters to expired.
            return i == 2131362862 ? SubscriberSubscriptionStatusFilter.ACTIVE : i == 2131362872 ? SubscriberSubscriptionStatusFilter.CANCELED : SubscriberSubscriptionStatusFilter.EXPIRED;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
