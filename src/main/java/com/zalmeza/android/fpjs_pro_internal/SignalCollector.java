package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a visitor id source, seed info and a DRM device id object, and exposes one string from
 * each. The DRM and primary getters substitute an empty string when their source returns null.
 * getTimestampFallbackOrEmpty passes the seed info's timestamp through without a null check. Each
 * getter also steps the shared static guard and tag counters, and some throw depending on their
 * parity.
 */
public final class SignalCollector {
    private static int guard;
    private static int tag = 1;
    @NotNull
    private final VisitorIdSource visitorIds;
    @NotNull
    private final SeedInfo signalsResult;
    @NotNull
    private final DrmDeviceId vendorIdHash;

    public SignalCollector(@NotNull VisitorIdSource visitorIds, @NotNull SeedInfo signalsResult,
                           @NotNull DrmDeviceId vendorIdHash) {
        this.visitorIds = visitorIds;
        this.signalsResult = signalsResult;
        this.vendorIdHash = vendorIdHash;
    }

    @NotNull
    public final String getDrmVulnerabilityIdHashOrEmpty() {
        // Adds 115 to guard; an even sum still calls getTimestampMillis before throwing, while an
        // odd one, as from guard 0, goes on to fetch the string.
        int next = guard + 115;
        tag = next % 128;
        int parity = next % 2;
        DrmDeviceId vendorIdHash = this.vendorIdHash;
        if (parity == 0) {
            vendorIdHash.getTimestampMillis();
            throw null;
        }
        String result = vendorIdHash.getTimestampMillis();
        // A null id becomes "" so the @NotNull return holds; guard advances by 69 only on this
        // path.
        if (result == null) {
            int current = tag;
            guard = ((current & 0x45) + (current | 0x45)) % 128;
            result = "";
        }
        int after = guard;
        tag = (((after | 0x31) << 1) - (after ^ 0x31)) % 128;
        return result;
    }

    @NotNull
    public final String getPrimaryOrEmpty() {
        int current = guard;
        // Adds 49 to guard; the primary value is fetched before the parity test, and an even sum
        // divides by zero.
        int next = (current & 0x31) + (current | 0x31);
        tag = next % 128;
        int parity = next % 2;
        String primary = visitorIds.getPrimary();
        if (parity == 0) {
            int trap = 53 / 0;
            if (primary != null) {
                tag = (guard + 53) % 128;
                return primary;
            }
        } else if (primary != null) {
            tag = (guard + 53) % 128;
            return primary;
        }
        // Only a null primary reaches here: guard plus 19 decides between throwing and returning
        // "", e.g. guard 0 gives 19, odd, so "" is returned.
        int fallback = guard + 19;
        tag = fallback % 128;
        if (fallback % 2 == 0) {
            throw null;
        }
        primary = "";
        tag = (guard + 53) % 128;
        return primary;
    }

    @NotNull
    public final String getTimestampFallbackOrEmpty() {
        int current = guard;
        tag = ((current & 0x1b) + (current | 0x1b)) % 128;
        String timestamp = signalsResult.getTimestamp();
        int after = tag;
        // guard ends at (tag + 1) % 128, where tag was just set to (guard + 27) % 128.
        guard = (((after | 1) << 1) - (after ^ 1)) % 128;
        return timestamp;
    }
}
