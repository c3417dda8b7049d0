/*
 * Inflates a LinearLayout-rooted layout, resolves each child the CreateVideoPostOptionsBinding
 * needs, and attaches checked-change handlers to three radio buttons and click handlers to seven
 * buttons. After construction, updateMediaState drives the view: it records whether the media came
 * from recorded videos, loads cover or thumbnail images through ViewFinder, and applies d_2 calls
 * to the cover and trailer controls. When the media has a trailer URI, it also subscribes to work
 * built from that URI and passes the subscription to disposables. getVideoOptions reads the radio
 * buttons back as "trailer", "poster" or "locked".
 */
package com.valvodor.loyalfanscreator.ui.view.timeline;

import androidx.viewbinding.ViewBindings;

import viewutils.ViewFinder;

import events.ViewEventHandler;

import trailer.TrailerTask;

import singles.SingleFactory;

import consumers.SuccessHandler;

import selection.SelectionClickHandler;

import timelineviews.BaseVideoPostOptionsView;
import timelineviews.CheckedChangeHandler;
import timelineviews.ClickHandler;
import timelineviews.ComponentProvider;
import timelineviews.CreateVideoPostOptionsListener;
import timelineviews.RxErrorHandlers;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import postbinding.CreateVideoPostOptionsBinding;

import com.bumptech.glide.d_2;
import com.valvodor.loyalfanscreator.model.view.post.CreatePostMediaSelected;

import kg.b_2;
import kg.c_2;

import kotlin.jvm.internal.Intrinsics;

import bitmap.BitmapUtils;

import tasks.TaskWrapper;

import components.AppComponent;

public final class CreateVideoPostOptionsView extends BaseVideoPostOptionsView {
    public static final int $stable;
    /**
     * Assigned from the singleton component in the constructor when injected is false, or by
     * setBitmapUtils. While it is null, getBitmapUtils throws instead of returning it.
     */
    public BitmapUtils bitmapUtils;
    public final CreateVideoPostOptionsBinding binding;
    /**
     * Mirrors isFromRecordedVideos() of the last media passed to updateMediaState; it stays false
     * until the first call.
     */
    public boolean fromRecordedVideos;
    /**
     * One per instance, created before inflation. updateMediaState passes each trailer
     * subscription it creates to this object through c, one for every call whose media has a
     * trailer URI.
     */
    public final b_2 disposables;
    /**
     * Written only by the recorded-videos branch of updateMediaState, and only when that media has
     * a custom cover. A later call without a cover, or a call for non-recorded media, leaves the
     * previous URI in place; it starts as null.
     */
    public Uri customCoverUri;
    /**
     * Stored as given by setListener, null included.
     */
    public CreateVideoPostOptionsListener listener;

    static {
        $stable = 0;
    }

