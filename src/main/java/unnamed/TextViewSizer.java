/*
 * Adapter that forwards minimum and maximum text-size settings to static helpers on the wrapped
 * AppCompatTextView. The view is kept typed as AppCompatTextView so the two setters can reach
 * those helpers.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSizer extends ComponentHolder2 {
    public final AppCompatTextView textView;

    public TextViewSizer(final AppCompatTextView view) {
        super(view, 8);
        this.textView = view;
    }

    @Override
    public final void setMinTextSize(final int n) {
        AppCompatTextView.e(this.textView, n);
    }

    @Override
    public final void setMaxTextSize(final int n) {
        AppCompatTextView.d(this.textView, n);
    }
}
