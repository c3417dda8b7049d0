/*
 * Holds direct references to every view of the new global discount layout, so a caller can reach
 * them without its own lookups. inflate builds the layout from a LayoutInflater with no parent,
 * then looks up twenty-eight child views by id in a fixed order. If all are found, they go into
 * the constructor together with the root cast to LinearLayout, and getRoot hands that root back
 * for a caller to attach or return. The first lookup that finds nothing stops the search and
 * throws, naming that view's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/** View binding of res/layout/new_global_discount.xml (NewGlobalDiscountFragment). */
public final class NewGlobalDiscountBinding implements ViewBinding {
    /**
     * Private, unlike the other views, so callers reach the top view only through getRoot; inflate
     * stores the inflated root here after a cast, so the layout's top element must be a
     * LinearLayout or that cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field is final and set once by the constructor. Its declared type is what
     * inflate's assignment casts the found view to, so a layout view of another type under the
     * same id throws ClassCastException in inflate, not the missing-view exception.
     */
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final FrameLayout flSelectAudience;
    @NonNull
    public final AppCompatTextView tvSelectAudience;
    @NonNull
    public final FrameLayout flSelectGroup;
    @NonNull
    public final LFSearchView svGroupSearch;
    @NonNull
    public final AppCompatImageView ivClearGroupSearch;
    @NonNull
    public final RecyclerView rvGroups;
    @NonNull
    public final LinearLayout cvSelectedGroup;
    @NonNull
    public final AppCompatTextView tvGroupName;
    @NonNull
    public final AppCompatTextView tvFollowers;
    @NonNull
    public final FrameLayout flSelectFan;
    @NonNull
    public final LFSearchView svFanSearch;
    @NonNull
    public final AppCompatImageView ivClearFanSearch;
    @NonNull
    public final RecyclerView rvFans;
    @NonNull
    public final FrameLayout flSelectedFan;
    @NonNull
    public final LFUserProfilePictureView ivSlFanImage;
    @NonNull
    public final LFUserNameView slFanInfo;
    @NonNull
    public final FrameLayout flSelectDiscount;
    @NonNull
    public final AppCompatTextView tvSelectDiscount;
    @NonNull
    public final AppCompatTextView tvStartDate;
    @NonNull
    public final AppCompatImageView ivClearStartDate;
    @NonNull
    public final FrameLayout flSelectEndDate;
    @NonNull
    public final AppCompatTextView tvEndDate;
    @NonNull
    public final AppCompatImageView ivClearEndDate;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final AppCompatButton btnDeleteDiscount;
    @NonNull
    public final AppCompatButton btnCancel;

