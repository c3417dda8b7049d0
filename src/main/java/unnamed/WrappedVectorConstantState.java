/*
 * Drawable.ConstantState that wraps another state. Each new drawable from the delegate is cast to
 * VectorDrawable and placed inside a new VectorDrawableImpl. Configuration and theme queries are
 * forwarded to the delegate unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedVectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public WrappedVectorConstantState(Drawable.ConstantState delegate) {
        this.delegate = delegate;
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        // Every call returns a new wrapper around a new inner drawable. The cast throws
        // ClassCastException if the delegate produces something other than a VectorDrawable.
        VectorDrawableBase wrapper = new VectorDrawableImpl();
        wrapper.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(res, theme);
        return wrapper;
    }

    @Override
    public Drawable newDrawable() {
        // Same wrapping as the two-argument form, without resources or theme.
        VectorDrawableBase wrapper = new VectorDrawableImpl();
        wrapper.vectorDrawable = (VectorDrawable) this.delegate.newDrawable();
        return wrapper;
    }

    @Override
    public Drawable newDrawable(Resources res) {
        // Same wrapping as above, using only the given resources.
        VectorDrawableBase wrapper = new VectorDrawableImpl();
        wrapper.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(res);
        return wrapper;
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }
}
