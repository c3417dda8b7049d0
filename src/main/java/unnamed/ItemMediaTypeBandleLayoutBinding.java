/*
 * Inflates one media cell of a conversation's grid and gives the caller its views as public
 * fields. inflate looks each view up by id and adds no other behaviour, so callers fill in
 * duration, icon, image, price and placeholder themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of one medium of a conversation's media grid (layout item_media_type_bandle_layout),
 * as MultiItemViewHolder's media row reads them; the fields are named after the layout's ids.
 */
public final class ItemMediaTypeBandleLayoutBinding implements RootViewProvider {
    /**
     * The layout's root view, which getRoot also returns.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView durationTextView;
    public final AppCompatImageView iconMediaType;
    public final AppCompatImageView imageMediaView;
    public final AppCompatTextView lockedMessagePriceTextView;
    public final CardView mediaPlaceholder;

    public ItemMediaTypeBandleLayoutBinding(ConstraintLayout root, AppCompatTextView durationTextView,
            AppCompatImageView iconMediaType, AppCompatImageView imageMediaView,
            AppCompatTextView lockedMessagePriceTextView, CardView mediaPlaceholder) {
        this.root = root;
        this.durationTextView = durationTextView;
        this.iconMediaType = iconMediaType;
        this.imageMediaView = imageMediaView;
        this.lockedMessagePriceTextView = lockedMessagePriceTextView;
        this.mediaPlaceholder = mediaPlaceholder;
    }

    public static ItemMediaTypeBandleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflated ConstraintLayout itself comes back here, with
        // layout params taken from parent when one is given.
        View root = inflater.inflate(R.layout.item_media_type_bandle_layout, parent, attachToParent);
        // Each lookup uses findViewById without a check, so a view missing from the layout leaves
        // its field null instead of throwing.
        return new ItemMediaTypeBandleLayoutBinding((ConstraintLayout) root,
                root.findViewById(R.id.durationTextView), root.findViewById(R.id.iconMediaType),
                root.findViewById(R.id.imageMediaView), root.findViewById(R.id.lockedMessagePriceTextView),
                root.findViewById(R.id.mediaPlaceholder));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
