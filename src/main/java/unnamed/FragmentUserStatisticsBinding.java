/*
 * Holds the views of the user statistics screen under a ScrollView root, including three nested
 * bindings for included layouts: one categories block and two hours blocks. inflate creates the
 * tree and passes its root to bind, which looks up every id in a fixed order. For an included
 * layout, bind finds the include's root by id and then hands it to that layout's own bind. The
 * first absent id ends the search with a NullPointerException naming it, so a returned holder has
 * no null fields. There is no single-argument inflate, so callers always pass a parent and an
 * attach flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/fragment_user_statistics.xml: a fan's statistics (UserStatisticsFragment).
 */
public final class FragmentUserStatisticsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final AppCompatTextView blockUser;
    /**
     * A nested binding rather than a view: the categories block is reached through its own fields,
     * and its root through its getRoot.
     */
    public final UserStatisticsCategoriesBinding categoriesLayout;
    public final AppCompatTextView closeButton;
    public final AppCompatTextView deleteUser;
    public final AppCompatTextView editUsername;
    public final AppCompatTextView nextPage;
    public final AppCompatTextView pageNumber;
    public final LinearLayout paginationContainer;
    public final AppCompatTextView previousPage;
    public final AppCompatTextView showConversation;
    public final AppCompatTextView slugNameTextView;
    public final RecyclerView transactionsList;
    public final LinearLayout transactionsListContainer;
    public final AppCompatTextView userNameTextView;
    public final FrameLayout userStatisticsPrivateNotesContent;
    /**
     * Both hours fields share one binding class but are bound to two separate include roots, found
     * under the ids usuallyOnlineAM and usuallyOnlinePM.
     */
    public final UserStatisticsHoursBinding usuallyOnlineAM;
    public final UserStatisticsHoursBinding usuallyOnlinePM;

    /**
     * Private, because only bind calls it, and only after all lookups have succeeded.
     */
    private FragmentUserStatisticsBinding(ScrollView rootView, AppCompatTextView blockUser, UserStatisticsCategoriesBinding categoriesLayout, AppCompatTextView closeButton, AppCompatTextView deleteUser, AppCompatTextView editUsername, AppCompatTextView nextPage, AppCompatTextView pageNumber, LinearLayout paginationContainer, AppCompatTextView previousPage, AppCompatTextView showConversation, AppCompatTextView slugNameTextView, RecyclerView transactionsList, LinearLayout transactionsListContainer, AppCompatTextView userNameTextView, FrameLayout userStatisticsPrivateNotesContent, UserStatisticsHoursBinding usuallyOnlineAM, UserStatisticsHoursBinding usuallyOnlinePM) {
        this.rootView = rootView;
        this.blockUser = blockUser;
        this.categoriesLayout = categoriesLayout;
        this.closeButton = closeButton;
        this.deleteUser = deleteUser;
        this.editUsername = editUsername;
        this.nextPage = nextPage;
        this.pageNumber = pageNumber;
        this.paginationContainer = paginationContainer;
        this.previousPage = previousPage;
        this.showConversation = showConversation;
        this.slugNameTextView = slugNameTextView;
        this.transactionsList = transactionsList;
        this.transactionsListContainer = transactionsListContainer;
        this.userNameTextView = userNameTextView;
        this.userStatisticsPrivateNotesContent = userStatisticsPrivateNotesContent;
        this.usuallyOnlineAM = usuallyOnlineAM;
        this.usuallyOnlinePM = usuallyOnlinePM;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since addView on a null parent throws.
     * Inflating unattached keeps the returned view the layout root that bind expects.
     */
    public static FragmentUserStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root, since it is cast to ScrollView once every lookup
     * succeeds.
     */
    public static FragmentUserStatisticsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blockUser;
            AppCompatTextView blockUser = ViewBindings.findChildViewById(rootView, id);
            if (blockUser == null) {
                break missingId;
            }
            id = R.id.categoriesLayout;
            // Fetched as a plain View because it is the root of an included layout. It must be
            // non-null before a typed holder can be built from it.
            View categoriesLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (categoriesLayout_ == null) {
                break missingId;
            }
            // The nested bind searches only inside the include's root. Any exception it raises is
            // not caught here, so it leaves this method and the lookups below are skipped.
            UserStatisticsCategoriesBinding categoriesLayout = UserStatisticsCategoriesBinding.bind(categoriesLayout_);
            // Each lookup reassigns id first. For example, if closeButton is absent, the block is
            // left with id equal to R.id.closeButton, and the error names that id.
            id = R.id.closeButton;
            AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.deleteUser;
            AppCompatTextView deleteUser = ViewBindings.findChildViewById(rootView, id);
            if (deleteUser == null) {
                break missingId;
            }
            id = R.id.editUsername;
            AppCompatTextView editUsername = ViewBindings.findChildViewById(rootView, id);
            if (editUsername == null) {
                break missingId;
            }
            id = R.id.nextPage;
            AppCompatTextView nextPage = ViewBindings.findChildViewById(rootView, id);
            if (nextPage == null) {
                break missingId;
            }
            id = R.id.pageNumber;
            AppCompatTextView pageNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageNumber == null) {
                break missingId;
            }
            id = R.id.paginationContainer;
            LinearLayout paginationContainer = ViewBindings.findChildViewById(rootView, id);
            if (paginationContainer == null) {
                break missingId;
            }
            id = R.id.previousPage;
            AppCompatTextView previousPage = ViewBindings.findChildViewById(rootView, id);
            if (previousPage == null) {
                break missingId;
            }
            id = R.id.showConversation;
            AppCompatTextView showConversation = ViewBindings.findChildViewById(rootView, id);
            if (showConversation == null) {
                break missingId;
            }
            id = R.id.slugNameTextView;
            AppCompatTextView slugNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (slugNameTextView == null) {
                break missingId;
            }
            id = R.id.transactionsList;
            RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
            if (transactionsList == null) {
                break missingId;
            }
            id = R.id.transactionsListContainer;
            LinearLayout transactionsListContainer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsListContainer == null) {
                break missingId;
            }
            id = R.id.userNameTextView;
            AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }
            id = R.id.userStatisticsPrivateNotesContent;
            FrameLayout userStatisticsPrivateNotesContent = ViewBindings.findChildViewById(rootView, id);
            if (userStatisticsPrivateNotesContent == null) {
                break missingId;
            }
            id = R.id.usuallyOnlineAM;
            View usuallyOnlineAM_ = ViewBindings.findChildViewById(rootView, id);
            if (usuallyOnlineAM_ == null) {
                break missingId;
            }
            // Same pattern as the categories block: the hours binding is built from the include
            // root found just above, and any exception it raises propagates out.
            UserStatisticsHoursBinding usuallyOnlineAM = UserStatisticsHoursBinding.bind(usuallyOnlineAM_);
            id = R.id.usuallyOnlinePM;
            View usuallyOnlinePM_ = ViewBindings.findChildViewById(rootView, id);
            if (usuallyOnlinePM_ == null) {
                break missingId;
            }
            // Bound separately from the AM include under a different id, so the two hours holders
            // refer to different view subtrees even though their class is the same.
            UserStatisticsHoursBinding usuallyOnlinePM = UserStatisticsHoursBinding.bind(usuallyOnlinePM_);
            // Arguments follow the constructor's order exactly. Ten of them are
            // AppCompatTextViews, so a swapped pair would compile and bind the wrong views.
            return new FragmentUserStatisticsBinding((ScrollView) rootView, blockUser, categoriesLayout, closeButton, deleteUser, editUsername, nextPage, pageNumber, paginationContainer, previousPage, showConversation, slugNameTextView, transactionsList, transactionsListContainer, userNameTextView, userStatisticsPrivateNotesContent, usuallyOnlineAM, usuallyOnlinePM);
        }
        // Reached only through a break, so id is the one that was not found, and getResourceName
        // gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
