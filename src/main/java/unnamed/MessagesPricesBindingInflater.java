package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.valvodor.loyalfanscreator.settingsmessagesprices.databinding.FragmentMessagesPricesBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to FragmentMessagesPricesBinding.inflate(LayoutInflater). It inflates
 * fragment_messages_prices and builds the binding only after every required view id has been
 * found. The first missing view aborts the whole inflation.
 */
public final class MessagesPricesBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used wherever a (LayoutInflater) -> binding function is expected. Arity 1,
     * owner class, name and signature describe that inflate method and must change along with it.
     */
    public static final MessagesPricesBindingInflater inflateFunction = new MessagesPricesBindingInflater(1, FragmentMessagesPricesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/settingsmessagesprices/databinding/FragmentMessagesPricesBinding;", 0);

    public MessagesPricesBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // This cast is unchecked; any argument other than a LayoutInflater throws
        // ClassCastException.
        LayoutInflater inflater = (LayoutInflater) obj;
        // A null inflater fails with NullPointerException here, before any inflation work starts.
        inflater.getClass();
        // The layout is inflated with no parent and is not attached, so the root gets no parent
        // layout params. The caller decides where the returned root goes.
        View inflate = inflater.inflate(R.layout.fragment_messages_prices, null, false);
        // i always holds the id about to be looked up, so a failed lookup reports exactly that
        // view. Any new lookup needs its own assignment of i first, or the error names the
        // previous id.
        int i = R.id.addNewButton;
        LFButton lFButton = (LFButton) ViewBindings.findChildViewById(inflate, R.id.addNewButton);
        if (lFButton != null) {
            i = R.id.audioPriceLabel;
            // Labels like this one are checked only for presence and are not passed to the
            // binding. A layout without them still fails.
            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.audioPriceLabel)) != null) {
                i = R.id.audioPriceLayout;
                View audioPriceLayout = ViewBindings.findChildViewById(inflate, R.id.audioPriceLayout);
                if (audioPriceLayout != null) {
                    // Each price row is an included layout bound through LayoutMessagePriceRowBinding.
                    // Audio, gif, image, text and video all use this one binding type, so those
                    // includes must share the same inner structure.
                    LayoutMessagePriceRowBinding audioPriceBinding = LayoutMessagePriceRowBinding.bind(audioPriceLayout);
                    i = R.id.backButton;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
                    if (appCompatImageView != null) {
                        i = R.id.gifPriceLabel;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.gifPriceLabel)) != null) {
                            i = R.id.gifPriceLayout;
                            View gifPriceLayout = ViewBindings.findChildViewById(inflate, R.id.gifPriceLayout);
                            if (gifPriceLayout != null) {
                                LayoutMessagePriceRowBinding gifPriceBinding = LayoutMessagePriceRowBinding.bind(gifPriceLayout);
                                i = R.id.headerRulesLayout;
                                // Header containers, the prices layout and the toolbar are also
                                // presence-only checks.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.headerRulesLayout)) != null) {
                                    i = R.id.headerThreeLayout;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.headerThreeLayout)) != null) {
                                        i = R.id.headerTwoLayout;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.headerTwoLayout)) != null) {
                                            i = R.id.imagePriceLabel;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.imagePriceLabel)) != null) {
                                                i = R.id.imagePriceLayout;
                                                View imagePriceLayout = ViewBindings.findChildViewById(inflate, R.id.imagePriceLayout);
                                                if (imagePriceLayout != null) {
                                                    LayoutMessagePriceRowBinding imagePriceBinding = LayoutMessagePriceRowBinding.bind(imagePriceLayout);
                                                    i = R.id.individualPriceTextView;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.individualPriceTextView)) != null) {
                                                        i = R.id.individualPriceTitle;
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.individualPriceTitle)) != null) {
                                                            i = R.id.individualPricesDivider;
                                                            // Dividers are kept as plain View, so a view of any
                                                            // type under this id passes.
                                                            View individualPricesDivider = ViewBindings.findChildViewById(inflate, R.id.individualPricesDivider);
                                                            if (individualPricesDivider != null) {
                                                                i = R.id.individualPricesList;
                                                                // A view of another type under this id throws
                                                                // ClassCastException here instead of being reported
                                                                // as missing. Casting null is fine, so the null
                                                                // checks still decide the missing case.
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.individualPricesList);
                                                                if (recyclerView != null) {
                                                                    i = R.id.individualPricesSearchView;
                                                                    // There are two search views: this one for
                                                                    // individual prices and searchView further down.
                                                                    // Both go into the binding.
                                                                    LFSearchView lFSearchView = (LFSearchView) ViewBindings.findChildViewById(inflate, R.id.individualPricesSearchView);
                                                                    if (lFSearchView != null) {
                                                                        i = R.id.individualPricesTitle;
                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.individualPricesTitle)) != null) {
                                                                            i = R.id.messagesPriceRulesList;
                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.messagesPriceRulesList);
                                                                            if (recyclerView2 != null) {
                                                                                i = R.id.messagesPriceRulesTitle;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.messagesPriceRulesTitle)) != null) {
                                                                                    i = R.id.messagesPricesDivider;
                                                                                    View messagesPricesDivider = ViewBindings.findChildViewById(inflate, R.id.messagesPricesDivider);
                                                                                    if (messagesPricesDivider != null) {
                                                                                        i = R.id.messagesPricesLayout;
                                                                                        // This element only has to exist; it is not stored.
                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.messagesPricesLayout)) != null) {
                                                                                            i = R.id.messagesPricesLoading;
                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.messagesPricesLoading);
                                                                                            if (progressBar != null) {
                                                                                                i = R.id.nameTitle;
                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.nameTitle)) != null) {
                                                                                                    i = R.id.pricingLayout;
                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.pricingLayout);
                                                                                                    if (nestedScrollView != null) {
                                                                                                        i = R.id.ruleDetails;
                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.ruleDetails)) != null) {
                                                                                                            i = R.id.ruleNameTextView;
                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.ruleNameTextView)) != null) {
                                                                                                                i = R.id.searchView;
                                                                                                                // This lookup is distinct from
                                                                                                                // individualPricesSearchView above. Swapping the two
                                                                                                                // ids would still compile and run, but the fields
                                                                                                                // would be bound to the wrong views.
                                                                                                                LFSearchView lFSearchView2 = (LFSearchView) ViewBindings.findChildViewById(inflate, R.id.searchView);
                                                                                                                if (lFSearchView2 != null) {
                                                                                                                    i = R.id.sectionDivider;
                                                                                                                    View sectionDivider = ViewBindings.findChildViewById(inflate, R.id.sectionDivider);
                                                                                                                    if (sectionDivider != null) {
                                                                                                                        i = R.id.textPriceLabel;
                                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textPriceLabel)) != null) {
                                                                                                                            i = R.id.textPriceLayout;
                                                                                                                            View textPriceLayout = ViewBindings.findChildViewById(inflate, R.id.textPriceLayout);
                                                                                                                            if (textPriceLayout != null) {
                                                                                                                                LayoutMessagePriceRowBinding textPriceBinding = LayoutMessagePriceRowBinding.bind(textPriceLayout);
                                                                                                                                i = R.id.titleDivider;
                                                                                                                                View titleDivider = ViewBindings.findChildViewById(inflate, R.id.titleDivider);
                                                                                                                                if (titleDivider != null) {
                                                                                                                                    i = R.id.titleDividerTwo;
                                                                                                                                    View titleDividerTwo = ViewBindings.findChildViewById(inflate, R.id.titleDividerTwo);
                                                                                                                                    if (titleDividerTwo != null) {
                                                                                                                                        i = R.id.toolbarLayout;
                                                                                                                                        if (((Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout)) != null) {
                                                                                                                                            i = R.id.toolbarTitle;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle)) != null) {
                                                                                                                                                i = R.id.updatePricesButton;
                                                                                                                                                // Both LFButton lookups are kept: addNewButton
                                                                                                                                                // earlier and updatePricesButton here.
                                                                                                                                                LFButton lFButton2 = (LFButton) ViewBindings.findChildViewById(inflate, R.id.updatePricesButton);
                                                                                                                                                if (lFButton2 != null) {
                                                                                                                                                    i = R.id.videoPriceLabel;
                                                                                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.videoPriceLabel)) != null) {
                                                                                                                                                        i = R.id.videoPriceLayout;
                                                                                                                                                        View videoPriceLayout = ViewBindings.findChildViewById(inflate, R.id.videoPriceLayout);
                                                                                                                                                        if (videoPriceLayout != null) {
                                                                                                                                                            // Constructor arguments are positional and must
                                                                                                                                                            // follow FragmentMessagesPricesBinding's parameter
                                                                                                                                                            // order. Several share the type View or
                                                                                                                                                            // LayoutMessagePriceRowBinding, so a swap still compiles
                                                                                                                                                            // but binds the wrong view. The root cast requires
                                                                                                                                                            // the layout's top element to be a ConstraintLayout.
                                                                                                                                                            // The video include is bound inline because it is
                                                                                                                                                            // the last lookup.
                                                                                                                                                            return new FragmentMessagesPricesBinding((ConstraintLayout) inflate, lFButton, audioPriceBinding, appCompatImageView, gifPriceBinding, imagePriceBinding, individualPricesDivider, recyclerView, lFSearchView, recyclerView2, messagesPricesDivider, progressBar, nestedScrollView, lFSearchView2, sectionDivider, textPriceBinding, titleDivider, titleDividerTwo, lFButton2, LayoutMessagePriceRowBinding.bind(videoPriceLayout));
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i set to that id. getResourceName gives a
        // "package:id/name" form, for example ending in id/backButton.
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // Callers see null here only if fail returns normally.
        return null;
    }
}
