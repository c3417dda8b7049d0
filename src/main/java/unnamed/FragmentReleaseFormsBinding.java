/*
 * Keeps the release forms screen's ConstraintLayout root and eleven child views in final fields,
 * set once by the constructor. These cover the list, its swipe refresh, the search views, the
 * empty layouts and the header buttons. inflate hands the lookup to
 * FragmentReleaseFormsBindingFactory.INSTANCE and casts its result. A binding built that way and
 * one built through the public constructor are used alike.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/**
 * View binding of res/layout/fragment_release_forms.xml (ReleaseFormsFragment); the views are looked up
 * by FragmentReleaseFormsBindingFactory, which is this binding's inflate.
 */
public final class FragmentReleaseFormsBinding implements RootViewProvider {
    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton addNewReleaseFormButton;
    @NonNull
    public final AppCompatImageView addReleaseForm;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayoutCompat noReleaseFormLayout;
    @NonNull
    public final RecyclerView releaseFormsList;
    @NonNull
    public final LinearLayout releaseFormsNoResultsSearch;
    @NonNull
    public final ConstraintLayout searchLabelLayout;
    @NonNull
    public final AppCompatImageView searchReleaseForm;
    @NonNull
    public final LFSearchView searchView;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshReleaseForms;

    public FragmentReleaseFormsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton addNewReleaseFormButton,
            @NonNull AppCompatImageView addReleaseForm, @NonNull AppCompatImageView backButton,
            @NonNull ConstraintLayout headerLayout, @NonNull LinearLayoutCompat noReleaseFormLayout,
            @NonNull RecyclerView releaseFormsList, @NonNull LinearLayout releaseFormsNoResultsSearch,
            @NonNull ConstraintLayout searchLabelLayout, @NonNull AppCompatImageView searchReleaseForm,
            @NonNull LFSearchView searchView, @NonNull SwipeRefreshLayout swipeToRefreshReleaseForms) {
        this.rootView = rootView;
        this.addNewReleaseFormButton = addNewReleaseFormButton;
        this.addReleaseForm = addReleaseForm;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.noReleaseFormLayout = noReleaseFormLayout;
        this.releaseFormsList = releaseFormsList;
        this.releaseFormsNoResultsSearch = releaseFormsNoResultsSearch;
        this.searchLabelLayout = searchLabelLayout;
        this.searchReleaseForm = searchReleaseForm;
        this.searchView = searchView;
        this.swipeToRefreshReleaseForms = swipeToRefreshReleaseForms;
    }

    /**
     * The narrower ConstraintLayout return type spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast shows that the factory's invoke is declared with a broader result type. If it ever
     * returns another object, this line throws ClassCastException rather than returning a wrong
     * binding.
     */
    @NonNull
    public static FragmentReleaseFormsBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentReleaseFormsBinding) FragmentReleaseFormsBindingFactory.INSTANCE.invoke(inflater);
    }
}
