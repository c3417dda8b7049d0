/*
 * Lists who a referral list can show (all, creators, fans), each with a string from getValue, and
 * a Companion that picks one from a selected view id.
 */
package com.valvodor.loyalfanscreator.model.view.fans;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubscriberReferralFilter {
    ALL("all"),
    CREATORS("creators"),
    FANS("fans");

    private final String value;
    private static final EnumEntries<SubscriberReferralFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SubscriberReferralFilter> getEntries() {
        return ENTRIES;
    }

    private SubscriberReferralFilter(String value) {
        this.value = value;
    }

    public static final com.valvodor.loyalfanscreator.model.view.fans.SubscriberReferralFilter.Companion Companion = new Companion(null);

    public static final class Companion {

        // Maps the id of the selected view to its filter.
        public final SubscriberReferralFilter getFilterForId(int i) {
            SubscriberReferralFilter subscriberReferralFilter;
            // ALL has its own id here, so it is not the fallback as in the other filter lookups;
            // 2131362864 gives ALL and 2131362878 gives CREATORS.
            switch (i) {
                case 2131362864:
                    subscriberReferralFilter = SubscriberReferralFilter.ALL;
                    break;
                case 2131362878:
                    subscriberReferralFilter = SubscriberReferralFilter.CREATORS;
                    break;
                default:
                    // Any id not matched above, including an unknown or zero id, gives FANS, which
                    // makes FANS the default.
                    subscriberReferralFilter = SubscriberReferralFilter.FANS;
                    break;
            }
            return subscriberReferralFilter;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
