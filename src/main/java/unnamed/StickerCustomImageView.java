/*
 * ConstraintLayout that inflates a sticker layout and binds two child image views. It exposes the
 * sticker, the selected video id and a scale, and each setter updates the child views.
 * Construction ends in an exception if either child id is missing. setInternalScale resizes this
 * view, the inflated root and the image view together.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

import org.jetbrains.annotations.Nullable;

public final class StickerCustomImageView extends ConstraintLayout {
    public Sticker sticker;
    public String selectedVideoId;
    public final EmptyStateBinding2 binding;
    public float internalScale;

    public StickerCustomImageView(Context context) {
        super(context, null);
        // The layout is inflated with attachToRoot false and then added, so its root becomes a
        // child of this view. setInternalScale therefore has two layers of layout params to update
        // besides the image.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sticker_custom_image_view, this, false);
        addView(view);
        // missingId is set before each lookup, so the error message names the id that failed.
        int missingId = R.id.stickerImageView;
        AppCompatImageView stickerImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.stickerImageView);
        if (stickerImageView != null) {
            missingId = R.id.videoAddonImageView;
            AppCompatImageView videoAddonImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.videoAddonImageView);
            if (videoAddonImageView != null) {
                this.binding = new EmptyStateBinding2((ConstraintLayout) view, stickerImageView, videoAddonImageView, 9, false);
                this.internalScale = 1.0F;
                return;
            }
        }
        // Java requires the final binding field to be assigned on every normal exit, so this path
        // must end in a throw. throw null still ends it if raise returns.
        ErrorReporter2.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    public final float getInternalScale() {
        return this.internalScale;
    }

    @Nullable
    public final String getSelectedVideoId() {
        return this.selectedVideoId;
    }

    @Nullable
    public final Sticker getSticker() {
        return this.sticker;
    }

    /**
     * The new size is the image's current size times scale, truncated. For example, 80x200 at
     * scale 1.5 gives 120x300, which is applied, while scale 1.2 gives 96x240, which is skipped
     * because both sides must exceed 100. Before layout getWidth returns 0, so nothing resizes.
     * Each call compounds on the current size: scale 2 applied twice quadruples it.
     */
    public final void setInternalScale(float scale) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = ((ConstraintLayout) this.binding.rootView).getLayoutParams();
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.button;
        int width = (int) (appCompatImageView.getWidth() * scale);
        int height = (int) (appCompatImageView.getHeight() * scale);
        ViewGroup.LayoutParams layoutParams3 = appCompatImageView.getLayoutParams();
        if (width > 100 && height > 100) {
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams2.width = width;
            layoutParams2.height = height;
            layoutParams3.width = width;
            layoutParams3.height = height;
            // All three param objects receive the same width and height, so this view, the
            // inflated root and the image stay the same size.
            setLayoutParams(layoutParams);
            ((ConstraintLayout) this.binding.rootView).setLayoutParams(layoutParams2);
            appCompatImageView.setLayoutParams(layoutParams3);
        }
        // The scale is stored even when the size check skipped the resize.
        this.internalScale = scale;
    }

    public final void setSelectedVideoId(@Nullable String videoId) {
        AppCompatImageView videoAddonImageView = (AppCompatImageView) this.binding.progressLoading;
        // The view in binding.progressLoading is shown only while a video id is set, and passing
        // null hides it.
        ViewUtils2.setVisible(videoAddonImageView, videoId != null);
        this.selectedVideoId = videoId;
    }

    public final void setSticker(@Nullable Sticker sticker) {
        ((AppCompatImageView) this.binding.button).setImageResource(sticker == null ? 0 : sticker.getImageRes());
        this.sticker = sticker;
    }
}
