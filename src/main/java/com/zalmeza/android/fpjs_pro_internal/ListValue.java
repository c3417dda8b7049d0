/*
 * Holds a list of input device records and returns it from getValue. Each read advances two static
 * counters that all ListValue instances share.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListValue extends ValueHolder {
    @NotNull
    private final List<InputDeviceData> items;

    public ListValue(@NotNull List<InputDeviceData> list) {
        super(null);
        this.items = list;
    }
    private static int flowState = 1;
    private static int flowCounter;

    @NotNull
    private List<InputDeviceData> getInputDevices() {
        int counter = flowCounter;
        List<InputDeviceData> list = this.items;
        flowState = (counter + 75) % 128;
        return list;
    }

    @Override
    public final Object getValue() {
        int state = flowState;
        // ((a | 105) << 1) - (a ^ 105) equals a + 105, so the initial flowState of 1 gives 106.
        flowCounter = (((state | 105) << 1) - (state ^ 105)) % 128;
        List<InputDeviceData> items = getInputDevices();
        int current = flowState;
        // sum is flowState + 117. flowState stays odd (1, 53, 105, ...), so in single-threaded use
        // sum is even and the odd branch is not reached.
        int sum = (current ^ 117) + ((current & 117) << 1);
        flowCounter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 12 / 0;
        }
        return items;
    }
}