    /**
     * Work runs in this order: bitmapUtils lookup, disposables, inflation, child lookups, binding,
     * then listeners. A missing child therefore throws before any listener is attached.
     */
    public CreateVideoPostOptionsView(Context context, AttributeSet attr) {
        super(context, attr, 0, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        // Field injection runs once, on first construction
        if (!injected) {
            injected = true;
            bitmapUtils = ((AppComponent) (ComponentProvider) generatedComponent()).singletonComponent.bitmapUtils();
        }
        disposables = new b_2(0);
        // attachToRoot is false, so the returned view is the layout's own root. It is searched for
        // children below, cast to LinearLayout when the binding is built, and attached to this
        // view by addView.
        View inflate = LayoutInflater.from(context).inflate(2131558719, this, false);
        addView(inflate);
        // missingId holds the id being resolved, reported if that child is absent
        int missingId = 2131362277;
        // Lookups run one at a time in a fixed order, each nested inside the previous success. The
        // first absent child stops the chain, and only its id reaches the error message even if
        // later children are missing too. For example, if trailerPreview is absent, missingId
        // keeps that child's id and none of the lookups after it run.
        AppCompatTextView chooseCoverLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362277);
        if (chooseCoverLabel != null) {
            missingId = 2131362444;
            AppCompatImageView customCoverImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362444);
            if (customCoverImageView != null) {
                missingId = 2131362453;
                CardView customTrailerCover = (CardView) ViewBindings.findChildViewById(inflate, 2131362453);
                if (customTrailerCover != null) {
                    missingId = 2131362649;
                    AppCompatImageButton editCustomCover = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131362649);
                    if (editCustomCover != null) {
                        missingId = 2131363844;
                        AppCompatImageView trailerPreview = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363844);
                        if (trailerPreview != null) {
                            missingId = 2131363936;
                            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363936);
                            if (textView != null) {
                                missingId = 2131364098;
                                AppCompatImageButton removeCustomCover = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131364098);
                                if (removeCustomCover != null) {
                                    missingId = 2131364111;
                                    AppCompatImageButton removeTrailer = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131364111);
                                    if (removeTrailer != null) {
                                        missingId = 2131364338;
                                        RadioButton lockedRadioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131364338);
                                        if (lockedRadioButton != null) {
                                            missingId = 2131364341;
                                            RadioButton trailerRadioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131364341);
                                            if (trailerRadioButton != null) {
                                                missingId = 2131364342;
                                                RadioButton posterRadioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131364342);
                                                if (posterRadioButton != null) {
                                                    missingId = 2131364497;
                                                    AppCompatTextView suggestionDescriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                            2131364497);
                                                    if (suggestionDescriptionTextView != null) {
                                                        missingId = 2131364701;
                                                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate,
                                                                2131364701);
                                                        if (imageView != null) {
                                                            missingId = 2131364768;
                                                            AppCompatTextView uploadCoverButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                    2131364768);
                                                            if (uploadCoverButton != null) {
                                                                missingId = 2131364769;
                                                                AppCompatTextView uploadCoverMediaCloudButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                        2131364769);
                                                                if (uploadCoverMediaCloudButton != null) {
                                                                    missingId = 2131364776;
                                                                    AppCompatTextView uploadTrailerButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                            2131364776);
                                                                    if (uploadTrailerButton != null) {
                                                                        missingId = 2131364777;
                                                                        AppCompatTextView uploadTrailerMediaCloudButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                                2131364777);
                                                                        if (uploadTrailerMediaCloudButton != null) {
                                                                            missingId = 2131364848;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate,
                                                                                    2131364848);
                                                                            if (linearLayout != null) {
                                                                                missingId = 2131364884;
                                                                                AppCompatTextView videoSizeDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                                        2131364884);
                                                                                if (videoSizeDescription != null) {
                                                                                    missingId = 2131364895;
                                                                                    LinearLayout videoTrailerLayout = (LinearLayout) ViewBindings.findChildViewById(inflate,
                                                                                            2131364895);
                                                                                    if (videoTrailerLayout != null) {
                                                                                        // The root cast requires the layout root to be a
                                                                                        // LinearLayout, otherwise ClassCastException is
                                                                                        // thrown before binding is set. No handler is
                                                                                        // attached until this assignment has succeeded.
                                                                                        this.binding = new CreateVideoPostOptionsBinding((LinearLayout) inflate, chooseCoverLabel,
                                                                                                customCoverImageView, customTrailerCover, editCustomCover, trailerPreview, textView,
                                                                                                removeCustomCover, removeTrailer, lockedRadioButton, trailerRadioButton,
                                                                                                posterRadioButton, suggestionDescriptionTextView, imageView, uploadCoverButton, uploadCoverMediaCloudButton,
                                                                                                uploadTrailerButton, uploadTrailerMediaCloudButton, linearLayout, videoSizeDescription, videoTrailerLayout);
                                                                                        // Each of the three radio buttons gets its own
                                                                                        // CheckedChangeHandler built from this view, the
                                                                                        // context and a distinct integer: 0 for the trailer
                                                                                        // button, 1 for poster and 2 for locked.
                                                                                        trailerRadioButton.setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                                context, 0));
                                                                                        // binding was assigned above and is final, so this
                                                                                        // null check passes for any instance that reaches
                                                                                        // this point. The same holds for the checks repeated
                                                                                        // before each later use.
                                                                                        CreateVideoPostOptionsBinding binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        CheckedChangeHandler posterHandler = new CheckedChangeHandler(this, context, 1);
                                                                                        ((RadioButton) binding.posterRadioButton)
                                                                                                .setOnCheckedChangeListener(posterHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        CheckedChangeHandler lockedHandler = new CheckedChangeHandler(this, context, 2);
                                                                                        ((RadioButton) binding.lockedRadioButton)
                                                                                                .setOnCheckedChangeListener(lockedHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        // Seven ClickHandlers follow, each built from this
                                                                                        // view and one integer from 0 to 6. They are
                                                                                        // assigned in this order: uploadCoverButton,
                                                                                        // uploadCoverMediaCloudButton, uploadTrailerButton,
                                                                                        // uploadTrailerMediaCloudButton, removeCustomCover,
                                                                                        // editCustomCover, removeTrailer.
                                                                                        ClickHandler uploadCoverHandler = new ClickHandler(this, 0);
                                                                                        binding.uploadCoverButton.setOnClickListener(uploadCoverHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ClickHandler mediaCloudCoverHandler = new ClickHandler(this, 1);
                                                                                        binding.uploadCoverMediaCloudButton.setOnClickListener(mediaCloudCoverHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ClickHandler uploadTrailerHandler = new ClickHandler(this, 2);
                                                                                        ((AppCompatTextView) binding.uploadTrailerButton)
                                                                                                .setOnClickListener(uploadTrailerHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ClickHandler mediaCloudTrailerHandler = new ClickHandler(this, 3);
                                                                                        ((AppCompatTextView) binding.uploadTrailerMediaCloudButton)
                                                                                                .setOnClickListener(mediaCloudTrailerHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ClickHandler removeCoverHandler = new ClickHandler(this, 4);
                                                                                        ((AppCompatImageButton) binding.removeCustomCover)
                                                                                                .setOnClickListener(removeCoverHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ClickHandler editCoverHandler = new ClickHandler(this, 5);
                                                                                        ((AppCompatImageButton) binding.editCustomCover)
                                                                                                .setOnClickListener(editCoverHandler);
                                                                                        binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ClickHandler removeTrailerHandler = new ClickHandler(this, 6);
                                                                                        ((AppCompatImageButton) binding.removeTrailer)
                                                                                                .setOnClickListener(removeTrailerHandler);
                                                                                        // Success returns here; falling out of the nested
                                                                                        // checks means some child was absent.
                                                                                        return;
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
        // getResourceName gives the full package:type/entry name for missingId, so the message
        // names the absent child. It can itself throw Resources.NotFoundException if the id is not
        // defined.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Updates the controls for one selected video. The recorded-videos flag picks one of two
     * branches, and each applies d_2 calls to the views it names. Views a branch does not name
     * keep whatever state an earlier call gave them. mediaSelected is dereferenced at once, so a
     * null argument throws NullPointerException.
     */
    public final void updateMediaState(CreatePostMediaSelected.VideoMediaSelected mediaSelected, boolean isPublished) {
        // Stored before branching, so the field reflects this call even if a later step throws.
        boolean isFromRecordedVideos = mediaSelected.isFromRecordedVideos();
        this.fromRecordedVideos = isFromRecordedVideos;
        // Recorded-videos branch: isPublished, getSelectedThumbnailUri(), getTrailerUri(),
        // customTrailerCover and the two upload-trailer buttons are not consulted here.
        if (isFromRecordedVideos) {
            CreateVideoPostOptionsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView uploadCoverButton = binding.uploadCoverButton;
            Intrinsics.checkNotNullExpressionValue(uploadCoverButton, "uploadCoverButton");
            // The six views from here down to videoSizeDescription all go through k. The else
            // branch passes five of the same views to v and the suggestion text to t, so each of
            // these six gets a different call depending on the branch taken.
            d_2.k(uploadCoverButton);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView uploadCoverMediaCloudButton = binding.uploadCoverMediaCloudButton;
            Intrinsics.checkNotNullExpressionValue(uploadCoverMediaCloudButton, "uploadCoverMediaCloudButton");
            d_2.k(uploadCoverMediaCloudButton);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView suggestionDescriptionTextView = binding.suggestionDescriptionTextView;
            Intrinsics.checkNotNullExpressionValue(suggestionDescriptionTextView, "suggestionDescriptionTextView");
            d_2.k(suggestionDescriptionTextView);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView chooseCoverLabel = binding.chooseCoverLabel;
            Intrinsics.checkNotNullExpressionValue(chooseCoverLabel, "chooseCoverLabel");
            d_2.k(chooseCoverLabel);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout videoTrailerLayout = (LinearLayout) binding.videoTrailerLayout;
            Intrinsics.checkNotNullExpressionValue(videoTrailerLayout, "videoTrailerLayout");
            d_2.k(videoTrailerLayout);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView videoSizeDescription = (AppCompatTextView) binding.videoSizeDescription;
            Intrinsics.checkNotNullExpressionValue(videoSizeDescription, "videoSizeDescription");
            d_2.k(videoSizeDescription);
            // The cover URI is read once and reused. When it is null, nothing below runs, leaving
            // the customCoverUri field, the image and the remove and edit buttons as an earlier
            // call left them.
            Uri customCoverUri = mediaSelected.getCustomCoverUri();
            if (customCoverUri != null) {
                this.customCoverUri = customCoverUri;
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView customCoverImageView = binding.customCoverImageView;
                Intrinsics.checkNotNullExpressionValue(customCoverImageView, "customCoverImageView");
                ViewFinder.loadImage(customCoverImageView, customCoverUri);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton removeCustomCover = (AppCompatImageButton) binding.removeCustomCover;
                Intrinsics.checkNotNullExpressionValue(removeCustomCover, "removeCustomCover");
                // removeCustomCover gets v and editCustomCover gets k. This matches the
                // custom-cover case of the else branch and is the reverse of its thumbnail case.
                d_2.v(removeCustomCover);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton editCustomCover = (AppCompatImageButton) binding.editCustomCover;
                Intrinsics.checkNotNullExpressionValue(editCustomCover, "editCustomCover");
                d_2.k(editCustomCover);
            }
        } else {
            // Non-recorded branch. For example, with no cover URI, a thumbnail URI and no trailer,
            // this path: gives the five cover-area views v; passes !isPublished to t; clears and
            // loads the thumbnail; gives remove k and edit v; gives both upload-trailer buttons v
            // and the trailer card k.
            CreateVideoPostOptionsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout videoTrailerLayout = (LinearLayout) binding.videoTrailerLayout;
            Intrinsics.checkNotNullExpressionValue(videoTrailerLayout, "videoTrailerLayout");
            d_2.v(videoTrailerLayout);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView chooseCoverLabel = binding.chooseCoverLabel;
            Intrinsics.checkNotNullExpressionValue(chooseCoverLabel, "chooseCoverLabel");
            d_2.v(chooseCoverLabel);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView uploadCoverButton = binding.uploadCoverButton;
            Intrinsics.checkNotNullExpressionValue(uploadCoverButton, "uploadCoverButton");
            d_2.v(uploadCoverButton);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView videoSizeDescription = (AppCompatTextView) binding.videoSizeDescription;
            Intrinsics.checkNotNullExpressionValue(videoSizeDescription, "videoSizeDescription");
            d_2.v(videoSizeDescription);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView uploadCoverMediaCloudButton = binding.uploadCoverMediaCloudButton;
            Intrinsics.checkNotNullExpressionValue(uploadCoverMediaCloudButton, "uploadCoverMediaCloudButton");
            d_2.v(uploadCoverMediaCloudButton);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView suggestionDescriptionTextView = binding.suggestionDescriptionTextView;
            Intrinsics.checkNotNullExpressionValue(suggestionDescriptionTextView, "suggestionDescriptionTextView");
            // t receives the negation of isPublished: isPublished true passes false, and false
            // passes true.
            d_2.t(suggestionDescriptionTextView, !isPublished);
            // A custom cover takes precedence over a selected thumbnail, and this branch does not
            // store either URI in customCoverUri. When both are null, neither block runs, so the
            // cover image and the remove and edit buttons keep their earlier state, while the
            // upload buttons keep the v given above.
            if (mediaSelected.getCustomCoverUri() != null) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView customCoverImageView = binding.customCoverImageView;
                Intrinsics.checkNotNullExpressionValue(customCoverImageView, "customCoverImageView");
                // The getter is called again rather than reused, and checkNotNull throws if it now
                // returns null.
                Uri customCoverUri = mediaSelected.getCustomCoverUri();
                Intrinsics.checkNotNull(customCoverUri);
                ViewFinder.loadImage(customCoverImageView, customCoverUri);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                uploadCoverButton = binding.uploadCoverButton;
                Intrinsics.checkNotNullExpressionValue(uploadCoverButton, "uploadCoverButton");
                // The upload buttons that just received v above receive k here, so with a custom
                // cover they end on k.
                d_2.k(uploadCoverButton);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                uploadCoverMediaCloudButton = binding.uploadCoverMediaCloudButton;
                Intrinsics.checkNotNullExpressionValue(uploadCoverMediaCloudButton, "uploadCoverMediaCloudButton");
                d_2.k(uploadCoverMediaCloudButton);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton removeCustomCover = (AppCompatImageButton) binding.removeCustomCover;
                Intrinsics.checkNotNullExpressionValue(removeCustomCover, "removeCustomCover");
                d_2.v(removeCustomCover);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton editCustomCover = (AppCompatImageButton) binding.editCustomCover;
                Intrinsics.checkNotNullExpressionValue(editCustomCover, "editCustomCover");
                d_2.k(editCustomCover);
            } else if (mediaSelected.getSelectedThumbnailUri() != null) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView customCoverImageView = binding.customCoverImageView;
                Intrinsics.checkNotNullExpressionValue(customCoverImageView, "customCoverImageView");
                // ViewFinder.clearImage runs on the view before the thumbnail is loaded into it;
                // the custom-cover case loads its image without this step.
                ViewFinder.clearImage(customCoverImageView);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                customCoverImageView = binding.customCoverImageView;
                Intrinsics.checkNotNullExpressionValue(customCoverImageView, "customCoverImageView");
                Uri selectedThumbnailUri = mediaSelected.getSelectedThumbnailUri();
                Intrinsics.checkNotNull(selectedThumbnailUri);
                ViewFinder.loadImage(customCoverImageView, selectedThumbnailUri);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton removeCustomCover = (AppCompatImageButton) binding.removeCustomCover;
                Intrinsics.checkNotNullExpressionValue(removeCustomCover, "removeCustomCover");
                // The thumbnail case reverses the custom-cover pairing: remove gets k and edit
                // gets v.
                d_2.k(removeCustomCover);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageButton editCustomCover = (AppCompatImageButton) binding.editCustomCover;
                Intrinsics.checkNotNullExpressionValue(editCustomCover, "editCustomCover");
                d_2.v(editCustomCover);
            }
            // Trailer handling runs whatever the cover outcome was. getTrailerUri() decides which
            // of two opposite sets of calls the trailer card and the two upload-trailer buttons
            // receive.
            if (mediaSelected.getTrailerUri() != null) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView customTrailerCover = (CardView) binding.customTrailerCover;
                Intrinsics.checkNotNullExpressionValue(customTrailerCover, "customTrailerCover");
                // The trailer card gets v and both upload-trailer buttons get k before the preview
                // work is built, so these views change even if building or subscribing throws.
                d_2.v(customTrailerCover);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView uploadTrailerButton = (AppCompatTextView) binding.uploadTrailerButton;
                Intrinsics.checkNotNullExpressionValue(uploadTrailerButton, "uploadTrailerButton");
                d_2.k(uploadTrailerButton);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView uploadTrailerMediaCloudButton = (AppCompatTextView) binding.uploadTrailerMediaCloudButton;
                Intrinsics.checkNotNullExpressionValue(uploadTrailerMediaCloudButton, "uploadTrailerMediaCloudButton");
                d_2.k(uploadTrailerMediaCloudButton);
                Uri trailerUri = mediaSelected.getTrailerUri();
                Intrinsics.checkNotNull(trailerUri);
                // Builds a TrailerTask from this view and the trailer URI and wraps it in a
                // TaskWrapper for SingleFactory.defer. Success goes to a SuccessHandler chained to
                // a ViewEventHandler on this view, and errors go to the shared
                // RxErrorHandlers.ON_ERROR.
                ViewEventHandler eventHandler = new ViewEventHandler(this, 11);
                TrailerTask trailerTask = new TrailerTask(21, this, trailerUri);
                c_2 disposable = SingleFactory.defer(new TaskWrapper(trailerTask, 0)).subscribe(new SuccessHandler(7, eventHandler), RxErrorHandlers.ON_ERROR);
                // Each call that reaches this point hands disposables one more subscription.
                this.disposables.c(disposable);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The click handler captures this mediaSelected, so the preview keeps referring to
                // it until a later call with a trailer replaces the listener. Calls without a
                // trailer leave the old listener set.
                SelectionClickHandler trailerClickHandler = new SelectionClickHandler(15, this, mediaSelected);
                binding.trailerPreview.setOnClickListener(trailerClickHandler);
            } else {
                // No trailer: the upload-trailer buttons get v and the trailer card gets k, the
                // reverse of the branch above.
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView uploadTrailerButton = (AppCompatTextView) binding.uploadTrailerButton;
                Intrinsics.checkNotNullExpressionValue(uploadTrailerButton, "uploadTrailerButton");
                d_2.v(uploadTrailerButton);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView uploadTrailerMediaCloudButton = (AppCompatTextView) binding.uploadTrailerMediaCloudButton;
                Intrinsics.checkNotNullExpressionValue(uploadTrailerMediaCloudButton, "uploadTrailerMediaCloudButton");
                d_2.v(uploadTrailerMediaCloudButton);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView customTrailerCover = (CardView) binding.customTrailerCover;
                Intrinsics.checkNotNullExpressionValue(customTrailerCover, "customTrailerCover");
                d_2.k(customTrailerCover);
            }
        }
    }

    /**
     * Intrinsics.throwUninitializedPropertyAccessException always throws, so a caller gets either
     * a non-null BitmapUtils or an UninitializedPropertyAccessException, never null.
     */
    public final BitmapUtils getBitmapUtils() {
        BitmapUtils bitmapUtils = this.bitmapUtils;
        if (bitmapUtils != null) {
            return bitmapUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmapUtils");
        return null;
    }

    /**
     * Maps the radio buttons to one string by precedence: trailer first, then poster, otherwise
     * locked.
     */
    public final String getVideoOptions() {
        CreateVideoPostOptionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String option;
        if (((RadioButton) binding.trailerRadioButton).isChecked()) {
            option = "trailer";
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // lockedRadioButton itself is not consulted. With trailer and poster both unchecked,
            // the result is "locked" whatever its state; if trailer and poster were both checked,
            // "trailer" wins.
            option = ((RadioButton) binding.posterRadioButton).isChecked() ? "poster" : "locked";
        }
        return option;
    }

    /**
     * Null is rejected by the Intrinsics check; any other value replaces the one the constructor
     * looked up.
     */
    public final void setBitmapUtils(BitmapUtils bitmapUtils) {
        Intrinsics.checkNotNullParameter(bitmapUtils, "<set-?>");
        this.bitmapUtils = bitmapUtils;
    }

    /**
     * No null check, unlike setBitmapUtils, so passing null clears the stored listener.
     */
    public final void setListener(CreateVideoPostOptionsListener listener) {
        this.listener = listener;
    }
}
