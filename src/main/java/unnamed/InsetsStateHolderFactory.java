/*
 * Groups several helpers behind one class whose type number selects instance behaviour. Static
 * helpers build sized and padded inset entries and look up one insets holder per view inside a
 * composition. A merge writes one field map into another, first copying the target unless it is
 * already a copy. Instance methods compare a version code with a minimum, parse app settings from
 * JSON, and return a Boolean, Long or int flag value chosen by type.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsetsStateHolderFactory implements JsonModelParser, FlagProvider, VersionValidator {

    public static InsetsStateHolderFactory instance;
    /**
     * Selects the toString and getFlagValue branches; 1 names a reused slot id, 5 to 13 and 15
     * pick specific flags, and every other value falls to the defaults.
     */
    public final int type;

    public InsetsStateHolderFactory(int type) {
        this.type = type;
    }

    public static final SizedEntry createEntry(int i, String key) {
        WeakHashMap viewMap = InsetsHolder.viewMap;
        return new SizedEntry(i, key);
    }

    /**
     * Padded entries start with zero insets on all four sides.
     */
    public static final PaddedEntry createPaddedEntry(int i, String key) {
        WeakHashMap viewMap = InsetsHolder.viewMap;
        return new PaddedEntry(new Insets3(0, 0, 0, 0), key);
    }

    /**
     * Reads the current View from the composition locals and fetches or creates its holder in the
     * shared weak map. It then remembers an updater keyed on holder and view and registers it
     * through rememberKeyedLambda1 before returning the holder.
     */
    public static InsetsHolder rememberInsetsHolder(Composer composer) {
        Composer c = (Composer) composer;
        View view = (View) c.consume(AndroidCompositionLocals_androidKt.getLocalView());
        WeakHashMap viewMap = InsetsHolder.viewMap;
        InsetsHolder insetsHolder;
        // One holder per view, shared across compositions
        synchronized (viewMap) {
            // WeakHashMap is not thread-safe, so the get and put stay inside the lock; weak keys
            // let a view's entry be dropped once the view is no longer referenced.
            Object holder = viewMap.get(view);
            if (holder == null) {
                holder = new InsetsHolder(view);
                viewMap.put(view, holder);
            }
            insetsHolder = (InsetsHolder) holder;
        }
        // The non-short-circuit | makes both changed checks run on every pass; a change in either,
        // or no stored value yet, builds a fresh updater.
        boolean changedInvalid = c.changed(insetsHolder) | c.changed(view);
        Object rememberedValue = c.rememberedValue();
        if (changedInvalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new InsetsUpdater(6, insetsHolder, view);
            c.updateRememberedValue(rememberedValue);
        }
        RememberHelpers.rememberKeyedLambda1(insetsHolder, (Function1) rememberedValue, c);
        return insetsHolder;
    }

    /**
     * An empty second map returns the first unchanged. Otherwise the first is replaced unless
     * already a copy: by a fresh map if it is empty, else by a copy flagged as copied. Example:
     * first not copied with 2 entries, second with 1, gives a new copy receiving the second's
     * entry.
     */
    public static final FieldMap mergeMaps(Object obj, Object map2) {
        FieldMap map3 = (FieldMap) obj;
        FieldMap other = (FieldMap) map2;
        if (!other.isEmpty()) {
            if (!map3.copied) {
                if (map3.isEmpty()) {
                    map3 = new FieldMap();
                } else {
                    map3 = new FieldMap(map3);
                    map3.copied = true;
                }
            }
            map3.freeze();
            if (!other.isEmpty()) {
                map3.putAll(other);
            }
        }
        return map3;
    }

    @Override
    public CompareResult compareVersions(Context context, String s, VersionSource source) {
        CompareResult compareResult = new CompareResult();
        int min = 1;
        compareResult.first = source.getVersionCode(context, s);
        int minimumVersion = source.getMinimumVersion(context, s, true);
        compareResult.second = minimumVersion;
        int i = compareResult.first;
        if (i == 0 && minimumVersion == 0) {
            min = 0;
        } else if (i >= minimumVersion) {
            min = -1;
        }
        compareResult.result = min;
        return compareResult;
    }

    @Override
    public AppSettings parse(ParseContext parseContext, JSONObject jsonObject) throws JSONException {
        jsonObject.optInt("settings_version", 0);
        // Default of 3600 seconds; with no expires_at, expiry is now plus that many seconds in
        // milliseconds, so 3600 gives now + 3,600,000 ms.
        int optInt = jsonObject.optInt("cache_duration", 3600);
        double optDouble = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jsonObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        // A missing session object falls back to the same default of 8 by reading an empty
        // JSONObject.
        Logger3 logger3 = jsonObject.has("session")
                ? new Logger3(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8))
                : new Logger3(new JSONObject().optInt("max_custom_exception_events", 8));
        // getJSONObject throws JSONException when features is absent, unlike the opt reads, so
        // this key is required.
        JSONObject features = jsonObject.getJSONObject("features");
        // Defaults: collect_reports true, collect_anrs and collect_build_ids false.
        DeferrableSurfaceTracker featureFlags = new DeferrableSurfaceTracker(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        // A present expires_at is taken as given, with no cache-duration arithmetic.
        long optLong = jsonObject.has("expires_at") ? jsonObject.optLong("expires_at") : (optInt * 1000L) + System.currentTimeMillis();
        return new AppSettings(optLong, logger3, featureFlags, optDouble, optDouble2, optInt2);
    }

    @Override
    public String toString() {
        // Only type 1 has its own name; every other type uses Object's default text.
        switch (type) {
            case 1:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    @Override
    public Object getFlagValue() {
        // Each branch reads a definition's current value and null-checks it through getClass or
        // unboxing before returning it.
        switch (type) {
            case 5:
                {
                    List flags = FlagRegistry.flags;
                    BooleanFlag flag = (BooleanFlag) FlagStore.instance.holder.value;
                    Boolean value = (Boolean) BooleanFlag.definition.get();
                    value.getClass();
                    return value;
                }
            case 6:
                {
                    List flags = FlagRegistry.flags;
                    FlagStoreE.instance.get();
                    Boolean value = (Boolean) FlagDefinitionB.definition.get();
                    value.getClass();
                    return value;
                }
            case 7:
                {
                    BooleanFlagB flag = (BooleanFlagB) FlagStoreC.instance.holder.value;
                    Boolean value = (Boolean) BooleanFlagB.definition.get();
                    value.getClass();
                    return value;
                }
            case 8:
                {
                    List flags = FlagRegistry.flags;
                    BooleanFlagC flag = (BooleanFlagC) FlagStoreD.instance.holder.value;
                    Boolean value = (Boolean) BooleanFlagC.definition.get();
                    value.getClass();
                    return value;
                }
            case 9:
                {
                    BooleanFlagD flag = (BooleanFlagD) FlagStoreB.instance.holder.value;
                    Boolean value = (Boolean) BooleanFlagD.definition.get();
                    value.getClass();
                    return value;
                }
            case 10:
                {
                    List flags = FlagRegistry.flags;
                    LongFlagStore.instance.get();
                    Long value = (Long) LongFlags.first.get();
                    value.getClass();
                    return value;
                }
            case 11:
                {
                    List flags = FlagRegistry.flags;
                    LongFlagStore.instance.get();
                    Long value = (Long) LongFlags.second.get();
                    value.getClass();
                    return value;
                }
            case 12:
                {
                    List flags = FlagRegistry.flags;
                    LongFlagStore.instance.get();
                    Long value = (Long) LongFlags.third.get();
                    value.getClass();
                    return value;
                }
            case 13:
                {
                    List flags = FlagRegistry.flags;
                    LongFlagStore.instance.get();
                    // Casting the Long to int keeps only its low 32 bits, so out-of-range values
                    // wrap: 2^32 + 5 becomes 5.
                    return (int) ((Long) LongFlags.fourth.get()).longValue();
                }
            case 15:
                {
                    List flags = FlagRegistry.flags;
                    LongFlagStore.instance.get();
                    return (int) ((Long) LongFlags.fifth.get()).longValue();
                }
            // Any type not listed, including 14 and those below 5, lands here.
            default:
                {
                    List flags = FlagRegistry.flags;
                    LongFlagStore.instance.get();
                    Long value = (Long) LongFlags.sixth.get();
                    value.getClass();
                    return value;
                }
        }
    }
}
