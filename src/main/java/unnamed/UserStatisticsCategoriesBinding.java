/*
 * Binds the fan statistics categories view. bind finds seventeen category rows and two amount
 * texts under an already inflated root, binds each row through UserStatisticsCategoryBinding, and
 * hands all of them to the private constructor. Lookups run in field order and stop at the first
 * id without a view, throwing a NullPointerException that names that id, so a partial binding is
 * never returned. The result holds views only; bind writes nothing into them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/user_statistics_categories.xml: a fan's spending by category.
 */
public final class UserStatisticsCategoriesBinding implements ViewBinding {
    /**
     * Private like the constructor; callers reach the root through getRoot, which returns this
     * same LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Each row field is a nested binding, so a row's views are reached through it, as
     * audioStoreLayout.value or audioStoreLayout.bar; all seventeen row fields work this way.
     */
    public final UserStatisticsCategoryBinding audioStoreLayout;
    public final UserStatisticsCategoryBinding clipStoreLayout;
    public final UserStatisticsCategoryBinding lcmAudioLayout;
    public final UserStatisticsCategoryBinding lcmGifLayout;
    public final UserStatisticsCategoryBinding lcmImageLayout;
    public final UserStatisticsCategoryBinding lcmLayout;
    public final UserStatisticsCategoryBinding lcmTextLayout;
    public final UserStatisticsCategoryBinding lcmVideoLayout;
    public final UserStatisticsCategoryBinding livePrivateLayout;
    public final UserStatisticsCategoryBinding messagesLayout;
    public final UserStatisticsCategoryBinding premiumContentLayout;
    public final UserStatisticsCategoryBinding shoutOutsLayout;
    public final UserStatisticsCategoryBinding subscriptionLayout;
    public final UserStatisticsCategoryBinding surprisesLayout;
    public final UserStatisticsCategoryBinding tipsLayout;
    /**
     * The two amount fields are plain text views under this root, not rows, so they have no bar or
     * percentage of their own.
     */
    public final AppCompatTextView totalAmount;
    public final AppCompatTextView transactionsAmount;
    public final UserStatisticsCategoryBinding vibrationTipLayout;
    public final UserStatisticsCategoryBinding videoCallLayout;

    /**
     * Arguments are positional and follow the fields' alphabetical order by id. Seventeen of them
     * share one type, so swapping two rows in the call at the end of bind still compiles and
     * silently shows each row's data in the other's place. Only bind calls this.
     */
    private UserStatisticsCategoriesBinding(LinearLayout rootView, UserStatisticsCategoryBinding audioStoreLayout, UserStatisticsCategoryBinding clipStoreLayout, UserStatisticsCategoryBinding lcmAudioLayout, UserStatisticsCategoryBinding lcmGifLayout, UserStatisticsCategoryBinding lcmImageLayout, UserStatisticsCategoryBinding lcmLayout, UserStatisticsCategoryBinding lcmTextLayout, UserStatisticsCategoryBinding lcmVideoLayout, UserStatisticsCategoryBinding livePrivateLayout, UserStatisticsCategoryBinding messagesLayout, UserStatisticsCategoryBinding premiumContentLayout, UserStatisticsCategoryBinding shoutOutsLayout, UserStatisticsCategoryBinding subscriptionLayout, UserStatisticsCategoryBinding surprisesLayout, UserStatisticsCategoryBinding tipsLayout, AppCompatTextView totalAmount, AppCompatTextView transactionsAmount, UserStatisticsCategoryBinding vibrationTipLayout, UserStatisticsCategoryBinding videoCallLayout) {
        this.rootView = rootView;
        this.audioStoreLayout = audioStoreLayout;
        this.clipStoreLayout = clipStoreLayout;
        this.lcmAudioLayout = lcmAudioLayout;
        this.lcmGifLayout = lcmGifLayout;
        this.lcmImageLayout = lcmImageLayout;
        this.lcmLayout = lcmLayout;
        this.lcmTextLayout = lcmTextLayout;
        this.lcmVideoLayout = lcmVideoLayout;
        this.livePrivateLayout = livePrivateLayout;
        this.messagesLayout = messagesLayout;
        this.premiumContentLayout = premiumContentLayout;
        this.shoutOutsLayout = shoutOutsLayout;
        this.subscriptionLayout = subscriptionLayout;
        this.surprisesLayout = surprisesLayout;
        this.tipsLayout = tipsLayout;
        this.totalAmount = totalAmount;
        this.transactionsAmount = transactionsAmount;
        this.vibrationTipLayout = vibrationTipLayout;
        this.videoCallLayout = videoCallLayout;
    }

