/*
 * Holds the discounts layout's views once they have been found by id, so the fragment reads fields
 * instead of searching the view tree. inflate builds the tree without a parent and then looks up
 * each required child in a fixed order. The first child it cannot find stops the lookup, and that
 * child's resource name goes into the exception. The top view of the layout becomes the root, cast
 * to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/video_store_discounts.xml (NewVideoStoreDiscountFragment). */
public final class VideoStoreDiscountsBinding implements RootViewProvider {
    /**
     * Kept private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton btnDiscountsConfirm;
    @NonNull
    public final AppCompatButton btnDiscountsFollowers;
    @NonNull
    public final AppCompatButton btnDiscountsSelectVideos;
    @NonNull
    public final AppCompatButton btnDiscountsSubscribers;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RecyclerView rvDiscounts;
    @NonNull
    public final RecyclerView rvDiscountsVideos;
    @NonNull
    public final AppCompatTextView tvNumberOfVideos;
    @NonNull
    public final AppCompatTextView viewError;

    /**
     * Takes views that have already been found and checks nothing itself, so any caller other than
     * inflate must pass the matching views in this order.
     */
    public VideoStoreDiscountsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDiscountsConfirm,
            @NonNull AppCompatButton btnDiscountsFollowers, @NonNull AppCompatButton btnDiscountsSelectVideos,
            @NonNull AppCompatButton btnDiscountsSubscribers, @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView rvDiscounts, @NonNull RecyclerView rvDiscountsVideos,
            @NonNull AppCompatTextView tvNumberOfVideos, @NonNull AppCompatTextView viewError) {
        this.rootView = rootView;
        this.btnDiscountsConfirm = btnDiscountsConfirm;
        this.btnDiscountsFollowers = btnDiscountsFollowers;
        this.btnDiscountsSelectVideos = btnDiscountsSelectVideos;
        this.btnDiscountsSubscribers = btnDiscountsSubscribers;
        this.ivBack = ivBack;
        this.rvDiscounts = rvDiscounts;
        this.rvDiscountsVideos = rvDiscountsVideos;
        this.tvNumberOfVideos = tvNumberOfVideos;
        this.viewError = viewError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is null and attachToRoot is false, so the root comes back detached, with no
     * parent layout params applied; the caller adds it to a container.
     */
    @NonNull
    public static VideoStoreDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.video_store_discounts, null, false);
        // id always holds the view currently being looked up, and it is set before each lookup, so
        // after a break it names the missing view.
        int id = R.id.btnDiscountsConfirm;
        // Any break jumps past the return to the throw below. For example, if ivBack is absent,
        // the break comes while id is R.id.ivBack, and the message names ivBack.
        missingId: {
            // The lookup searches below root, not root itself.
            AppCompatButton btnDiscountsConfirm = ViewBindings.findChildViewById(root, id);
            if (btnDiscountsConfirm == null) break missingId;
            id = R.id.btnDiscountsFollowers;
            AppCompatButton btnDiscountsFollowers = ViewBindings.findChildViewById(root, id);
            if (btnDiscountsFollowers == null) break missingId;
            id = R.id.btnDiscountsSelectVideos;
            AppCompatButton btnDiscountsSelectVideos = ViewBindings.findChildViewById(root, id);
            if (btnDiscountsSelectVideos == null) break missingId;
            id = R.id.btnDiscountsSubscribers;
            AppCompatButton btnDiscountsSubscribers = ViewBindings.findChildViewById(root, id);
            if (btnDiscountsSubscribers == null) break missingId;
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) break missingId;
            id = R.id.rvDiscounts;
            RecyclerView rvDiscounts = ViewBindings.findChildViewById(root, id);
            if (rvDiscounts == null) break missingId;
            id = R.id.rvDiscountsVideos;
            RecyclerView rvDiscountsVideos = ViewBindings.findChildViewById(root, id);
            if (rvDiscountsVideos == null) break missingId;
            id = R.id.tvNumberOfVideos;
            AppCompatTextView tvNumberOfVideos = ViewBindings.findChildViewById(root, id);
            if (tvNumberOfVideos == null) break missingId;
            id = R.id.viewError;
            AppCompatTextView viewError = ViewBindings.findChildViewById(root, id);
            if (viewError == null) break missingId;
            // The cast assumes the top view of the layout is a LinearLayout; any other root throws
            // ClassCastException here.
            return new VideoStoreDiscountsBinding((LinearLayout) root, btnDiscountsConfirm, btnDiscountsFollowers,
                    btnDiscountsSelectVideos, btnDiscountsSubscribers, ivBack, rvDiscounts, rvDiscountsVideos,
                    tvNumberOfVideos, viewError);
        }
        // getResourceName returns the id's full name in package:type/name form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
