/*
 * Binds the scheduled add event dialog: eight child views under a LinearLayout root, namely six
 * text views, a close button and a date row. inflate, in a one-argument or three-argument form,
 * builds the view tree and passes it to bind. bind finds each child by id in order and breaks to
 * one error path at the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_scheduled_add_event.xml. */
public final class DialogScheduledAddEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView audioStoreButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatTextView imageStoreButton;
    @NonNull
    public final AppCompatTextView massMessageButton;
    @NonNull
    public final AppCompatTextView scheduleDate;
    @NonNull
    public final LinearLayout scheduledDateLayout;
    @NonNull
    public final AppCompatTextView timelinePostButton;
    @NonNull
    public final AppCompatTextView videoStoreButton;

    private DialogScheduledAddEventBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView audioStoreButton,
            @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView imageStoreButton,
            @NonNull AppCompatTextView massMessageButton, @NonNull AppCompatTextView scheduleDate,
            @NonNull LinearLayout scheduledDateLayout, @NonNull AppCompatTextView timelinePostButton,
            @NonNull AppCompatTextView videoStoreButton) {
        this.rootView = rootView;
        this.audioStoreButton = audioStoreButton;
        this.closeButton = closeButton;
        this.imageStoreButton = imageStoreButton;
        this.massMessageButton = massMessageButton;
        this.scheduleDate = scheduleDate;
        this.scheduledDateLayout = scheduledDateLayout;
        this.timelinePostButton = timelinePostButton;
        this.videoStoreButton = videoStoreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A shorthand for inflating with no parent: the root gets no parent layout params and is not
     * attached.
     */
    @NonNull
    public static DialogScheduledAddEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScheduledAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to create layout params; attaching happens below, and only when
        // asked.
        View root = inflater.inflate(R.layout.dialog_scheduled_add_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScheduledAddEventBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so that after a break the error path knows which
        // view was missing.
        int id;
        // Each failed lookup breaks out here. If the block finishes, the constructor call below
        // has every view.
        missingId: {
            id = R.id.audioStoreButton;
            AppCompatTextView audioStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (audioStoreButton == null) break missingId;
            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.imageStoreButton;
            AppCompatTextView imageStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (imageStoreButton == null) break missingId;
            id = R.id.massMessageButton;
            AppCompatTextView massMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (massMessageButton == null) break missingId;
            // The date text is checked before its row, so if both are missing only scheduleDate is
            // reported.
            id = R.id.scheduleDate;
            AppCompatTextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDate == null) break missingId;
            id = R.id.scheduledDateLayout;
            LinearLayout scheduledDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDateLayout == null) break missingId;
            id = R.id.timelinePostButton;
            AppCompatTextView timelinePostButton = ViewBindings.findChildViewById(rootView, id);
            if (timelinePostButton == null) break missingId;
            id = R.id.videoStoreButton;
            AppCompatTextView videoStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (videoStoreButton == null) break missingId;
            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogScheduledAddEventBinding((LinearLayout) rootView, audioStoreButton, closeButton,
                    imageStoreButton, massMessageButton, scheduleDate, scheduledDateLayout, timelinePostButton,
                    videoStoreButton);
        }
        // For example, a layout without videoStoreButton reaches here with id set to that view's
        // id, and throws with a message ending in id/videoStoreButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