    /**
     * Satisfies ViewBinding, so code holding any binding can attach or show this layout's root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate: rootView must already contain the layout's views, and it must itself be a
     * LinearLayout. Otherwise the cast in the final return throws ClassCastException, and only
     * after all lookups have passed.
     */
    public static UserStatisticsCategoriesBinding bind(View rootView) {
        // Set before each lookup and left unchanged by a failing one, so after a break it holds
        // the missing id and the error names it.
        int id;
        // A labeled block: any break leaves it straight for the throw below, skipping the return.
        // Reaching the return therefore means every lookup found its view.
        missingId: {
            id = R.id.audioStoreLayout;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and gives null when no view has the id.
            View audioStoreLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (audioStoreLayout_ == null) {
                break missingId;
            }
            // The row's own bind runs at once. A row missing its bar, category, percentage or
            // value throws from there with that inner id, before any later row here is looked up.
            UserStatisticsCategoryBinding audioStoreLayout = UserStatisticsCategoryBinding.bind(audioStoreLayout_);
            id = R.id.clipStoreLayout;
            View clipStoreLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (clipStoreLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding clipStoreLayout = UserStatisticsCategoryBinding.bind(clipStoreLayout_);
            id = R.id.lcmAudioLayout;
            View lcmAudioLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (lcmAudioLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding lcmAudioLayout = UserStatisticsCategoryBinding.bind(lcmAudioLayout_);
            id = R.id.lcmGifLayout;
            View lcmGifLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (lcmGifLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding lcmGifLayout = UserStatisticsCategoryBinding.bind(lcmGifLayout_);
            id = R.id.lcmImageLayout;
            View lcmImageLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (lcmImageLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding lcmImageLayout = UserStatisticsCategoryBinding.bind(lcmImageLayout_);
            id = R.id.lcmLayout;
            View lcmLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (lcmLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding lcmLayout = UserStatisticsCategoryBinding.bind(lcmLayout_);
            id = R.id.lcmTextLayout;
            View lcmTextLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (lcmTextLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding lcmTextLayout = UserStatisticsCategoryBinding.bind(lcmTextLayout_);
            id = R.id.lcmVideoLayout;
            View lcmVideoLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (lcmVideoLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding lcmVideoLayout = UserStatisticsCategoryBinding.bind(lcmVideoLayout_);
            id = R.id.livePrivateLayout;
            View livePrivateLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (livePrivateLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding livePrivateLayout = UserStatisticsCategoryBinding.bind(livePrivateLayout_);
            id = R.id.messagesLayout;
            View messagesLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (messagesLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding messagesLayout = UserStatisticsCategoryBinding.bind(messagesLayout_);
            id = R.id.premiumContentLayout;
            View premiumContentLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (premiumContentLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding premiumContentLayout = UserStatisticsCategoryBinding.bind(premiumContentLayout_);
            id = R.id.shoutOutsLayout;
            View shoutOutsLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (shoutOutsLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding shoutOutsLayout = UserStatisticsCategoryBinding.bind(shoutOutsLayout_);
            id = R.id.subscriptionLayout;
            View subscriptionLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding subscriptionLayout = UserStatisticsCategoryBinding.bind(subscriptionLayout_);
            id = R.id.surprisesLayout;
            View surprisesLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (surprisesLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding surprisesLayout = UserStatisticsCategoryBinding.bind(surprisesLayout_);
            id = R.id.tipsLayout;
            View tipsLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding tipsLayout = UserStatisticsCategoryBinding.bind(tipsLayout_);
            id = R.id.totalAmount;
            // The lookup is generic, so the view is cast to AppCompatTextView on assignment. A
            // view of another class under this id throws ClassCastException rather than the
            // missing-view error.
            AppCompatTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.transactionsAmount;
            AppCompatTextView transactionsAmount = ViewBindings.findChildViewById(rootView, id);
            if (transactionsAmount == null) {
                break missingId;
            }
            id = R.id.vibrationTipLayout;
            View vibrationTipLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (vibrationTipLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding vibrationTipLayout = UserStatisticsCategoryBinding.bind(vibrationTipLayout_);
            // Looked up last; once it is found, the root cast is the only step left that can fail.
            id = R.id.videoCallLayout;
            View videoCallLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (videoCallLayout_ == null) {
                break missingId;
            }
            UserStatisticsCategoryBinding videoCallLayout = UserStatisticsCategoryBinding.bind(videoCallLayout_);
            return new UserStatisticsCategoriesBinding((LinearLayout) rootView, audioStoreLayout, clipStoreLayout, lcmAudioLayout, lcmGifLayout, lcmImageLayout, lcmLayout, lcmTextLayout, lcmVideoLayout, livePrivateLayout, messagesLayout, premiumContentLayout, shoutOutsLayout, subscriptionLayout, surprisesLayout, tipsLayout, totalAmount, transactionsAmount, vibrationTipLayout, videoCallLayout);
        }
        // getResourceName gives the full name with package, type and entry, such as
        // com.valvodor.loyalfanscreator:id/tipsLayout when tipsLayout is absent. Everything bound
        // before it, here the first fourteen rows, is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers get no compile-time prompt to handle a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
