package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of res/layout/fragment_main_dialog_add_highlight.xml (AddHighlightFragment), which
 * looks the views up and builds it: the root, the layout under the space, the root as the
 * dialog's own layout, the space above that closes it, and the layout's kind as its creator gives it.
 */
public final class HighlightDialogBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final ConstraintLayout addToHighlightsLayout;
    public final ConstraintLayout dialogLayout;
    public final View topSpaceView;
    public final int kind;

    public HighlightDialogBinding(ConstraintLayout root, ConstraintLayout addToHighlightsLayout, ConstraintLayout dialogLayout,
            View topSpaceView, int kind) {
        this.root = root;
        this.addToHighlightsLayout = addToHighlightsLayout;
        this.dialogLayout = dialogLayout;
        this.topSpaceView = topSpaceView;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
