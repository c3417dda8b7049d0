/*
 * A bottom sheet with emoji and sticker tabs held in a pager. A pick is sent to the parent story
 * style fragment's view model as an add-emoji or add-sticker state update, and then the sheet
 * dismisses itself. onAttach finds that parent, onCreateView builds the binding, and onViewCreated
 * relies on that binding to wire the pager and tab buttons.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel

class EmojiStickersBottomSheet : BottomSheetDialogFragment, EmojiPanelListener {
    lateinit var binding: PollLimitBinding;
    var callback: StoryStyleFragment? = null;

    constructor() : super() {
    }

    /**
     * The emoji goes to the editor only when a parent callback was found in onAttach. The sheet is
     * dismissed whether or not one was found.
     */
    override fun onEmojiSelected(emoji: String) {
        val callback = this.callback;
        if (callback != null) {
            (callback.viewModel as CreateStoryViewModel).updateState(AddEmojiState(1, emoji, null), null);
        };
        val dialog: Dialog? = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        };
    }

    /**
     * A sticker picked on the stickers tab: the story editor adds it (when the sheet has one), and
     * the sheet closes either way.
     */
    fun onStickerSelected(sticker: Sticker) {
        callback?.let { (it.viewModel as CreateStoryViewModel).updateState(AddStickerState(null, sticker), null) }
        dialog?.dismiss()
    }

    /**
     * The callback is set only when the parent fragment is a StoryStyleFragment. Any other host
     * just logs, and later picks then only close the sheet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context);
        val parent = this.parentFragment;
        if (parent is StoryStyleFragment) {
            this.callback = parent;
            return;
        };
        AppLogger.instance.log("EmojiStickersBottomSheetDialogFragment: no callback handling");
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_emoji_and_stickers_layout, container, false);
        // id always holds the view currently being checked. If a lookup fails, the exception names
        // the first required view that is missing.
        var id: Int = R.id.dragSymbolImageView;
        if ((ViewBindings.findChildViewById<View>(view, R.id.dragSymbolImageView) as AppCompatImageView?) != null) {
            id = R.id.emojisButton;
            val emojisButton: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.emojisButton) as AppCompatTextView?;
            if (emojisButton != null) {
                id = R.id.emojisStickersViewPager;
                val pager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.emojisStickersViewPager) as ViewPager2?;
                if (pager != null) {
                    id = R.id.stickersButton;
                    val stickersButton: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.stickersButton) as AppCompatTextView?;
                    if (stickersButton != null) {
                        id = R.id.topButtonsLayout;
                        if ((ViewBindings.findChildViewById<View>(view, R.id.topButtonsLayout) as LinearLayout?) != null) {
                            // The root is cast to ConstraintLayout only after every child has been
                            // found, so the binding is built only from a complete layout.
                            val layout: ConstraintLayout = view as ConstraintLayout;
                            this.binding = PollLimitBinding(layout, emojisButton, pager, stickersButton, 3);
                            return layout;
                        };
                    };
                };
            };
        };
        // This point is reached only when one of the five lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is lateinit and set in onCreateView, so this method must run after onCreateView
        // has returned successfully.
        val viewBinding: PollLimitBinding = this.binding;
        val emojisButton: View = viewBinding.firstView as AppCompatTextView;
        val stickersButton: View = viewBinding.thirdView as AppCompatTextView;
        val pager: ViewPager2 = viewBinding.secondView as ViewPager2;
        pager.setAdapter(EmojiStickersPagerAdapter(this));
        // Swiping between pages is turned off, so the page changes only through code.
        pager.setUserInputEnabled(false);
        // The stickers button starts out selected and the emojis button does not.
        stickersButton.setSelected(true);
        emojisButton.setSelected(false);
        // Both listeners share the same binding and differ only in their case number: 0 for the
        // stickers button and 1 for the emojis button.
        stickersButton.setOnClickListener(TabButtonClickListener(viewBinding, 0));
        emojisButton.setOnClickListener(TabButtonClickListener(viewBinding, 1));
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState);
        // The show listener gets this fragment and case 2, so it acts when the dialog appears
        // rather than when it is created.
        dialog.setOnShowListener(BottomSheetShowListener(this, 2));
        return dialog;
    }
}
