/*
 * Tag entry widget: a text input, an add button and a container that holds rows of tag chips. The
 * constructor binds four required children, attaches a TagTextWatcher to the input and a click
 * listener to the button. onTagInputChanged disables the button for a tag that is already listed
 * and strips spaces from the input. Tags live in videoTags, and each shown tag gets a chip laid
 * out row by row in currentRow. updateInputState caps input at ten tags and notifies the listener.
 */
package com.valvodor.loyalfanscreator.ui.view;

import androidx.viewbinding.ViewBindings;

import A6.TagInputListener;

import S9.PostFormFragment;

import V9.TagChip;
import V9.TagListener;
import V9.TagView;

import Yg.IterableUtils;
import Yg.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.model.view.videostore.VideoTag;
import com.valvodor.loyalfanscreator.viewmodel.post.CreatePostViewModel;

import F1.ViewFinder;

import M3.TagClickListener;

import C8.TagChipClickListener;

import S8.AddVideoTagBinding;

import j4.TagTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lh.Intrinsics;

import th.StringReplacer;
import th.StringUtils;

public final class AddVideoTagView extends LinearLayout implements TagView {
    public static final int $stable = 0;
    public final AddVideoTagBinding binding;
    public TagListener listener;
    public final TagTextWatcher tagWatcher;
    /**
     * Last row added to the container; it stays null until the first chip, and later chips are
     * appended here while they fit.
     */
    public LinearLayout currentRow;
    /**
     * getVideoTagsList returns this same list object and setVideoTagsList swaps the reference, so
     * callers work on the live list.
     */
    public List<VideoTag> videoTags;

