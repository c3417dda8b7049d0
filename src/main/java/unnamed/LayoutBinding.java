/*
 * Groups the views of one layout, a ConstraintLayout root with two buttons and a title text, and
 * exposes the root through RootViewProvider.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements RootViewProvider {
    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;
    public final int kind;

    public LayoutBinding(ConstraintLayout rootLayout, AppCompatButton primaryButton,
                         AppCompatButton secondaryButton, AppCompatTextView titleText, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
      // kind is kept from the constructor, but 0 and every other value alike yield rootLayout.
      switch (kind) {
        case 0:
          return rootLayout;
        default:
          return rootLayout;
      }
    }
}
