/*
 * Lists the blocked-user filters, each with a string from getValue, and a shared Companion that
 * turns a selected view id into one filter. Four of the strings match BlockType's ("general",
 * "social", "cams", "message") under different constant names, for example COMPLETE_BLOCK holds
 * "general" and RESPONSE_BLOCK holds "social".
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberBlockedUserFilter {
    ALL("all"),
    COMPLETE_BLOCK("general"),
    RESPONSE_BLOCK("social"),
    LIVE_STREAMS("cams"),
    MESSAGES("message");

    private final String value;
    /**
     * Built once when the class loads, so every getEntries call returns the same list in
     * declaration order.
     */
    private static final EnumEntries<SubscriberBlockedUserFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberBlockedUserFilter> getEntries() {
        return ENTRIES;
    }

    private SubscriberBlockedUserFilter(String value) {
        this.value = value;
    }

    /**
     * The one Companion instance; its public constructor ignores the null marker and calls the
     * private one.
     */
    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberBlockedUserFilter.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its filter.
        public final SubscriberBlockedUserFilter getFilterForId(int i) {
            switch (i) {
                case 2131362874:
                    return SubscriberBlockedUserFilter.COMPLETE_BLOCK;
                case 2131362893:
                    return SubscriberBlockedUserFilter.LIVE_STREAMS;
                case 2131362903:
                    return SubscriberBlockedUserFilter.RESPONSE_BLOCK;
                case 2131362895:
                    return SubscriberBlockedUserFilter.MESSAGES;
                // Any id outside the four cases, such as 0, falls back to ALL; for example,
                // 2131362893 gives LIVE_STREAMS.
                default:
                    return SubscriberBlockedUserFilter.ALL;
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
