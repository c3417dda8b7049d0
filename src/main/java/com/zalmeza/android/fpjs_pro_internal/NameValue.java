package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable pair of name and value strings whose getters also set the static guard from tag and
 * may throw, depending on that sum's parity.
 */
public final class NameValue {
    private static int tag = 1;
    private static int guard;
    @NotNull
    private final String name;
    @NotNull
    private final String value;

    public NameValue(@NotNull String name, @NotNull String value) {
        this.name = name;
        this.value = value;
    }

    @NotNull
    public final String getName() {
        // guard gets (tag + 101) % 128 and an odd sum throws; tag is only read here and starts at
        // 1, giving 102, so the name is returned.
        int next = tag + 101;
        guard = next % 128;
        int parity = next % 2;
        String name = this.name;
        if (parity != 0) {
            throw null;
        }
        return name;
    }

    @NotNull
    public final String getValue() {
        int current = tag;
        String value = this.value;
        // Adds 15 to tag; with tag 1 the sum 16 is even and the value is returned.
        int next = (current & 0xf) + (current | 0xf);
        guard = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return value;
    }
}
