package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

import unnamed.HashCombiner;

/**
 * Serves a fixed set of label strings, each read once from its AppConfig singleton into a static
 * final field when the class loads. Every getter also rewrites at least one of two shared static
 * counters, guard and tag, by adding a constant and reducing modulo 128. Several getters throw
 * when the new counter value has a given parity, so the order of calls across the class decides
 * which calls succeed. Seven getters do not read their field directly. Instead they pass four
 * RequestHost seeds and a pair of constants to dispatchLabel, which picks the returning branch
 * from a value mixed through HashCombiner.
 */
public final class Labels {
    /**
     * Shared with tag by every getter here; each write reduces modulo 128, so both stay within 0
     * to 127.
     */
    private static int guard;
    private static int initSeed = 1;
    private static int tag = 1;
    /**
     * Each label is fetched once during class initialization, so each getter hands back the same
     * String instance on every successful call.
     */
    @NotNull
    private static final String nameKey = AppConfig.NameKey.INSTANCE.getString();
    @NotNull
    private static final String typeKey = AppConfig.TypeKey.INSTANCE.getString();
    @NotNull
    private static final String valueKey = AppConfig.ValueKey.INSTANCE.getString();
    @NotNull
    private static final String kindKey = AppConfig.KindKey.INSTANCE.getString();
    @NotNull
    private static final String modeKey = AppConfig.ModeKey.INSTANCE.getString();
    @NotNull
    private static final String levelKey = AppConfig.LevelKey.INSTANCE.getString();
    @NotNull
    private static final String stateKey = AppConfig.StateKey.INSTANCE.getString();
    @NotNull
    private static final String scopeKey = AppConfig.ScopeKey.INSTANCE.getString();
    @NotNull
    private static final String groupKey = AppConfig.GroupKey.INSTANCE.getString();
    @NotNull
    private static final String orderKey = AppConfig.OrderKey.INSTANCE.getString();
    @NotNull
    private static final String flagKey = AppConfig.FlagKey.INSTANCE.getString();
    @NotNull
    private static final String codeKey = AppConfig.CodeKey.INSTANCE.getString();
    @NotNull
    private static final String rankKey = AppConfig.RankKey.INSTANCE.getString();
    @NotNull
    private static final String source = AppConfig.Source.INSTANCE.getString();
    @NotNull
    private static final String markKey = AppConfig.MarkKey.INSTANCE.getString();
    private static int initState;

    static {
        int seed = initSeed;
        // (a ^ b) + ((a & b) << 1) equals a + b, so with initSeed 1 this gives (1 + 53) % 128 =
        // 54.
        initState = ((seed ^ 0x35) + ((seed & 0x35) << 1)) % 128;
    }

