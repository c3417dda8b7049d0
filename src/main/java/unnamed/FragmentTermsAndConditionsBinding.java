/*
 * Holds the accept button, the fragment container and the tab row of the terms screen under a
 * LinearLayout root. The inflate overloads create the view tree and pass its root to bind. bind
 * checks the three ids in order and throws a NullPointerException naming the first absent one, so
 * every field of a built holder is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_terms_and_conditions.xml. */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TabLayout termsTabs;

    private FragmentTermsAndConditionsBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
            @NonNull FrameLayout fragmentContainer, @NonNull TabLayout termsTabs) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.fragmentContainer = fragmentContainer;
        this.termsTabs = termsTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView on a null parent throws.
     * The root is inflated unattached so that the returned view is the layout root, not the
     * parent.
     */
    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
        // Left unassigned here and set before each lookup, so after a break it holds the id that
        // was not found. Java's definite-assignment rule allows its use after the block because
        // every break follows an assignment.
        int id;
        missingId:
        {
            id = R.id.acceptButton;
            Button acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.termsTabs;
            TabLayout termsTabs = ViewBindings.findChildViewById(rootView, id);
            if (termsTabs == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException.
            return new FragmentTermsAndConditionsBinding((LinearLayout) rootView, acceptButton, fragmentContainer,
                    termsTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
