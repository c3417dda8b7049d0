/*
 * Click listener that reports a fixed small index to a callback, chosen by the mode given at
 * construction. Modes 0, 1, 3 and 7 give 0; modes 2, 4 and 8 give 1; mode 5 and any other value
 * give 2; mode 6 gives 3.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.timeline.ui.view.ImagesMessageView;

import kotlin.jvm.functions.Function1;

public final class ImageIndexClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;

    /**
     * mode is not range-checked, and any value outside 0 to 8 acts like the default branch.
     */
    public ImageIndexClickListener(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not read, so one listener can be attached to several views.
        int mode = this.mode;
        Function1 callback = this.callback;
        // Example: a listener built with mode 6 calls callback.invoke(3) on each click, and one
        // built with mode 12 falls to the default and calls invoke(2).
        switch (mode) {
            case 0: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(0);
                break;
            }
            case 1: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(0);
                break;
            }
            case 2: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(1);
                break;
            }
            case 3: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(0);
                break;
            }
            case 4: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(1);
                break;
            }
            case 5: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(2);
                break;
            }
            case 6: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(3);
                break;
            }
            case 7: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(0);
                break;
            }
            case 8: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(1);
                break;
            }
            default: {
                int noPosition = ImagesMessageView.NO_POSITION;
                callback.invoke(2);
                break;
            }
        }
    }
}
