/*
 * Inflates the fragment_user_general_settings layout without a parent and binds its child views
 * into a FragmentUserGeneralSettingsBinding. Each required view is looked up by id in turn, and
 * the first one that is missing stops the chain. At that point id names the missing view, and it
 * is used in the failure message. Because INSTANCE is a Kotlin function reference of arity 1, it
 * can be passed wherever a function from LayoutInflater to binding is expected.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

import kotlin.jvm.functions.Function1;

public final class UserGeneralSettingsInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The constructor arguments describe the referenced inflate method: arity 1, owner class,
     * method name and its JVM signature.
     */
    public static final UserGeneralSettingsInflater INSTANCE = new UserGeneralSettingsInflater(1, FragmentUserGeneralSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentUserGeneralSettingsBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        // Null-checks the inflater before it is used.
        inflater.getClass();
        // A null parent with attachToRoot false returns the layout's own root, unattached. The
        // binding later casts that root to ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_user_general_settings, null, false);
        // id is set before each lookup, so when a lookup fails it still names that view for the
        // message at the end.
        int id = R.id.accountMenu;
        // findChildViewById searches the inflated hierarchy and returns null when no view has the
        // id. A null result skips every later lookup and falls through to the failure.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.accountMenu);
        if (linearLayoutCompat != null) {
            id = R.id.audioStoreMenu;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.audioStoreMenu);
            if (linearLayoutCompat2 != null) {
                // For example, if backButton is absent, the lookups for accountMenu and
                // audioStoreMenu pass, the chain stops here, and id stays R.id.backButton for the
                // message.
                id = R.id.backButton;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backButton);
                if (appCompatImageView != null) {
                    id = R.id.displayMenu;
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.displayMenu);
                    if (linearLayoutCompat3 != null) {
                        id = R.id.earningsMenu;
                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.earningsMenu);
                        if (linearLayoutCompat4 != null) {
                            id = R.id.menuContainer;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.menuContainer);
                            if (linearLayout != null) {
                                id = R.id.messagesMenu;
                                LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.messagesMenu);
                                if (linearLayoutCompat5 != null) {
                                    id = R.id.notificationsMenu;
                                    LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.notificationsMenu);
                                    if (linearLayoutCompat6 != null) {
                                        id = R.id.privacyMenu;
                                        LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.privacyMenu);
                                        if (linearLayoutCompat7 != null) {
                                            id = R.id.profileMenu;
                                            LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.profileMenu);
                                            if (linearLayoutCompat8 != null) {
                                                id = R.id.promoToolsMenu;
                                                LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.promoToolsMenu);
                                                if (linearLayoutCompat9 != null) {
                                                    id = R.id.streamMenu;
                                                    LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.streamMenu);
                                                    if (linearLayoutCompat10 != null) {
                                                        id = R.id.toolbarLayout;
                                                        // Each cast assumes the layout gives the id the
                                                        // matching view class. A different class throws
                                                        // ClassCastException instead of taking the
                                                        // missing-view path.
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                                                        if (toolbar != null) {
                                                            id = R.id.toolbarTitle;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                                                            if (textView != null) {
                                                                id = R.id.userImageView;
                                                                LFUserProfilePictureView lFUserProfilePictureView = (LFUserProfilePictureView) ViewBindings.findChildViewById(view, R.id.userImageView);
                                                                if (lFUserProfilePictureView != null) {
                                                                    id = R.id.userName;
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.userName);
                                                                    if (appCompatTextView != null) {
                                                                        id = R.id.userType;
                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.userType);
                                                                        if (appCompatTextView2 != null) {
                                                                            id = R.id.videoStoreMenu;
                                                                            LinearLayoutCompat linearLayoutCompat11 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.videoStoreMenu);
                                                                            if (linearLayoutCompat11 != null) {
                                                                                // The binding is built only when every lookup has
                                                                                // succeeded. The root view is passed first, followed
                                                                                // by the views that were found.
                                                                                return new FragmentUserGeneralSettingsBinding((ConstraintLayout) view, linearLayoutCompat, linearLayoutCompat2, appCompatImageView, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, linearLayoutCompat6, linearLayoutCompat7, linearLayoutCompat8, linearLayoutCompat9, linearLayoutCompat10, lFUserProfilePictureView, appCompatTextView, appCompatTextView2, linearLayoutCompat11);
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
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; id holds the one that failed.
        ErrorReporter2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // If fail returns instead of throwing, the caller receives null instead of a binding.
        return null;
    }

    public UserGeneralSettingsInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
