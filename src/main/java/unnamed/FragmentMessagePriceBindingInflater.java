/*
 * Inflates the message-price screen layout and wraps its views into a FragmentMessagePriceBinding,
 * exposed as one shared Kotlin function object that takes a LayoutInflater. invoke inflates the
 * layout detached from any parent, then looks up each required child by ID in a fixed chain. Each
 * included price row becomes its own binding as soon as it is found. Only when every lookup
 * succeeds does it build the binding from the root and the collected views; the first absent view
 * ends the chain and routes to a single error call that names that view's ID.
 */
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
 * Extends Kotlin's FunctionReferenceImpl so that INSTANCE can be handed to any code expecting a
 * one-argument function, while carrying the metadata of a reference to
 * FragmentMessagePriceBinding's inflate method.
 */
public final class FragmentMessagePriceBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the single LayoutInflater argument that invoke reads; the owner class, name
     * and JVM signature string are reference metadata only and are never read by invoke itself.
     */
    public static final FragmentMessagePriceBindingInflater INSTANCE = new FragmentMessagePriceBindingInflater(1, FragmentMessagePriceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/messageprice/databinding/FragmentMessagePriceBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // A non-LayoutInflater argument fails this cast with ClassCastException before anything is
        // inflated, while null passes the cast and then fails on the inflate call below.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // With a null parent and attachToRoot false, inflate returns the layout's root view
        // itself, attached to nothing; with no parent, no layout parameters are generated from the
        // root's XML attributes.
        View inflate = layoutInflater.inflate(R.layout.fragment_message_price, null, false);
        // id must be set before each findChildViewById call, because on failure it names the
        // missing view in the error. Lookups run in this order, so when several views are missing,
        // the first one in this chain is the one reported.
        int id = R.id.backButton;
        // Each typed cast requires the XML to declare that class or a subclass under the ID. A
        // view of another class throws ClassCastException instead of reaching the missing-view
        // message, while an absent view yields null and the cast passes.
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        // From here each null check wraps the rest of the chain, so one null result skips every
        // later lookup and drops through all enclosing blocks to the error call after them.
        if (backButton != null) {
            id = R.id.confirmButton;
            LFButton confirmButton = (LFButton) ViewBindings.findChildViewById(inflate, R.id.confirmButton);
            if (confirmButton != null) {
                id = R.id.customPricesLayout;
                // customPricesLayout, like globalPricesLayout and priceLayoutContainer further on,
                // must be a LinearLayout or subclass; a ConstraintLayout or FrameLayout with that
                // ID would fail the cast.
                LinearLayout customPricesLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.customPricesLayout);
                if (customPricesLayout != null) {
                    id = R.id.fakeViewForFocus;
                    // Kept as a plain View with no cast, so any widget class is accepted under
                    // fakeViewForFocus; only its presence is checked.
                    View fakeView = ViewBindings.findChildViewById(inflate, R.id.fakeViewForFocus);
                    if (fakeView != null) {
                        id = R.id.globalAudioPriceLayout;
                        // Included rows are fetched uncast as plain View; the view found here is
                        // handed as the row's root to the binder on the line after the check.
                        View globalAudioView = ViewBindings.findChildViewById(inflate, R.id.globalAudioPriceLayout);
                        if (globalAudioView != null) {
                            // Each included layout gets its own binding, built from the found
                            // view. The five global price rows all go through
                            // GlobalPriceRowBinding.bind, and the five per-type price rows through
                            // CamJamInvitationDialogBinding.bindPriceInput. Every include in a group must
                            // therefore satisfy the same binder.
                            GlobalPriceRowBinding globalAudioBinding = GlobalPriceRowBinding.bind(globalAudioView);
                            // Each row is bound right after its own lookup succeeds and before the
                            // next ID is searched, so earlier rows are already bound when a later
                            // view turns out to be missing.
                            id = R.id.globalGifPriceLayout;
                            View globalGifView = ViewBindings.findChildViewById(inflate, R.id.globalGifPriceLayout);
                            if (globalGifView != null) {
                                // No binder in this chain ever receives null: each bind or
                                // bindPriceInput call sits inside the null check for its own view.
                                GlobalPriceRowBinding globalGifBinding = GlobalPriceRowBinding.bind(globalGifView);
                                id = R.id.globalImagesPriceLayout;
                                View globalImagesView = ViewBindings.findChildViewById(inflate, R.id.globalImagesPriceLayout);
                                if (globalImagesView != null) {
                                    GlobalPriceRowBinding globalImagesBinding = GlobalPriceRowBinding.bind(globalImagesView);
                                    id = R.id.globalPricesLayout;
                                    // The chain visits IDs in alphabetical order of their names,
                                    // so this container is checked between the image row and the
                                    // text row.
                                    LinearLayout globalPricesLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.globalPricesLayout);
                                    if (globalPricesLayout != null) {
                                        // globalTextPriceLayout follows globalPricesLayout, so its
                                        // row binding is built only after the container is
                                        // confirmed.
                                        id = R.id.globalTextPriceLayout;
                                        View globalTextView = ViewBindings.findChildViewById(inflate, R.id.globalTextPriceLayout);
                                        if (globalTextView != null) {
                                            GlobalPriceRowBinding globalTextBinding = GlobalPriceRowBinding.bind(globalTextView);
                                            id = R.id.globalVideoPriceLayout;
                                            // globalVideoPriceLayout closes the global rows; if it
                                            // is missing, the four global bindings already built
                                            // go out of scope along with everything else.
                                            View globalVideoView = ViewBindings.findChildViewById(inflate, R.id.globalVideoPriceLayout);
                                            if (globalVideoView != null) {
                                                GlobalPriceRowBinding globalVideoBinding = GlobalPriceRowBinding.bind(globalVideoView);
                                                id = R.id.groupPricingName;
                                                AppCompatTextView groupPricingName = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.groupPricingName);
                                                if (groupPricingName != null) {
                                                    id = R.id.individualPriceSwitch;
                                                    // The switch must be the AppCompat SwitchCompat or a
                                                    // subclass; the platform android.widget.Switch is
                                                    // not a SwitchCompat and would fail this cast.
                                                    SwitchCompat individualPriceSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.individualPriceSwitch);
                                                    if (individualPriceSwitch != null) {
                                                        id = R.id.priceAudioLabel;
                                                        // A missing label aborts the whole inflation exactly
                                                        // as a missing price row does; labels, the
                                                        // description and the container are all required by
                                                        // the chain.
                                                        AppCompatTextView priceAudioLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceAudioLabel);
                                                        if (priceAudioLabel != null) {
                                                            id = R.id.priceAudioLayout;
                                                            View priceAudioView = ViewBindings.findChildViewById(inflate, R.id.priceAudioLayout);
                                                            // Per-type rows alternate with their labels in the
                                                            // chain: label first, then the included row, then
                                                            // bindPriceInput on that row.
                                                            if (priceAudioView != null) {
                                                                CamJamInvitationDialogBinding priceAudioBinding = CamJamInvitationDialogBinding.bindPriceInput(priceAudioView);
                                                                id = R.id.priceDescription;
                                                                AppCompatTextView priceDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceDescription);
                                                                if (priceDescription != null) {
                                                                    id = R.id.priceGifLabel;
                                                                    AppCompatTextView priceGifLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceGifLabel);
                                                                    if (priceGifLabel != null) {
                                                                        id = R.id.priceGifLayout;
                                                                        View priceGifView = ViewBindings.findChildViewById(inflate, R.id.priceGifLayout);
                                                                        if (priceGifView != null) {
                                                                            CamJamInvitationDialogBinding priceGifBinding = CamJamInvitationDialogBinding.bindPriceInput(priceGifView);
                                                                            id = R.id.priceImageLabel;
                                                                            AppCompatTextView priceImageLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceImageLabel);
                                                                            if (priceImageLabel != null) {
                                                                                id = R.id.priceImageLayout;
                                                                                View priceImageView = ViewBindings.findChildViewById(inflate, R.id.priceImageLayout);
                                                                                if (priceImageView != null) {
                                                                                    CamJamInvitationDialogBinding priceImageBinding = CamJamInvitationDialogBinding.bindPriceInput(priceImageView);
                                                                                    id = R.id.priceLayoutContainer;
                                                                                    LinearLayout priceLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.priceLayoutContainer);
                                                                                    if (priceLayoutContainer != null) {
                                                                                        id = R.id.priceTextLabel;
                                                                                        AppCompatTextView priceTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceTextLabel);
                                                                                        if (priceTextLabel != null) {
                                                                                            id = R.id.priceTextLayout;
                                                                                            View priceTextView = ViewBindings.findChildViewById(inflate, R.id.priceTextLayout);
                                                                                            if (priceTextView != null) {
                                                                                                CamJamInvitationDialogBinding priceTextBinding = CamJamInvitationDialogBinding.bindPriceInput(priceTextView);
                                                                                                id = R.id.priceVideoLabel;
                                                                                                AppCompatTextView priceVideoLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.priceVideoLabel);
                                                                                                if (priceVideoLabel != null) {
                                                                                                    id = R.id.priceVideoLayout;
                                                                                                    // priceVideoLayout is the last included row; after
                                                                                                    // its binding the chain checks the root type and
                                                                                                    // then the toolbar and user views.
                                                                                                    View priceVideoView = ViewBindings.findChildViewById(inflate, R.id.priceVideoLayout);
                                                                                                    if (priceVideoView != null) {
                                                                                                        CamJamInvitationDialogBinding priceVideoBinding = CamJamInvitationDialogBinding.bindPriceInput(priceVideoView);
                                                                                                        // The layout root must itself be a ConstraintLayout.
                                                                                                        // This cast leaves id unchanged, so a wrong root type
                                                                                                        // throws ClassCastException, not the missing-view
                                                                                                        // error.
                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                        id = R.id.toolbarLayout;
                                                                                                        // The Toolbar imported here is
                                                                                                        // androidx.appcompat.widget.Toolbar, so the layout
                                                                                                        // must use that class; a platform
                                                                                                        // android.widget.Toolbar would fail the cast.
                                                                                                        Toolbar toolbarLayout = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                                                                                                        if (toolbarLayout != null) {
                                                                                                            id = R.id.toolbarTitle;
                                                                                                            // Cast only to the base TextView, so
                                                                                                            // AppCompatTextView or any other TextView subclass
                                                                                                            // satisfies it.
                                                                                                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                                                                                                            if (toolbarTitle != null) {
                                                                                                                id = R.id.userImageView;
                                                                                                                // LFUserProfilePictureView and
                                                                                                                // LFUserNameViewVertical are project view classes.
                                                                                                                // These are the final lookups, so reaching them
                                                                                                                // means every earlier ID was found and every
                                                                                                                // included row already bound.
                                                                                                                LFUserProfilePictureView userImageView = (LFUserProfilePictureView) ViewBindings.findChildViewById(inflate, R.id.userImageView);
                                                                                                                if (userImageView != null) {
                                                                                                                    id = R.id.userNameTextView;
                                                                                                                    LFUserNameViewVertical userNameTextView = (LFUserNameViewVertical) ViewBindings.findChildViewById(inflate, R.id.userNameTextView);
                                                                                                                    if (userNameTextView != null) {
                                                                                                                        // Arguments are positional: the root comes first,
                                                                                                                        // then views and row bindings in the order the
                                                                                                                        // constructor declares. Reordering either side would
                                                                                                                        // silently swap fields of the same type, such as two
                                                                                                                        // row bindings.
                                                                                                                        return new FragmentMessagePriceBinding(constraintLayout, backButton, confirmButton, customPricesLayout, fakeView, globalAudioBinding, globalGifBinding, globalImagesBinding, globalPricesLayout, globalTextBinding, globalVideoBinding, groupPricingName, individualPriceSwitch, priceAudioBinding, priceGifBinding, priceImageBinding, priceTextBinding, priceVideoBinding, userImageView, userNameTextView);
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
        // No validation: arity, owner, name, signature and flags go straight to the superclass.
        super(arity, owner, name, signature, flags);
    }
}
