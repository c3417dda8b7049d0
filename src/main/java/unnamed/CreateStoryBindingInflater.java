package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView;
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryTextSizeSlider;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to StoryScreenBinding.inflate, so it can be passed wherever a Function1 from
 * LayoutInflater to binding is expected. The arity passed to the superclass is 1, which must match
 * the single argument accepted by invoke.
 */
public final class CreateStoryBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. It holds no state beyond the constructor arguments, so one object can serve
     * every caller.
     */
    public static final CreateStoryBindingInflater INFLATER = new CreateStoryBindingInflater(1, StoryScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/createstory/databinding/FragmentCreateStoryBinding;", 0);

    /**
     * Inflates the create-story layout and looks up every required child view in a fixed order.
     * Returns the binding only when all 37 lookups return non-null. If any lookup returns null,
     * the method stops at that point and reports that view's ID.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // A non-LayoutInflater argument fails here with ClassCastException before anything is
        // inflated.
        LayoutInflater p02 = (LayoutInflater) p0;
        // Fails fast with NullPointerException on a null inflater, before any inflation work is
        // done.
        p02.getClass();
        // With a null root and attachToRoot false, the inflated root is returned detached. Its own
        // layout_* attributes are not resolved against any parent, so adding it to a hierarchy is
        // left to the caller.
        View inflate = p02.inflate(R.layout.fragment_create_story, (ViewGroup) null, false);
        // i always holds the ID of the lookup in progress. It is reassigned before each lookup so
        // that, when a check fails, i names exactly the missing view for the error message at the
        // end. Keep this assign-then-lookup pairing for any view added or reordered. The first
        // missing view in this order is the one reported, even if several are missing.
        int i = R.id.addAddonButton;
        // Each cast assumes the layout declares this ID with a compatible type. A view that exists
        // with the wrong type throws ClassCastException and never reaches the missing-view report.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.addAddonButton);
        if (appCompatImageButton != null) {
            i = R.id.addGradientButton;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.addGradientButton);
            if (appCompatImageButton2 != null) {
                i = R.id.addStickersButton;
                AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.addStickersButton);
                if (appCompatImageButton3 != null) {
                    i = R.id.addTextButton;
                    AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.addTextButton);
                    if (appCompatImageButton4 != null) {
                        i = R.id.alexBrushRegularFontButton;
                        AppCompatImageButton appCompatImageButton5 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.alexBrushRegularFontButton);
                        if (appCompatImageButton5 != null) {
                            i = R.id.balooRegularFontButton;
                            AppCompatImageButton appCompatImageButton6 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.balooRegularFontButton);
                            if (appCompatImageButton6 != null) {
                                i = R.id.bigShouldersDisplayRegularFontButton;
                                AppCompatImageButton appCompatImageButton7 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.bigShouldersDisplayRegularFontButton);
                                if (appCompatImageButton7 != null) {
                                    i = R.id.bottomButtonsLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottomButtonsLayout);
                                    if (linearLayout != null) {
                                        i = R.id.bottomLayoutTopGuideline;
                                        // The guideline is only required to exist. It is not
                                        // passed to the binding, so removing it from the layout
                                        // still fails here.
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.bottomLayoutTopGuideline);
                                        if (guideline != null) {
                                            i = R.id.cancelButton;
                                            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.cancelButton);
                                            if (appCompatButton != null) {
                                                i = R.id.closeStateButton;
                                                AppCompatImageButton appCompatImageButton8 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.closeStateButton);
                                                if (appCompatImageButton8 != null) {
                                                    i = R.id.composeStoryView;
                                                    StoryComposableView storyComposableView = (StoryComposableView) ViewBindings.findChildViewById(inflate, R.id.composeStoryView);
                                                    if (storyComposableView != null) {
                                                        i = R.id.createStoryButton;
                                                        LFButton lFButton = (LFButton) ViewBindings.findChildViewById(inflate, R.id.createStoryButton);
                                                        if (lFButton != null) {
                                                            i = R.id.cropButton;
                                                            AppCompatImageButton appCompatImageButton9 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.cropButton);
                                                            if (appCompatImageButton9 != null) {
                                                                i = R.id.deleteOverlayButton;
                                                                AppCompatImageButton appCompatImageButton10 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.deleteOverlayButton);
                                                                if (appCompatImageButton10 != null) {
                                                                    i = R.id.doneButton;
                                                                    AppCompatImageButton appCompatImageButton11 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.doneButton);
                                                                    if (appCompatImageButton11 != null) {
                                                                        i = R.id.forwardButton;
                                                                        AppCompatImageButton appCompatImageButton12 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.forwardButton);
                                                                        if (appCompatImageButton12 != null) {
                                                                            i = R.id.gradientAlphaSeekBar;
                                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.gradientAlphaSeekBar);
                                                                            if (seekBar != null) {
                                                                                i = R.id.gradientBottomActionsLayout;
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.gradientBottomActionsLayout);
                                                                                if (constraintLayout != null) {
                                                                                    i = R.id.gradientEndColors;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gradientEndColors);
                                                                                    if (recyclerView != null) {
                                                                                        i = R.id.gradientFullRotateImage;
                                                                                        // The four gradient ImageViews are checked for
                                                                                        // presence only and never stored. A layout without
                                                                                        // any of them produces no binding, even though the
                                                                                        // binding exposes none of them.
                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.gradientFullRotateImage)) != null) {
                                                                                            i = R.id.gradientOpaqueImage;
                                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.gradientOpaqueImage)) != null) {
                                                                                                i = R.id.gradientRotationImage;
                                                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.gradientRotationImage)) != null) {
                                                                                                    i = R.id.gradientRotationSeekBar;
                                                                                                    SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.gradientRotationSeekBar);
                                                                                                    if (seekBar2 != null) {
                                                                                                        i = R.id.gradientStartColors;
                                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gradientStartColors);
                                                                                                        if (recyclerView2 != null) {
                                                                                                            i = R.id.gradientTransparentImage;
                                                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.gradientTransparentImage)) != null) {
                                                                                                                i = R.id.mainActionsLayout;
                                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mainActionsLayout);
                                                                                                                if (constraintLayout2 != null) {
                                                                                                                    i = R.id.openSansRegularFontButton;
                                                                                                                    AppCompatImageButton appCompatImageButton13 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.openSansRegularFontButton);
                                                                                                                    if (appCompatImageButton13 != null) {
                                                                                                                        i = R.id.robotoRegularFontButton;
                                                                                                                        AppCompatImageButton appCompatImageButton14 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.robotoRegularFontButton);
                                                                                                                        if (appCompatImageButton14 != null) {
                                                                                                                            i = R.id.stateTopLayout;
                                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.stateTopLayout);
                                                                                                                            if (relativeLayout != null) {
                                                                                                                                i = R.id.textAlignmentButton;
                                                                                                                                AppCompatImageButton appCompatImageButton15 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.textAlignmentButton);
                                                                                                                                if (appCompatImageButton15 != null) {
                                                                                                                                    i = R.id.textBackgroundButton;
                                                                                                                                    AppCompatImageButton appCompatImageButton16 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.textBackgroundButton);
                                                                                                                                    if (appCompatImageButton16 != null) {
                                                                                                                                        i = R.id.textColorRecyclerView;
                                                                                                                                        RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.textColorRecyclerView);
                                                                                                                                        if (recyclerView3 != null) {
                                                                                                                                            i = R.id.textFontsLayout;
                                                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.textFontsLayout);
                                                                                                                                            if (linearLayout2 != null) {
                                                                                                                                                i = R.id.textOptionsLayout;
                                                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.textOptionsLayout);
                                                                                                                                                if (linearLayout3 != null) {
                                                                                                                                                    i = R.id.textViewSizeSlider;
                                                                                                                                                    StoryTextSizeSlider storyTextSizeSlider = (StoryTextSizeSlider) ViewBindings.findChildViewById(inflate, R.id.textViewSizeSlider);
                                                                                                                                                    if (storyTextSizeSlider != null) {
                                                                                                                                                        i = R.id.undoButton;
                                                                                                                                                        AppCompatImageButton appCompatImageButton17 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.undoButton);
                                                                                                                                                        if (appCompatImageButton17 != null) {
                                                                                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                                                                                            // layout's top-level element must be one. The
                                                                                                                                                            // arguments are positional and must match the
                                                                                                                                                            // StoryScreenBinding constructor order exactly: the
                                                                                                                                                            // root plus 32 views. The guideline and the four
                                                                                                                                                            // image views are left out, so 37 lookups yield 32
                                                                                                                                                            // stored children. Swapping two arguments of the
                                                                                                                                                            // same type compiles but binds the wrong views.
                                                                                                                                                            return new StoryScreenBinding((ConstraintLayout) inflate, appCompatImageButton, appCompatImageButton2, appCompatImageButton3, appCompatImageButton4, appCompatImageButton5, appCompatImageButton6, appCompatImageButton7, linearLayout, appCompatButton, appCompatImageButton8, storyComposableView, lFButton, appCompatImageButton9, appCompatImageButton10, appCompatImageButton11, appCompatImageButton12, seekBar, constraintLayout, recyclerView, seekBar2, recyclerView2, constraintLayout2, appCompatImageButton13, appCompatImageButton14, relativeLayout, appCompatImageButton15, appCompatImageButton16, recyclerView3, linearLayout2, linearLayout3, storyTextSizeSlider, appCompatImageButton17);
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
        // Reached only after a failed lookup, with i still set to that view's ID. getResourceName
        // returns the "package:type/entry" form, for example "package:id/undoButton". It throws
        // Resources.NotFoundException if i is not a known resource.
        Resources resources = inflate.getResources();
        ErrorReporter2.reportError("Missing required view with ID: ".concat(resources.getResourceName(i)));
        // If reportError returns normally, callers receive null instead of a binding and must
        // handle that case.
        return null;
    }

    /**
     * Forwards arity, owner class, method name, JVM signature and flags unchanged to
     * FunctionReferenceImpl; INFLATER shows the values in use.
     */
    public CreateStoryBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
