/*
 * Click listener that passes its stored text to one of two PromoCallbacks methods, chosen by the
 * type code fixed when it is built.
 */
package unnamed;

import android.view.View;

public final class ClickAction2 implements View.OnClickListener {
    public final int type;
    public final PromoCallbacks target;
    public final String text;

    public ClickAction2(PromoCallbacks promoCallbacks, String text, int type) {
        this.type = type;
        this.target = promoCallbacks;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        String text = this.text;
        PromoCallbacks promoCallbacks = this.target;
        // Types 0 and 2 go to onPrimaryAction. Type 1 and every other value, for example 7, go to
        // onSecondaryAction.
        switch (type) {
            case 0:
                promoCallbacks.onPrimaryAction(text);
                return;
            case 1:
                promoCallbacks.onSecondaryAction(text);
                return;
            case 2:
                promoCallbacks.onPrimaryAction(text);
                return;
            default:
                promoCallbacks.onSecondaryAction(text);
                return;
        }
    }
}
