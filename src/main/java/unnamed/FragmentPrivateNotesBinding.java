/*
 * Holds references to the widgets of a fragment screen so that code can reach them without
 * repeated lookups. Four constructors fill the same fields from four different sets of widgets,
 * which is why most fields are typed as plain View, and variant records which set was used. The
 * static inflate method builds the variant 3 form: it inflates the private-notes layout, looks up
 * each required child in a fixed order and passes the results to the variant 3 constructor. A
 * missing child ends the chain and reports the id that failed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.ui.view.LFTextInputEditText;
import com.valvodor.loyalfanscreator.ui.view.LFTextInputLayout;
import com.valvodor.loyalfanscreator.ui.view.live.GoLiveGoalProgressView;

/* One class serves several layouts; variant tells which constructor built it. */
public final class FragmentPrivateNotesBinding implements RootViewProvider {
    /**
     * Set to 0, 1, 2 or 3. Check it before casting any View field to a concrete widget, because
     * the same field holds different widget classes in each variant. The third declared
     * constructor sets 3 and the fourth sets 2.
     */
    public final int variant;
    /**
     * Every constructor requires a ConstraintLayout here, so getRoot returns the same type in all
     * variants.
     */
    public final ConstraintLayout rootView;
    public final View closeButton;
    /**
     * This is the only child field with a concrete type, because every constructor passes an
     * AppCompatTextView for it. In variant 3, inflate fills it with the searchCountTextView view.
     */
    public final AppCompatTextView titleText;
    /**
     * A RadioGroup in variant 0, a text view in variants 1 and 2, and the contentScrollView
     * NestedScrollView in variant 3.
     */
    public final View scrollContainer;
    /**
     * Holds the privateNotesContentInformation edit text in variant 3, a RadioGroup in variant 0,
     * an LFTextInputEditText in variant 1 and a RelativeLayout in variant 2.
     */
    public final View notesInput;
    public final View searchInput;
    public final View searchLayout;
    public final View searchModeLayout;
    public final View searchNextButton;
    public final View searchPrevButton;
    /**
     * A ProgressBar (updateLoading) only in variant 3. The other variants pass a radio button, an
     * LFTextInputLayout or a plain View.
     */
    public final View loadingIndicator;
    /**
     * In variant 3 this is fakeViewForFocus, which inflate looks up without any cast.
     */
    public final View focusView;

    /**
     * Builds variant 0. Its parameter order differs from the field order and from every other
     * constructor, so match each argument by position against this signature.
     */
    public FragmentPrivateNotesBinding(ConstraintLayout rootView, AppCompatButton closeButton, AppCompatTextView titleText,
            RadioGroup scrollContainer, View focusView, AppCompatRadioButton searchInput,
            AppCompatRadioButton searchLayout, AppCompatRadioButton searchModeLayout,
            AppCompatRadioButton searchNextButton, AppCompatRadioButton searchPrevButton,
            AppCompatRadioButton loadingIndicator, RadioGroup notesInput) {
        this.variant = 0;
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
        this.focusView = focusView;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchModeLayout = searchModeLayout;
        this.searchNextButton = searchNextButton;
        this.searchPrevButton = searchPrevButton;
        this.loadingIndicator = loadingIndicator;
        this.notesInput = notesInput;
    }

