/*
 * Loads drawables by resource ID, caches them per Context, and applies theme tints. loadDrawable
 * leads into loadDrawableInternal, which first checks once that vector drawables load. It then
 * asks getCachedDrawable for a cached or delegate-built drawable and falls back to
 * ContextDrawableLoader. Finally it passes the result through tintDrawable and
 * DrawableHelper.fixup. Drawable caches and tint lists live in WeakHashMaps keyed by Context, and
 * access to them is synchronized on the instance. With delegate null, no special drawables are
 * built and no theme tint is applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.collection.SparseArrayCompat;

import com.valvodor.loyalfanscreator.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableResourceManager {
    /**
     * Set by getInstance on its first call and reused afterwards.
     */
    public static DrawableResourceManager instance;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Color filters shared by all callers, keyed by a hash of color and mode; reached only through
     * the static synchronized getter.
     */
    public static final BoundedPool COLOR_FILTER_CACHE = new BoundedPool(6);
    /**
     * Per-Context map from resource ID to ColorStateList; it stays null until getTintList first
     * stores a loaded list.
     */
    public WeakHashMap tintLists;
    /**
     * Scratch value reused by each getCachedDrawable call to resolve the resource's cookie and
     * data.
     */
    public TypedValue typedValue;
    /**
     * True once the vector test has passed, or while it runs; it is reset to false if the test
     * fails, so the next load retries it.
     */
    public boolean vectorChecked;
    /**
     * Supplies the special drawables, the tint lists and the ID sets that choose tint colors;
     * while it is null, tintDrawable tints nothing.
     */
    public DependencyContainer delegate;
    /**
     * Per-Context cache from resource key to a weak ConstantState; the weak keys let a Context's
     * entries go once the Context is no longer strongly held.
     */
    public final WeakHashMap cachesByContext = new WeakHashMap(0);

    /**
     * Static synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DrawableResourceManager getInstance() {
        DrawableResourceManager drawableResourceManager;
        if (instance == null) {
            DrawableResourceManager drawableResourceManager2 = new DrawableResourceManager();
            instance = drawableResourceManager2;
        }
        drawableResourceManager = instance;
        return drawableResourceManager;
    }

    /**
     * Reuses one PorterDuffColorFilter per color and mode, creating and storing a new one on a
     * miss.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        BoundedCache colorFilterCache = COLOR_FILTER_CACHE;
        colorFilterCache.getClass();
        // Combines the color with the mode's hash; for example, color 0 gives 961 plus the mode's
        // hashCode.
        int mFilterCacheKey = ((31 + color) * 31) + mode.hashCode();
        porterDuffColorFilter = (PorterDuffColorFilter) colorFilterCache.get(mFilterCacheKey);
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
            PorterDuffColorFilter porterDuffColorFilter2 = (PorterDuffColorFilter) colorFilterCache.put(mFilterCacheKey, porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    /**
     * Returns a fresh drawable from cached shared state, or has the delegate build one of four
     * composite resources and caches it; for any other uncached ID it returns null, so the caller
     * falls back to its loader.
     */
    public final Drawable getCachedDrawable(Context context, int resId) {
        Drawable cachedDrawable;
        if (this.typedValue == null) {
            TypedValue typedValue = new TypedValue();
            this.typedValue = typedValue;
        }
        TypedValue tv = this.typedValue;
        Resources resources = context.getResources();
        resources.getValue(resId, tv, true);
        // The cookie goes in the upper 32 bits and the data in the lower; for example, cookie 2
        // and data 0x10 give 0x0000000200000010.
        long key = (((long) tv.assetCookie) << 32) | ((long) tv.data);
        synchronized (this) {
            cachedDrawable = null;
            ResourceCache drawableCacheForContext = (ResourceCache) this.cachesByContext.get(context);
            if (drawableCacheForContext != null) {
                // Entries hold only weak references, so the ConstantState may already be
                // collected; a cleared entry is dropped below.
                WeakReference entry = (WeakReference) drawableCacheForContext.get(key);
                if (entry != null) {
                    Drawable.ConstantState cs = (Drawable.ConstantState) entry.get();
                    if (cs != null) {
                        // newDrawable gives each caller its own Drawable from the shared state,
                        // using this context's resources.
                        cachedDrawable = cs.newDrawable(context.getResources());
                    } else {
                        drawableCacheForContext.remove(key);
                    }
                }
            }
        }
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        DependencyContainer dependencyContainer = this.delegate;
        Drawable drawable = null;
        if (dependencyContainer != null) {
            // Builds a two-layer drawable and loads each layer through loadDrawable, so the layers
            // are cached and tinted on their own.
            if (resId == R.drawable.abc_cab_background_top_material) {
                drawable = new LayerDrawable(new Drawable[]{loadDrawable(context, R.drawable.abc_cab_background_internal_bg), loadDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == R.drawable.abc_ratingbar_material) {
                // The delegate builds each rating-bar variant with its own star size dimension.
                drawable = DependencyContainer.createRatingDrawable(this, context, R.dimen.abc_star_big);
            } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                drawable = DependencyContainer.createRatingDrawable(this, context, R.dimen.abc_star_medium);
            } else if (resId == R.drawable.abc_ratingbar_small_material) {
                drawable = DependencyContainer.createRatingDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (drawable != null) {
            // Copies the resource's changing configurations before caching, so they travel with
            // the stored state.
            drawable.setChangingConfigurations(tv.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState cs2 = drawable.getConstantState();
                // A drawable without a ConstantState cannot be rebuilt later, so it is returned
                // but not cached.
                if (cs2 != null) {
                    ResourceCache drawableCacheForContext2 = (ResourceCache) this.cachesByContext.get(context);
                    if (drawableCacheForContext2 == null) {
                        ResourceCache longSparseArray = new ResourceCache();
                        drawableCacheForContext2 = longSparseArray;
                        this.cachesByContext.put(context, longSparseArray);
                    }
                    WeakReference weakReference2 = new WeakReference(cs2);
                    drawableCacheForContext2.put(key, weakReference2);
                }
            }
        }
        return drawable;
    }

    /**
     * Loads with failIfNotKnown false, so an untinted drawable is returned instead of null.
     */
    public final synchronized Drawable loadDrawable(Context context, int resId) {
        Drawable internal;
        internal = loadDrawableInternal(context, resId, false);
        return internal;
    }

    public final synchronized Drawable loadDrawableInternal(Context context, int resId, boolean failIfNotKnown) {
        if (!this.vectorChecked) {
            // Set before the test load, because that load re-enters this method; the flag stops it
            // from testing again and recursing.
            this.vectorChecked = true;
            Drawable testDrawable = loadDrawable(context, R.drawable.abc_vector_test);
            // The test passes if the drawable is this app's vector type or the platform
            // VectorDrawable, matched by class name.
            if (testDrawable != null && (testDrawable instanceof VectorDrawableImpl || "android.graphics.drawable.VectorDrawable".equals(testDrawable.getClass().getName()))) {
                // Vector drawables are supported by this build
            } else {
                // Cleared before throwing, so a later call repeats the check instead of assuming
                // it passed.
                this.vectorChecked = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable drawable = getCachedDrawable(context, resId);
        if (drawable == null) {
            // Reached only on a cache miss that the delegate could not build either.
            drawable = ContextDrawableLoader.load(context, resId);
        }
        if (drawable != null) {
            drawable = tintDrawable(context, resId, failIfNotKnown, drawable);
        }
        if (drawable != null) {
            // Runs on every loaded drawable, whether tinted or not.
            DrawableHelper.fixup(drawable);
        }
        return drawable;
    }

    /**
     * Looks in the per-Context cache first, then asks the delegate; only non-null results are
     * stored, so a missing list is requested from the delegate again on every call.
     */
    public final synchronized ColorStateList getTintList(Context context, int resId) {
        ColorStateList loaded = null;
        ColorStateList cl = null;
        if (tintLists != null) {
            SparseArrayCompat stlList = (SparseArrayCompat) tintLists.get(context);
            if (stlList != null) {
                cl = (ColorStateList) stlList.get(resId);
            }
        }
        if (cl == null) {
            DependencyContainer dependencyContainer = this.delegate;
            if (dependencyContainer != null) {
                loaded = dependencyContainer.loadTintList(context, resId);
            }
            if (loaded != null) {
                if (tintLists == null) {
                    WeakHashMap weakHashMap = new WeakHashMap();
                    tintLists = weakHashMap;
                }
                SparseArrayCompat tintLists2 = (SparseArrayCompat) tintLists.get(context);
                if (tintLists2 == null) {
                    SparseArrayCompat sparseArrayCompat = new SparseArrayCompat();
                    tintLists2 = sparseArrayCompat;
                    tintLists.put(context, tintLists2);
                }
                tintLists2.put(resId, loaded);
            }
            cl = loaded;
        }
        return cl;
    }

    /**
     * Tries the tint sources in order: a tint list if one exists, then the seekbar and rating-bar
     * layer filters, then the delegate's ID sets; the first that applies returns.
     */
    public final Drawable tintDrawable(Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
        ColorStateList tintList = getTintList(context, resId);
        PorterDuff.Mode mode = null;
        if (tintList != null) {
            // Mutates first, so the tint does not reach other drawables that share the same state.
            Drawable mutate = drawable.mutate();
            mutate.setTintList(tintList);
            DependencyContainer dependencyContainer = this.delegate;
            // The switch thumb's tint list is applied with MULTIPLY instead of the default tint
            // mode.
            if (dependencyContainer != null && resId == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) {
                mutate.setTintMode(mode);
            }
            return mutate;
        }
        DependencyContainer dependencyContainer2 = this.delegate;
        int colorRes = R.attr.colorControlNormal;
        if (dependencyContainer2 != null) {
            if (resId == R.drawable.abc_seekbar_track_material) {
                // The seekbar track must be a LayerDrawable; its background and secondary progress
                // get colorControlNormal, and its progress gets colorControlActivated.
                LayerDrawable layers = (LayerDrawable) drawable;
                Drawable background = layers.findDrawableByLayerId(android.R.id.background);
                int normalColor = ThemeAttrs.resolveColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode layerMode = TintHelper.defaultMode;
                DependencyContainer.applyColorFilter(background, normalColor, layerMode);
                DependencyContainer.applyColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeAttrs.resolveColor(context, R.attr.colorControlNormal), layerMode);
                DependencyContainer.applyColorFilter(layers.findDrawableByLayerId(android.R.id.progress),
                        ThemeAttrs.resolveColor(context, R.attr.colorControlActivated), layerMode);
                return drawable;
            }
            if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material
                    || resId == R.drawable.abc_ratingbar_small_material) {
                // For rating bars, the background takes the secondary shade of colorControlNormal,
                // and both progress layers take colorControlActivated.
                LayerDrawable layers = (LayerDrawable) drawable;
                Drawable background = layers.findDrawableByLayerId(android.R.id.background);
                int backgroundColor = ThemeAttrs.resolveSecondaryColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode layerMode = TintHelper.defaultMode;
                DependencyContainer.applyColorFilter(background, backgroundColor, layerMode);
                DependencyContainer.applyColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeAttrs.resolveColor(context, R.attr.colorControlActivated), layerMode);
                DependencyContainer.applyColorFilter(layers.findDrawableByLayerId(android.R.id.progress),
                        ThemeAttrs.resolveColor(context, R.attr.colorControlActivated), layerMode);
                return drawable;
            }
        }
        DependencyContainer dependencyContainer3 = this.delegate;
        boolean tinted = false;
        if (dependencyContainer3 != null) {
            PorterDuff.Mode porterDuffMode = TintHelper.defaultMode;
            boolean shouldTint;
            int alpha;
            // The checks run in this order: normal IDs use colorControlNormal, activated IDs
            // colorControlActivated, and multiply IDs colorBackground with MULTIPLY. The list
            // divider uses colorForeground at reduced alpha, and the dialog background uses
            // colorBackground in the default mode. Any other ID is left untinted.
            if (!DependencyContainer.containsId((int[]) dependencyContainer3.normalTintIds, resId)) {
                if (DependencyContainer.containsId((int[]) dependencyContainer3.activatedTintIds, resId)) {
                    colorRes = R.attr.colorControlActivated;
                    shouldTint = true;
                    alpha = -1;
                } else {
                    boolean multiply = DependencyContainer.containsId((int[]) dependencyContainer3.multiplyTintIds, resId);
                    colorRes = android.R.attr.colorBackground;
                    if (multiply) {
                        porterDuffMode = PorterDuff.Mode.MULTIPLY;
                        shouldTint = true;
                        alpha = -1;
                    } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                        // Math.round(40.8F) gives 41 on setAlpha's 0–255 scale.
                        alpha = Math.round(40.8F);
                        colorRes = android.R.attr.colorForeground;
                        shouldTint = true;
                    } else {
                        if (resId != R.drawable.abc_dialog_material_background) {
                            shouldTint = false;
                            colorRes = 0;
                        } else {
                            shouldTint = true;
                        }
                        alpha = -1;
                    }
                }
            } else {
                shouldTint = true;
                alpha = -1;
            }
            if (shouldTint) {
                Drawable mutate2 = drawable.mutate();
                int color = ThemeAttrs.resolveColor(context, colorRes);
                ColorFilter filteredPorterDuff = TintHelper.porterDuffFilter(color, porterDuffMode);
                mutate2.setColorFilter(filteredPorterDuff);
                // -1 marks the cases that keep the drawable's own alpha.
                if (alpha != -1) {
                    mutate2.setAlpha(alpha);
                }
                tinted = true;
            }
        }
        // Only the ID-set path can end here untinted; the tint-list and layered cases have already
        // returned, whatever failIfNotKnown is.
        if (!tinted && failIfNotKnown) {
            return null;
        }
        return drawable;
    }
}
