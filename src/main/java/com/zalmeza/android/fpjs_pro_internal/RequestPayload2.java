/*
 * Holds the settings for one outgoing request and turns them into its parts: a URL built from the
 * base address and query parameters, a fixed header map, a configuration object, and the body map
 * that collect builds from the stored values plus the items produced for a CertificateInfo.
 * getHeaders, getName and the private buildUrl compute nothing themselves. Each wraps this in an
 * array and calls dispatch, which picks one of three static helpers from the value
 * HashCombiner.resolve returns for its key arguments. Two static counters, shared by every
 * instance, are advanced by many of the methods as they run.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.HashCombiner;
import unnamed.HeaderUtils;
import unnamed.MapUtils;

public final class RequestPayload2 implements ClientInfoSource {
    /**
     * Counters shared by all instances. Each update adds a constant and takes the remainder mod
     * 128, so from these starting values they stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    @NotNull
    private final String sessionId;
    @NotNull
    private final String baseUrl;
    @NotNull
    private final Map<String, String> headers;
    @NotNull
    private final ProcessInfo.DefaultConfig config;
    @NotNull
    private final Function1<CertificateInfo, List<EventPayload>> itemsFunction;
    /**
     * Passed through QueryEncoder.encode before it becomes a query parameter.
     */
    @NotNull
    private final String encodedValue;
    private final boolean flagEnabled;
    @Nullable
    private final String optionalValue;
    @Nullable
    private final String fallbackName;
    @Nullable
    private final String tag;
    /**
     * Each pair becomes one more PairParam parameter, written as first/second, in list order.
     */
    @NotNull
    private final List<Pair<String, String>> queryPairs;
    /**
     * Sent as a single nested entry, and only when non-empty.
     */
    @NotNull
    private final Map<String, Object> extras;
    @Nullable
    private final String labelA;
    @Nullable
    private final String labelB;
    @NotNull
    private final String customValue;

    /**
     * The two unchecked casts only narrow the declared wildcard types; the objects are stored as
     * given. config is fixed to the DefaultConfig singleton, and headers holds the single pair
     * HeaderKey to HeaderValue read at construction.
     */
    public RequestPayload2(
            @NotNull String baseUrl,
            @NotNull String sessionId,
            @Nullable String tag,
            @Nullable String fallbackName,
            @Nullable String labelA,
            @Nullable String labelB,
            @NotNull Function1<? super CertificateInfo, ? extends List<? extends EventPayload>> itemsFunction,
            @NotNull Map<String, ?> extras,
            @NotNull String encodedValue,
            @Nullable String optionalValue,
            boolean flagEnabled,
            @NotNull List<Pair<String, String>> queryPairs,
            @NotNull String customValue
    ) {
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.tag = tag;
        this.fallbackName = fallbackName;
        this.labelA = labelA;
        this.labelB = labelB;
        this.itemsFunction = (Function1<CertificateInfo, List<EventPayload>>) itemsFunction;
        this.extras = (Map<String, Object>) extras;
        this.encodedValue = encodedValue;
        this.optionalValue = optionalValue;
        this.flagEnabled = flagEnabled;
        this.queryPairs = queryPairs;
        this.customValue = customValue;

        this.config = ProcessInfo.DefaultConfig.INSTANCE;

        String k1 = AppConfig.HeaderKey.INSTANCE.getValue();
        String k2 = AppConfig.HeaderValue.INSTANCE.getValue();
        this.headers = HeaderUtils.mapOf(new Pair(k1, k2));
    }

    /**
     * Builds the request URL. It parses baseUrl, keeps any query the base already has via
     * buildUpon, and appends the encoded value under EncodedParam, the session id under
     * SessionParam, then one PairParam parameter per queryPairs entry. With an empty list the URL
     * gains just the first two parameters.
     */
    private static Object buildUrl$j(Object[] data) {
        RequestPayload2 self = (RequestPayload2) data[0];
        stateA = (stateB + 121) % 128;
        String url = self.baseUrl;

        Uri base = Uri.parse(url);
        base.getClass();
        Uri.Builder builder = base.buildUpon();
        builder.getClass();

        String keyEncoded = AppConfig.EncodedParam.INSTANCE.getValue();
        QueryEncoder f = QueryEncoder.INSTANCE;
        // appendQueryParameter applies its own percent-encoding on top of whatever
        // QueryEncoder.encode returns.
        String encoded = QueryEncoder.encode(self.encodedValue);
        builder.appendQueryParameter(keyEncoded, encoded);

        String keySession = AppConfig.SessionParam.INSTANCE.getValue();
        String sessionId = self.sessionId;
        builder.appendQueryParameter(keySession, sessionId);

        stateB = (stateA + 53) % 128;
        for (Pair<String, String> entry : self.queryPairs) {
            stateB = (stateA + 109) % 128;

            String keyPrefix = AppConfig.PairParam.INSTANCE.getValue();
            Object fst = entry.getFirst();
            Object snd = entry.getSecond();
            // For the pair ("a", "b") the value is a/b. Uri.Builder percent-encodes it, so the URL
            // carries a%2Fb.
            String value = fst + "/" + snd;
            builder.appendQueryParameter(keyPrefix, value);

            int nextA = (stateB ^ 109) + ((stateB & 109) << 1);
            stateA = nextA % 128;
        }

        Uri uri = builder.build();
        String result = uri.toString();

        int nextB = stateA + 93;
        stateB = nextB % 128;

        if (nextB % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * Reaches the URL indirectly. this goes into a one-element array, and dispatch gets the fixed
     * key pair -287158943 and 287158943 plus four values from ProcessIdentity.nextInt. The fourth
     * value is drawn while the arguments are evaluated, and the seeds are passed in a shuffled
     * order.
     */
    private String buildUrl() {
        Object[] args = {this};
        int seedA = ProcessIdentity.nextInt();
        int seedB = ProcessIdentity.nextInt();
        int seedC = ProcessIdentity.nextInt();
        return (String) dispatch(-287158943,
                ProcessIdentity.nextInt(),
                seedC,
                seedA,
                args,
                287158943,
                seedB);
    }

    /**
     * Re-wraps the owner from args[0] and makes the same dispatch call as buildUrl, with the same
     * key pair and four fresh ProcessIdentity values, then returns the string it gets back.
     */
    private static Object buildUrl$j$j(Object[] args) {
        RequestPayload2 owner = (RequestPayload2) args[0];
        Object[] callArgs = new Object[]{owner};

        int nextB = (stateA | 9) << 1;
        int nextA = nextB - (stateA ^ 9);
        stateB = nextA % 128;
        boolean isEven = nextA % 2 == 0;

        int seedA = ProcessIdentity.nextInt();
        int seedB = ProcessIdentity.nextInt();
        int seedC = ProcessIdentity.nextInt();
        int seedD = ProcessIdentity.nextInt();

        if (isEven) {
            String result = (String) dispatch(
                    -287158943,
                    seedD,
                    seedC,
                    seedA,
                    callArgs,
                    287158943,
                    seedB
            );
            throw null;
        }

        String result = (String) dispatch(
                -287158943,
                seedD,
                seedC,
                seedA,
                callArgs,
                287158943,
                seedB
        );

        int check = stateA + 15;
        stateB = check % 128;
        if (check % 2 == 0) {
            throw null;
        }

        return result;
    }



    /**
     * Builds a new HashMap on every call. Fixed entries come first: session id, optional value and
     * the nested data section. Then tag, fallbackName and labelA each add a nested status entry,
     * and flag, custom value and extras are added only when set. Last come the items that
     * itemsFunction produces for the given certificate.
     */
    @Override
    @NotNull
    public final Map<String, Object> collect(@NotNull CertificateInfo certificate) {
        // Status -1 marks an optional value that is null or empty. A present value gets status 0
        // and is carried under ValueKey.
        Integer unknownId = -1;

        Map<String, Object> result = new HashMap<>();

        String deviceKey = AppConfig.ValueKey.INSTANCE.getValue();

        Object[] args1 = new Object[0];
        int idA = RequestHost.nextInt();
        int idB = RequestHost.nextInt();
        String v1 = (String) Labels.resolve(
                RequestHost.nextInt(),
                RequestHost.nextInt(),
                955275278,
                args1,
                -955275275,
                idA,
                idB
        );

        String labelB = this.labelB;
        // A null labelB is sent as an empty string inside the device section; the entry is not
        // dropped.
        String labelBCopy = (labelB == null) ? "" : labelB;
        Pair<String, Object> p1 = new Pair<>(v1, labelBCopy);

        Object[] args2 = new Object[0];
        int idC = RequestHost.nextInt();
        int idD = RequestHost.nextInt();
        String v2 = (String) Labels.resolve(
                RequestHost.nextInt(),
                RequestHost.nextInt(),
                -500297098,
                args2,
                500297104,
                idC,
                idD
        );

        String v3 = AppConfig.SectionValue.INSTANCE.getValue();
        Pair<String, String> p2 = new Pair<>(v2, v3);

        Pair<String, Object>[] deviceSectionPairs = new Pair[]{p1, p2};
        Map<String, ? extends Object> deviceSection = MapUtils.mapOf(deviceSectionPairs);

        Pair<String, Object>[] deviceVal = new Pair[2];
        deviceVal[0] = new Pair<>(deviceKey, deviceSection);
        String statusKey = AppConfig.StatusKey.INSTANCE.getValue();
        deviceVal[1] = new Pair<>(statusKey, 0);
        // The data entry nests twice: {ValueKey: {v1: labelB or "", v2: SectionValue}, StatusKey:
        // 0}.
        Map<String, ? extends Object> dataSection = MapUtils.mapOf(deviceVal);

        String dataLabel = Labels.sessionKey();
        result.put(dataLabel, sessionId);

        Object[] emptyArgs1 = new Object[0];
        int rndA = RequestHost.nextInt();
        int rndB = RequestHost.nextInt();
        String extResultKey1 = (String) Labels.resolve(
                RequestHost.nextInt(),
                RequestHost.nextInt(),
                -1547223531,
                emptyArgs1,
                1547223535,
                rndA,
                rndB
        );
        // Unlike the tag-style fields, this key is present in every map; a null value is sent as
        // "".
        String externalIdValue = optionalValue != null ? optionalValue : "";
        result.put(extResultKey1, externalIdValue);

        Object[] emptyArgs2 = new Object[0];
        int rndC = RequestHost.nextInt();
        int rndD = RequestHost.nextInt();
        String extResultKey2 = (String) Labels.resolve(
                RequestHost.nextInt(),
                RequestHost.nextInt(),
                -1780132949,
                emptyArgs2,
                1780132949,
                rndC,
                rndD
        );
        result.put(extResultKey2, dataSection);


        // Null and empty tags are treated alike. Tag "x" yields {StatusKey: 0, ValueKey: "x"}, and
        // null or "" yields {StatusKey: -1}.
        boolean hasTag = false;
        if (tag != null) {
            stateB = ((stateA ^ 117) + ((stateA & 117) << 1)) % 128;
            hasTag = tag.length() != 0;
        }
        if (hasTag) {
            stateB = ((stateA & 103) + (stateA | 103)) % 128;
            Object[] args = new Object[0];
            int tagIdA = RequestHost.nextInt();
            int tagIdB = RequestHost.nextInt();
            String tagKey = (String) Labels.resolve(
                    RequestHost.nextInt(),
                    RequestHost.nextInt(),
                    -470742108,
                    args,
                    470742110,
                    tagIdA,
                    tagIdB
            );
            Pair<String, Object> tagPairA = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), 0);
            Pair<String, String> tagPairB = new Pair<>(AppConfig.ValueKey.INSTANCE.getValue(), tag);
            Pair<String, Object>[] pairs = new Pair[]{tagPairA, tagPairB};
            result.put(tagKey, MapUtils.mapOf(pairs));
            int progress = (stateA + 95) % 128;
            stateB = progress;
        } else {
            Object[] args = new Object[0];
            int tagIdA = RequestHost.nextInt();
            int tagIdB = RequestHost.nextInt();
            String tagKey = (String) Labels.resolve(
                    RequestHost.nextInt(),
                    RequestHost.nextInt(),
                    -470742108,
                    args,
                    470742110,
                    tagIdA,
                    tagIdB
            );
            Pair<String, Object> fallbackPair = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), unknownId);
            result.put(tagKey, HeaderUtils.mapOf(fallbackPair));
        }

        // fallbackName follows the same rule as the tag: non-empty gives status 0 with the value,
        // otherwise status -1 alone.
        if (fallbackName != null && fallbackName.length() != 0) {
            String fallbackKey = Labels.fallbackKey();
            Pair<String, Object> pair1 = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), 0);
            Pair<String, String> pair2 = new Pair<>(AppConfig.ValueKey.INSTANCE.getValue(), fallbackName);
            Pair<String, Object>[] pairs = new Pair[]{pair1, pair2};
            result.put(fallbackKey, MapUtils.mapOf(pairs));
            int dummy = (stateB | 27) << 1;
            stateA = (dummy - (stateB ^ 27)) % 128;
        } else {
            int dummy = ((stateA | 27) << 1) - (stateA ^ 27);
            stateB = dummy % 128;
            if (dummy % 2 == 0) {
                String fallbackKey = Labels.fallbackKey();
                Pair<String, Object> fallbackPair = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), -1);
                result.put(fallbackKey, HeaderUtils.mapOf(fallbackPair));
                throw null;
            }

            String fallbackKey = Labels.fallbackKey();
            Pair<String, Object> nestedPair = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), unknownId);
            result.put(fallbackKey, HeaderUtils.mapOf(nestedPair));
        }

        // labelA follows the same present-or-absent rule, under the key from Labels.labelKey.
        boolean hasLabel = false;
        if (labelA != null) {
            stateA = (((stateB | 49) << 1) - (stateB ^ 49)) % 128;
            hasLabel = labelA.length() != 0;
        }
        if (hasLabel) {
            String labelKey = Labels.labelKey();
            Pair<String, Object> labelPairA = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), 0);
            Pair<String, String> labelPairB = new Pair<>(AppConfig.ValueKey.INSTANCE.getValue(), labelA);
            Pair<String, Object>[] pairs = new Pair[]{labelPairA, labelPairB};
            result.put(labelKey, MapUtils.mapOf(pairs));
        } else {
            String labelKey = Labels.labelKey();
            Pair<String, Object> unknownLabel = new Pair<>(AppConfig.StatusKey.INSTANCE.getValue(), unknownId);
            result.put(labelKey, HeaderUtils.mapOf(unknownLabel));
        }


        // When the flag is false no key is written at all, rather than a 0.
        if (flagEnabled) {
            int logic1 = (stateB ^ 37) + ((stateB & 37) << 1);
            stateA = logic1 % 128;
            String key = Labels.flagKey();
            result.put(key, 1);
        }

        // An empty customValue adds no entry; a non-empty one is stored as-is under a key resolved
        // by Labels.
        if (customValue.length() <= 0) {
            int logic2 = (stateA | 29) << 1;
            stateB = (logic2 - (stateA ^ 29)) % 128;
        } else {
            Object[] args = new Object[0];
            int k1 = RequestHost.nextInt();
            int k2 = RequestHost.nextInt();
            String key = (String) Labels.resolve(
                    RequestHost.nextInt(),
                    RequestHost.nextInt(),
                    -1549319453,
                    args,
                    1549319454,
                    k1,
                    k2
            );
            String value = this.customValue;
            result.put(key, value);
            int logic3 = (stateB ^ 17) + ((stateB & 17) << 1);
            stateA = logic3 % 128;
        }

        if (!extras.isEmpty()) {
            int stateSelector = stateA + 23;
            stateB = stateSelector % 128;
            String key = Labels.extrasKey();
            // The stored extras map itself is put as one nested value, not its separate entries.
            Map<String, ?> map = (Map<String, ?>) extras;

            if (stateSelector % 2 == 0) {
                result.put(key, map);
                throw null;
            }
            result.put(key, map);
        }

        // Items are put last, so an item whose key matches one set above replaces it, and among
        // items the later one wins.
        Function1<CertificateInfo, List<EventPayload>> fn = this.itemsFunction;
        List<? extends EventPayload> payloads = fn.invoke(certificate);

        for (EventPayload entry : payloads) {
            int stateRoll = (stateB + 9);
            stateA = stateRoll % 128;
            if (stateRoll % 2 != 0) {
                EventPayload payload = entry;
                result.put(
                        payload.getKey(),
                        payload.getValue()
                );
                throw null;
            }

            result.put(
                    entry.getKey(),
                    entry.getValue()
            );
        }

        return result;
    }

    /**
     * Routed through dispatch with the key pair -117516514 and 117516516 and four ProcessIdentity
     * values. The result is cast to the header map type.
     */
    @Override
    @NotNull
    public final Map<String, String> getHeaders() {
        Object[] args = {this};
        int seedA = ProcessIdentity.nextInt();
        int seedB = ProcessIdentity.nextInt();
        int seedC = ProcessIdentity.nextInt();
        return (Map<String, String>) dispatch(-117516514,
                ProcessIdentity.nextInt(),
                seedC,
                seedA,
                args,
                117516516,
                seedB);
    }



    /**
     * Returns what resolveConfig yields, the DefaultConfig singleton stored at construction.
     */
    @Override
    public final ProcessInfo getConfig() {
        int nextB = (stateB + 11) % 128;
        stateA = nextB;

        if (nextB % 2 != 0) {
            resolveConfig();
            throw null;
        }

        ProcessInfo result = resolveConfig();

        int nextA = ((stateA ^ 69) + ((stateA & 69) << 1)) % 128;
        stateB = nextA;

        if (nextA % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * Returns the stored headers field itself, so every caller receives the same map instance that
     * the constructor built.
     */
    private static Object getHeaders$j$j(Object[] args) {
        RequestPayload2 self = (RequestPayload2) args[0];

        // This bitwise form equals stateB + 113. For stateB 20: 20 ^ 113 = 101 and (20 & 113) << 1
        // = 32, so the sum is 133, the same as 20 + 113.
        int a = (stateB ^ 113) + ((stateB & 113) << 1);
        stateA = a % 128;

        Map<String, String> result = self.headers;

        if (a % 2 != 0) {
            int div = 63 / 0;
        }

        int b = (stateA & 125) + (stateA | 125);
        stateB = b % 128;

        if (b % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * Reads the config field; no lookup takes place.
     */
    @NotNull
    private ProcessInfo.DefaultConfig resolveConfig() {
        int progressA = (stateA ^ 11) + ((stateA & 11) << 1);
        int nextA = progressA % 128;
        stateB = nextA;

        ProcessInfo.DefaultConfig result = null;
        if (nextA % 2 == 0) {
            throw null;
        } else {
            result = config;
        }

        return result;
    }

    /**
     * Routed through dispatch with the key pair -1085119574 and 1085119575. Whatever the chosen
     * helper returns is cast to String.
     */
    @Override
    @NotNull
    public final String getName() {
        Object[] args = {this};
        int seedA = ProcessIdentity.nextInt();
        int seedB = ProcessIdentity.nextInt();
        int seedC = ProcessIdentity.nextInt();
        return (String) dispatch(-1085119574,
                ProcessIdentity.nextInt(),
                seedC,
                seedA,
                args,
                1085119575,
                seedB);
    }

    /**
     * termA, termB and termC are bitwise mixes of k1, k4 and k5. Along with k2, k3 and k6, they
     * feed HashCombiner.combine and then HashCombiner.resolve. args passes through unchanged, so
     * args[0] must be a RequestPayload2 for any helper to work.
     */
    public static Object dispatch(int k1, int k2, int k3, int k4, Object[] args, int k5, int k6) {
        // Selects the implementation from the key arguments
        int notK5 = ~k5;
        int maskA = ~(notK5 | k1);
        int notK1 = ~k1;
        int notK4 = ~k4;
        int termA = ~(notK5 | k4) | maskA | ~(notK1 | notK4 | k5);
        int maskB = notK1 | k5;
        int termB = ~(k4 | maskB) | ~(notK5 | notK1 | notK4);
        int termC = ~maskB | maskA;
        int mixed = HashCombiner.combine(k2, -604038433, -327997910 * k3 + (k5 + k1 + k6));
        int variant = HashCombiner.resolve(mixed, -35979264,
                k2 * 4118089 + (k3 * -1022231738 + (k6 * -238134313
                + (termC * 647 + (termB * -1294 + (termA * -1294 + (k1 * -238133666 + (k5 * -238133666 + 182491156))))))),
                1404239872,
                1302134784 * mixed + (-297271296 * k2 + (36700160 * k3 + (582483968 * k6 + (-347588399 * termC
                + (695176798 * termB + (termA * 695176798 + (234895570 * k1 + (k5 * 234895570 - 128974848)))))))));
        // A value of 1 runs buildUrl$j$j, 2 runs getHeaders$j$j, and any other value runs
        // buildUrl$j.
        if (variant != 1) {
            if (variant != 2) {
                return buildUrl$j(args);
            }
            return getHeaders$j$j(args);
        }
        return buildUrl$j$j(args);
    }

}
