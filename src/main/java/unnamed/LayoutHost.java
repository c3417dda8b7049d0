/*
 * Contract for a Measurable node that holds Function1 content, requests layout, and exposes its
 * parent, presenter and layout state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface LayoutHost extends Measurable {
    void onAttachView();

    void requestLayout();

    boolean hasContent();

    void setContent(Function1 content);

    void clearContent();

    AlignmentHelper getPresenter();

    LayoutCoordinator getState();

    LayoutHost getParent();
}
