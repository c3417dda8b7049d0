/*
 * Binds the reactions layout: its root LinearLayout, six reaction text views and a moreEmojis
 * text. inflate creates the layout and optionally attaches it. bind finds the seven children in a
 * fixed order and fails on the first one that is absent. Instances come only from bind, whose
 * checks guarantee every field is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of a message's reactions reel (layout view_message_reactions), as the view-binding generator
 * writes them.
 */
public final class ViewMessageReactionsBinding implements RootViewProvider {
    /**
     * The inflated LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final AppCompatTextView grinning1;
    public final AppCompatTextView grinning2;
    public final AppCompatTextView grinning3;
    public final AppCompatTextView grinning4;
    public final AppCompatTextView grinning5;
    public final AppCompatTextView grinning6;
    public final AppCompatTextView moreEmojis;

    /**
     * Reached only from bind, after all seven lookups have succeeded.
     */
    private ViewMessageReactionsBinding(LinearLayout rootView, AppCompatTextView grinning1, AppCompatTextView grinning2, AppCompatTextView grinning3, AppCompatTextView grinning4, AppCompatTextView grinning5, AppCompatTextView grinning6, AppCompatTextView moreEmojis) {
        this.rootView = rootView;
        this.grinning1 = grinning1;
        this.grinning2 = grinning2;
        this.grinning3 = grinning3;
        this.grinning4 = grinning4;
        this.grinning5 = grinning5;
        this.grinning6 = grinning6;
        this.moreEmojis = moreEmojis;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewMessageReactionsBinding inflate(LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ViewMessageReactionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. This keeps the parent's
        // layout params while still returning a binding of the inflated root. attachToParent needs
        // a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.view_message_reactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout by its id; the first one missing names itself in the exception. */
    public static ViewMessageReactionsBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the throw below can name the view that
        // failed.
        int id;
        // The labelled block ends in a return, so leaving it by a break always leads to the throw.
        missingId: {
            id = R.id.grinning1;
            AppCompatTextView grinning1 = ViewBindings.findChildViewById(rootView, id);
            if (grinning1 == null) break missingId;
            id = R.id.grinning2;
            AppCompatTextView grinning2 = ViewBindings.findChildViewById(rootView, id);
            if (grinning2 == null) break missingId;
            id = R.id.grinning3;
            AppCompatTextView grinning3 = ViewBindings.findChildViewById(rootView, id);
            if (grinning3 == null) break missingId;
            id = R.id.grinning4;
            AppCompatTextView grinning4 = ViewBindings.findChildViewById(rootView, id);
            if (grinning4 == null) break missingId;
            id = R.id.grinning5;
            AppCompatTextView grinning5 = ViewBindings.findChildViewById(rootView, id);
            if (grinning5 == null) break missingId;
            id = R.id.grinning6;
            AppCompatTextView grinning6 = ViewBindings.findChildViewById(rootView, id);
            if (grinning6 == null) break missingId;
            id = R.id.moreEmojis;
            AppCompatTextView moreEmojis = ViewBindings.findChildViewById(rootView, id);
            if (moreEmojis == null) break missingId;
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ViewMessageReactionsBinding((LinearLayout) rootView, grinning1, grinning2, grinning3, grinning4, grinning5, grinning6, moreEmojis);
        }
        // The message takes the full resource name, in the form package:id/entry. For example, if
        // grinning3 is absent, the lookups for grinning1 and grinning2 succeed, id is set to
        // grinning3, the break runs and the message names grinning3.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
