/*
 * Inflates the fan discounts layout and finds its seven child views by id. If a view is missing,
 * it fails with a message that names the first one it could not find. The root is typed as
 * ConstraintLayout and returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/** View binding of res/layout/fragment_fan_discounts.xml (FanDiscountsFragment). */
public final class FragmentFanDiscountsBinding implements RootViewProvider {
    /**
     * Every field is NonNull because inflate only constructs the binding once every lookup has
     * returned a view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView btnCancel;
    @NonNull
    public final AppCompatButton btnMakeDiscount;
    @NonNull
    public final AppCompatButton btnMakeOfferForAll;
    @NonNull
    public final LFSearchView editSearch;
    @NonNull
    public final LinearLayout layoutOptions;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textFromTo;

    /**
     * Does no checks of its own; inflate is the path that guarantees non-null arguments.
     */
    public FragmentFanDiscountsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnCancel,
            @NonNull AppCompatButton btnMakeDiscount, @NonNull AppCompatButton btnMakeOfferForAll,
            @NonNull LFSearchView editSearch, @NonNull LinearLayout layoutOptions, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textFromTo) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnMakeDiscount = btnMakeDiscount;
        this.btnMakeOfferForAll = btnMakeOfferForAll;
        this.editSearch = editSearch;
        this.layoutOptions = layoutOptions;
        this.recyclerView = recyclerView;
        this.textFromTo = textFromTo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFanDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's own layout_ attributes are
        // not applied and the caller must attach the returned root itself.
        View root = inflater.inflate(R.layout.fragment_fan_discounts, null, false);
        // id always holds the id being looked up, so when a lookup fails it still names that view
        // for the exception below.
        int id = R.id.btnCancel;
        AppCompatImageView btnCancel = ViewBindings.findChildViewById(root, id);
        // Each nested check passes only when its view exists; the first null skips every later
        // lookup and falls through to the throw.
        if (btnCancel != null) {
            id = R.id.btnMakeDiscount;
            AppCompatButton btnMakeDiscount = ViewBindings.findChildViewById(root, id);
            if (btnMakeDiscount != null) {
                id = R.id.btnMakeOfferForAll;
                AppCompatButton btnMakeOfferForAll = ViewBindings.findChildViewById(root, id);
                if (btnMakeOfferForAll != null) {
                    id = R.id.editSearch;
                    LFSearchView editSearch = ViewBindings.findChildViewById(root, id);
                    if (editSearch != null) {
                        id = R.id.layoutOptions;
                        LinearLayout layoutOptions = ViewBindings.findChildViewById(root, id);
                        if (layoutOptions != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                            if (recyclerView != null) {
                                id = R.id.textFromTo;
                                AppCompatTextView textFromTo = ViewBindings.findChildViewById(root, id);
                                if (textFromTo != null) {
                                    // The root cast throws ClassCastException if the layout's top
                                    // view is not a ConstraintLayout.
                                    return new FragmentFanDiscountsBinding((ConstraintLayout) root, btnCancel,
                                            btnMakeDiscount, btnMakeOfferForAll, editSearch, layoutOptions,
                                            recyclerView, textFromTo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if editSearch is absent, id is R.id.editSearch and the message ends with
        // that id's full resource name, in package:id/editSearch form.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
