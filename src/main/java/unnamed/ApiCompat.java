/*
 * Thin static wrappers over framework calls for accessibility, back navigation, package info,
 * bundles, camera characteristics and app locales. Most methods pass straight through to one
 * platform method. The back-callback helpers add null checks first, and findDynamicRangeProfile
 * turns a camera key into a DynamicRangeProfile through a lookup table. Each register helper has
 * an unregister helper, which must receive the same callback object for the dispatcher to remove
 * it.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public abstract class ApiCompat {
    public static final void addServicesStateListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener accessibilityServicesStateChangeListener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(accessibilityServicesStateChangeListener);
    }

    /**
     * Throws NullPointerException when the activity has no dispatcher, so callers get either a
     * non-null result or an exception.
     */
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        Objects.requireNonNull(onBackInvokedDispatcher);
        return onBackInvokedDispatcher;
    }

    /**
     * Looks up this app's own package with no extra flags; throws NameNotFoundException if the
     * package manager does not know the name.
     */
    public static PackageInfo getOwnPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Typed bundle lookup that returns null when the key is absent or its value is not of class
     * cls.
     */
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelable(str, cls);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArrayList(str, cls);
    }

    /**
     * Reads the camera's recommended ten-bit dynamic range profile and maps it through
     * PROFILE_TO_RANGE. Returns null when the camera reports none, and otherwise whatever the
     * lookup yields for that value.
     */
    public static DynamicRangeProfile findDynamicRangeProfile(CameraCharacteristicsWrapper characteristics) {
        Long l = (Long) characteristics.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (l != null) {
            return (DynamicRangeProfile) DynamicRangeMapping.PROFILE_TO_RANGE.get(l);
        }
        return null;
    }

    public static Serializable getSerializableCompat(Bundle bundle, String str, Class cls) {
        return bundle.getSerializable(str, cls);
    }

    public static String getAccessibilityUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectableCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * The LocaleManager arrives as Object and is cast, so any other argument throws
     * ClassCastException.
     */
    public static LocaleList getAppLocales(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    /**
     * Registers at priority 1000000, above the 0 used by registerDispatcherCallback, so the
     * dispatcher offers back events to this callback first. Does nothing when the callback is null
     * or the holder finds no dispatcher.
     */
    public static final void registerBackCallback(PopupPositionHolder popupPositionHolder, BackCallback backCallback) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        if (backCallback != null && (findOnBackInvokedDispatcher = popupPositionHolder.findOnBackInvokedDispatcher()) != null) {
            findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
        }
    }

    /**
     * Skipped on a null callback or a missing dispatcher, under the same conditions as
     * registerBackCallback.
     */
    public static final void unregisterBackCallback(PopupPositionHolder popupPositionHolder, BackCallback backCallback) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        if (backCallback != null && (findOnBackInvokedDispatcher = popupPositionHolder.findOnBackInvokedDispatcher()) != null) {
            findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback);
        }
    }

    public static void registerDispatcherCallback(Object obj, Object obj2) {
        // The getClass calls throw NullPointerException on a null argument before the casts run.
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj2);
    }

    public static final void removeServicesStateListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener accessibilityServicesStateChangeListener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(accessibilityServicesStateChangeListener);
    }

    public static void unregisterDispatcherCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