    @NotNull
    public static final String getKindKey() {
        Object[] args = new Object[0];
        // Java evaluates arguments left to right, so first and second are drawn before the two
        // inline seeds. The third and fourth draws become primary and secondary, while first and
        // second land in labelId and quinary.
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), -470742108, args, 470742110, first, second);
    }

    @NotNull
    public static final String getScopeKey() {
        // tag keeps (guard + 29) % 128, and an even unreduced sum throws before the label is
        // returned; from the initial guard 0 the sum is 29, so the label comes back.
        int next = guard + 29;
        tag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return scopeKey;
    }

    @NotNull
    public static final String getSource() {
        int current = guard;
        String value = source;
        // Same check with a step of 5: guard 0 gives 5, odd, so the label is returned.
        int next = current + 5;
        tag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    @NotNull
    public static final String getMarkKey() {
        // Chains both counters: tag becomes (guard + 71) % 128, then guard becomes (tag + 87) %
        // 128, e.g. guard 0 gives tag 71 and guard 30.
        int next = tag = (guard + 71) % 128;
        String value = markKey;
        guard = (next + 87) % 128;
        return value;
    }

    public static final String getFlagKey() {
        Object[] args = new Object[0];
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), -500297098, args, 500297104, first, second);
    }

    @NotNull
    public static final String getLevelKey() {
        int next = (guard + 73) % 128;
        tag = next;
        String value = levelKey;
        // ((x | 1) << 1) - (x ^ 1) equals x + 1, so guard ends at (guard + 74) % 128 and an odd
        // unreduced value throws; from guard 0, tag is 73, after is 74, and the label is returned.
        int after = ((next | 1) << 1) - (next ^ 1);
        guard = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Picks the label to return from a value mixed out of all arguments.
    public static Object dispatchLabel(int primary, int secondary, int tertiary, Object[] args, int quaternary,
                                       int labelId, int quinary) {
        // either, exclusive and merged are bitwise mixes of tertiary, quaternary and labelId that
        // feed the coefficient sums below, which wrap on int overflow as Java arithmetic does.
        int either = tertiary | labelId;
        int inverted = ~tertiary;
        int exclusive = ~(~labelId | tertiary) | ~(inverted | quaternary | labelId);
        int merged = ~(labelId | inverted) | quaternary;
        int hash = HashCombiner.combine(secondary, 1026174006, 2127773517 * primary + (tertiary + quaternary + quinary));
        // Cases 1 to 6 delegate to a private reader or inline the kind label, and any other
        // selector value falls to the state label, so the callers' cast to String holds on every
        // branch.
        switch (HashCombiner.selectBranch(hash, 287244288,
                secondary * 664464834 + (primary * 1708896471 + (quinary * 21309107
                + (merged * 947 + (exclusive * -947 + (either * 947 + (quaternary * 21308160 + (tertiary * 21308160 + 1622758390))))))), 966983680,
                1105526784 * hash + (-1434976256 * secondary + (367263744 * primary + (-2089549824 * quinary + (-1605095679 * merged
                + (1605095679 * exclusive + (either * -1605095679 + (-484454144 * quaternary + (tertiary * -484454144 + 743702528)))))))))) {
            case 1:
                return readGroupKey(args);
            case 2:
                {
                    // Same chaining as getMarkKey, with steps 83 and 113.
                    int next = tag = (guard + 83) % 128;
                    String value = kindKey;
                    guard = (next + 113) % 128;
                    return value;
                }
            case 3:
                return readOrderKey(args);
            case 4:
                return readValueKey(args);
            case 5:
                return readRankKey(args);
            case 6:
                return readFlagKey(args);
            default:
                {
                    int current = tag;
                    // (a & b) + (a | b) equals a + b, so guard becomes (tag + 79) % 128 and tag
                    // then (guard + 115) % 128; from tag 1 that gives guard 80 and tag 67.
                    int next = ((current & 0x4f) + (current | 0x4f)) % 128;
                    guard = next;
                    String value = stateKey;
                    tag = (((next | 0x73) << 1) - (next ^ 0x73)) % 128;
                    return value;
                }
        }
    }

    @NotNull
    public static final String getGroupKey() {
        // Seeds are drawn in the same order as in getKindKey.
        Object[] args = new Object[0];
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), -1549319453, args, 1549319454, first, second);
    }

    private static Object readFlagKey(Object[] args) {
        int current = guard;
        // Adds 55 to guard by the sum identity, and an even sum throws.
        int next = (current & 0x37) + (current | 0x37);
        tag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = flagKey;
        // Recomputes from the original guard plus 51 and overwrites tag; with guard 0 both sums,
        // 55 and 51, are odd and the label is returned.
        int after = (current ^ 0x33) + ((current & 0x33) << 1);
        tag = after % 128;
        if (after % 2 == 0) {
            int trap = 90 / 0;
        }
        return value;
    }

    @NotNull
    public static final String getRankKey() {
        Object[] args = new Object[0];
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), 1340145691, args, -1340145686, first, second);
    }

    @NotNull
    public static final String getCodeKey() {
        int current = guard;
        // ((a | b) << 1) - (a ^ b) equals a + b, so tag first gets (guard + 107) % 128, and an
        // even sum divides by zero.
        int next = ((current | 0x6b) << 1) - (current ^ 0x6b);
        tag = next % 128;
        String value;
        if (next % 2 == 0) {
            value = codeKey;
            int trap = 34 / 0;
        } else {
            value = codeKey;
        }
        // tag is then overwritten with (guard + 117) % 128, so the earlier value only drives the
        // parity test.
        current += 117;
        tag = current % 128;
        return value;
    }

    @NotNull
    public static final String getStateKey() {
        Object[] args = new Object[0];
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), -1780132949, args, 1780132949, first, second);
    }

    private static Object readRankKey(Object[] args) {
        int current = guard;
        // Adds 83 to guard and throws on an even sum, then repeats the check with 43 from the
        // original guard; guard 0 gives 83 and 43, both odd, so the label is returned.
        int next = ((current | 0x53) << 1) - (current ^ 0x53);
        tag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = rankKey;
        int after = (current ^ 0x2b) + ((current & 0x2b) << 1);
        tag = after % 128;
        if (after % 2 == 0) {
            int trap = 87 / 0;
        }
        return value;
    }

    @NotNull
    public static final String getOrderKey() {
        Object[] args = new Object[0];
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), 955275278, args, -955275275, first, second);
    }

    private static Object readOrderKey(Object[] args) {
        int current = tag;
        // Reads tag and writes guard, the reverse of most getters; it adds 109 and throws on an
        // odd sum, so the initial tag 1 (sum 110) lets the label through.
        int next = (current ^ 0x6d) + ((current & 0x6d) << 1);
        guard = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return orderKey;
    }

    @NotNull
    public static final String getNameKey() {
        int current = tag;
        String value = nameKey;
        // No parity check here: guard simply becomes (tag + 13) % 128, which is 14 from the
        // initial tag.
        guard = (current + 13) % 128;
        return value;
    }

    private static Object readValueKey(Object[] args) {
        // guard gets (tag + 89) % 128 and an odd sum throws, so the initial tag 1 (sum 90) returns
        // the label.
        int next = tag + 89;
        guard = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return valueKey;
    }

    @NotNull
    public static final String getValueKey() {
        Object[] args = new Object[0];
        int first = RequestHost.nextSeed();
        int second = RequestHost.nextSeed();
        return (String) dispatchLabel(RequestHost.nextSeed(), RequestHost.nextSeed(), -1547223531, args, 1547223535, first, second);
    }

    @NotNull
    public static final String getTypeKey() {
        int current = guard;
        String value = typeKey;
        // Sets tag to (guard + 117) % 128 by the subtraction identity, with no check.
        tag = (((current | 0x75) << 1) - (current ^ 0x75)) % 128;
        return value;
    }

    @NotNull
    public static final String getModeKey() {
        int current = guard;
        // Adds 77 to guard and throws on an even sum; tag is then replaced by (guard + 53) % 128.
        int next = (current ^ 0x4d) + ((current & 0x4d) << 1);
        tag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = modeKey;
        current += 53;
        tag = current % 128;
        return value;
    }

    private static Object readGroupKey(Object[] args) {
        int current = tag;
        // Adds 23 to tag into guard, and an odd sum divides by zero; the initial tag 1 gives 24,
        // so the label is returned.
        int next = (current ^ 0x17) + ((current & 0x17) << 1);
        guard = next % 128;
        int parity = next % 2;
        String value = groupKey;
        if (parity != 0) {
            int trap = 10 / 0;
        }
        return value;
    }
}
