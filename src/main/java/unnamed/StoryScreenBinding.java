/*
 * Holds typed references to the views of a story editor layout rooted at a ConstraintLayout, so
 * callers reach each control through a field instead of looking it up. The constructor takes every
 * view in one fixed order and stores each in a final field, and getRoot returns the root view for
 * the ViewBinding contract. Nothing is created or inflated here, so whatever builds the binding
 * must supply all the views.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView;
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryTextSizeSlider;

public final class StoryScreenBinding implements ViewBinding {

    public final AppCompatImageButton addMediaButton;

    public final AppCompatImageButton addTextButton;

    public final AppCompatImageButton alignButton;

    /**
     * One of three RecyclerView lists, alongside colorList and fontList; the binding only holds
     * them and attaches no adapter.
     */
    public final RecyclerView backgroundList;

    public final AppCompatImageButton backButton;

    public final ConstraintLayout bottomPanel;

    public final AppCompatImageButton boldButton;

    public final AppCompatImageButton closeButton;

    public final AppCompatImageButton colorButton;

    public final RecyclerView colorList;

    public final AppCompatImageButton deleteButton;

    /**
     * The only AppCompatButton; the other buttons are AppCompatImageButtons.
     */
    public final AppCompatButton doneButton;

    public final AppCompatImageButton filterButton;

    public final ConstraintLayout fontPanel;

    public final RecyclerView fontList;

    public final AppCompatImageButton fontButton;

    public final AppCompatImageButton italicButton;

    public final LinearLayout leftPanel;

    public final AppCompatImageButton layerButton;

    public final RelativeLayout optionsLayout;

    /**
     * One of two plain SeekBars, with textSizeSeekBar as the other; textSizeSlider is a separate
     * StoryTextSizeSlider.
     */
    public final SeekBar opacitySeekBar;

    public final AppCompatImageButton previewButton;

    public final AppCompatImageButton publishButton;

    public final AppCompatImageButton redoButton;

    /**
     * Returned by getRoot as the binding's root view.
     */
    public final ConstraintLayout rootLayout;

    public final LinearLayout rightPanel;

    public final AppCompatImageButton stickerButton;

    public final StoryTextSizeSlider textSizeSlider;

    /**
     * A StoryComposableView from the createstory module, held like any other view.
     */
    public final StoryComposableView storyView;

    /**
     * An LFButton from the common UI module, unlike the platform and AppCompat widgets used
     * elsewhere.
     */
    public final LFButton nextButton;

    public final SeekBar textSizeSeekBar;

    public final LinearLayout toolbarLayout;

    public final AppCompatImageButton undoButton;

    /**
     * The parameter order differs from the field order above, so callers must pass the views in
     * this order. Adjacent arguments of the same type, such as the many image buttons, still
     * compile when swapped, which binds the wrong view to a field.
     */
    public StoryScreenBinding(ConstraintLayout rootLayout,
                               AppCompatImageButton backButton,
                               AppCompatImageButton undoButton,
                               AppCompatImageButton redoButton,
                               AppCompatImageButton previewButton,
                               AppCompatImageButton publishButton,
                               AppCompatImageButton addTextButton,
                               AppCompatImageButton addMediaButton,
                               LinearLayout toolbarLayout,
                               AppCompatButton doneButton,
                               AppCompatImageButton filterButton,
                               StoryComposableView storyView,
                               LFButton nextButton,
                               AppCompatImageButton stickerButton,
                               AppCompatImageButton colorButton,
                               AppCompatImageButton fontButton,
                               AppCompatImageButton alignButton,
                               SeekBar textSizeSeekBar,
                               ConstraintLayout bottomPanel,
                               RecyclerView backgroundList,
                               SeekBar opacitySeekBar,
                               RecyclerView colorList,
                               ConstraintLayout fontPanel,
                               AppCompatImageButton boldButton,
                               AppCompatImageButton italicButton,
                               RelativeLayout optionsLayout,
                               AppCompatImageButton closeButton,
                               AppCompatImageButton layerButton,
                               RecyclerView fontList,
                               LinearLayout leftPanel,
                               LinearLayout rightPanel,
                               StoryTextSizeSlider textSizeSlider,
                               AppCompatImageButton deleteButton) {
        // Each argument is stored as given, so a null argument leaves its field null.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.previewButton = previewButton;
        this.publishButton = publishButton;
        this.addTextButton = addTextButton;
        this.addMediaButton = addMediaButton;
        this.toolbarLayout = toolbarLayout;
        this.doneButton = doneButton;
        this.filterButton = filterButton;
        this.storyView = storyView;
        this.nextButton = nextButton;
        this.stickerButton = stickerButton;
        this.colorButton = colorButton;
        this.fontButton = fontButton;
        this.alignButton = alignButton;
        this.textSizeSeekBar = textSizeSeekBar;
        this.bottomPanel = bottomPanel;
        this.backgroundList = backgroundList;
        this.opacitySeekBar = opacitySeekBar;
        this.colorList = colorList;
        this.fontPanel = fontPanel;
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.optionsLayout = optionsLayout;
        this.closeButton = closeButton;
        this.layerButton = layerButton;
        this.fontList = fontList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.textSizeSlider = textSizeSlider;
        this.deleteButton = deleteButton;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }
}
