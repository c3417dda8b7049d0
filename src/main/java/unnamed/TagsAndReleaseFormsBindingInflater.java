/*
 * Kotlin function reference that inflates the tags and release forms dialog layout and binds its
 * views into a TagsAndReleaseFormsDialogBinding. invoke inflates without a parent, then looks up
 * each required child by id in a fixed order and stops at the first one that is absent. On success
 * it returns the binding; on failure it reports the resource name of the missing id and returns
 * null. INSTANCE is the shared one-argument function.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

public final class TagsAndReleaseFormsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the referenced method for Kotlin reflection: arity 1, the binding
     * class as owner, the method name, its JVM signature, and flag 0.
     */
    public static final TagsAndReleaseFormsBindingInflater INSTANCE = new TagsAndReleaseFormsBindingInflater(1, TagsAndReleaseFormsDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/releaseforms/databinding/TagsAndReleaseFormsDialogFragmentBinding;", 0);

    public TagsAndReleaseFormsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object layoutInflater) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        // getClass throws NullPointerException on a null inflater before any inflation happens.
        inflater.getClass();
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // is later cast to ConstraintLayout for the binding.
        View viewInflate = inflater.inflate(R.layout.tags_and_release_forms_dialog_fragment, null, false);
        // i always holds the id being checked, so when a lookup fails the error message names that
        // view.
        int i = R.id.addNewReleaseFormButton;
        // findChildViewById searches the tree below the inflated root for the id and returns null
        // when no such view exists.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, R.id.addNewReleaseFormButton);
        if (appCompatButton != null) {
            i = R.id.bottomLayout;
            // bottomLayout must exist but is not kept in the binding; the same holds for
            // tagsReleaseFormsLayout and titleTextView further down.
            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.bottomLayout)) != null) {
                i = R.id.doneButton;
                LFButton lFButton = (LFButton) ViewBindings.findChildViewById(viewInflate, R.id.doneButton);
                if (lFButton != null) {
                    i = R.id.noReleaseFormLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.noReleaseFormLayout);
                    if (linearLayout != null) {
                        i = R.id.noTagCreatorsLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.noTagCreatorsLayout);
                        if (linearLayout2 != null) {
                            i = R.id.nrItemsSelected;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.nrItemsSelected);
                            if (appCompatTextView != null) {
                                i = R.id.releaseFormsList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.releaseFormsList);
                                if (recyclerView != null) {
                                    i = R.id.releaseFormsNoResultsSearch;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.releaseFormsNoResultsSearch);
                                    if (linearLayout3 != null) {
                                        i = R.id.searchView;
                                        LFSearchView lFSearchView = (LFSearchView) ViewBindings.findChildViewById(viewInflate, R.id.searchView);
                                        if (lFSearchView != null) {
                                            i = R.id.separator;
                                            // The separator and topSpaceView are kept as plain
                                            // Views, without a cast.
                                            View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.separator);
                                            if (viewFindChildViewById != null) {
                                                i = R.id.tabLayout;
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayout);
                                                if (tabLayout != null) {
                                                    i = R.id.tagCreatorsList;
                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.tagCreatorsList);
                                                    if (recyclerView2 != null) {
                                                        i = R.id.tagCreatorsNoResultsSearch;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.tagCreatorsNoResultsSearch);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.tagsReleaseFormsLayout;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.tagsReleaseFormsLayout)) != null) {
                                                                i = R.id.titleTextView;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.titleTextView)) != null) {
                                                                    i = R.id.topSpaceView;
                                                                    View viewFindChildViewById2 = ViewBindings.findChildViewById(viewInflate, R.id.topSpaceView);
                                                                    if (viewFindChildViewById2 != null) {
                                                                        // All sixteen lookups succeeded; the binding
                                                                        // receives the root plus thirteen of the found
                                                                        // views.
                                                                        return new TagsAndReleaseFormsDialogBinding((ConstraintLayout) viewInflate, appCompatButton, lFButton, linearLayout, linearLayout2, appCompatTextView, recyclerView, linearLayout3, lFSearchView, viewFindChildViewById, tabLayout, recyclerView2, linearLayout4, viewFindChildViewById2);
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
                }
            }
        }
        // Reached when any lookup returns null. For example, if doneButton is absent, i still
        // holds R.id.doneButton and the message ends with that id's full resource name. Null is
        // returned only if the report call returns normally.
        ErrorReporter2.report("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }
}
