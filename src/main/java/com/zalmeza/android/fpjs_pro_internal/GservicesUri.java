/*
 * Chooses the gservices content provider URI once, at class load, from the Android version, and
 * returns that fixed string from getUri. The static counters change alongside it through
 * sum-preserving bit arithmetic, but they never alter the string.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class GservicesUri {
    private static int sequence = 1;
    private static int cursor;
    private static int step;
    private static int pivot;
    @NotNull
    private static final String uri;

    static {
        step = 1;
        String value;
        // From API 35 (VANILLA_ICE_CREAM) the URI carries the /prefix path; older releases use the
        // bare authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            pivot = ((step = (pivot + 87) % 128) + 65) % 128;
            value = "content://com.google.android.gsf.gservices/prefix";
        } else {
            int current = pivot;
            // ((x | 91) << 1) - (x ^ 91) equals x + 91, so with pivot still 0 here, step becomes
            // 91.
            step = (((current | 91) << 1) - (current ^ 91)) % 128;
            value = "content://com.google.android.gsf.gservices";
        }
        uri = value;
        int last = step;
        // (x ^ 35) + ((x & 35) << 1) equals x + 35, so pivot ends as 122 after the newer branch
        // (step 87) and 126 after the older one (step 91).
        pivot = ((last ^ 35) + ((last & 35) << 1)) % 128;
    }

    public static final String getUri() {
        int current = sequence;
        // (x & 113) + (x | 113) equals x + 113; nothing assigns sequence after its initial value
        // of 1, so next is 114 and parity is 0.
        int next = (current & 113) + (current | 113);
        cursor = next % 128;
        int parity = next % 2;
        String value = uri;
        if (parity != 0) {
            // Deliberate division by zero on an odd counter state
            int trap = 41 / 0;
        }
        return value;
    }
}
