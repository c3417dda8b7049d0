/*
 * Lists the discount filters, each with a string from getValue, and a Companion whose getFilterId
 * picks one from a selected view id.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberDiscountFilter {
    ALL("all"),
    EXPIRED("expired_offers"),
    /**
     * ACCEPTED carries "used", so callers sending getValue send that string rather than the
     * constant name.
     */
    ACCEPTED("used");

    private final String value;
    private static final EnumEntries<SubscriberDiscountFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberDiscountFilter> getEntries() {
        return ENTRIES;
    }

    private SubscriberDiscountFilter(String value) {
        this.value = value;
    }

    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberDiscountFilter.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its filter.
        public final SubscriberDiscountFilter getFilterId(int i) {

            // Checks 2131362859 first for ACCEPTED, then 2131362885 for EXPIRED
            // ("expired_offers"); any other id gives ALL, so ALL acts as the fallback.
            return i == 2131362859 ? SubscriberDiscountFilter.ACCEPTED : i == 2131362885 ? SubscriberDiscountFilter.EXPIRED : SubscriberDiscountFilter.ALL;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
