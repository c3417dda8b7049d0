/*
 * Inflates fragment_scheduled_message_details and keeps its LinearLayout root with nine child
 * views, from the toolbar and back button to the user name, slug, price label and details list.
 * The constructor is private, so instances come only from bind, which inflate calls after
 * inflating. Each field is final and holds whatever findViewById returned for its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of a scheduled message's details (layout fragment_scheduled_message_details), as
 * ScheduledMessageDetailsFragment binds them.
 */
public final class FragmentScheduledMessageDetailsBinding implements RootViewProvider {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView backButton;
    public final RecyclerView eventDetailsList;
    public final AppCompatImageView messageMoreActions;
    public final AppCompatTextView postPriceLabelText;
    public final LinearLayout priceLabelLayout;
    public final AppCompatTextView scheduledPostingAtDateText;
    public final AppCompatTextView toolbarTitle;
    public final AppCompatTextView userName;
    public final AppCompatTextView userSlug;

    /**
     * Private, so bind is the only caller and the only place where the argument order must match.
     */
    private FragmentScheduledMessageDetailsBinding(LinearLayout rootView, AppCompatImageView backButton,
            RecyclerView eventDetailsList, AppCompatImageView messageMoreActions, AppCompatTextView postPriceLabelText,
            LinearLayout priceLabelLayout, AppCompatTextView scheduledPostingAtDateText, AppCompatTextView toolbarTitle,
            AppCompatTextView userName, AppCompatTextView userSlug) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.eventDetailsList = eventDetailsList;
        this.messageMoreActions = messageMoreActions;
        this.postPriceLabelText = postPriceLabelText;
        this.priceLabelLayout = priceLabelLayout;
        this.scheduledPostingAtDateText = scheduledPostingAtDateText;
        this.toolbarTitle = toolbarTitle;
        this.userName = userName;
        this.userSlug = userSlug;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only shapes the root's layout parameters, because inflate gets attachToRoot
     * false. The root is added to it by hand when attachToParent is true, and a null parent then
     * throws a NullPointerException at addView.
     */
    public static FragmentScheduledMessageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scheduled_message_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are not checked, so an id absent from the layout gives a null field. A view of the
     * wrong class, or a root that is not a LinearLayout, fails with ClassCastException at this
     * call.
     */
    public static FragmentScheduledMessageDetailsBinding bind(View rootView) {
        return new FragmentScheduledMessageDetailsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.eventDetailsList),
                rootView.findViewById(R.id.messageMoreActions), rootView.findViewById(R.id.postPriceLabelText),
                rootView.findViewById(R.id.priceLabelLayout), rootView.findViewById(R.id.scheduledPostingAtDateText),
                rootView.findViewById(R.id.toolbarTitle), rootView.findViewById(R.id.userName),
                rootView.findViewById(R.id.userSlug));
    }
}
