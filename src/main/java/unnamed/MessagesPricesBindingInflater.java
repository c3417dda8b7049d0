/*
 * Inflates the messages-prices fragment layout and builds its FragmentMessagesPricesBinding,
 * exposed as a single Kotlin Function1 instance that stands for the binding's inflate method.
 * invoke inflates the layout without a parent, then checks 37 required child ids in a fixed chain
 * of nested null tests. 19 of the found views, five of them wrapped as price-row bindings, are
 * kept and passed with the root to the binding constructor. The other 18 are only tested for
 * presence. The first id whose lookup returns null ends the chain and is reported through
 * ErrorReporter2.fail, so a binding is returned only when every required view exists.
 */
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
 * Extends Kotlin's FunctionReferenceImpl so the object can be passed where a (LayoutInflater) ->
 * binding function is expected. The inherited fields describe the referenced method, and the
 * override of invoke below does the inflation.
 */
public final class MessagesPricesBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. Arity 1 matches the single LayoutInflater parameter, and the name and JVM
     * signature string must keep describing FragmentMessagesPricesBinding.inflate(LayoutInflater)
     * if that method is renamed or its parameters change, because the reference's reflective
     * description comes from them.
     */
    public static final MessagesPricesBindingInflater inflateFunction = new MessagesPricesBindingInflater(1, FragmentMessagesPricesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/settingsmessagesprices/databinding/FragmentMessagesPricesBinding;", 0);

    /**
     * All five values go unchanged to FunctionReferenceImpl. Only the shared instance above is
     * created in this code.
     */
    public MessagesPricesBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Returns a FragmentMessagesPricesBinding typed as Object, because Function1 is erased to
     * Object in and out.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a LayoutInflater fails here with ClassCastException, before
        // anything is inflated.
        LayoutInflater inflater = (LayoutInflater) obj;
        // getClass is used only as a null check: a null inflater throws NullPointerException at
        // this point rather than inside inflate.
        inflater.getClass();
        // A null parent with attachToRoot false returns the root detached and without layout
        // params from any container. Attaching it, and supplying params, is left to whoever uses
        // the binding's root.
        View rootView = inflater.inflate(R.layout.fragment_messages_prices, null, false);
        // id always holds the id about to be looked up, so a failed lookup reports exactly that
        // view. Any new lookup needs its own assignment of id first, or the error names the
        // previous id.
        int id = R.id.addNewButton;
        // findChildViewById searches below rootView only. The cast assumes the layout declares
        // this id on an LFButton. A view of another type throws ClassCastException here instead of
        // producing the missing-view report.
        LFButton addNewButton = (LFButton) ViewBindings.findChildViewById(rootView, R.id.addNewButton);
        if (addNewButton != null) {
            id = R.id.audioPriceLabel;
            // Labels like this one are checked but not kept, because the binding constructor has
            // no parameter for them. Deleting one from the layout still makes inflation fail, so a
            // view that is no longer needed must also lose its check here.
            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.audioPriceLabel)) != null) {
                id = R.id.audioPriceLayout;
                // Kept as a plain View because it is only handed to
                // LayoutMessagePriceRowBinding.bind.
                View audioPriceLayout = ViewBindings.findChildViewById(rootView, R.id.audioPriceLayout);
                if (audioPriceLayout != null) {
                    // Each price row is an included layout bound through LayoutMessagePriceRowBinding.
                    // Audio, gif, image, text and video all use this one binding type, so those
                    // includes must share the same inner structure.
                    LayoutMessagePriceRowBinding audioPriceBinding = LayoutMessagePriceRowBinding.bind(audioPriceLayout);
                    id = R.id.backButton;
                    // Kept for the binding, where it is the fourth constructor argument.
                    AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
                    if (backButton != null) {
                        id = R.id.gifPriceLabel;
                        // Presence-only check, like the audio label above.
                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.gifPriceLabel)) != null) {
                            id = R.id.gifPriceLayout;
                            View gifPriceLayout = ViewBindings.findChildViewById(rootView, R.id.gifPriceLayout);
                            if (gifPriceLayout != null) {
                                LayoutMessagePriceRowBinding gifPriceBinding = LayoutMessagePriceRowBinding.bind(gifPriceLayout);
                                id = R.id.headerRulesLayout;
                                // A cast of null never throws in Java, so a missing header reaches
                                // the null test and is reported normally. Only a present view of
                                // the wrong class throws at the cast.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerRulesLayout)) != null) {
                                    id = R.id.headerThreeLayout;
                                    // The lookups run in case-sensitive ascending order of id
                                    // name, which is why headerThreeLayout comes before
                                    // headerTwoLayout. When several views are missing, the one
                                    // first in that order is reported: a layout lacking both
                                    // backButton and searchView reports backButton.
                                    if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.headerThreeLayout)) != null) {
                                        id = R.id.headerTwoLayout;
                                        // Presence-only. The RelativeLayout cast fixes the element
                                        // type the layout must use for this id.
                                        if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.headerTwoLayout)) != null) {
                                            id = R.id.imagePriceLabel;
                                            // Image label check, matching the audio and gif label
                                            // pattern.
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.imagePriceLabel)) != null) {
                                                id = R.id.imagePriceLayout;
                                                View imagePriceLayout = ViewBindings.findChildViewById(rootView, R.id.imagePriceLayout);
                                                if (imagePriceLayout != null) {
                                                    // Third of the five price-row bindings. It is the
                                                    // sixth constructor argument, after the gif binding.
                                                    LayoutMessagePriceRowBinding imagePriceBinding = LayoutMessagePriceRowBinding.bind(imagePriceLayout);
                                                    id = R.id.individualPriceTextView;
                                                    // Text and title views of the individual-price
                                                    // section are checked for presence only and never
                                                    // reach the binding.
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.individualPriceTextView)) != null) {
                                                        id = R.id.individualPriceTitle;
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.individualPriceTitle)) != null) {
                                                            id = R.id.individualPricesDivider;
                                                            // Dividers are kept as plain View with no cast, so
                                                            // any view class with this id satisfies the check.
                                                            View individualPricesDivider = ViewBindings.findChildViewById(rootView, R.id.individualPricesDivider);
                                                            if (individualPricesDivider != null) {
                                                                id = R.id.individualPricesList;
                                                                // First of the two RecyclerView fields.
                                                                // messagesPriceRulesList is the other, and their
                                                                // constructor positions must not be swapped.
                                                                RecyclerView individualPricesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.individualPricesList);
                                                                if (individualPricesList != null) {
                                                                    id = R.id.individualPricesSearchView;
                                                                    // First of the two LFSearchView fields. searchView,
                                                                    // found further down, is the other and sits five
                                                                    // arguments later in the constructor call.
                                                                    LFSearchView individualPricesSearchView = (LFSearchView) ViewBindings.findChildViewById(rootView, R.id.individualPricesSearchView);
                                                                    if (individualPricesSearchView != null) {
                                                                        id = R.id.individualPricesTitle;
                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.individualPricesTitle)) != null) {
                                                                            id = R.id.messagesPriceRulesList;
                                                                            // Second RecyclerView. It directly follows
                                                                            // individualPricesSearchView in the constructor
                                                                            // call.
                                                                            RecyclerView messagesPriceRulesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.messagesPriceRulesList);
                                                                            if (messagesPriceRulesList != null) {
                                                                                id = R.id.messagesPriceRulesTitle;
                                                                                // Presence-only title check.
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.messagesPriceRulesTitle)) != null) {
                                                                                    id = R.id.messagesPricesDivider;
                                                                                    // Second kept divider. individualPricesDivider,
                                                                                    // sectionDivider, titleDivider and titleDividerTwo
                                                                                    // are the others, and all five are plain View
                                                                                    // arguments.
                                                                                    View messagesPricesDivider = ViewBindings.findChildViewById(rootView, R.id.messagesPricesDivider);
                                                                                    if (messagesPricesDivider != null) {
                                                                                        id = R.id.messagesPricesLayout;
                                                                                        // The LinearLayout is required to exist but is not
                                                                                        // stored, so code using the binding cannot reach it
                                                                                        // through a field.
                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.messagesPricesLayout)) != null) {
                                                                                            id = R.id.messagesPricesLoading;
                                                                                            // Loading indicator, kept as a ProgressBar and
                                                                                            // passed twelfth, straight after
                                                                                            // messagesPricesDivider.
                                                                                            ProgressBar messagesPricesLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.messagesPricesLoading);
                                                                                            if (messagesPricesLoading != null) {
                                                                                                id = R.id.nameTitle;
                                                                                                // Presence-only check of a title view.
                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameTitle)) != null) {
                                                                                                    id = R.id.pricingLayout;
                                                                                                    // The cast requires this id to be a NestedScrollView
                                                                                                    // in the layout.
                                                                                                    NestedScrollView pricingLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.pricingLayout);
                                                                                                    if (pricingLayout != null) {
                                                                                                        id = R.id.ruleDetails;
                                                                                                        // Rule detail and rule name text views are both
                                                                                                        // presence-only.
                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ruleDetails)) != null) {
                                                                                                            id = R.id.ruleNameTextView;
                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ruleNameTextView)) != null) {
                                                                                                                id = R.id.searchView;
                                                                                                                // Second LFSearchView. Both search views share a
                                                                                                                // type, so the compiler cannot catch them being
                                                                                                                // passed in swapped positions.
                                                                                                                LFSearchView searchView = (LFSearchView) ViewBindings.findChildViewById(rootView, R.id.searchView);
                                                                                                                if (searchView != null) {
                                                                                                                    id = R.id.sectionDivider;
                                                                                                                    // Kept divider, passed between searchView and
                                                                                                                    // textPriceBinding.
                                                                                                                    View sectionDivider = ViewBindings.findChildViewById(rootView, R.id.sectionDivider);
                                                                                                                    if (sectionDivider != null) {
                                                                                                                        id = R.id.textPriceLabel;
                                                                                                                        // Text price label check, the fourth of the five
                                                                                                                        // label checks.
                                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textPriceLabel)) != null) {
                                                                                                                            id = R.id.textPriceLayout;
                                                                                                                            View textPriceLayout = ViewBindings.findChildViewById(rootView, R.id.textPriceLayout);
                                                                                                                            if (textPriceLayout != null) {
                                                                                                                                // Fourth price-row binding, for the text row.
                                                                                                                                LayoutMessagePriceRowBinding textPriceBinding = LayoutMessagePriceRowBinding.bind(textPriceLayout);
                                                                                                                                id = R.id.titleDivider;
                                                                                                                                // titleDivider and titleDividerTwo are consecutive
                                                                                                                                // View arguments, so their order in the constructor
                                                                                                                                // call is easy to swap without a compile error.
                                                                                                                                View titleDivider = ViewBindings.findChildViewById(rootView, R.id.titleDivider);
                                                                                                                                if (titleDivider != null) {
                                                                                                                                    id = R.id.titleDividerTwo;
                                                                                                                                    View titleDividerTwo = ViewBindings.findChildViewById(rootView, R.id.titleDividerTwo);
                                                                                                                                    if (titleDividerTwo != null) {
                                                                                                                                        id = R.id.toolbarLayout;
                                                                                                                                        // The toolbar must exist and be an androidx Toolbar,
                                                                                                                                        // but it is not stored in the binding.
                                                                                                                                        if (((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarLayout)) != null) {
                                                                                                                                            id = R.id.toolbarTitle;
                                                                                                                                            // Cast to the framework TextView rather than
                                                                                                                                            // AppCompatTextView, so any TextView subclass with
                                                                                                                                            // this id passes.
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle)) != null) {
                                                                                                                                                id = R.id.updatePricesButton;
                                                                                                                                                // Second LFButton. It is passed nineteenth, after
                                                                                                                                                // titleDividerTwo, while addNewButton is second.
                                                                                                                                                LFButton updatePricesButton = (LFButton) ViewBindings.findChildViewById(rootView, R.id.updatePricesButton);
                                                                                                                                                if (updatePricesButton != null) {
                                                                                                                                                    id = R.id.videoPriceLabel;
                                                                                                                                                    // Last label check, for the video row.
                                                                                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.videoPriceLabel)) != null) {
                                                                                                                                                        id = R.id.videoPriceLayout;
                                                                                                                                                        View videoPriceLayout = ViewBindings.findChildViewById(rootView, R.id.videoPriceLayout);
                                                                                                                                                        // After this lookup succeeds no id remains to check,
                                                                                                                                                        // so id is no longer read.
                                                                                                                                                        if (videoPriceLayout != null) {
                                                                                                                                                            // Constructor arguments are positional and must
                                                                                                                                                            // follow FragmentMessagesPricesBinding's parameter
                                                                                                                                                            // order. Several share the type View or
                                                                                                                                                            // LayoutMessagePriceRowBinding, so a swap still compiles
                                                                                                                                                            // but binds the wrong view. The root cast requires
                                                                                                                                                            // the layout's top element to be a ConstraintLayout.
                                                                                                                                                            // The video include is bound inline because it is
                                                                                                                                                            // the last lookup.
                                                                                                                                                            return new FragmentMessagesPricesBinding((ConstraintLayout) rootView, addNewButton, audioPriceBinding, backButton, gifPriceBinding, imagePriceBinding, individualPricesDivider, individualPricesList, individualPricesSearchView, messagesPriceRulesList, messagesPricesDivider, messagesPricesLoading, pricingLayout, searchView, sectionDivider, textPriceBinding, titleDivider, titleDividerTwo, updatePricesButton, LayoutMessagePriceRowBinding.bind(videoPriceLayout));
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
        // Reached only when a lookup returned null, with id set to that id. getResourceName gives a
        // "package:id/name" form, for example ending in id/backButton.
        ErrorReporter2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Ends the missing-view path after the report. The caller receives null here only if
        // ErrorReporter2.fail returns normally.
        return null;
    }
}
