/*
 * Binds one statistics category row. bind looks up the progress bar and three texts under an
 * inflated LinearLayout row in the order bar, category, percentage, value, and the first absent id
 * ends it with a NullPointerException naming that id. UserStatisticsCategoriesBinding calls bind
 * once for each row, so a fault here surfaces with the inner id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/user_statistics_category.xml: one category row of a fan's statistics.
 */
public final class UserStatisticsCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar bar;
    public final AppCompatTextView category;
    public final AppCompatTextView percentage;
    public final AppCompatTextView value;

    private UserStatisticsCategoryBinding(LinearLayout rootView, ProgressBar bar, AppCompatTextView category, AppCompatTextView percentage, AppCompatTextView value) {
        this.rootView = rootView;
        this.bar = bar;
        this.category = category;
        this.percentage = percentage;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is the row's own root, the view found under a row id in the categories layout; the
     * final cast needs it to be a LinearLayout.
     */
    public static UserStatisticsCategoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bar;
            ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }
            id = R.id.category;
            AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }
            id = R.id.percentage;
            AppCompatTextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }
            id = R.id.value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            // Reached only when all four views exist. The cast happens last, so a wrong root type
            // shows only after the lookups pass.
            return new UserStatisticsCategoryBinding((LinearLayout) rootView, bar, category, percentage, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
