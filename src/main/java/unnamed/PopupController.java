/*
 * Contract for a popup that shows a list adapter's items under a prompt and a background. It can
 * be sized and offset horizontally and vertically, reports its width, selection and whether it is
 * showing, and can be dismissed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupController {
    void dismiss();

    Drawable getBackground();

    CharSequence getPrompt();

    int getSelectedItemPosition();

    int getWidth();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackground(Drawable drawable);

    void setDimensions(int availableWidth, int availableHeight);

    void setHorizontalOffset(int horizontalOffset);

    void setPrompt(CharSequence prompt);

    void setSelection(int position);

    void setVerticalOffset(int verticalOffset);
}
