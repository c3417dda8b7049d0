/*
 * SeekBar that uses the seekBarStyle attribute and passes an extra drawable to SeekBarHelper. The
 * constructor checks the theme, then lets the helper read its attributes. After that,
 * drawable-state changes, jumps to the current state and drawing each reach the helper's drawable
 * after the SeekBar has done its own work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.valvodor.loyalfanscreator.R;

public final class TintedSeekBar extends SeekBar {

    public final SeekBarHelper helper;

    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        // The theme check runs on the constructed view before the helper exists.
        ThemeChecker.check(this, getContext());
        SeekBarHelper m = new SeekBarHelper(this);
        this.helper = m;
        m.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper helper = this.helper;
        View view = helper.view;
        Drawable d = helper.drawable;
        // setState returns true only when the drawable's appearance changed, so the view is
        // invalidated only then; a stateless or null drawable is skipped.
        if (d != null && d.isStateful() && d.setState(view.getDrawableState())) {
            view.invalidateDrawable(d);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.drawable;
        if (drawable != null) {
            // Skips any running state transition so the helper's drawable matches the bar
            // immediately.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after super.onDraw, so its drawable appears on top of the track and
        // thumb.
        this.helper.draw(canvas);
    }
}
