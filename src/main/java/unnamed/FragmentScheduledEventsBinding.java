/*
 * Inflates fragment_scheduled_events and pairs its ConstraintLayout root with thirteen child views
 * and one nested EmptyStateBinding. The constructor is private, so inflate leads to bind, and bind
 * is the only place that builds an instance. bind looks each id up under the root with
 * findViewById and passes the results straight to the constructor. Fields are final and set once,
 * and getRoot returns the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of a day's scheduled events (layout fragment_scheduled_events), as the view-binding
 * generator writes them; ScheduledEventsFragment and ScheduledEventsHandler read them.
 */
public final class FragmentScheduledEventsBinding implements RootViewProvider {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView actionView;
    public final AppCompatTextView avatar;
    public final SwipeRefreshLayout badgeView;
    public final AppCompatTextView caption;
    public final AppCompatTextView closeView;
    public final AppCompatTextView contentView;
    public final AppCompatTextView extra;
    public final AppCompatTextView footerView;
    public final AppCompatImageView icon;
    /**
     * The only field that holds a binding rather than a view: bind wraps the view found under
     * R.id.image with EmptyStateBinding.bind.
     */
    public final EmptyStateBinding image;
    public final RecyclerView listView;
    public final AppCompatTextView progressView;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Private: instances exist only through bind, which fixes the argument order to match these
     * parameters.
     */
    private FragmentScheduledEventsBinding(ConstraintLayout rootView, AppCompatTextView actionView,
            AppCompatTextView avatar, SwipeRefreshLayout badgeView, AppCompatTextView caption,
            AppCompatTextView closeView, AppCompatTextView contentView, AppCompatTextView extra,
            AppCompatTextView footerView, AppCompatImageView icon, EmptyStateBinding image, RecyclerView listView,
            AppCompatTextView progressView, AppCompatTextView subtitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.avatar = avatar;
        this.badgeView = badgeView;
        this.caption = caption;
        this.closeView = closeView;
        this.contentView = contentView;
        this.extra = extra;
        this.footerView = footerView;
        this.icon = icon;
        this.image = image;
        this.listView = listView;
        this.progressView = progressView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent goes to inflate with attachToRoot false, so it can shape the root's layout
     * parameters while the adding is done separately below. If attachToParent is true and parent
     * is null, addView throws a NullPointerException.
     */
    public static FragmentScheduledEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scheduled_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookup result is checked, so an id missing from the layout leaves its field null instead
     * of failing here. findViewById's result type is inferred from each constructor parameter, so
     * a view of another class under that id throws ClassCastException. So does a root that is not
     * a ConstraintLayout.
     */
    public static FragmentScheduledEventsBinding bind(View rootView) {
        return new FragmentScheduledEventsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.actionView), rootView.findViewById(R.id.avatar),
                rootView.findViewById(R.id.badgeView), rootView.findViewById(R.id.caption),
                rootView.findViewById(R.id.closeView), rootView.findViewById(R.id.contentView),
                rootView.findViewById(R.id.extra), rootView.findViewById(R.id.footerView),
                rootView.findViewById(R.id.icon), EmptyStateBinding.bind(rootView.findViewById(R.id.image)),
                rootView.findViewById(R.id.listView), rootView.findViewById(R.id.progressView),
                rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.title));
    }
}
