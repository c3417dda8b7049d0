/*
 * Holds the child views of one inflated layout for the ViewBinding contract, with this single
 * class serving many different layouts. Each constructor files its arguments into the same seven
 * view slots in its own order and records which layout it serves in variant. getRoot later reads
 * variant to choose the field to return and the type to cast it to, so the variant and the root a
 * constructor stores must agree. Slots are typed View, ViewGroup or Object, so callers cast a
 * child back to the type its constructor used.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.valvodor.loyalfanscreator.R;

public final class BundleItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Selects the branch of getRoot. Ten constructors fix it as a literal (0, 1, 3, 4, 5, 7, 11,
     * 12, 13, 15), and three take it from the caller, which is the only way variants 2, 6, 8, 9,
     * 10 and 14 arise.
     */
    public final int variant;
    /**
     * Returned by getRoot for every variant except 12. It holds a ConstraintLayout, a
     * MaterialCardView for variant 13 or a FrameLayout for variant 15.
     */
    public final ViewGroup rootLayout;
    public final android.view.View primaryView;
    public final android.view.View secondaryView;
    /**
     * firstChild, secondChild and thirdChild are typed Object because the variant-12 constructor
     * stores nested BundleItemBinding instances in them. Every other constructor stores views
     * there.
     */
    public final java.lang.Object firstChild;
    public final java.lang.Object secondChild;
    public final java.lang.Object thirdChild;
    public final android.view.View trailingView;

    /**
     * Builds variant 12. linearLayout goes to primaryView, which getRoot returns as the root.
     * linearLayout2 goes to secondaryView, the three nested bindings fill firstChild to thirdChild
     * in order, and the image view goes to trailingView. The ConstraintLayout is still kept in
     * rootLayout, but getRoot does not return it for this variant.
     */
    public BundleItemBinding(
            android.widget.LinearLayout linearLayout,
            android.widget.LinearLayout linearLayout2,
            unnamed.BundleItemBinding bundleItemBinding,
            unnamed.BundleItemBinding bundleItemBinding2,
            unnamed.BundleItemBinding bundleItemBinding3,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout
    ) {
        this.variant = 12;
        this.primaryView = linearLayout;
        this.secondaryView = linearLayout2;
        this.firstChild = bundleItemBinding;
        this.secondChild = bundleItemBinding2;
        this.thirdChild = bundleItemBinding3;
        this.trailingView = appCompatImageView;
        this.rootLayout = constraintLayout;
    }

    /* bind: called by no file; the bundle list item layout it reads (deleteBundle, discountPercentage, discountPeriod,
       editBundle, massMessageBundle, shareBundle) is in no file
    public static unnamed.BundleItemBinding bind(android.view.View view) {
        // i always holds the id of the lookup in progress. The error message then names the first
        // missing view, and no later ids are searched.
        int i = R.id.deleteBundle;
        androidx.appcompat.widget.AppCompatImageView appCompatImageView = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChild(view, R.id.deleteBundle);
        if (appCompatImageView != null) {
            i = R.id.discountPercentage;
            androidx.appcompat.widget.AppCompatTextView appCompatTextView = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChild(view, R.id.discountPercentage);
            if (appCompatTextView != null) {
                i = R.id.discountPeriod;
                androidx.appcompat.widget.AppCompatTextView appCompatTextView2 = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChild(view, R.id.discountPeriod);
                if (appCompatTextView2 != null) {
                    i = R.id.editBundle;
                    androidx.appcompat.widget.AppCompatImageView appCompatImageView2 = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChild(view, R.id.editBundle);
                    if (appCompatImageView2 != null) {
                        i = R.id.massMessageBundle;
                        androidx.appcompat.widget.AppCompatImageView appCompatImageView3 = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChild(view, R.id.massMessageBundle);
                        if (appCompatImageView3 != null) {
                            i = R.id.shareBundle;
                            androidx.appcompat.widget.AppCompatImageView appCompatImageView4 = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChild(view, R.id.shareBundle);
                            if (appCompatImageView4 != null) {
                                // Slots are filled as deleteBundle to primaryView,
                                // discountPercentage to secondaryView, discountPeriod to
                                // firstChild, editBundle to secondChild, massMessageBundle to
                                // thirdChild and shareBundle to trailingView, with variant 8.
                                return new unnamed.BundleItemBinding((androidx.constraintlayout.widget.ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatImageView2, appCompatImageView3, appCompatImageView4, 8);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If raise returns, the caller receives null.
        ErrorReporter2.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
    */

    @Override
    public final android.view.View getRoot() {
        // Each case casts to the root type its constructor stored, so a variant that does not
        // match that root makes the cast throw ClassCastException. For example, variant 13 on a
        // ConstraintLayout root throws, because a ConstraintLayout is not a MaterialCardView.
        switch (this.variant) {
            case 0:
                // Cases 0 to 11 and 14 all return rootLayout as a ConstraintLayout, which is the
                // root type of every constructor except those for variants 13 and 15.
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 1:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 2:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 3:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 4:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 5:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 6:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 7:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 8:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 9:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 10:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            case 11:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            // Variant 12 is the only case that ignores rootLayout. It returns primaryView, which
            // the variant-12 constructor fills with its first LinearLayout.
            case 12:
                return (android.widget.LinearLayout) this.primaryView;
            case 13:
                return (com.google.android.material.card.MaterialCardView) this.rootLayout;
            case 14:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootLayout;
            // The default case covers variant 15 and any unlisted value. A ConstraintLayout root
            // passed with, say, 16 would reach here and fail the FrameLayout cast, so the
            // caller-chosen variant must be 0 to 11 or 14.
            default:
                return (android.widget.FrameLayout) this.rootLayout;
        }
    }

    /**
     * Stores the caller's variant and fills the slots in field order: the image view goes to
     * primaryView, then secondaryView, firstChild, secondChild, thirdChild and trailingView. With
     * variant 12, getRoot would cast the image view to LinearLayout and throw.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView,
            android.view.View view,
            android.view.View view2,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView2,
            android.view.View view3,
            android.view.View view4,
            int i
    ) {
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.primaryView = appCompatImageView;
        this.secondaryView = view;
        this.firstChild = view2;
        this.secondChild = appCompatImageView2;
        this.thirdChild = view3;
        this.trailingView = view4;
    }

    /**
     * Also takes the variant from the caller, with the same 0-to-11-or-14 rule, but stores out of
     * order. The text view goes to secondaryView, the plain view to primaryView and the image view
     * to thirdChild. The three text views go to firstChild, secondChild and trailingView.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView,
            android.view.View view,
            android.widget.ImageView imageView,
            android.widget.TextView textView,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            int i
    ) {
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.secondaryView = appCompatTextView;
        this.primaryView = view;
        this.thirdChild = imageView;
        this.firstChild = textView;
        this.secondChild = textView2;
        this.trailingView = textView3;
    }

    /**
     * Fixes variant 3 with shuffled slots. The first button goes to thirdChild, the plain view to
     * secondaryView and the pager to firstChild. The inner ConstraintLayout goes to primaryView,
     * the second button to secondChild and the tab layout to trailingView.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatImageButton appCompatImageButton,
            android.view.View view,
            com.valvodor.loyalfanscreator.commonui.ui.view.LFViewPager lFViewPager,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
            androidx.appcompat.widget.AppCompatImageButton appCompatImageButton2,
            com.google.android.material.tabs.TabLayout tabLayout) {
        this.variant = 3;
        this.rootLayout = constraintLayout;
        this.thirdChild = appCompatImageButton;
        this.secondaryView = view;
        this.firstChild = lFViewPager;
        this.primaryView = constraintLayout2;
        this.secondChild = appCompatImageButton2;
        this.trailingView = tabLayout;
    }

    /**
     * Fixes variant 7. Only the button and the edit text leave parameter order, going to
     * thirdChild and secondChild respectively.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView2,
            android.view.View view,
            androidx.appcompat.widget.AppCompatImageButton appCompatImageButton,
            com.google.android.material.textfield.TextInputEditText textInputEditText,
            android.widget.RelativeLayout relativeLayout) {
        this.variant = 7;
        this.rootLayout = constraintLayout;
        this.primaryView = appCompatImageView;
        this.secondaryView = appCompatImageView2;
        this.firstChild = view;
        this.thirdChild = appCompatImageButton;
        this.secondChild = textInputEditText;
        this.trailingView = relativeLayout;
    }

    /**
     * The third constructor with a caller-chosen variant, under the same root rule. view2 goes to
     * secondChild and the second text view to firstChild, so these two are swapped relative to
     * parameter order.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            android.view.View view,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView,
            android.view.View view2,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView2,
            android.widget.TextView textView,
            android.view.View view3,
            int i) {
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.primaryView = view;
        this.secondaryView = appCompatTextView;
        this.secondChild = view2;
        this.firstChild = appCompatTextView2;
        this.thirdChild = textView;
        this.trailingView = view3;
    }

    /**
     * Fixes variant 11. The first text view goes to secondaryView and the image view to
     * primaryView, and the remaining four text views fill firstChild, secondChild, thirdChild and
     * trailingView in order.
     */
    public BundleItemBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView,
                              androidx.appcompat.widget.AppCompatImageView appCompatImageView,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView2,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView3,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView4,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView5) {
        this.variant = 11;
        this.rootLayout = constraintLayout;
        this.secondaryView = appCompatTextView;
        this.primaryView = appCompatImageView;
        this.firstChild = appCompatTextView2;
        this.secondChild = appCompatTextView3;
        this.thirdChild = appCompatTextView4;
        this.trailingView = appCompatTextView5;
    }

    /**
     * Fixes variant 1. The first button goes to thirdChild and the inner ConstraintLayout to
     * primaryView. The next two buttons go to firstChild and secondChild, the image view to
     * trailingView and the text view to secondaryView.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatImageButton appCompatImageButton,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
            androidx.appcompat.widget.AppCompatImageButton appCompatImageButton2,
            androidx.appcompat.widget.AppCompatImageButton appCompatImageButton3,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView
    ) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.thirdChild = appCompatImageButton;
        this.primaryView = constraintLayout2;
        this.firstChild = appCompatImageButton2;
        this.secondChild = appCompatImageButton3;
        this.trailingView = appCompatImageView;
        this.secondaryView = appCompatTextView;
    }

    /**
     * Fixes variant 4. The edit text is the view stored in primaryView, while the profile picture
     * and the vertical name view go to trailingView and secondChild.
     */
    public BundleItemBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView,
                              androidx.appcompat.widget.AppCompatImageButton appCompatImageButton,
                              com.google.android.material.textfield.TextInputEditText textInputEditText,
                              androidx.appcompat.widget.AppCompatButton appCompatButton,
                              com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView lFUserProfilePictureView,
                              com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameViewVertical lFUserNameViewVertical
    ) {
        this.variant = 4;
        this.rootLayout = constraintLayout;
        this.secondaryView = appCompatTextView;
        this.thirdChild = appCompatImageButton;
        this.primaryView = textInputEditText;
        this.firstChild = appCompatButton;
        this.trailingView = lFUserProfilePictureView;
        this.secondChild = lFUserNameViewVertical;
    }


    /**
     * Fixes variant 13, the only layout with a MaterialCardView root. The name goes to
     * secondaryView, the price and its currency to firstChild and secondChild, and the cent part
     * to primaryView. The cost and its currency go to thirdChild and trailingView.
     */
    public BundleItemBinding(
            com.google.android.material.card.MaterialCardView materialCardView,
            androidx.appcompat.widget.AppCompatTextView bundleName,
            androidx.appcompat.widget.AppCompatTextView bundlePrice,
            androidx.appcompat.widget.AppCompatTextView bundlePriceCurrency,
            androidx.appcompat.widget.AppCompatTextView bundlePriceCent,
            androidx.appcompat.widget.AppCompatTextView bundleCost,
            androidx.appcompat.widget.AppCompatTextView bundleCostCurrency) {
        this.variant = 13;
        this.rootLayout = materialCardView;
        this.secondaryView = bundleName;
        this.firstChild = bundlePrice;
        this.secondChild = bundlePriceCurrency;
        this.primaryView = bundlePriceCent;
        this.thirdChild = bundleCost;
        this.trailingView = bundleCostCurrency;
    }

    /**
     * Fixes variant 5. The response media view goes to primaryView, the profile image to
     * thirdChild and the user name to secondChild. The indicators go to secondaryView and
     * firstChild, and the message goes to trailingView.
     */
    public BundleItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.appcompat.widget.AppCompatTextView upIndicator,
            androidx.appcompat.widget.AppCompatTextView responseIndicator,
            android.view.View responseMedia,
            androidx.appcompat.widget.AppCompatImageView profileImage,
            androidx.appcompat.widget.AppCompatTextView userName,
            androidx.appcompat.widget.AppCompatTextView message) {
        this.variant = 5;
        this.rootLayout = constraintLayout;
        this.secondaryView = upIndicator;
        this.firstChild = responseIndicator;
        this.primaryView = responseMedia;
        this.thirdChild = profileImage;
        this.secondChild = userName;
        this.trailingView = message;
    }


    /**
     * Fixes variant 0. contentView goes to primaryView, the two discount text views to
     * secondaryView and firstChild, the overflow button to thirdChild, and the profile picture and
     * name to trailingView and secondChild.
     */
    public BundleItemBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                              androidx.appcompat.widget.AppCompatTextView discountPercentage,
                              androidx.appcompat.widget.AppCompatTextView discountPeriod,
                              androidx.appcompat.widget.AppCompatImageButton overflow,
                              androidx.constraintlayout.widget.ConstraintLayout contentView,
                              com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView profileImage,
                              androidx.appcompat.widget.AppCompatTextView profileName) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.secondaryView = discountPercentage;
        this.firstChild = discountPeriod;
        this.thirdChild = overflow;
        this.primaryView = contentView;
        this.trailingView = profileImage;
        this.secondChild = profileName;
    }


    /**
     * Fixes variant 15, which getRoot reaches through its default branch and casts to FrameLayout.
     * The six text views fill primaryView through trailingView in field order.
     */
    public BundleItemBinding(android.widget.FrameLayout frameLayout, android.widget.TextView textView, android.widget.TextView productName, android.widget.TextView textView3, final TextView currencySymbolView, final TextView productCost, final TextView productTitle, final androidx.appcompat.widget.AppCompatImageView imageView) {
        this.variant = 15;
        this.rootLayout = frameLayout;
        this.primaryView = textView;
        this.secondaryView = productName;
        this.firstChild = textView3;
        this.secondChild = currencySymbolView;
        this.thirdChild = productCost;
        this.trailingView = productTitle;
    }
}
