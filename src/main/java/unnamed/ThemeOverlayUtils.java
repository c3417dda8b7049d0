/*
 * Resolves the theme context for a view. If the attributes or default style name a
 * materialThemeOverlay, the context is wrapped with that overlay, and then the view's own theme
 * attribute is applied on top. The context is returned unchanged when there is no overlay or when
 * it is already wrapped with the same one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.valvodor.loyalfanscreator.R;

public abstract class ThemeOverlayUtils {

    public static final int DEFAULT_VALUE = 0;
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context createThemedContext(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int defStyleRes) {
        
        // The default style attribute and resource are passed in, so an overlay set only in the
        // style is found too; 0 means none was set.
        TypedArray overlayAttrs = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlay = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();
        
        // Skips wrapping when the context is already a ThemeContextWrapper for this same overlay,
        // so nested views don't wrap it again.
        boolean isThemeAlreadyApplied = context instanceof ThemeContextWrapper 
            && ((ThemeContextWrapper) context).themeResId == themeOverlay;
        
        if (themeOverlay == 0 || isThemeAlreadyApplied) {
            return context;
        }
        
        ThemeContextWrapper wrappedContext = new ThemeContextWrapper(context, themeOverlay);
        TypedArray themeAttrs = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int primaryTheme = themeAttrs.getResourceId(0, 0);
        int secondaryTheme = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        
        // android:theme takes precedence over the app theme attribute. Applying it with force true
        // after the overlay lets the view's explicit theme override the overlay's values.
        int chosenTheme = primaryTheme == 0 ? secondaryTheme : primaryTheme;
        if (chosenTheme != 0) {
            wrappedContext.getTheme().applyStyle(chosenTheme, true);
        }
        
        return wrappedContext;
    }

    public abstract float readValue(ThemeAttributeHolder themeAttributeHolder);

    public abstract void writeValue(ThemeAttributeHolder themeAttributeHolder, float f);
}
