/*
 * Wraps a string as a ValueHolder whose getValue returns it through readText, updating the static
 * counters state and stateIndex, both kept in 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringPayload extends ValueHolder {

    private static int state = 1;
    private static int stateIndex;

    @NotNull
    private final String value;

    public StringPayload(@NotNull String value) {
        super(null);
        this.value = value;
    }

    @NotNull
    private String readText() {
        int current = state;
        String value = this.value;
        stateIndex = (current + 81) % 128;
        return value;
    }

    @Override
    public final Object getValue() {
        int current = state;
        // Equals current + 99, so the initial state of 1 gives 100, an even sum that leads to the
        // returning path.
        int next = ((current | 0x63) << 1) - (current ^ 0x63);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            readText();
            throw null;
        }
        String text = readText();
        int after = state;
        // The and-plus-or form equals after + 63, taken mod 128.
        stateIndex = ((after & 0x3f) + (after | 0x3f)) % 128;
        return text;
    }
}
