/*
 * Binds dialog_confirmation_message_layout to typed fields: title and message texts plus positive
 * and negative buttons. inflate creates the layout, optionally adds it to a parent and then calls
 * bind. bind checks the four children one after another and builds the holder only when none is
 * missing. It implements ViewBinding directly, and getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** The view binding of dialog_confirmation_message_layout. */
public final class DialogConfirmationMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    private DialogConfirmationMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView,
            @NonNull TextView messageTextView, @NonNull Button positiveButton, @NonNull Button negativeButton) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached (false), so attaching is a separate step below. A non-null parent
        // still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.dialog_confirmation_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationMessageLayoutBinding bind(@NonNull View rootView) {
        // Lookups run as message, negative, positive, then title, not in field order. The first
        // one absent ends the chain.
        int id = R.id.messageTextView;
        TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView != null) {
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton != null) {
                id = R.id.positiveButton;
                Button positiveButton = ViewBindings.findChildViewById(rootView, id);
                if (positiveButton != null) {
                    id = R.id.titleTextView;
                    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // The arguments are put back into the constructor's field order.
                        return new DialogConfirmationMessageLayoutBinding((LinearLayout) rootView, titleTextView,
                                messageTextView, positiveButton, negativeButton);
                    }
                }
            }
        }
        // id still holds the failed lookup. If positiveButton is absent, for instance, the message
        // names the positiveButton resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
