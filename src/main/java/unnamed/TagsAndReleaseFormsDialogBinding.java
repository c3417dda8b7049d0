/*
 * Holds the tags and release-forms picker's root ConstraintLayout and its child views as final
 * fields, each set once by the constructor. Callers reach the lists, tabs, search field,
 * empty-state layouts and buttons directly through the public fields. The root stays private and
 * is handed out only through getRoot, which meets the RootViewProvider contract.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/**
 * The views of the tags and release-forms picker (layout tags_and_release_forms_dialog_fragment), in the
 * order TagsAndReleaseFormsBindingInflater looks them up.
 */
public final class TagsAndReleaseFormsDialogBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatButton addNewReleaseFormButton;
    public final LFButton doneButton;
    public final LinearLayout noReleaseFormLayout;
    public final LinearLayout noTagCreatorsLayout;
    public final AppCompatTextView nrItemsSelected;
    public final RecyclerView releaseFormsList;
    public final LinearLayout releaseFormsNoResultsSearch;
    public final LFSearchView searchView;
    public final View separator;
    public final TabLayout tabLayout;
    public final RecyclerView tagCreatorsList;
    public final LinearLayout tagCreatorsNoResultsSearch;
    public final View topSpaceView;

    /**
     * Stores each reference exactly as passed, with no lookup or check, so the inflater must pass
     * the views in this parameter order; two LinearLayout or RecyclerView arguments swapped would
     * compile but bind the wrong views.
     */
    public TagsAndReleaseFormsDialogBinding(ConstraintLayout rootView, AppCompatButton addNewReleaseFormButton,
            LFButton doneButton, LinearLayout noReleaseFormLayout, LinearLayout noTagCreatorsLayout,
            AppCompatTextView nrItemsSelected, RecyclerView releaseFormsList, LinearLayout releaseFormsNoResultsSearch,
            LFSearchView searchView, View separator, TabLayout tabLayout, RecyclerView tagCreatorsList,
            LinearLayout tagCreatorsNoResultsSearch, View topSpaceView) {
        this.rootView = rootView;
        this.addNewReleaseFormButton = addNewReleaseFormButton;
        this.doneButton = doneButton;
        this.noReleaseFormLayout = noReleaseFormLayout;
        this.noTagCreatorsLayout = noTagCreatorsLayout;
        this.nrItemsSelected = nrItemsSelected;
        this.releaseFormsList = releaseFormsList;
        this.releaseFormsNoResultsSearch = releaseFormsNoResultsSearch;
        this.searchView = searchView;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.tagCreatorsList = tagCreatorsList;
        this.tagCreatorsNoResultsSearch = tagCreatorsNoResultsSearch;
        this.topSpaceView = topSpaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
