/*
 * Holds a list of NameValue entries as a ValueHolder and hands it back from getValue through the
 * private readItems accessor. Both methods also update the static counters state and stateIndex,
 * which % 128 keeps in 0..127. The path taken depends on whether the stepped sum is even or odd.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListPayload extends ValueHolder {

    private static int state = 1;
    private static int stateIndex;

    @NotNull
    private final List<NameValue> items;

    public ListPayload(@NotNull List<NameValue> items) {
        super(null);
        this.items = items;
    }

    @NotNull
    private List<NameValue> readItems() {
        // The new state is stateIndex + 65 mod 128, so a stateIndex of 70 gives 135 % 128 = 7.
        int next = stateIndex + 65;
        state = next % 128;
        int parity = next % 2;
        List<NameValue> items = this.items;
        if (parity == 0) {
            throw null;
        }
        return items;
    }

    @Override
    public final Object getValue() {
        int current = ListPayload.stateIndex;
        // The xor-plus-shifted-and sum equals current + 23, so a stateIndex of 120 gives 143 % 128
        // = 15.
        state = ((current ^ 0x17) + ((current & 0x17) << 1)) % 128;
        List<NameValue> list = readItems();
        int next = state + 77;
        ListPayload.stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 64 / 0;
        }
        return list;
    }
}
