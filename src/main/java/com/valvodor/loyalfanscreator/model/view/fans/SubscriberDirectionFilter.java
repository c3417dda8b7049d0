/*
 * Gives the two sort directions, carrying "asc" and "desc", and a Companion whose getFilterForId
 * picks one of them from a selected view id.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberDirectionFilter {
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String value;
    private static final EnumEntries<SubscriberDirectionFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberDirectionFilter> getEntries() {
        return ENTRIES;
    }

    private SubscriberDirectionFilter(String value) {
        this.value = value;
    }

    /**
     * Shared instance through which callers reach getFilterForId without creating a Companion.
     */
    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberDirectionFilter.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its direction.
        public final SubscriberDirectionFilter getFilterForId(int i) {

            // Only 2131362867 gives ASCENDING; every other id, including an unknown one, gives
            // DESCENDING, which therefore acts as the default.
            return i == 2131362867 ? SubscriberDirectionFilter.ASCENDING : SubscriberDirectionFilter.DESCENDING;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
