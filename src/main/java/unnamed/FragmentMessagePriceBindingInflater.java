package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameViewVertical;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

import kotlin.jvm.functions.Function1;

/**
 * Function object that maps a LayoutInflater to a FragmentMessagePriceBinding for
 * fragment_message_price. It either returns a binding with every required child found, or it
 * fails.
 */
public final class FragmentMessagePriceBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The arity, owner class, name and JVM signature passed here describe the inflate reference
     * this object stands for. Keep them in step with that method.
     */
    public static final FragmentMessagePriceBindingInflater INSTANCE = new FragmentMessagePriceBindingInflater(1, FragmentMessagePriceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/messageprice/databinding/FragmentMessagePriceBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Inflated with no parent and attachToRoot false, so the root comes back detached and the
        // caller decides where to attach it.
        View inflate = layoutInflater.inflate(R.layout.fragment_message_price, null, false);
        // id must be set before each findChildViewById call, because on failure it names the
        // missing view in the error. Lookups run in this order, so when several views are missing,
        // the first one in this chain is the one reported.
        int id = R.id.backButton;
        // Each cast assumes the layout declares this ID with a compatible view class. A mismatch
        // throws ClassCastException instead of the missing-view error.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (appCompatImageView != null) {
            id = R.id.confirmButton;
            LFButton lFButton = (LFButton) ViewBindings.findChildViewById(inflate, R.id.confirmButton);
            if (lFButton != null) {
                id = R.id.customPricesLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.customPricesLayout);
                if (linearLayout != null) {
                    id = R.id.fakeViewForFocus;
                    // Looked up as a plain View with no cast, so any view class under this ID is
                    // accepted.
                    View fakeView = ViewBindings.findChildViewById(inflate, R.id.fakeViewForFocus);
                    if (fakeView != null) {
                        id = R.id.globalAudioPriceLayout;
                        View globalAudioView = ViewBindings.findChildViewById(inflate, R.id.globalAudioPriceLayout);
                        if (globalAudioView != null) {
                            // Each included layout gets its own binding, built from the found
                            // view. The five global price rows all go through
                            // GlobalPriceRowBinding.bind, and the five per-type price rows through
                            // CamJamInvitationDialogBinding.bindPriceInput. Every include in a group must
                            // therefore satisfy the same binder.
                            GlobalPriceRowBinding globalAudioBinding = GlobalPriceRowBinding.bind(globalAudioView);
                            id = R.id.globalGifPriceLayout;
                            View globalGifView = ViewBindings.findChildViewById(inflate, R.id.globalGifPriceLayout);
                            if (globalGifView != null) {
                                GlobalPriceRowBinding globalGifBinding = GlobalPriceRowBinding.bind(globalGifView);
                                id = R.id.globalImagesPriceLayout;
                                View globalImagesView = ViewBindings.findChildViewById(inflate, R.id.globalImagesPriceLayout);
                                if (globalImagesView != null) {
                                    GlobalPriceRowBinding globalImagesBinding = GlobalPriceRowBinding.bind(globalImagesView);
                                    id = R.id.globalPricesLayout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.globalPricesLayout);
                                    if (linearLayout2 != null) {
                                        id = R.id.globalTextPriceLayout;
                                        View globalTextView = ViewBindings.findChildViewById(inflate, R.id.globalTextPriceLayout);
                                        if (globalTextView != null) {
                                            GlobalPriceRowBinding globalTextBinding = GlobalPriceRowBinding.bind(globalTextView);
                                            id = R.id.globalVideoPriceLayout;
                                            View globalVideoView = ViewBindings.findChildViewById(inflate, R.id.globalVideoPriceLayout);
                                            if (globalVideoView != null) {
                                                GlobalPriceRowBinding globalVideoBinding = GlobalPriceRowBinding.bind(globalVideoView);
                                                id = R.id.groupPricingName;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.groupPricingName);
                                                if (appCompatTextView != null) {
                                                    id = R.id.individualPriceSwitch;
                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.individualPriceSwitch);
                                                    if (switchCompat != null) {
                                                        id = R.id.priceAudioLabel;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceAudioLabel);
                                                        if (appCompatTextView2 != null) {
                                                            id = R.id.priceAudioLayout;
                                                            View priceAudioView = ViewBindings.findChildViewById(inflate, R.id.priceAudioLayout);
                                                            if (priceAudioView != null) {
                                                                CamJamInvitationDialogBinding priceAudioBinding = CamJamInvitationDialogBinding.bindPriceInput(priceAudioView);
                                                                id = R.id.priceDescription;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceDescription);
                                                                if (appCompatTextView3 != null) {
                                                                    id = R.id.priceGifLabel;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceGifLabel);
                                                                    if (appCompatTextView4 != null) {
                                                                        id = R.id.priceGifLayout;
                                                                        View priceGifView = ViewBindings.findChildViewById(inflate, R.id.priceGifLayout);
                                                                        if (priceGifView != null) {
                                                                            CamJamInvitationDialogBinding priceGifBinding = CamJamInvitationDialogBinding.bindPriceInput(priceGifView);
                                                                            id = R.id.priceImageLabel;
                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceImageLabel);
                                                                            if (appCompatTextView5 != null) {
                                                                                id = R.id.priceImageLayout;
                                                                                View priceImageView = ViewBindings.findChildViewById(inflate, R.id.priceImageLayout);
                                                                                if (priceImageView != null) {
                                                                                    CamJamInvitationDialogBinding priceImageBinding = CamJamInvitationDialogBinding.bindPriceInput(priceImageView);
                                                                                    id = R.id.priceLayoutContainer;
                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.priceLayoutContainer);
                                                                                    if (linearLayout3 != null) {
                                                                                        id = R.id.priceTextLabel;
                                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceTextLabel);
                                                                                        if (appCompatTextView6 != null) {
                                                                                            id = R.id.priceTextLayout;
                                                                                            View priceTextView = ViewBindings.findChildViewById(inflate, R.id.priceTextLayout);
                                                                                            if (priceTextView != null) {
                                                                                                CamJamInvitationDialogBinding priceTextBinding = CamJamInvitationDialogBinding.bindPriceInput(priceTextView);
                                                                                                id = R.id.priceVideoLabel;
                                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceVideoLabel);
                                                                                                if (appCompatTextView7 != null) {
                                                                                                    id = R.id.priceVideoLayout;
                                                                                                    View priceVideoView = ViewBindings.findChildViewById(inflate, R.id.priceVideoLayout);
                                                                                                    if (priceVideoView != null) {
                                                                                                        CamJamInvitationDialogBinding priceVideoBinding = CamJamInvitationDialogBinding.bindPriceInput(priceVideoView);
                                                                                                        // The layout root must itself be a ConstraintLayout.
                                                                                                        // This cast leaves id unchanged, so a wrong root type
                                                                                                        // throws ClassCastException, not the missing-view
                                                                                                        // error.
                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                        id = R.id.toolbarLayout;
                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                                                                                                        if (toolbar != null) {
                                                                                                            id = R.id.toolbarTitle;
                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                                                                                                            if (textView != null) {
                                                                                                                id = R.id.userImageView;
                                                                                                                LFUserProfilePictureView lFUserProfilePictureView = (LFUserProfilePictureView) ViewBindings.findChildViewById(inflate, R.id.userImageView);
                                                                                                                if (lFUserProfilePictureView != null) {
                                                                                                                    id = R.id.userNameTextView;
                                                                                                                    LFUserNameViewVertical lFUserNameViewVertical = (LFUserNameViewVertical) ViewBindings.findChildViewById(inflate, R.id.userNameTextView);
                                                                                                                    if (lFUserNameViewVertical != null) {
                                                                                                                        // Arguments are positional and must follow the
                                                                                                                        // FragmentMessagePriceBinding constructor exactly.
                                                                                                                        // Neighbours of the same type, such as the five
                                                                                                                        // price bindings, would swap without any compile
                                                                                                                        // error.
                                                                                                                        return new FragmentMessagePriceBinding(constraintLayout, appCompatImageView, lFButton, linearLayout, fakeView, globalAudioBinding, globalGifBinding, globalImagesBinding, linearLayout2, globalTextBinding, globalVideoBinding, appCompatTextView, switchCompat, priceAudioBinding, priceGifBinding, priceImageBinding, priceTextBinding, priceVideoBinding, lFUserProfilePictureView, lFUserNameViewVertical);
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
        // Reached only when a lookup returned null. getResourceName turns id into the readable ID
        // for the message. The return below runs only if that call returns.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Forwards reference metadata to FunctionReferenceImpl. INSTANCE is the only object this file
     * creates.
     */
    public FragmentMessagePriceBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