    public NewGlobalDiscountBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull FrameLayout flSelectAudience,
            @NonNull AppCompatTextView tvSelectAudience,
            @NonNull FrameLayout flSelectGroup,
            @NonNull LFSearchView svGroupSearch,
            @NonNull AppCompatImageView ivClearGroupSearch,
            @NonNull RecyclerView rvGroups,
            @NonNull LinearLayout cvSelectedGroup,
            @NonNull AppCompatTextView tvGroupName,
            @NonNull AppCompatTextView tvFollowers,
            @NonNull FrameLayout flSelectFan,
            @NonNull LFSearchView svFanSearch,
            @NonNull AppCompatImageView ivClearFanSearch,
            @NonNull RecyclerView rvFans,
            @NonNull FrameLayout flSelectedFan,
            @NonNull LFUserProfilePictureView ivSlFanImage,
            @NonNull LFUserNameView slFanInfo,
            @NonNull FrameLayout flSelectDiscount,
            @NonNull AppCompatTextView tvSelectDiscount,
            @NonNull AppCompatTextView tvStartDate,
            @NonNull AppCompatImageView ivClearStartDate,
            @NonNull FrameLayout flSelectEndDate,
            @NonNull AppCompatTextView tvEndDate,
            @NonNull AppCompatImageView ivClearEndDate,
            @NonNull AppCompatButton btnConfirm,
            @NonNull AppCompatButton btnDeleteDiscount,
            @NonNull AppCompatButton btnCancel) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.flSelectAudience = flSelectAudience;
        this.tvSelectAudience = tvSelectAudience;
        this.flSelectGroup = flSelectGroup;
        this.svGroupSearch = svGroupSearch;
        this.ivClearGroupSearch = ivClearGroupSearch;
        this.rvGroups = rvGroups;
        this.cvSelectedGroup = cvSelectedGroup;
        this.tvGroupName = tvGroupName;
        this.tvFollowers = tvFollowers;
        this.flSelectFan = flSelectFan;
        this.svFanSearch = svFanSearch;
        this.ivClearFanSearch = ivClearFanSearch;
        this.rvFans = rvFans;
        this.flSelectedFan = flSelectedFan;
        this.ivSlFanImage = ivSlFanImage;
        this.slFanInfo = slFanInfo;
        this.flSelectDiscount = flSelectDiscount;
        this.tvSelectDiscount = tvSelectDiscount;
        this.tvStartDate = tvStartDate;
        this.ivClearStartDate = ivClearStartDate;
        this.flSelectEndDate = flSelectEndDate;
        this.tvEndDate = tvEndDate;
        this.ivClearEndDate = ivClearEndDate;
        this.btnConfirm = btnConfirm;
        this.btnDeleteDiscount = btnDeleteDiscount;
        this.btnCancel = btnCancel;
    }

    /**
     * Narrows ViewBinding.getRoot's return type to LinearLayout as a covariant override, so
     * callers can use LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewGlobalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attachToRoot return the layout's own top view, unattached.
        // With no parent to build LayoutParams from, the root's layout_ attributes from XML are
        // dropped, and the caller must add the root to a container itself.
        View root = inflater.inflate(R.layout.new_global_discount, null, false);
        // id is set before the labeled block and updated before each lookup, so when a lookup
        // returns null and the block is left, id still holds the id that failed; setting the first
        // one here covers a missing ivBack too.
        int id = R.id.ivBack;
        // A labeled block rather than a loop: each break missingId jumps to the first statement
        // after the block, skipping the return, so reaching that statement always means some view
        // was not found.
        missingId: {
            AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
            // Checks run one at a time in field order, so only the first absent view is reported;
            // if ivBack and btnCancel were both absent, only ivBack's id reaches the message.
            if (ivBack == null) break missingId;
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) break missingId;
            id = R.id.flSelectAudience;
            FrameLayout flSelectAudience = ViewBindings.findChildViewById(root, id);
            if (flSelectAudience == null) break missingId;
            id = R.id.tvSelectAudience;
            AppCompatTextView tvSelectAudience = ViewBindings.findChildViewById(root, id);
            if (tvSelectAudience == null) break missingId;
            id = R.id.flSelectGroup;
            FrameLayout flSelectGroup = ViewBindings.findChildViewById(root, id);
            if (flSelectGroup == null) break missingId;
            id = R.id.svGroupSearch;
            LFSearchView svGroupSearch = ViewBindings.findChildViewById(root, id);
            if (svGroupSearch == null) break missingId;
            id = R.id.ivClearGroupSearch;
            AppCompatImageView ivClearGroupSearch = ViewBindings.findChildViewById(root, id);
            if (ivClearGroupSearch == null) break missingId;
            id = R.id.rvGroups;
            RecyclerView rvGroups = ViewBindings.findChildViewById(root, id);
            if (rvGroups == null) break missingId;
            id = R.id.cvSelectedGroup;
            LinearLayout cvSelectedGroup = ViewBindings.findChildViewById(root, id);
            if (cvSelectedGroup == null) break missingId;
            id = R.id.tvGroupName;
            AppCompatTextView tvGroupName = ViewBindings.findChildViewById(root, id);
            if (tvGroupName == null) break missingId;
            id = R.id.tvFollowers;
            AppCompatTextView tvFollowers = ViewBindings.findChildViewById(root, id);
            if (tvFollowers == null) break missingId;
            id = R.id.flSelectFan;
            FrameLayout flSelectFan = ViewBindings.findChildViewById(root, id);
            if (flSelectFan == null) break missingId;
            id = R.id.svFanSearch;
            LFSearchView svFanSearch = ViewBindings.findChildViewById(root, id);
            if (svFanSearch == null) break missingId;
            id = R.id.ivClearFanSearch;
            AppCompatImageView ivClearFanSearch = ViewBindings.findChildViewById(root, id);
            if (ivClearFanSearch == null) break missingId;
            id = R.id.rvFans;
            RecyclerView rvFans = ViewBindings.findChildViewById(root, id);
            if (rvFans == null) break missingId;
            id = R.id.flSelectedFan;
            FrameLayout flSelectedFan = ViewBindings.findChildViewById(root, id);
            if (flSelectedFan == null) break missingId;
            id = R.id.ivSlFanImage;
            LFUserProfilePictureView ivSlFanImage = ViewBindings.findChildViewById(root, id);
            if (ivSlFanImage == null) break missingId;
            id = R.id.slFanInfo;
            LFUserNameView slFanInfo = ViewBindings.findChildViewById(root, id);
            if (slFanInfo == null) break missingId;
            id = R.id.flSelectDiscount;
            FrameLayout flSelectDiscount = ViewBindings.findChildViewById(root, id);
            if (flSelectDiscount == null) break missingId;
            id = R.id.tvSelectDiscount;
            AppCompatTextView tvSelectDiscount = ViewBindings.findChildViewById(root, id);
            if (tvSelectDiscount == null) break missingId;
            id = R.id.tvStartDate;
            AppCompatTextView tvStartDate = ViewBindings.findChildViewById(root, id);
            if (tvStartDate == null) break missingId;
            id = R.id.ivClearStartDate;
            AppCompatImageView ivClearStartDate = ViewBindings.findChildViewById(root, id);
            if (ivClearStartDate == null) break missingId;
            id = R.id.flSelectEndDate;
            FrameLayout flSelectEndDate = ViewBindings.findChildViewById(root, id);
            if (flSelectEndDate == null) break missingId;
            id = R.id.tvEndDate;
            AppCompatTextView tvEndDate = ViewBindings.findChildViewById(root, id);
            if (tvEndDate == null) break missingId;
            id = R.id.ivClearEndDate;
            AppCompatImageView ivClearEndDate = ViewBindings.findChildViewById(root, id);
            if (ivClearEndDate == null) break missingId;
            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(root, id);
            if (btnConfirm == null) break missingId;
            id = R.id.btnDeleteDiscount;
            AppCompatButton btnDeleteDiscount = ViewBindings.findChildViewById(root, id);
            if (btnDeleteDiscount == null) break missingId;
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(root, id);
            if (btnCancel == null) break missingId;
            // Reached only when all twenty-eight lookups returned non-null; the root cast is the
            // one remaining step that can fail.
            return new NewGlobalDiscountBinding((LinearLayout) root, ivBack, tvTitle, flSelectAudience, tvSelectAudience, flSelectGroup, svGroupSearch, ivClearGroupSearch, rvGroups, cvSelectedGroup, tvGroupName, tvFollowers, flSelectFan, svFanSearch, ivClearFanSearch, rvFans, flSelectedFan, ivSlFanImage, slFanInfo, flSelectDiscount, tvSelectDiscount, tvStartDate, ivClearStartDate, flSelectEndDate, tvEndDate, ivClearEndDate, btnConfirm, btnDeleteDiscount, btnCancel);
        }
        // getResourceName gives the full package:type/entry name of the last id tried, so when
        // tvTitle is the first view not found the message ends in :id/tvTitle.
        String missingId = root.getResources().getResourceName(id);
        // A layout missing any required view fails here, at inflation, rather than later at a use
        // of a null field; the type is NullPointerException and only the message tells which view
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
