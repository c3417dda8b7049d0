/*
 * Reads the permissions that a named package requests, through PackageManager, and returns them as
 * a map from permission name to its flag value. The result is wrapped in Outcome: Success holds
 * the map, and Failure with Unit covers a missing manager, a missing name, or any exception while
 * reading. A separate static helper reads the runtime's maximum memory and caches it between
 * refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ErrorReporter;
import unnamed.MapUtils;

public final class PermissionReader {
    /**
     * Counts calls to queryMaxMemory; the runtime is read again only when this count is a multiple
     * of 5766913.
     */
    public static int callCount;
    public static int cachedMaxMemory;

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * The first call, with callCount 0, gives mod 0 and reads Runtime.maxMemory into the cache.
     * Calls 1 to 5766912 return the cached value, and the call made when the count reaches 5766913
     * refreshes it.
     */
    public static int queryMaxMemory() {
        int idx = callCount;
        int mod = idx % 5766913;
        callCount = idx + 1;

        if (mod != 0) {
            return cachedMaxMemory;
        }

        int value = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory = value;
    }

    @Nullable
    private final String packageName;
    @Nullable
    private final PackageManager packageManager;




    public PermissionReader(@Nullable PackageManager packageManager, @Nullable String packageName) {
        this.packageManager = packageManager;
        this.packageName = packageName;
    }

    /**
     * A null manager or a null package name returns Failure(Unit) without any lookup. Otherwise
     * the lookup runs inside try/catch, so every exception it throws becomes a failure value
     * instead of propagating.
     */
    @NotNull
    public final Outcome<Map<String, Integer>, Unit> getRequestedPermissions() {
        int stateRoll = stateA + 93;
        stateB = stateRoll % 128;

        int roll = stateRoll % 2;
        PackageManager pm = packageManager;

        if (roll != 0) {
            throw null;
        } else if (pm != null) {
            int progress = stateB;
            stateA = (progress + 7) % 128;
            String pkg = packageName;

            if (pkg != null) {
                Object result;

                try {
                    Result.Companion rc = Result.Companion;

                    // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags. An
                    // unknown package throws NameNotFoundException, which the catch below turns
                    // into a failure.
                    PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
                    info.getClass();

                    String[] perms = info.requestedPermissions;
                    // getClass() is used as a null check: Android leaves requestedPermissions null
                    // when the package requests none, and the resulting NullPointerException ends
                    // in Failure.
                    perms.getClass();

                    int[] flags = info.requestedPermissionsFlags;
                    flags.getClass();

                    // Names and flags are matched by position, so arrays of unequal length are
                    // rejected before pairing.
                    if (perms.length != flags.length) {
                        throw new IllegalStateException();
                    }

                    List<String> permsList = ArraysKt.C(perms);
                    List<Integer> flagsList = ArraysKt.B(flags);

                    List<Pair<String, Integer>> zipped = CollectionsKt.X(permsList, flagsList);

                    List<Pair<String, Integer>> filtered = new ArrayList<>();
                    for (Pair<String, Integer> item : zipped) {
                        stateA = (stateB + 103) % 128;

                        Object a1 = item.getFirst();
                        // Only pairs with a non-null permission name can reach the map.
                        if (a1 != null) {
                            int b3 = stateA + 121;
                            stateB = b3 % 128;

                            if (b3 % 2 == 0) {
                                int c3 = ((stateB | 85) << 1) - (stateB ^ 85);
                                stateA = c3 % 128;

                                if (c3 % 2 == 0) {
                                    filtered.add(item);
                                    throw null;
                                } else {
                                    filtered.add(item);
                                }
                            }
                        }
                    }

                    Map<String, Integer> map = MapUtils.toMap(filtered);

                    // A Kotlin Result holds the raw value on success, so result is the map itself
                    // here. On failure it is the object made by createFailure, and wrapResult
                    // tells the two apart.
                    Result.constructor_impl(map);
                    result = map;

                } catch (Throwable throwable) {
                    Result.Companion rc = Result.Companion;
                    Object fail = ResultKt.createFailure(throwable);
                    Result.constructor_impl(fail);
                    result = fail;
                }

                Outcome wrapped = DeviceChecks.wrapResult(result);

                if (wrapped instanceof Success) {
                    int s = stateA + 107;
                    stateB = s % 128;
                    if (s % 2 != 0) {
                        int div = 5 / 0;
                    }
                    return wrapped;
                }

                // The cause is dropped; callers see only Failure(Unit) and cannot tell a missing
                // package from a mismatched array.
                if (wrapped instanceof Failure) {
                    Throwable error = (Throwable) ((Failure<?, ?>) wrapped).value;
                    return new Failure<>(Unit.INSTANCE);
                }

                ErrorReporter.unreachable();
                return null;
            } else {
                return new Failure<>(Unit.INSTANCE);
            }
        }

        return new Failure<>(Unit.INSTANCE);
    }

}
