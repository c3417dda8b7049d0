/*
 * Builds typed value wrappers from eight injected sources, with one builder per value. Some
 * builders read a source and wrap the result directly. The others put this object into an args
 * array, draw four numbers from DispatchSeed and call triggerNeutrality. That method mixes those
 * numbers with a per-builder key pair through HashCombiner into a selector and dispatches on it.
 * The static state and counter fields are shared by all instances and are updated by most builders
 * and dispatch branches.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

import unnamed.HashCombiner;

public final class ScreenInfo {
    /**
     * Each argument is stored in one field. Note that storage holds the ItemsProvider and
     * itemsProvider holds the ItemsProvider2.
     */
    public ScreenInfo(@NotNull SettingsSource settingsSource, @NotNull TimeProvider timeProvider, @NotNull ItemListProvider itemListProvider, @NotNull ItemsProvider itemsProvider, @NotNull KeyValueSource keyValueSource, @NotNull ItemsProvider2 itemsProvider2, @NotNull NamedSource namedSource, @NotNull NamedValue namedValue) {
        this.config = settingsSource;
        this.timeProvider = timeProvider;
        this.itemListProvider = itemListProvider;
        this.storage = itemsProvider;
        this.keyValueSource = keyValueSource;
        this.itemsProvider = itemsProvider2;
        this.namedSource = namedSource;
        this.namedValue = namedValue;
    }

    /**
     * state and counter are static, so every ScreenInfo and every thread updates the same pair.
     * Each update adds a constant and reduces the result modulo 128.
     */
    private static int state = 1;
    private static int counter = 0;
    @NotNull
    private final SettingsSource config;
    @NotNull
    private final TimeProvider timeProvider;
    @NotNull
    private final ItemListProvider itemListProvider;
    /**
     * Supplies the input device list that createListValue wraps.
     */
    @NotNull
    private final ItemsProvider storage;
    @NotNull
    private final KeyValueSource keyValueSource;
    /**
     * Supplies the camera list that createMemoryListValue wraps.
     */
    @NotNull
    private final ItemsProvider2 itemsProvider;
    @NotNull
    private final NamedSource namedSource;
    @NotNull
    private final NamedValue namedValue;

    /**
     * Dispatch branch 1 wraps the key-value source's primary value in a FetchTask. args[0] must be
     * a ScreenInfo, or the cast throws.
     */
    private static Object mathScope(Object[] args) {
        ScreenInfo screenInfo = (ScreenInfo) args[0];
        FetchTask fetchTask = new FetchTask(screenInfo.keyValueSource.getPrimary());
        int current = counter;
        // ((a | 83) << 1) - (a ^ 83) equals a + 83, so a counter of 0 gives state 83.
        int sum = ((current | 83) << 1) - (current ^ 83);
        state = sum % 128;
        if (sum % 2 == 0) {
            int trap = 32 / 0;
        }
        return fetchTask;
    }

    /**
     * Dispatch branch 3 wraps the config's settings string in a ProcessValue.
     */
    private static Object processValueScope(Object[] args) {
        ScreenInfo screenInfo = (ScreenInfo) args[0];
        ProcessValue processValue = new ProcessValue(screenInfo.config.getSettings());
        int current = state;
        // (a ^ 123) + ((a & 123) << 1) equals a + 123, so state 1 gives counter 124.
        int sum = (current ^ 123) + ((current & 123) << 1);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return processValue;
    }

    // Builds one of the values below, chosen by a selector mixed from all arguments.
    public static Object triggerNeutrality(int key, int keyOffset, int noiseFirst, int noiseSecond, Object[] args, int noiseThird, int noiseFourth) {
        // These complements, together with the or and nor terms of noiseFirst and ~key, feed the
        // selector formula. All of the arithmetic wraps at 32 bits.
        int notOffset = ~keyOffset;
        int notKey = ~key;
        int orTerm = ~noiseFirst | notKey;
        int norTerm = ~(noiseFirst | notKey);
        int mixed = HashCombiner.mix(noiseSecond, 1142003473, -714989572 * noiseThird + (key + keyOffset + noiseFourth));
        int selector = HashCombiner.resolve(mixed, -451215360,
                noiseSecond * 1202573125 + (noiseThird * 1387703340 + (noiseFourth * -1158906635
                + (norTerm * 979 + (orTerm * -979 + (notOffset * 979 + (keyOffset * -1158905656 + (key * -1158907614 + 1427560840))))))),
                -310837248,
                -1882259456 * mixed + (-1355808768 * noiseSecond + (-1891631104 * noiseThird + (-1674575872 * noiseFourth + (-1483702105 * norTerm
                + (1483702105 * orTerm + (notOffset * -1483702105 + (1136689320 * keyOffset + (-190873766 * key - 1983905792)))))))));
        // Selector 1 builds a FetchTask, 2 a LongPayload, 3 a ProcessValue, 4 a DeviceProbe2 and 5
        // an IntValue. Any other value builds a StringPayload. Each caller casts the result, so
        // the selector must land on that caller's type.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            ScreenInfo screenInfo = (ScreenInfo) args[0];
                            StringPayload stringPayload = new StringPayload(screenInfo.namedValue.getPrimaryValue());
                            state = (counter + 75) % 128;
                            return stringPayload;
                        }
                        ScreenInfo screenInfo = (ScreenInfo) args[0];
                        IntValue intValue = new IntValue(screenInfo.config.getVersion());
                        state = (counter + 59) % 128;
                        return intValue;
                    }
                    ScreenInfo screenInfo = (ScreenInfo) args[0];
                    DeviceProbe2 deviceProbe2 = new DeviceProbe2(screenInfo.namedSource.getName());
                    counter = (state + 101) % 128;
                    return deviceProbe2;
                }
                return processValueScope(args);
            }
            ScreenInfo screenInfo = (ScreenInfo) args[0];
            // Dispatch branch 2 wraps the time provider's millisecond timestamp.
            LongPayload longPayload = new LongPayload(screenInfo.timeProvider.getTimestampMillis());
            DispatchSeed.nextValue();
            System.identityHashCode(screenInfo);
            return longPayload;
        }
        return mathScope(args);
    }

    @NotNull
    public final StringValue createStringValue() {
        // Uses the secondary value of the key-value source, whereas mathScope uses the primary
        // one.
        StringValue stringValue = new StringValue(this.keyValueSource.getSecondary());
        int current = counter;
        state = ((current & 15) + (current | 15)) % 128;
        return stringValue;
    }

    @NotNull
    public final ProcessValue createProcessValue() {
        // The noise values are passed out of draw order: the first draw becomes noiseFirst, the
        // fourth noiseSecond, the third noiseThird and the second noiseFourth.
        Object[] args = {this};
        int first = DispatchSeed.nextValue();
        int second = DispatchSeed.nextValue();
        int third = DispatchSeed.nextValue();
        // key + keyOffset is 211349446 - 211349443 = 3, the number of the ProcessValue branch. The
        // cast succeeds only if the selector comes out as 3.
        return (ProcessValue) triggerNeutrality(211349446, -211349443, first, DispatchSeed.nextValue(), args, third, second);
    }

    @NotNull
    public final DeviceProbe2 createDeviceProbe() {
        Object[] args = {this};
        int first = DispatchSeed.nextValue();
        int second = DispatchSeed.nextValue();
        int third = DispatchSeed.nextValue();
        // key + keyOffset is -738221855 + 738221859 = 4, the number of the DeviceProbe2 branch.
        return (DeviceProbe2) triggerNeutrality(-738221855, 738221859, first, DispatchSeed.nextValue(), args, third, second);
    }

    @NotNull
    public final MemoryListValue createMemoryListValue() {
        MemoryListValue memoryListValue = new MemoryListValue(this.itemsProvider.getCameras());
        int current = counter;
        int sum = ((current | 91) << 1) - (current ^ 91);
        state = sum % 128;
        if (sum % 2 == 0) {
            int trap = 43 / 0;
        }
        return memoryListValue;
    }

    @NotNull
    public final FetchTask createFetch() {
        Object[] args = {this};
        int first = DispatchSeed.nextValue();
        int second = DispatchSeed.nextValue();
        int third = DispatchSeed.nextValue();
        // key + keyOffset is 1 here, the number of the FetchTask branch.
        return (FetchTask) triggerNeutrality(1673488196, -1673488195, first, DispatchSeed.nextValue(), args, third, second);
    }

    @NotNull
    public final LongPayload createLongPayload() {
        Object[] args = {this};
        int first = DispatchSeed.nextValue();
        int second = DispatchSeed.nextValue();
        int third = DispatchSeed.nextValue();
        // key + keyOffset is 2 here, the number of the LongPayload branch.
        return (LongPayload) triggerNeutrality(-2137566004, 2137566006, first, DispatchSeed.nextValue(), args, third, second);
    }

    @NotNull
    public final IntValue createIntValue() {
        Object[] args = {this};
        int first = DispatchSeed.nextValue();
        int second = DispatchSeed.nextValue();
        int third = DispatchSeed.nextValue();
        // key + keyOffset is 5 here, the number of the branch that wraps the config's version in
        // an IntValue.
        return (IntValue) triggerNeutrality(-1437437429, 1437437434, first, DispatchSeed.nextValue(), args, third, second);
    }

    @NotNull
    public final ListValue createListValue() {
        ListValue listValue = new ListValue(this.storage.getItems());
        counter = (state + 47) % 128;
        return listValue;
    }

    @NotNull
    public final ListPayload createListPayload() {
        ListPayload listPayload = new ListPayload(this.itemListProvider.getItemList());
        // sum is state + 93. From the initial state of 1 it is 94, which is even, so the payload
        // is returned and counter becomes 94.
        int sum = state + 93;
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return listPayload;
    }

    @NotNull
    public final StringPayload createSummary() {
        Object[] args = {this};
        int first = DispatchSeed.nextValue();
        int second = DispatchSeed.nextValue();
        int third = DispatchSeed.nextValue();
        // key + keyOffset is 0 here, which is outside 1 to 5. The default branch then wraps
        // namedValue's primary value in a StringPayload.
        return (StringPayload) triggerNeutrality(1664902891, -1664902891, first, DispatchSeed.nextValue(), args, third, second);
    }

    @NotNull
    public final FingerprintReflectionProbe createReflectionProbe() {
        // Wraps namedValue's probe value, not the primary value that createSummary reads.
        FingerprintReflectionProbe fingerprintReflectionProbe = new FingerprintReflectionProbe(this.namedValue.getProbeValue());
        int current = state;
        counter = ((current ^ 123) + ((current & 123) << 1)) % 128;
        return fingerprintReflectionProbe;
    }

    @NotNull
    public final ConstantLong createStatus() {
        // Reads getStatusTimestamp, which is separate from the getTimestampMillis reading behind
        // createLongPayload.
        ConstantLong constantLong = new ConstantLong(this.timeProvider.getStatusTimestamp());
        int current = counter;
        state = (((current | 91) << 1) - (current ^ 91)) % 128;
        return constantLong;
    }

    @NotNull
    public final CounterValue createTextValue() {
        // Wraps the config's details, not the settings or version that createProcessValue and
        // createIntValue read.
        CounterValue counterValue = new CounterValue(this.config.getDetails());
        int current = state;
        int sum = (current ^ 55) + ((current & 55) << 1);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return counterValue;
    }
}
