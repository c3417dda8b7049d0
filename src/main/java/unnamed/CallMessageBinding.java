/*
 * Keeps the views of one call row together so a view holder can reach them without lookups; the
 * constructor only stores what it is handed, and getRoot returns rootLayout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of list_item_video_call_message (a missed or a video call in a conversation). */
public final class CallMessageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView detailsTextView;
    public final AppCompatTextView dayDateTextView;
    /** The call's time (the layout's missedCallDate). */
    public final AppCompatTextView dateTextView;
    /**
     * Stored as passed; nothing in this class reads it, so its meaning rests with whoever builds
     * the binding.
     */
    public final int kind;

    public CallMessageBinding(ConstraintLayout rootLayout, AppCompatTextView detailsTextView,
            AppCompatTextView dayDateTextView, AppCompatTextView dateTextView, int kind) {
        this.rootLayout = rootLayout;
        this.detailsTextView = detailsTextView;
        this.dayDateTextView = dayDateTextView;
        this.dateTextView = dateTextView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
