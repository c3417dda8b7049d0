/*
 * Click listener that dismisses the shared dialog in DialogHolder2.dialog.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        DialogHolder2.dialog.dismiss();
    }
}