    public AddVideoTagView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.videoTags = new ArrayList<>();
        // Kept in a field so setTagInputSilently can detach and reattach this exact instance.
        this.tagWatcher = new TagTextWatcher(3, new TagInputListener(this, 28));
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_add_video_tag, this, false);
        addView(view);
        // Bind the inflated layout; a missing child view is a fatal layout error
        int missingId = 2131362013;
        AppCompatButton addButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362013);
        if (addButton != null) {
            missingId = 2131362014;
            TextView tagInput = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362014);
            if (tagInput != null) {
                missingId = 2131362015;
                // Checked for presence only; this view is not stored in the binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362015) != null) {
                    LinearLayout root = (LinearLayout) view;
                    missingId = 2131364531;
                    LinearLayout tagsContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131364531);
                    if (tagsContainer != null) {
                        binding = new AddVideoTagBinding((ViewGroup) root, (View) addButton, (Object) tagInput, (View) tagsContainer, 9);
                        // Attached only after the binding exists, because the watcher's path reads
                        // view.binding.
                        tagInput.addTextChangedListener(tagWatcher);
                        AddVideoTagBinding binding3 = binding;
                        ((AppCompatButton) binding3.button).setOnClickListener(new TagClickListener(5, this, context));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The match only prepends '#' to the typed text, so with a stored "#cats", typing "cats" or
     * "#cats" disables the button, but with a stored "cats", typing "#cats" does not.
     */
    public static void onTagInputChanged(AddVideoTagView view, String text) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(text, "it");
        AddVideoTagBinding binding2 = view.binding;
        // A tag may be entered with or without its leading '#'
        boolean alreadyAdded = false;
        for (VideoTag tag : view.videoTags) {
            if (Intrinsics.areEqual(tag.getTagName(), text) || Intrinsics.areEqual(tag.getTagName(), "#".concat(text))) {
                alreadyAdded = true;
                break;
            }
        }
        ((AppCompatButton) binding2.button).setEnabled(!alreadyAdded);
        // Tags cannot contain spaces
        if (StringUtils.contains(text, " ", false)) {
            // All spaces are stripped, for example "my tag" becomes "mytag". The duplicate check
            // is then run again on the stripped text.
            String stripped = StringReplacer.replace(text, " ", "");
            // The watcher is detached during setText, so the recursive call below is the only
            // re-check, and the stripped text has no spaces, so recursion stops after one level.
            view.setTagInputSilently(stripped);
            onTagInputChanged(view, stripped);
        }
    }

    /**
     * Removing the watcher first stops setText from firing it and re-entering onTagInputChanged;
     * the cursor is then moved to the end of the new text.
     */
    private void setTagInputSilently(String text) {
        AddVideoTagBinding binding2 = binding;
        ((AppCompatEditText) binding2.input).removeTextChangedListener(tagWatcher);
        AddVideoTagBinding binding3 = binding;
        ((AppCompatEditText) binding3.input).setText(text);
        AddVideoTagBinding binding4 = binding;
        ((AppCompatEditText) binding4.input).setSelection(text.length());
        AddVideoTagBinding binding5 = binding;
        ((AppCompatEditText) binding5.input).addTextChangedListener(tagWatcher);
    }

    public final void addNewRow(TagChip tagChip) {
        LinearLayout row = new LinearLayout(getContext());
        // Orientation 0 is LinearLayout.HORIZONTAL; the row spans the container width and wraps
        // its height.
        row.setOrientation(0);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        AddVideoTagBinding binding2 = binding;
        ((LinearLayout) binding2.container).addView(row);
        row.addView(tagChip);
        currentRow = row;
    }

    public final void addTagChip(VideoTag tag, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TagChip tagChip = new TagChip(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_tag_chip, tagChip, false);
        tagChip.addView(view);
        int missingId = 2131364094;
        View removeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131364094);
        if (removeButton != null) {
            missingId = 2131364534;
            TextView tagNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131364534);
            if (tagNameView != null) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                tagNameView.setText(tag.getTagName());
                removeButton.setOnClickListener(new TagChipClickListener(this, tag, tagChip, 4));
                // Both specs of 0 mean UNSPECIFIED, so the detached chip reports its natural width
                // for the fit check.
                tagChip.measure(0, 0);
                int chipWidth = tagChip.getMeasuredWidth();
                ViewGroup placeholderLayout = currentRow;
                if (placeholderLayout == null) {
                    addNewRow(tagChip);
                } else {
                    // Put the chip on the current row if it still fits, otherwise start a new row
                    AddVideoTagBinding binding3 = binding;
                    // Example: container 600, row chips 200 and 250 leave 150, so a 150 chip fits
                    // (>=) and a 180 chip starts a new row; before layout the width is 0, so any
                    // chip of nonzero width starts a new row.
                    int availableWidth = ((LinearLayout) binding3.container).getWidth();
                    for (int i = 0; i < placeholderLayout.getChildCount(); i++) {
                        availableWidth -= placeholderLayout.getChildAt(i).getMeasuredWidth();
                    }
                    if (availableWidth >= chipWidth) {
                        placeholderLayout.addView(tagChip);
                    } else {
                        addNewRow(tagChip);
                    }
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With 10 or more tags both controls are disabled, and at 9 they are enabled again, overriding
     * any duplicate-check state on the button; the listener must be a PostFormFragment because it
     * is cast.
     */
    public final void updateInputState() {
        AddVideoTagBinding binding2 = binding;
        ((AppCompatEditText) binding2.input).setEnabled(videoTags.size() < 10);
        AddVideoTagBinding binding3 = binding;
        ((AppCompatButton) binding3.button).setEnabled(videoTags.size() < 10);
        TagListener listenerLocal = listener;
        if (listenerLocal != null) {
            PostFormFragment uploadFragment = (PostFormFragment) listenerLocal;
            ((CreatePostViewModel) uploadFragment.getViewModel()).markPostDirty();
            uploadFragment.onTagsChanged();
        }
    }

    public List<VideoTag> getVideoTagsList() {
        return videoTags;
    }

    public void setListener(TagListener tagListener) {
        listener = tagListener;
    }

    /**
     * Appends to the existing tags and adds one chip each, without removing duplicates or calling
     * updateInputState.
     */
    public void setVideoTagList(List<String> videoTagList) {
        Intrinsics.checkNotNullParameter(videoTagList, "videoTagList");
        List<VideoTag> mapped = new ArrayList<>(IterableUtils.collectionSizeOrDefault((Iterable<?>) videoTagList));
        Iterator iterator = videoTagList.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            mapped.add(new VideoTag(((String) item)));
        }
        List<VideoTag> tagList = ListUtils.toList(mapped);
        for (VideoTag tag : tagList) {
            videoTags.add(tag);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            addTagChip(tag, context);
        }
    }

    /**
     * Replaces only the list reference; existing chips are neither removed nor rebuilt.
     */
    public void setVideoTagsList(List<VideoTag> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        videoTags = list;
    }
}
