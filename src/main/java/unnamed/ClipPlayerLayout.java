/*
 * Holds the views of an already inflated media bundle gallery layout. They are handed in together
 * through the constructor and kept in final fields, with no lookup or inflation here. Callers read
 * the public fields directly and reach the outer view only through getRoot.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of res/layout/fragment_media_bundles_gallery.xml (the media bundle gallery): the bundle's count, the
 * pager and one index label a media type. The root is the layout itself.
 */
public final class ClipPlayerLayout implements ViewBinding {
    /**
     * The outer view stays private and is exposed only through getRoot, as the ViewBinding
     * contract expects.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView audioIndexTextView;
    @NonNull
    public final AppCompatTextView gifIndexTextView;
    @NonNull
    public final AppCompatTextView imageIndexTextView;
    @NonNull
    public final AppCompatTextView mediasCountTextView;
    @NonNull
    public final ViewPager2 mediasViewPager;
    /**
     * This is a field separate from rootView even though both are ConstraintLayouts; code that
     * needs the binding's root should use getRoot.
     */
    @NonNull
    public final ConstraintLayout mediasLayout;
    @NonNull
    public final AppCompatTextView videoIndexTextView;

    public ClipPlayerLayout(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView audioIndexTextView,
            @NonNull AppCompatTextView gifIndexTextView, @NonNull AppCompatTextView imageIndexTextView,
            @NonNull AppCompatTextView mediasCountTextView, @NonNull ViewPager2 mediasViewPager,
            @NonNull ConstraintLayout mediasLayout, @NonNull AppCompatTextView videoIndexTextView) {
        this.rootView = rootView;
        this.audioIndexTextView = audioIndexTextView;
        this.gifIndexTextView = gifIndexTextView;
        this.imageIndexTextView = imageIndexTextView;
        this.mediasCountTextView = mediasCountTextView;
        this.mediasViewPager = mediasViewPager;
        this.mediasLayout = mediasLayout;
        this.videoIndexTextView = videoIndexTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
