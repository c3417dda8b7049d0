/*
 * Binds the recorded videos filter dialog: two buttons, six radio buttons and three radio groups
 * under a LinearLayout root. inflate creates the view tree and passes it to bind, which looks up
 * all eleven child views in a fixed order inside a labeled block. Any failed lookup breaks out of
 * the block to one error path that names the missing id; reaching the end of the block builds the
 * binding. The binding stores only view references, and the views themselves hold which option is
 * checked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_live_recorded_videos_filters.xml (the recorded lives filter sheet). */
public final class DialogLiveRecordedVideosFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button applyFilters;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final RadioButton filterAscending;
    @NonNull
    public final RadioButton filterDescending;
    @NonNull
    public final RadioButton filterDuration;
    @NonNull
    public final RadioButton filterNotPosted;
    @NonNull
    public final RadioButton filterPosted;
    @NonNull
    public final RadioButton filterRecordedAt;
    @NonNull
    public final RadioGroup sortByGroup;
    @NonNull
    public final RadioGroup sortOrderGroup;
    @NonNull
    public final RadioGroup statusGroup;

    /**
     * Private, so bind is the only way in, and bind calls it only after each argument was found.
     */
    private DialogLiveRecordedVideosFiltersBinding(@NonNull LinearLayout rootView, @NonNull Button applyFilters,
            @NonNull Button cancelButton, @NonNull RadioButton filterAscending, @NonNull RadioButton filterDescending,
            @NonNull RadioButton filterDuration, @NonNull RadioButton filterNotPosted, @NonNull RadioButton filterPosted,
            @NonNull RadioButton filterRecordedAt, @NonNull RadioGroup sortByGroup, @NonNull RadioGroup sortOrderGroup,
            @NonNull RadioGroup statusGroup) {
        this.rootView = rootView;
        this.applyFilters = applyFilters;
        this.cancelButton = cancelButton;
        this.filterAscending = filterAscending;
        this.filterDescending = filterDescending;
        this.filterDuration = filterDuration;
        this.filterNotPosted = filterNotPosted;
        this.filterPosted = filterPosted;
        this.filterRecordedAt = filterRecordedAt;
        this.sortByGroup = sortByGroup;
        this.sortOrderGroup = sortOrderGroup;
        this.statusGroup = statusGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the view tree and delegates to bind, so both entry points share one set of lookups
     * and one error message.
     */
    @NonNull
    public static DialogLiveRecordedVideosFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to give the root matching layout params; adding it is a separate
        // step below, done only on request.
        View root = inflater.inflate(R.layout.dialog_live_recorded_videos_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveRecordedVideosFiltersBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives a break and tells the error
        // path which lookup failed.
        int id;
        // A labeled block used as a forward jump: every null check breaks here, which replaces
        // eleven levels of nested ifs.
        missingId:
        {
            // Lookups run in constructor order. If both applyFilters and statusGroup are missing,
            // only applyFilters is reported, because the first failure ends the search.
            id = R.id.applyFilters;
            Button applyFilters = ViewBindings.findChildViewById(rootView, id);
            if (applyFilters == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // Radio buttons are searched from the root like everything else, and findViewById on
            // each child recurses. Each one is therefore found wherever it sits below the root,
            // inside its RadioGroup or not.
            id = R.id.filterAscending;
            RadioButton filterAscending = ViewBindings.findChildViewById(rootView, id);
            if (filterAscending == null) {
                break missingId;
            }
            id = R.id.filterDescending;
            RadioButton filterDescending = ViewBindings.findChildViewById(rootView, id);
            if (filterDescending == null) {
                break missingId;
            }
            id = R.id.filterDuration;
            RadioButton filterDuration = ViewBindings.findChildViewById(rootView, id);
            if (filterDuration == null) {
                break missingId;
            }
            id = R.id.filterNotPosted;
            RadioButton filterNotPosted = ViewBindings.findChildViewById(rootView, id);
            if (filterNotPosted == null) {
                break missingId;
            }
            id = R.id.filterPosted;
            RadioButton filterPosted = ViewBindings.findChildViewById(rootView, id);
            if (filterPosted == null) {
                break missingId;
            }
            id = R.id.filterRecordedAt;
            RadioButton filterRecordedAt = ViewBindings.findChildViewById(rootView, id);
            if (filterRecordedAt == null) {
                break missingId;
            }
            // The groups are looked up after their buttons; this order matters only for which id
            // an error names.
            id = R.id.sortByGroup;
            RadioGroup sortByGroup = ViewBindings.findChildViewById(rootView, id);
            if (sortByGroup == null) {
                break missingId;
            }
            id = R.id.sortOrderGroup;
            RadioGroup sortOrderGroup = ViewBindings.findChildViewById(rootView, id);
            if (sortOrderGroup == null) {
                break missingId;
            }
            id = R.id.statusGroup;
            RadioGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
            if (statusGroup == null) {
                break missingId;
            }
            // Reached only with every local non-null. The cast throws ClassCastException if the
            // inflated root is not a LinearLayout.
            return new DialogLiveRecordedVideosFiltersBinding((LinearLayout) rootView, applyFilters, cancelButton,
                    filterAscending, filterDescending, filterDuration, filterNotPosted, filterPosted, filterRecordedAt,
                    sortByGroup, sortOrderGroup, statusGroup);
        }
        // Every break lands here. getResourceName turns id into a name such as
        // package:id/statusGroup for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
