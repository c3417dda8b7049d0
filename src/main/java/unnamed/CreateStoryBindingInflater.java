/*
 * Inflates the create-story fragment layout and wraps it in a StoryScreenBinding, packaged as one
 * Kotlin function object from LayoutInflater to binding. invoke inflates
 * R.layout.fragment_create_story without a parent. It then looks up 37 child views by ID in a
 * fixed order, and each lookup sits inside the previous lookup's null check, so control reaches
 * the constructor only when every view is present. Five of the views are only checked for
 * existence and are not stored. The first absent view ends the chain: its ID, kept in missingId,
 * becomes a resource name for ErrorReporter2.reportError, and invoke then returns null if that
 * call returns.
 */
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
 * Extending FunctionReferenceImpl makes this object act as a Kotlin reference to the binding's
 * inflate function. It can therefore be passed to code that expects a (LayoutInflater) -> binding
 * function, and invoke is the only method that does work.
 */
public final class CreateStoryBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * A shared instance with no mutable state. Arity 1 matches invoke's single argument. The owner
     * class, the name "inflate" and the JVM signature describe the referenced function to the
     * Kotlin runtime, which uses them for the reference's string form and equality. The flags
     * value is 0.
     */
    public static final CreateStoryBindingInflater INFLATER = new CreateStoryBindingInflater(1, StoryScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/createstory/databinding/FragmentCreateStoryBinding;", 0);

    /**
     * Takes and returns Object because Function1 is generic and erased. The result is a
     * StoryScreenBinding on success, or null after a missing view is reported. Each call inflates
     * a fresh view tree, so no two results share views.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // An argument that is not a LayoutInflater fails here with ClassCastException, before
        // anything is inflated.
        LayoutInflater inflater = (LayoutInflater) argument;
        // getClass serves as a null check: a null inflater throws NullPointerException here rather
        // than deeper inside inflate.
        inflater.getClass();
        // With a null parent and attachToRoot false, inflate returns the layout root unattached.
        // The root's own layout_* attributes are not turned into LayoutParams, because there is no
        // parent to build them for. The caller must add the root to a container. Every lookup
        // below searches beneath this root.
        View root = inflater.inflate(R.layout.fragment_create_story, (ViewGroup) null, false);
        // missingId always holds the ID of the lookup in progress. It is reassigned before each lookup so
        // that, when a check fails, missingId names exactly the missing view for the error message at the
        // end. Keep this assign-then-lookup pairing for any view added or reordered. The first
        // missing view in this order is the one reported, even if several are missing.
        int missingId = R.id.addAddonButton;
        // findChildViewById searches the descendants of root, so each ID must belong to a view
        // inside the layout and not to the root itself. The cast runs before the null check. A
        // view that exists under this ID but has another class throws ClassCastException instead
        // of being reported as missing, while a null result casts without error and reaches the
        // check.
        AppCompatImageButton addAddonButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.addAddonButton);
        // Each passed check opens the next nesting level, and a failed check skips every deeper
        // lookup. The work done on failure therefore depends on how early the first missing view
        // sits in the order.
        if (addAddonButton != null) {
            missingId = R.id.addGradientButton;
            AppCompatImageButton addGradientButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.addGradientButton);
            if (addGradientButton != null) {
                missingId = R.id.addStickersButton;
                AppCompatImageButton addStickersButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.addStickersButton);
                if (addStickersButton != null) {
                    missingId = R.id.addTextButton;
                    AppCompatImageButton addTextButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.addTextButton);
                    if (addTextButton != null) {
                        missingId = R.id.alexBrushRegularFontButton;
                        AppCompatImageButton alexBrushRegularFontButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.alexBrushRegularFontButton);
                        if (alexBrushRegularFontButton != null) {
                            missingId = R.id.balooRegularFontButton;
                            AppCompatImageButton balooRegularFontButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.balooRegularFontButton);
                            if (balooRegularFontButton != null) {
                                missingId = R.id.bigShouldersDisplayRegularFontButton;
                                AppCompatImageButton bigShouldersDisplayRegularFontButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.bigShouldersDisplayRegularFontButton);
                                if (bigShouldersDisplayRegularFontButton != null) {
                                    missingId = R.id.bottomButtonsLayout;
                                    // Container classes are part of the contract.
                                    // bottomButtonsLayout, textFontsLayout and textOptionsLayout
                                    // must be LinearLayouts, gradientBottomActionsLayout and
                                    // mainActionsLayout must be ConstraintLayouts, and
                                    // stateTopLayout must be a RelativeLayout. Changing a view's
                                    // class in the layout means changing its cast and the matching
                                    // binding parameter together.
                                    LinearLayout bottomButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomButtonsLayout);
                                    if (bottomButtonsLayout != null) {
                                        missingId = R.id.bottomLayoutTopGuideline;
                                        // The bottomLayoutTopGuideline is only required to exist. It is not
                                        // passed to the binding, so removing it from the layout
                                        // still fails here.
                                        Guideline bottomLayoutTopGuideline = (Guideline) ViewBindings.findChildViewById(root, R.id.bottomLayoutTopGuideline);
                                        if (bottomLayoutTopGuideline != null) {
                                            missingId = R.id.cancelButton;
                                            // cancelButton is cast to AppCompatButton, while most
                                            // other buttons are AppCompatImageButton. The two
                                            // classes are unrelated, so the layout must use the
                                            // matching one under each ID.
                                            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.cancelButton);
                                            if (cancelButton != null) {
                                                missingId = R.id.closeStateButton;
                                                AppCompatImageButton closeStateButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.closeStateButton);
                                                if (closeStateButton != null) {
                                                    missingId = R.id.composeStoryView;
                                                    // StoryComposableView, LFButton and
                                                    // StoryTextSizeSlider are app view classes. The
                                                    // layout must use those classes, or subclasses of
                                                    // them, under these IDs for the casts to pass.
                                                    StoryComposableView composeStoryView = (StoryComposableView) ViewBindings.findChildViewById(root, R.id.composeStoryView);
                                                    if (composeStoryView != null) {
                                                        missingId = R.id.createStoryButton;
                                                        LFButton createStoryButton = (LFButton) ViewBindings.findChildViewById(root, R.id.createStoryButton);
                                                        if (createStoryButton != null) {
                                                            // Worked example: if the layout lacks cropButton,
                                                            // the first 13 lookups succeed and missingId is set
                                                            // to R.id.cropButton for the 14th. That lookup
                                                            // returns null and the check fails, so every
                                                            // enclosing block is left without further work and
                                                            // the message built after the nest names cropButton.
                                                            // Later views such as doneButton are never looked up
                                                            // in that call.
                                                            missingId = R.id.cropButton;
                                                            AppCompatImageButton cropButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.cropButton);
                                                            if (cropButton != null) {
                                                                missingId = R.id.deleteOverlayButton;
                                                                AppCompatImageButton deleteOverlayButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.deleteOverlayButton);
                                                                if (deleteOverlayButton != null) {
                                                                    missingId = R.id.doneButton;
                                                                    AppCompatImageButton doneButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.doneButton);
                                                                    if (doneButton != null) {
                                                                        missingId = R.id.forwardButton;
                                                                        AppCompatImageButton forwardButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.forwardButton);
                                                                        if (forwardButton != null) {
                                                                            missingId = R.id.gradientAlphaSeekBar;
                                                                            // gradientAlphaSeekBar and gradientRotationSeekBar
                                                                            // are both cast to plain SeekBar. A SeekBar subclass
                                                                            // in the layout passes, but an unrelated progress
                                                                            // widget does not.
                                                                            SeekBar gradientAlphaSeekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.gradientAlphaSeekBar);
                                                                            if (gradientAlphaSeekBar != null) {
                                                                                missingId = R.id.gradientBottomActionsLayout;
                                                                                ConstraintLayout gradientBottomActionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.gradientBottomActionsLayout);
                                                                                if (gradientBottomActionsLayout != null) {
                                                                                    missingId = R.id.gradientEndColors;
                                                                                    // gradientEndColors, gradientStartColors and
                                                                                    // textColorRecyclerView reach the binding exactly as
                                                                                    // inflated. This method sets no adapter on them, so
                                                                                    // whatever fills them must do so after inflation.
                                                                                    RecyclerView gradientEndColors = (RecyclerView) ViewBindings.findChildViewById(root, R.id.gradientEndColors);
                                                                                    if (gradientEndColors != null) {
                                                                                        missingId = R.id.gradientFullRotateImage;
                                                                                        // The four gradient image lookups, here and below,
                                                                                        // keep no reference: each result is cast and
                                                                                        // null-checked inline, then dropped. The cast still
                                                                                        // throws ClassCastException if the ID is on a view
                                                                                        // that is not an ImageView. Removing any of these
                                                                                        // views from the layout still stops the binding.
                                                                                        if (((ImageView) ViewBindings.findChildViewById(root, R.id.gradientFullRotateImage)) != null) {
                                                                                            missingId = R.id.gradientOpaqueImage;
                                                                                            if (((ImageView) ViewBindings.findChildViewById(root, R.id.gradientOpaqueImage)) != null) {
                                                                                                missingId = R.id.gradientRotationImage;
                                                                                                if (((ImageView) ViewBindings.findChildViewById(root, R.id.gradientRotationImage)) != null) {
                                                                                                    missingId = R.id.gradientRotationSeekBar;
                                                                                                    SeekBar gradientRotationSeekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.gradientRotationSeekBar);
                                                                                                    if (gradientRotationSeekBar != null) {
                                                                                                        // Order decides the report. For example, if
                                                                                                        // gradientOpaqueImage and gradientStartColors are
                                                                                                        // both missing, only gradientOpaqueImage is named,
                                                                                                        // because its lookup comes first and the chain stops
                                                                                                        // there.
                                                                                                        missingId = R.id.gradientStartColors;
                                                                                                        RecyclerView gradientStartColors = (RecyclerView) ViewBindings.findChildViewById(root, R.id.gradientStartColors);
                                                                                                        if (gradientStartColors != null) {
                                                                                                            missingId = R.id.gradientTransparentImage;
                                                                                                            // This is the last existence-only lookup. Every view
                                                                                                            // found after it is passed to the binding.
                                                                                                            if (((ImageView) ViewBindings.findChildViewById(root, R.id.gradientTransparentImage)) != null) {
                                                                                                                missingId = R.id.mainActionsLayout;
                                                                                                                ConstraintLayout mainActionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.mainActionsLayout);
                                                                                                                if (mainActionsLayout != null) {
                                                                                                                    missingId = R.id.openSansRegularFontButton;
                                                                                                                    AppCompatImageButton openSansRegularFontButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.openSansRegularFontButton);
                                                                                                                    if (openSansRegularFontButton != null) {
                                                                                                                        missingId = R.id.robotoRegularFontButton;
                                                                                                                        AppCompatImageButton robotoRegularFontButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.robotoRegularFontButton);
                                                                                                                        if (robotoRegularFontButton != null) {
                                                                                                                            missingId = R.id.stateTopLayout;
                                                                                                                            RelativeLayout stateTopLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.stateTopLayout);
                                                                                                                            if (stateTopLayout != null) {
                                                                                                                                missingId = R.id.textAlignmentButton;
                                                                                                                                AppCompatImageButton textAlignmentButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.textAlignmentButton);
                                                                                                                                if (textAlignmentButton != null) {
                                                                                                                                    missingId = R.id.textBackgroundButton;
                                                                                                                                    AppCompatImageButton textBackgroundButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.textBackgroundButton);
                                                                                                                                    if (textBackgroundButton != null) {
                                                                                                                                        missingId = R.id.textColorRecyclerView;
                                                                                                                                        RecyclerView textColorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.textColorRecyclerView);
                                                                                                                                        if (textColorRecyclerView != null) {
                                                                                                                                            missingId = R.id.textFontsLayout;
                                                                                                                                            // textFontsLayout, textOptionsLayout and
                                                                                                                                            // bottomButtonsLayout share the LinearLayout type.
                                                                                                                                            // The constructor call tells them apart only by
                                                                                                                                            // position, just as it does for the 17
                                                                                                                                            // AppCompatImageButtons it receives.
                                                                                                                                            LinearLayout textFontsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.textFontsLayout);
                                                                                                                                            if (textFontsLayout != null) {
                                                                                                                                                missingId = R.id.textOptionsLayout;
                                                                                                                                                LinearLayout textOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.textOptionsLayout);
                                                                                                                                                if (textOptionsLayout != null) {
                                                                                                                                                    missingId = R.id.textViewSizeSlider;
                                                                                                                                                    StoryTextSizeSlider textViewSizeSlider = (StoryTextSizeSlider) ViewBindings.findChildViewById(root, R.id.textViewSizeSlider);
                                                                                                                                                    if (textViewSizeSlider != null) {
                                                                                                                                                        missingId = R.id.undoButton;
                                                                                                                                                        // undoButton is the 37th and last lookup. Once it is
                                                                                                                                                        // found, nothing else is checked before the binding
                                                                                                                                                        // is built.
                                                                                                                                                        AppCompatImageButton undoButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.undoButton);
                                                                                                                                                        // Only this branch builds a binding. Every other way
                                                                                                                                                        // out of the nest falls through to the error report
                                                                                                                                                        // below.
                                                                                                                                                        if (undoButton != null) {
                                                                                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                                                                                            // layout's top-level element must be one. The
                                                                                                                                                            // arguments are positional and must match the
                                                                                                                                                            // StoryScreenBinding constructor order exactly: the
                                                                                                                                                            // root plus 32 views. The bottomLayoutTopGuideline and the four
                                                                                                                                                            // image views are left out, so 37 lookups yield 32
                                                                                                                                                            // stored children. Swapping two arguments of the
                                                                                                                                                            // same type compiles but binds the wrong views.
                                                                                                                                                            return new StoryScreenBinding((ConstraintLayout) root, addAddonButton, addGradientButton, addStickersButton, addTextButton, alexBrushRegularFontButton, balooRegularFontButton, bigShouldersDisplayRegularFontButton, bottomButtonsLayout, cancelButton, closeStateButton, composeStoryView, createStoryButton, cropButton, deleteOverlayButton, doneButton, forwardButton, gradientAlphaSeekBar, gradientBottomActionsLayout, gradientEndColors, gradientRotationSeekBar, gradientStartColors, mainActionsLayout, openSansRegularFontButton, robotoRegularFontButton, stateTopLayout, textAlignmentButton, textBackgroundButton, textColorRecyclerView, textFontsLayout, textOptionsLayout, textViewSizeSlider, undoButton);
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
        // Reached only after a failed lookup, with missingId still set to that view's ID. getResourceName
        // returns the "package:type/entry" form, for example "package:id/undoButton". It throws
        // Resources.NotFoundException if missingId is not a known resource.
        Resources resources = root.getResources();
        // concat produces "Missing required view with ID: " followed by the resource name of the
        // missing view. What happens next is decided by ErrorReporter2, and this method continues
        // only if reportError returns.
        ErrorReporter2.reportError("Missing required view with ID: ".concat(resources.getResourceName(missingId)));
        // No partial binding is ever built. When reportError returns normally, callers receive
        // null instead of a binding and must handle that case.
        return null;
    }

    /**
     * Forwards arity, owner class, method name, JVM signature and flags unchanged to
     * FunctionReferenceImpl; INFLATER shows the values in use.
     */
    public CreateStoryBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
