/*
 * Inflates the release-forms fragment layout and binds its required child views into a
 * FragmentReleaseFormsBinding. INSTANCE is a Kotlin function reference to the binding's inflate
 * method: callers pass a LayoutInflater to invoke and get the binding back. Views are looked up in
 * a fixed order, and the first missing one stops the chain and reports its resource name through
 * ErrorReporter2.fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

import kotlin.jvm.functions.Function1;

public final class FragmentReleaseFormsBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 describes a one-argument reference. The name and JVM signature strings identify the
     * referenced method to FunctionReferenceImpl, for example in its equals and toString.
     */
    public static final FragmentReleaseFormsBindingFactory INSTANCE = new FragmentReleaseFormsBindingFactory(1, FragmentReleaseFormsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/releaseforms/databinding/FragmentReleaseFormsBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // A non-LayoutInflater argument throws ClassCastException here, and getClass() throws
        // NullPointerException on null before anything is inflated.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        layoutInflater.getClass();
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // detached and the caller must attach it.
        View inflate = layoutInflater.inflate(R.layout.fragment_release_forms, null, false);
        // id always holds the id being looked up, so on failure it names the first missing view. A
        // new required view needs its own nested check here and a constructor argument.
        int id = R.id.addNewReleaseFormButton;
        AppCompatButton addNewReleaseFormButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.addNewReleaseFormButton);
        if (addNewReleaseFormButton != null) {
            id = R.id.addReleaseForm;
            AppCompatImageView addReleaseForm = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.addReleaseForm);
            if (addReleaseForm != null) {
                id = R.id.backButton;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
                if (backButton != null) {
                    id = R.id.headerLayout;
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.headerLayout);
                    if (headerLayout != null) {
                        id = R.id.noReleaseFormLayout;
                        LinearLayoutCompat noReleaseFormLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.noReleaseFormLayout);
                        if (noReleaseFormLayout != null) {
                            id = R.id.releaseFormsList;
                            RecyclerView releaseFormsList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.releaseFormsList);
                            if (releaseFormsList != null) {
                                id = R.id.releaseFormsNoResultsSearch;
                                LinearLayout releaseFormsNoResultsSearch = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.releaseFormsNoResultsSearch);
                                if (releaseFormsNoResultsSearch != null) {
                                    id = R.id.searchLabelLayout;
                                    ConstraintLayout searchLabelLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.searchLabelLayout);
                                    if (searchLabelLayout != null) {
                                        id = R.id.searchReleaseForm;
                                        AppCompatImageView searchReleaseForm = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.searchReleaseForm);
                                        if (searchReleaseForm != null) {
                                            id = R.id.searchView;
                                            LFSearchView searchView = (LFSearchView) ViewBindings.findChildViewById(inflate, R.id.searchView);
                                            if (searchView != null) {
                                                id = R.id.swipeToRefreshReleaseForms;
                                                SwipeRefreshLayout swipeToRefreshReleaseForms = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeToRefreshReleaseForms);
                                                if (swipeToRefreshReleaseForms != null) {
                                                    id = R.id.toolbarLayout;
                                                    Toolbar toolbarLayout = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                                                    if (toolbarLayout != null) {
                                                        id = R.id.toolbarTitle;
                                                        // toolbarTitle is only checked for presence and is
                                                        // not passed to the binding, yet its absence still
                                                        // fails the whole inflate.
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle)) != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root element must be one or this
                                                            // throws ClassCastException.
                                                            return new FragmentReleaseFormsBinding((ConstraintLayout) inflate, addNewReleaseFormButton, addReleaseForm, backButton, headerLayout, noReleaseFormLayout, releaseFormsList, releaseFormsNoResultsSearch, searchLabelLayout, searchReleaseForm, searchView, swipeToRefreshReleaseForms);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the id left in id into its
        // full package:type/name string for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        ErrorReporter2.fail("Missing required view with ID: " + resourceName);
        // The caller receives this null only if fail returns instead of throwing.
        return null;
    }

    /**
     * Passes the descriptor values straight to FunctionReferenceImpl; INSTANCE is built with this
     * constructor.
     */
    public FragmentReleaseFormsBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