    /**
     * Builds variant 1, in which searchLayout, searchNextButton and searchPrevButton are
     * ConstraintLayouts and searchInput is an LFButton.
     */
    public FragmentPrivateNotesBinding(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatButton closeButton,
            AppCompatTextView scrollContainer, LFTextInputEditText notesInput, View focusView, LFButton searchInput,
            ConstraintLayout searchLayout, AppCompatTextView searchModeLayout, ConstraintLayout searchNextButton,
            ConstraintLayout searchPrevButton, LFTextInputLayout loadingIndicator) {
        this.variant = 1;
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.scrollContainer = scrollContainer;
        this.notesInput = notesInput;
        this.focusView = focusView;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchModeLayout = searchModeLayout;
        this.searchNextButton = searchNextButton;
        this.searchPrevButton = searchPrevButton;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Builds variant 3 and is the constructor that inflate calls; its parameter types match the
     * casts made there.
     */
    public FragmentPrivateNotesBinding(ConstraintLayout rootView, AppCompatImageButton closeButton,
            NestedScrollView scrollContainer, View focusView, AppCompatEditText notesInput,
            AppCompatTextView titleText, EditText searchInput, LinearLayout searchLayout,
            LinearLayout searchModeLayout, AppCompatImageButton searchNextButton,
            AppCompatImageButton searchPrevButton, ProgressBar loadingIndicator) {
        this.variant = 3;
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.scrollContainer = scrollContainer;
        this.focusView = focusView;
        this.notesInput = notesInput;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchModeLayout = searchModeLayout;
        this.searchNextButton = searchNextButton;
        this.searchPrevButton = searchPrevButton;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Builds variant 2, even though it is declared after the variant 3 constructor. Here
     * searchModeLayout is a GoLiveGoalProgressView.
     */
    public FragmentPrivateNotesBinding(ConstraintLayout rootView, View focusView, ConstraintLayout closeButton,
            AppCompatTextView titleText, AppCompatTextView scrollContainer, RelativeLayout notesInput,
            AppCompatTextView searchInput, RelativeLayout searchLayout, GoLiveGoalProgressView searchModeLayout,
            LinearLayout searchNextButton, AppCompatTextView searchPrevButton, View loadingIndicator) {
        this.variant = 2;
        this.rootView = rootView;
        this.focusView = focusView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
        this.notesInput = notesInput;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchModeLayout = searchModeLayout;
        this.searchNextButton = searchNextButton;
        this.searchPrevButton = searchPrevButton;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final View getRoot() {
        // Returns the same root for every variant, so callers can attach the binding without
        // checking variant.
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot set to false, so the new view is not added to parent. Parent may
     * be null, and the caller adds the root itself.
     */
    public static FragmentPrivateNotesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_private_notes, parent, false);
        // id always holds the id currently being looked up, so that the failure message names the
        // first view that is missing.
        int id = R.id.closeButton;
        // Each cast assumes the layout declares that widget class for the id. A different class
        // throws ClassCastException instead of taking the failure path below.
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            // Example: if both contentScrollView and searchInput are absent, the chain stops here
            // with id still set to contentScrollView, so only that name appears in the message.
            id = R.id.contentScrollView;
            NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer != null) {
                id = R.id.fakeViewForFocus;
                View focusView = ViewBindings.findChildViewById(rootView, id);
                if (focusView != null) {
                    id = R.id.privateNotesContentInformation;
                    AppCompatEditText notesInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (notesInput != null) {
                        id = R.id.searchCountTextView;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.searchInput;
                            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (searchInput != null) {
                                id = R.id.searchLayout;
                                LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (searchLayout != null) {
                                    id = R.id.searchModeLayout;
                                    LinearLayout searchModeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (searchModeLayout != null) {
                                        id = R.id.searchNext;
                                        AppCompatImageButton searchNextButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (searchNextButton != null) {
                                            id = R.id.searchPrev;
                                            AppCompatImageButton searchPrevButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                            if (searchPrevButton != null) {
                                                id = R.id.titlePrivateNotes;
                                                // titlePrivateNotes is looked up only to require
                                                // that it exists; its view is discarded. Removing it
                                                // from the layout still makes inflate fail, even
                                                // though no field stores it.
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                    id = R.id.toolbarLayout;
                                                    // toolbarLayout is likewise only a presence check
                                                    // with a Toolbar cast, and no field keeps it.
                                                    if ((Toolbar) ViewBindings.findChildViewById(rootView, id) != null) {
                                                        id = R.id.updateLoading;
                                                        ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (loadingIndicator != null) {
                                                            // Casting rootView to ConstraintLayout requires the
                                                            // layout's root element to be one. The arguments
                                                            // follow the variant 3 constructor's order, not the
                                                            // lookup order.
                                                            return new FragmentPrivateNotesBinding((ConstraintLayout) rootView, closeButton, scrollContainer, focusView, notesInput, titleText, searchInput, searchLayout, searchModeLayout, searchNextButton, searchPrevButton, loadingIndicator);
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
        // Reached when any lookup returns null; getResourceName turns the failing id into a
        // readable name.
        ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if ErrorHelper.fail returns normally, in which case the caller gets null
        // instead of a binding.
        return null;
    }
}
