/*
 * Binds the twelve hour bars. bind looks up one ProgressBar for each hour id under an inflated
 * LinearLayout root and passes all twelve to the private constructor, or throws a
 * NullPointerException naming the first id with no view. bind sets no values on the bars.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/user_statistics_hours.xml: twelve hour bars of when a fan is usually online.
 */
public final class UserStatisticsHoursBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Fields, lookups and constructor arguments run in text order of the names, not numeric order:
     * hour1, hour10, hour11, hour12, then hour2 to hour9. Code that walks the hours in sequence
     * must name each field rather than rely on this order.
     */
    public final ProgressBar hour1;
    public final ProgressBar hour10;
    public final ProgressBar hour11;
    public final ProgressBar hour12;
    public final ProgressBar hour2;
    public final ProgressBar hour3;
    public final ProgressBar hour4;
    public final ProgressBar hour5;
    public final ProgressBar hour6;
    public final ProgressBar hour7;
    public final ProgressBar hour8;
    public final ProgressBar hour9;

    /**
     * All twelve arguments are ProgressBars, so only their position links them to fields. The
     * second argument is hour10, not hour2, and a swap still compiles and shows one hour's value
     * on another hour's bar.
     */
    private UserStatisticsHoursBinding(LinearLayout rootView, ProgressBar hour1, ProgressBar hour10, ProgressBar hour11, ProgressBar hour12, ProgressBar hour2, ProgressBar hour3, ProgressBar hour4, ProgressBar hour5, ProgressBar hour6, ProgressBar hour7, ProgressBar hour8, ProgressBar hour9) {
        this.rootView = rootView;
        this.hour1 = hour1;
        this.hour10 = hour10;
        this.hour11 = hour11;
        this.hour12 = hour12;
        this.hour2 = hour2;
        this.hour3 = hour3;
        this.hour4 = hour4;
        this.hour5 = hour5;
        this.hour6 = hour6;
        this.hour7 = hour7;
        this.hour8 = hour8;
        this.hour9 = hour9;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UserStatisticsHoursBinding bind(View rootView) {
        int id;
        // Lookups follow the same text order. When both hour2 and hour10 are missing, the error
        // names hour10, the one looked up first, and hour2 is never reached.
        missingId: {
            id = R.id.hour1;
            ProgressBar hour1 = ViewBindings.findChildViewById(rootView, id);
            if (hour1 == null) {
                break missingId;
            }
            id = R.id.hour10;
            ProgressBar hour10 = ViewBindings.findChildViewById(rootView, id);
            if (hour10 == null) {
                break missingId;
            }
            id = R.id.hour11;
            ProgressBar hour11 = ViewBindings.findChildViewById(rootView, id);
            if (hour11 == null) {
                break missingId;
            }
            id = R.id.hour12;
            ProgressBar hour12 = ViewBindings.findChildViewById(rootView, id);
            if (hour12 == null) {
                break missingId;
            }
            id = R.id.hour2;
            ProgressBar hour2 = ViewBindings.findChildViewById(rootView, id);
            if (hour2 == null) {
                break missingId;
            }
            id = R.id.hour3;
            ProgressBar hour3 = ViewBindings.findChildViewById(rootView, id);
            if (hour3 == null) {
                break missingId;
            }
            id = R.id.hour4;
            ProgressBar hour4 = ViewBindings.findChildViewById(rootView, id);
            if (hour4 == null) {
                break missingId;
            }
            id = R.id.hour5;
            ProgressBar hour5 = ViewBindings.findChildViewById(rootView, id);
            if (hour5 == null) {
                break missingId;
            }
            id = R.id.hour6;
            ProgressBar hour6 = ViewBindings.findChildViewById(rootView, id);
            if (hour6 == null) {
                break missingId;
            }
            id = R.id.hour7;
            ProgressBar hour7 = ViewBindings.findChildViewById(rootView, id);
            if (hour7 == null) {
                break missingId;
            }
            id = R.id.hour8;
            ProgressBar hour8 = ViewBindings.findChildViewById(rootView, id);
            if (hour8 == null) {
                break missingId;
            }
            id = R.id.hour9;
            ProgressBar hour9 = ViewBindings.findChildViewById(rootView, id);
            if (hour9 == null) {
                break missingId;
            }
            return new UserStatisticsHoursBinding((LinearLayout) rootView, hour1, hour10, hour11, hour12, hour2, hour3, hour4, hour5, hour6, hour7, hour8, hour9);
        }
        // id still holds the id of the failed lookup here, so the message gives its full resource
        // name, such as com.valvodor.loyalfanscreator:id/hour10.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
