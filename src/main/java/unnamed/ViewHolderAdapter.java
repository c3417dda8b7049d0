/*
 * Builds RecyclerView row holders for one of several list kinds, chosen by an adapterType fixed at
 * construction. For each new row, onCreateViewHolder switches on adapterType and inflates that
 * kind's row layout. It then looks up every required child by id in a fixed order and stops at the
 * first one that is absent. When all are found it wraps them in a binding or holder object, and
 * every kind except adapterType 0 wraps that again in an ItemBinder tagged with an integer. For
 * adapterType 10, getItemViewType first maps each menu option to view type 0 or 1, and
 * onCreateViewHolder uses that to pick a compact or a detailed layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

import java.util.ArrayList;

/**
 * Only view-type selection and holder creation are overridden here. Items are read through the
 * inherited getItems, and each holder is built from nothing but the inflater, the parent and the
 * two final fields, so creating a row has no side effects on the adapter.
 */
public final class ViewHolderAdapter extends AdapterSupertype {

    /**
     * One inflater serves every row layout. onCreateViewHolder copies it into a local and
     * null-checks it at the start of each case, just before that case's inflate call.
     */
    public final LayoutInflater layoutInflater;

    // Selects which list item layout this adapter inflates
    public final int adapterType;

    /**
     * Both fields are final and assigned once. An adapter's row kind is therefore fixed for its
     * whole lifetime, and switching a list to another row kind needs a new adapter instance.
     */
    public ViewHolderAdapter(LayoutInflater layoutInflater, int adapterType) {
        this.layoutInflater = layoutInflater;
        this.adapterType = adapterType;
        new ArrayList<>();
    }

    /**
     * Sets the same two fields as the other constructor, in the opposite order. The order has no
     * effect because neither assignment reads the other field.
     */
    public ViewHolderAdapter(LayoutInflater layoutInflater, int adapterType, boolean z) {
        this.adapterType = adapterType;
        this.layoutInflater = layoutInflater;
    }

    /**
     * For adapterType 10 the item at position is cast to MenuOptionModel, so every item in such an
     * adapter must be one, or the cast throws ClassCastException. Its description must also be
     * non-null, because length() is called on it directly. Example: a description of "" has length
     * 0 and gives type 0, the compact row, while "Manage alerts" has length 13 and gives type 1.
     * onCreateViewHolder treats any non-zero type as detailed, so only the zero test matters.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.adapterType) {
            case 10:
                // Menu options with a description use the detailed layout
                return ((MenuOptionModel) getItems(position)).getOptionDescription().length() == 0 ? 0 : 1;
            default:
                // Every adapterType other than 10 keeps the supertype's view type.
                // onCreateViewHolder never reads that value for those kinds, because they switch
                // on adapterType alone.
                return super.getItemViewType(position);
        }
    }

    /**
     * Each case follows the same pattern: inflate, then a chain of nested null checks in which the
     * id variable is set to the next id just before its lookup. When a lookup fails, the id
     * variable still holds exactly the id that was missing, and the message built from it names
     * that view. Views checked only for presence, such as headers and labels, must still exist in
     * the layout for the row to be built, even though they are not passed on. Only adapterType 10
     * reads viewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
        // Holds the inflated root for most cases, and each of those cases assigns it before its
        // first use. Case 0 inflates into its own local rootview instead and assigns this variable
        // only after it has built the holder.
        View rootView;
        final int i = this.adapterType;
        LayoutInflater layoutInflater = this.layoutInflater;
        // Stays null unless a case assigns it on success. Every failure path returns this variable
        // unchanged, so each one returns null once ErrorReporter2.report returns.
        BaseViewHolder baseViewHolder = null;
        // Every case returns from inside itself on both success and failure, so no case falls
        // through into the next, even though there are no break statements.
        switch (i) {
            case 0: {
                // Calling getClass() on a null inflater throws NullPointerException, so a null
                // inflater fails here, before inflate is reached. The same guard opens every case.
                layoutInflater.getClass();
                // attachToRoot is false, so the row is not added to parent here. RecyclerView
                // attaches it itself later, while parent still supplies the layout params for the
                // root.
                View rootview = layoutInflater.inflate(R.layout.list_item_viewer, parent, false);
                // id3 always holds the lookup in progress. For example, if reactionsLayout is
                // absent, id3 already equals R.id.reactionsLayout when the chain falls through, so
                // the report names that view rather than placeholderViewerImage, which was found.
                int id3 = R.id.placeholderViewerImage;
                AppCompatTextView placeholderViewerImage = (AppCompatTextView)
                        ViewBindings.findChildViewById(rootview, id3);
                if (placeholderViewerImage != null) {
                    id3 = R.id.reactionsLayout;
                    RelativeLayout reactionsLayout = (RelativeLayout) ViewBindings.findChildViewById
                            (rootview, id3);
                    if (reactionsLayout != null) {
                        id3 = R.id.viewerImage;
                        AppCompatImageView viewerImage = (AppCompatImageView) ViewBindings.findChildViewById
                                (rootview, id3);
                        if (viewerImage != null) {
                            id3 = R.id.viewerImageLayout;
                            // viewerImageLayout is checked only for presence; the binding never
                            // receives it.
                            if (((RelativeLayout) ViewBindings.findChildViewById(rootview, id3)) != null) {
                                id3 = R.id.viewerNameTextView;
                                LFUserNameView        lFUserNameView = (LFUserNameView)
                                        ViewBindings.findChildViewById(rootview, id3);
                                if (lFUserNameView != null) {
                                    // The cast assumes list_item_viewer has a ConstraintLayout
                                    // root. Any other root type would throw ClassCastException
                                    // here, after every child lookup has already passed.
                                    ListItemViewerBinding viewBinding = new
                                            ListItemViewerBinding((ConstraintLayout) rootview,
                                            placeholderViewerImage, reactionsLayout, viewerImage,
                                            lFUserNameView);
                                    // This is the only case that returns its holder directly
                                    // rather than wrapping it in ItemBinder. Its second argument
                                    // is 0, and nothing else in this class sets that value.
                                    ViewerViewHolder viewerViewHolder = new ViewerViewHolder
                                            (viewBinding, 0);
                                    // rootView now refers to the holder's root, and both dimension
                                    // reads below go through its resources. The failure report
                                    // uses the separate rootview local, so it does not depend on
                                    // this assignment.
                                    rootView = viewerViewHolder.root;
                                    // Both margins are pixel sizes read from dimension resources.
                                    // They are set after construction and before the holder is
                                    // returned, so they are in place before RecyclerView binds
                                    // this row.
                                    viewerViewHolder.startMargin =
                                            rootView.getResources().getDimensionPixelSize(
                                                    R.dimen.reaction_start_no_margin);
                                    viewerViewHolder.margin =
                                            rootView.getResources().getDimensionPixelSize
                                                    (R.dimen.reaction_margin);
                                    return viewerViewHolder;
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup in the chain returns null. getResourceName turns the int
                // id into its full resource name, so the message shows a readable name rather than
                // a number.
                ErrorReporter2.report("Missing required view with ID: " + rootview.getResources().getResourceName(id3));
                return baseViewHolder;
            }
            case 1: {
                layoutInflater.getClass();
                // Discount summary row: seven ids are looked up in order. headerLayout and
                // videoImageViewContainer are presence checks only, and the other five go into the
                // holder.
                rootView = layoutInflater.inflate(R.layout.list_item_discount_summary, parent, false);
                // id4 plays the same role as id3 in case 0: it is reassigned before each lookup,
                // so the report below names the first view that is missing.
                int id4 = R.id.deleteDiscountButton;
                AppCompatImageView deleteDiscountButton = (AppCompatImageView)
                        ViewBindings.findChildViewById(rootView, id4);
                if (deleteDiscountButton != null) {
                    id4 = R.id.discountsCount;
                    AppCompatTextView discountsCount = (AppCompatTextView) ViewBindings.findChildViewById
                            (rootView, id4);
                    if (discountsCount != null) {
                        id4 = R.id.editDiscountButton;
                        AppCompatImageView editDiscountButton = (AppCompatImageView)
                                ViewBindings.findChildViewById(rootView, id4);
                        if (editDiscountButton != null) {
                            id4 = R.id.headerLayout;
                            // headerLayout must be a ConstraintLayout, or this cast throws
                            // ClassCastException, even though the result is only compared with
                            // null.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id4)) != null) {
                                id4 = R.id.videoImageView;
                                AppCompatImageView videoImageView = (AppCompatImageView)
                                        ViewBindings.findChildViewById(rootView, id4);
                                if (videoImageView != null) {
                                    id4 = R.id.videoImageViewContainer;
                                    if (((CardView) ViewBindings.findChildViewById(rootView, id4)) != null) {
                                        id4 = R.id.videoTitle;
                                        AppCompatTextView videoTitle = (AppCompatTextView)
                                                ViewBindings.findChildViewById(rootView, id4);
                                        if (videoTitle != null) {
                                            // The root is cast to CardView, so
                                            // list_item_discount_summary must have a CardView
                                            // root. The holder keeps the root plus five of the
                                            // seven views that were found.
                                            DiscountVideoHolder discountVideoHolder = new
                                                    DiscountVideoHolder((CardView) rootView,
                                                    deleteDiscountButton, discountsCount,
                                                    editDiscountButton,
                                                    videoImageView, videoTitle);
                                            // The integer given to ItemBinder equals adapterType
                                            // here, but not in every case: case 6 passes 7, case 8
                                            // passes 9 and case 10 passes 17 or 18. It cannot be
                                            // taken as a copy of adapterType.
                                            return new ItemBinder(discountVideoHolder, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in every case, the message uses the id last assigned, which is always one of
                // this row's seven ids.
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id4));
                return baseViewHolder;
            }
            case 2: {
                layoutInflater.getClass();
                // Fan discount row: thirteen ids are checked. endDateLabel, startDateLabel and
                // headerLayout only need to exist, and the other ten go into FanProfileHolder
                // together with the CardView root.
                rootView = layoutInflater.inflate(R.layout.list_item_fan_discount, parent, false);
                int id5 = R.id.datesLayout;
                ConstraintLayout datesLayout = (ConstraintLayout) ViewBindings.findChildViewById
                        (rootView, id5);
                if (datesLayout != null) {
                    // deleteDiscountButton and editDiscountButton share their ids with case 1.
                    // They are looked up again here because each case inflates its own layout and
                    // searches only inside that layout.
                    id5 = R.id.deleteDiscountButton;
                    AppCompatImageView deleteDiscountButton2 = (AppCompatImageView)
                            ViewBindings.findChildViewById(rootView, id5);
                    if (deleteDiscountButton2 != null) {
                        id5 = R.id.discountAmount;
                        AppCompatTextView discountAmount = (AppCompatTextView)
                                ViewBindings.findChildViewById(rootView, id5);
                        if (discountAmount != null) {
                            id5 = R.id.editDiscountButton;
                            AppCompatImageView editDiscountButton2 = (AppCompatImageView)
                                    ViewBindings.findChildViewById(rootView, id5);
                            if (editDiscountButton2 != null) {
                                id5 = R.id.endDateContainer;
                                LinearLayout endDateContainer = (LinearLayout)
                                        ViewBindings.findChildViewById(rootView, id5);
                                if (endDateContainer != null) {
                                    id5 = R.id.endDateLabel;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id5)) != null) {
                                        id5 = R.id.endDateValue;
                                        AppCompatTextView endDateValue = (AppCompatTextView)
                                                ViewBindings.findChildViewById(rootView, id5);
                                        if (endDateValue != null) {
                                            id5 = R.id.fanImageView;
                                            // The view with id fanImageView must be an
                                            // LFUserProfilePictureView or a subclass, or this cast
                                            // throws ClassCastException.
                                            LFUserProfilePictureView lFUserProfilePictureView =
                                                    (LFUserProfilePictureView) ViewBindings
                                                            .findChildViewById(rootView, id5);
                                            if (lFUserProfilePictureView != null) {
                                                id5 = R.id.fanName;
                                                AppCompatTextView fanName = (AppCompatTextView)
                                                        ViewBindings.findChildViewById(rootView, id5);
                                                if (fanName != null) {
                                                    id5 = R.id.headerLayout;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                                    id5)) != null) {
                                                        id5 = R.id.startDateContainer;
                                                        LinearLayout startDateContainer = (LinearLayout)
                                                                ViewBindings.findChildViewById(rootView, id5);
                                                        if (startDateContainer != null) {
                                                            id5 = R.id.startDateLabel;
                                                            if (((AppCompatTextView)
                                                                    ViewBindings.findChildViewById
                                                                            (rootView, id5)) != null) {
                                                                id5 = R.id.startDateValue;
                                                                AppCompatTextView startDateValue = (AppCompatTextView)
                                                                        ViewBindings.findChildViewById
                                                                                (rootView, id5);
                                                                if (startDateValue != null) {
                                                                    // The ten views are passed in the order they were
                                                                    // looked up, with the three presence-only views left
                                                                    // out.
                                                                    FanProfileHolder
                                                                         fanProfileHolder = new
                                                                            FanProfileHolder((CardView) rootView, datesLayout,
                                                                            deleteDiscountButton2, discountAmount,
                                                                            editDiscountButton2, endDateContainer,
                                                                            endDateValue,
                                                                            lFUserProfilePictureView, fanName,
                                                                            startDateContainer,
                                                                            startDateValue);
                                                                    // FanProfileHolder is wrapped with 2, which equals
                                                                    // adapterType in this case.
                                                                    return new ItemBinder(fanProfileHolder, 2);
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
                // With thirteen nested checks, the reported id shows which check stopped the
                // chain. For example, a layout lacking only startDateValue passes the first twelve
                // lookups and reports R.id.startDateValue.
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id5));
                return baseViewHolder;
            }
            case 3: {
                layoutInflater.getClass();
                // Income history row: four text views are looked up, and all of them are kept in
                // the binding under a ConstraintLayout root.
                rootView = layoutInflater.inflate(R.layout.list_item_income_history, parent, false);
                int id6 = R.id.historyAmount;
                AppCompatTextView historyAmount = (AppCompatTextView) ViewBindings.findChildViewById
                        (rootView, id6);
                if (historyAmount != null) {
                    id6 = R.id.historyMethod;
                    AppCompatTextView historyMethod = (AppCompatTextView)
                            ViewBindings.findChildViewById(rootView, id6);
                    if (historyMethod != null) {
                        id6 = R.id.paymentStatusText;
                        AppCompatTextView  paymentStatusText = (AppCompatTextView)
                                ViewBindings.findChildViewById(rootView, id6);
                        if (paymentStatusText != null) {
                            id6 = R.id.paymentTitle;
                            AppCompatTextView paymentTitle =(AppCompatTextView)
                                    ViewBindings.findChildViewById(rootView, id6);
                            if (paymentTitle != null) {
                                ListItemIncomeHistoryBinding binding = new
                                        ListItemIncomeHistoryBinding((ConstraintLayout) rootView,
                                        historyAmount, historyMethod, paymentStatusText, paymentTitle);
                                // The binding goes straight into ItemBinder with 3; there is no
                                // intermediate holder object in this case.
                                return new ItemBinder(binding, 3);
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id6));
                return baseViewHolder;
            }
            case 4: {
                layoutInflater.getClass();
                // Income summary row: two text views are required, and both are kept.
                rootView = layoutInflater.inflate(R.layout.list_item_income_summary, parent, false);
                int id7 = R.id.incomeAmountText;
                AppCompatTextView  incomeAmountText = (AppCompatTextView)
                        ViewBindings.findChildViewById(rootView, id7);
                if (incomeAmountText != null) {
                    id7 = R.id.incomeTypeText;
                    AppCompatTextView  incomeTypeText = (AppCompatTextView)
                            ViewBindings.findChildViewById(rootView, id7);
                    if (incomeTypeText != null) {
                        // The root is passed twice, once as the holder's root and once as a
                        // separate ConstraintLayout argument, so both arguments refer to the same
                        // inflated view.
                        ColorSwatchHolder binding =
                                new ColorSwatchHolder((ConstraintLayout) rootView, incomeAmountText,
                                        incomeTypeText, (ConstraintLayout) rootView);
                        return
                                new ItemBinder(binding, 4);
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id7));
                return baseViewHolder;
            }
            case 5: {
                layoutInflater.getClass();
                // Individual price row: eighteen ids are checked. The five label views,
                // headerLayout and labelsLayout are presence checks only, and the remaining eleven
                // are passed to FollowerHolder.
                rootView = layoutInflater.inflate(R.layout.list_item_individual_price, parent, false);
                int id8 = R.id.audioLabel;
                // The first check is on a label the holder never receives, so a layout missing
                // only audioLabel fails before any of the views that are kept are looked up.
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id8)) != null) {
                    id8 = R.id.audioMessagePrice;
                    AppCompatTextView audioMessagePrice = (AppCompatTextView)
                            ViewBindings.findChildViewById(rootView, id8);
                    if (audioMessagePrice != null) {
                        id8 = R.id.deleteIndividualPricesButton;
                        AppCompatImageView deleteIndividualPricesButton = (AppCompatImageView)
                                ViewBindings.findChildViewById(rootView, id8);
                        if (deleteIndividualPricesButton != null) {
                            id8 = R.id.fanStatusContainer;
                            LinearLayout fanStatusContainer = (LinearLayout)
                                    ViewBindings.findChildViewById(rootView, id8);
                            if (fanStatusContainer != null) {
                                id8 = R.id.gifLabel;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id8)) != null) {
                                    id8 = R.id.gifMessagePrice;
                                    AppCompatTextView gifMessagePrice = (AppCompatTextView)
                                            ViewBindings.findChildViewById(rootView, id8);
                                    if (gifMessagePrice != null) {
                                        id8 = R.id.headerLayout;
                                        if (((ConstraintLayout)
                                                ViewBindings.findChildViewById(rootView, id8)) != null) {
                                            id8 = R.id.imageLabel;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById
                                                    (rootView, id8)) != null) {
                                                id8 = R.id.imageMessagePrice;
                                                AppCompatTextView imageMessagePrice = (AppCompatTextView)
                                                        ViewBindings.findChildViewById
                                                                (rootView, id8);
                                                if (imageMessagePrice != null) {
                                                    id8 = R.id.labelsLayout;
                                                    // labelsLayout is cast to LinearLayoutCompat, while
                                                    // fanStatusContainer in this same row is a
                                                    // LinearLayout. Each cast must match the exact class
                                                    // used in the layout, or it throws
                                                    // ClassCastException.
                                                    if (((LinearLayoutCompat)
                                                            ViewBindings.findChildViewById(rootView, id8)) != null) {
                                                        id8 = R.id.statusIcon;
                                                        AppCompatImageView statusIcon = (AppCompatImageView)
                                                                ViewBindings.findChildViewById(rootView, id8);
                                                        if (statusIcon != null) {
                                                            id8 = R.id.statusText;
                                                            AppCompatTextView statusText = (AppCompatTextView)
                                                                    ViewBindings.findChildViewById(rootView, id8);
                                                            if (statusText != null) {
                                                                id8 = R.id.textLabel;
                                                                if (((AppCompatTextView)
                                                                        ViewBindings.findChildViewById
                                                                                (rootView, id8)) != null) {
                                                                    id8 = R.id.textMessagePrice;
                                                                    AppCompatTextView textMessagePrice = (AppCompatTextView)
                                                                            ViewBindings.findChildViewById(rootView, id8);
                                                                    if (textMessagePrice != null) {
                                                                        id8 = R.id.userImageView;
                                                                        LFUserProfilePictureView lFUserProfilePictureView2 = (LFUserProfilePictureView)
                                                                                ViewBindings.findChildViewById(rootView, id8);
                                                                        if (lFUserProfilePictureView2 != null) {
                                                                            // In this layout, userNameTextView is an
                                                                            // AppCompatTextView, while the same id in case 9 is
                                                                            // cast to LFUserNameView. Each cast must match the
                                                                            // layout that its own case inflates.
                                                                            id8 = R.id.userNameTextView;
                                                                            AppCompatTextView userNameTextView = (AppCompatTextView)
                                                                                    ViewBindings.findChildViewById(rootView, id8);
                                                                            if (userNameTextView != null) {
                                                                                id8 = R.id.videoLabel;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id8)) != null) {
                                                                                    id8 = R.id.videoMessagePrice;
                                                                                    AppCompatTextView videoMessagePrice = (AppCompatTextView)
                                                                                            ViewBindings.findChildViewById(rootView, id8);
                                                                                    if (videoMessagePrice != null) {
                                                                                        // FollowerHolder takes a CardView root. Its eleven
                                                                                        // view arguments follow the lookup order, with the
                                                                                        // seven presence-only views left out.
                                                                                        FollowerHolder followerHolder = new FollowerHolder
                                                                                                ((CardView) rootView, audioMessagePrice, deleteIndividualPricesButton,
                                                                                                        fanStatusContainer, gifMessagePrice,
                                                                                                        imageMessagePrice, statusIcon, statusText,
                                                                                                        textMessagePrice, lFUserProfilePictureView2,
                                                                                                        userNameTextView, videoMessagePrice);
                                                                                        return new ItemBinder(followerHolder, 5);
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
                // The message names whichever of the eighteen ids failed first, since id8 is
                // updated before each lookup.
                ErrorReporter2.report("Missing required view with ID: " +
                        rootView.getResources().getResourceName(id8));
                return
                        baseViewHolder;
            }
            case 6: {
                layoutInflater.getClass();
                // Live recorded video row: eleven ids are checked. downloadVideoContainer,
                // playButton and playButtonBackground are presence checks only, and the other
                // eight go into the binding along with the CardView root.
                rootView = layoutInflater.inflate(R.layout.list_item_live_recorded_video,
                        parent, false);
                int id9 = R.id.deleteButton;
                AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById
                        (rootView, id9);
                if (deleteButton != null) {
                    id9 = R.id.downloadButton;
                    AppCompatImageView downloadButton = (AppCompatImageView)
                            ViewBindings.findChildViewById(rootView, id9);
                    if (downloadButton != null) {
                        id9 = R.id.downloadVideoContainer;
                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id9)) != null) {
                            id9 = R.id.playButton;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id9)) != null) {
                                id9 = R.id.playButtonBackground;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id9)) != null) {
                                    // postButton is looked up as an AppCompatTextView, so in this
                                    // layout it must be a text view, while the delete and download
                                    // buttons are image views.
                                    id9 = R.id.postButton;
                                    AppCompatTextView postButton = (AppCompatTextView)
                                            ViewBindings.findChildViewById(rootView, id9);
                                    if (postButton != null) {
                                        id9 = R.id.thumbnailImage;
                                        AppCompatImageView thumbnailImage = (AppCompatImageView)
                                                ViewBindings.findChildViewById(rootView, id9);
                                        if (thumbnailImage != null) {
                                            id9 = R.id.videoContainer;
                                            ConstraintLayout videoContainer = (ConstraintLayout)
                                                    ViewBindings.findChildViewById(rootView, id9);
                                            if (videoContainer != null) {
                                                id9 = R.id.videoDate;
                                                AppCompatTextView videoDate = (AppCompatTextView)
                                                        ViewBindings.findChildViewById(rootView, id9);
                                                if (videoDate != null) {
                                                    id9 = R.id.videoDuration;
                                                    AppCompatTextView videoDuration = (AppCompatTextView)
                                                            ViewBindings.findChildViewById(rootView, id9);
                                                    if (videoDuration != null) {
                                                        id9 = R.id.videoIsDownloading;
                                                        // videoIsDownloading must be a ProgressBar in the
                                                        // layout, or the cast throws ClassCastException.
                                                        ProgressBar videoIsDownloading = (ProgressBar)
                                                                ViewBindings.findChildViewById(rootView, id9);
                                                        if (videoIsDownloading != null) {
                                                            ListItemLiveRecordedVideoBinding binding =
                                                                    new ListItemLiveRecordedVideoBinding
                                                                            ((CardView) rootView, deleteButton,
                                                                            downloadButton,
                                                                                    postButton, thumbnailImage,
                                                                             videoContainer, videoDate,
                                                                             videoDuration,
                                                                            videoIsDownloading);
                                                            // adapterType 6 passes 7 to ItemBinder, one of the
                                                            // cases where that integer and adapterType differ.
                                                            return new ItemBinder(
                                                                            binding, 7);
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
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id9));
                return baseViewHolder;
            }
            /* comes in with ListItemReactionBinding (left out: the rows of another list; ListItemReactionBinding stands in no file or out of the build)
            case 7: {
                layoutInflater.getClass();
                // dividerGrayVertical is looked up as a plain View, so any view type is accepted
                // for it.
                rootView = layoutInflater.inflate(R.layout.list_item_reaction, parent, false);
                int id10 = R.id.dividerGrayVertical;
                View dividerGrayVertical = ViewBindings.findChildViewById(rootView, id10);
                if (dividerGrayVertical != null) {
                    id10 = R.id.reactionTypeImageView;
                    AppCompatImageView reactionTypeImageView = (AppCompatImageView)
                            ViewBindings.findChildViewById(rootView, id10);
                    if (reactionTypeImageView != null) {
                        id10 = R.id.userImageLayout;
                        // userImageLayout is required but not kept in the binding.
                        if (((RelativeLayout)
                                ViewBindings.findChildViewById(rootView, id10)) != null) {
                            id10 = R.id.userImageView;
                            LFUserProfilePictureView lFUserProfilePictureView3 = (LFUserProfilePictureView)
                                    ViewBindings.findChildViewById(rootView, id10);
                            if (lFUserProfilePictureView3 != null) {
                                id10 = R.id.userNameTextView;
                                LFUserNameView        lFUserNameView2 = (LFUserNameView)
                                        ViewBindings.findChildViewById(rootView, id10);
                                if (lFUserNameView2 != null) {
                                    ListItemReactionBinding binding =
                                            new ListItemReactionBinding((ConstraintLayout) rootView,
                                                    dividerGrayVertical, reactionTypeImageView,
                                                    lFUserProfilePictureView3, lFUserNameView2);
                                    return new ItemBinder(binding, 8);
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id10));
                return baseViewHolder;
            }
            */
            case 8: {
                layoutInflater.getClass();
                // Release form picker row: five ids are checked under a ConstraintLayout root.
                // releaseFormDetailsLayout is the only presence-only check.
                rootView = layoutInflater.inflate(R.layout.list_item_release_form_to_select, parent, false);
                int id11 = R.id.isReleaseFormSelectedCheckBox;
                // The checkbox must be an AppCompatCheckBox in the layout, or this cast throws
                // ClassCastException.
                AppCompatCheckBox isReleaseFormSelectedCheckBox = (AppCompatCheckBox)
                        ViewBindings.findChildViewById(rootView, id11);
                if (isReleaseFormSelectedCheckBox != null) {
                    id11 = R.id.releaseFormDetails;
                    AppCompatTextView releaseFormDetails = (AppCompatTextView)
                            ViewBindings.findChildViewById(rootView, id11);
                    if (releaseFormDetails != null) {
                        id11 = R.id.releaseFormDetailsLayout;
                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id11)) != null) {
                            id11 = R.id.releaseFormOpacityView;
                            // releaseFormOpacityView is taken as a plain View, so any view class
                            // passes here; the only requirement is that a child with this id
                            // exists.
                            View releaseFormOpacityView = ViewBindings.findChildViewById(rootView, id11);
                            if (releaseFormOpacityView != null) {
                                id11 = R.id.releaseFormTitle;
                                AppCompatTextView releaseFormTitle = (AppCompatTextView)
                                        ViewBindings.findChildViewById(rootView, id11);
                                if (releaseFormTitle != null) {
                                    ListItemReleaseFormToSelectBinding binding = new ListItemReleaseFormToSelectBinding
                                            ((ConstraintLayout) rootView, isReleaseFormSelectedCheckBox,
                                                    releaseFormDetails, releaseFormOpacityView,
                                                    releaseFormTitle);
                                    // adapterType 8 passes 9 to ItemBinder.
                                    return new ItemBinder(binding, 9);
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id11));
                return baseViewHolder;
            }
            case 9: {
                layoutInflater.getClass();
                // Sale row: eight ids are checked. userImageLayout is a presence check only, and
                // the other seven are kept in ListItemSaleBinding.
                rootView = layoutInflater.inflate(R.layout.list_item_sale, parent, false);
                int id12 = R.id.dividerGrayVertical;
                // dividerGrayVertical is taken as a plain View, so its class in the layout does
                // not matter.
                View dividerGrayVertical2 = ViewBindings.findChildViewById(rootView, id12);
                if (dividerGrayVertical2 != null) {
                    id12 = R.id.highestTip;
                    // highestTip and topContributor are cast to TextView rather than
                    // AppCompatTextView, so either class in the layout satisfies the cast.
                    TextView highestTip = (TextView) ViewBindings.findChildViewById(rootView, id12);
                    if (highestTip != null) {
                        id12 = R.id.priceTextView;
                        AppCompatTextView priceTextView = (AppCompatTextView)
                                ViewBindings.findChildViewById(rootView, id12);
                        if (priceTextView != null) {
                            id12 = R.id.topContributor;
                            TextView topContributor = (TextView) ViewBindings.findChildViewById
                                    (rootView, id12);
                            if (topContributor != null) {
                                id12 = R.id.typeTextView;
                                AppCompatTextView typeTextView = (AppCompatTextView)
                                        ViewBindings.findChildViewById(rootView, id12);
                                if (typeTextView != null) {
                                    id12 = R.id.userImageLayout;
                                    if (((RelativeLayout)
                                            ViewBindings.findChildViewById(rootView, id12)) != null) {
                                        id12 = R.id.userImageView;
                                        LFUserProfilePictureView lFUserProfilePictureView4 = (LFUserProfilePictureView) ViewBindings.findChildViewById(rootView, id12);
                                        if (lFUserProfilePictureView4 != null) {
                                            id12 = R.id.userNameTextView;
                                            // Here the user name is an LFUserNameView, unlike the
                                            // AppCompatTextView that case 5 finds under the same
                                            // id.
                                            LFUserNameView        lFUserNameView3 = (LFUserNameView)
                                                    ViewBindings.findChildViewById(rootView, id12);
                                            if (lFUserNameView3 != null) {
                                                ListItemSaleBinding       saleBinding = new
                                                        ListItemSaleBinding((ConstraintLayout) rootView,
                                                        dividerGrayVertical2, highestTip, priceTextView,
                                                        topContributor, typeTextView,
                                                        lFUserProfilePictureView4, lFUserNameView3);
                                                // adapterType 9 passes 10 to ItemBinder.
                                                return new ItemBinder
                                                        (saleBinding, 10);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id12));
                return  baseViewHolder;
            }
            case 10: {
                // id13 is set before the branch because the compact layout has a single lookup.
                // The detailed branch tracks its own id14, which starts from a different id.
                int id13 = R.id.menuItem;
                // viewType comes from getItemViewType: 0 means the description was empty. Any
                // other value, not only 1, takes the detailed branch.
                if (viewType == 0) {
                    layoutInflater.getClass();
                    rootView = layoutInflater.inflate(R.layout.list_item_settings_menu_option, parent,
                            false);
                    AppCompatTextView menuItem = (AppCompatTextView)
                            ViewBindings.findChildViewById(rootView, id13);
                    if (menuItem != null) {
                        // The compact holder keeps only the ConstraintLayout root and the one
                        // menuItem text view.
                        CompoundIconHolder compoundIconHolder =
                                new CompoundIconHolder((ConstraintLayout) rootView, menuItem);
                        // baseViewHolder is assigned and returned at once. The compact row passes
                        // 18 to ItemBinder, and the detailed row passes 17.
                        baseViewHolder =
                                new ItemBinder
                                        (compoundIconHolder, 18);
                        return baseViewHolder;
                    } else {
                        // Only R.id.menuItem can be reported from the compact branch, since it is
                        // the branch's only lookup.
                        ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id13));
                        return
                                baseViewHolder;
                    }
                } else {
                    layoutInflater.getClass();
                    // Detailed menu row: seven ids are checked. container is a presence check
                    // only, and the other six go into IconRowHolder with the ConstraintLayout
                    // root.
                    rootView = layoutInflater.inflate(R.layout.list_item_settings_detailed_menu_option, parent, false);
                    int id14 = R.id.container;
                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, id14)) != null) {
                        id14 = R.id.enabledIcon;
                        // The three icon views are cast to plain ImageView, so AppCompatImageView
                        // or any other ImageView subclass in the layout passes.
                        ImageView        enabledIcon = (ImageView) ViewBindings.findChildViewById(rootView, id14);
                        if (enabledIcon != null) {
                            id14 = R.id.end_icon;
                            ImageView  end_icon = (ImageView) ViewBindings.findChildViewById(rootView, id14);
                            if (end_icon != null) {
                                // menuItem is looked up again, this time in the detailed layout,
                                // so both menu layouts must define this id.
                                id14 = R.id.menuItem;
                                AppCompatTextView  menuItem2 = (AppCompatTextView)
                                        ViewBindings.findChildViewById(rootView, id14);
                                if (menuItem2 != null) {
                                    id14 = R.id.menuItemDescription;
                                    AppCompatTextView  menuItemDescription =
                                            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id14);
                                    if (menuItemDescription != null) {
                                        id14 = R.id.menuItemIcon;
                                        ImageView  menuItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id14);
                                        if (menuItemIcon != null) {
                                            id14 = R.id.menuLabel;
                                            AppCompatTextView menuLabel = (AppCompatTextView)
                                                    ViewBindings.findChildViewById(rootView, id14);
                                            if (menuLabel != null) {
                                                // The arguments follow the lookup order with
                                                // container left out, so the description view sits
                                                // between menuItem and menuItemIcon.
                                                IconRowHolder       iconRowHolder = new IconRowHolder((ConstraintLayout)
                                                        rootView, enabledIcon, end_icon,
                                                        menuItem2, menuItemDescription, menuItemIcon,
                                                        menuLabel);
                                                return new ItemBinder
                                                        (iconRowHolder, 17);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // id14 names the first missing id among the seven detailed-row lookups.
                    ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id14));
                    return baseViewHolder;
                }
            }
            /* comes in with ListItemStoryViewerBinding (left out: kind 11 is the rows of the story viewers sheet, StoryViewersFragment, which nothing opens (StoryItemFragment lists the viewers with kind 0); ListItemStoryViewerBinding and list_item_story_viewer stand in no file, and ViewerViewHolder takes ListItemViewerBinding)
            case 11: {
                layoutInflater.getClass();
                rootView = layoutInflater.inflate(R.layout.list_item_story_viewer, parent, false);
                int id15 = R.id.placeholderViewerImage;
                AppCompatTextView placeholderViewerImage2 = (AppCompatTextView)
                        ViewBindings.findChildViewById(rootView, id15);
                if (placeholderViewerImage2 != null) {
                    id15 = R.id.reactionsLayout;
                    RelativeLayout reactionsLayout2 = (RelativeLayout) ViewBindings.findChildViewById
                            (rootView, id15);
                    if (reactionsLayout2 != null) {
                        id15 = R.id.viewerImage;
                        AppCompatImageView viewerImage2 = (AppCompatImageView)
                                ViewBindings.findChildViewById(rootView, id15);
                        if (viewerImage2 != null) {
                            id15 = R.id.viewerImageLayout;
                            if (((RelativeLayout)
                                    ViewBindings.findChildViewById(rootView, id15)) != null) {
                                id15 = R.id.viewerNameTextView;
                                LFUserNameView        lFUserNameView4 = (LFUserNameView)
                                        ViewBindings.findChildViewById(rootView, id15);
                                if (lFUserNameView4 != null) {
                                    ListItemStoryViewerBinding viewBinding = new
                                            ListItemStoryViewerBinding((ConstraintLayout) rootView,
                                            placeholderViewerImage2, reactionsLayout2, viewerImage2,
                                            lFUserNameView4);
                                    // Same holder kind as case 0. This one is built with 1 and
                                    // from the story viewer binding.
                                    ViewerViewHolder viewerViewHolder2 = new ViewerViewHolder
                                            (viewBinding, 1);
                                    // rootView now refers to the holder's root. The failure path
                                    // below is reached only before this assignment, so it still
                                    // refers to the inflated view there.
                                    rootView = viewerViewHolder2.root;
                                    viewerViewHolder2.startMargin =
                                            rootView.getResources().getDimensionPixelSize
                                                    (R.dimen.reaction_start_no_margin);
                                    viewerViewHolder2.margin =
                                            rootView.getResources().getDimensionPixelSize
                                                    (R.dimen.reaction_margin);
                                    return viewerViewHolder2;
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id15));
                return baseViewHolder;
            }
            */
            case 12: {
                layoutInflater.getClass();
                // Tag creator row: four ids are checked and all are kept, ending with an
                // AppCompatCheckBox. The root must be a ConstraintLayout.
                rootView = layoutInflater.inflate(R.layout.list_item_tag_creator, parent, false);
                int id16 = R.id.creatorImageView;
                AppCompatImageView  creatorImageView =
                        (AppCompatImageView) ViewBindings.findChildViewById(rootView, id16);
                if (creatorImageView != null) {
                    id16 = R.id.creatorName;
                    AppCompatTextView creatorName = (AppCompatTextView)
                            ViewBindings.findChildViewById(rootView, id16);
                    if (creatorName != null) {
                        id16 = R.id.creatorSlug;
                        AppCompatTextView creatorSlug = (AppCompatTextView)
                                ViewBindings.findChildViewById(rootView, id16);
                        if (creatorSlug != null) {
                            id16 = R.id.isTagCreatorSelectedCheckBox;
                            AppCompatCheckBox isTagCreatorSelectedCheckBox =
                                    (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id16);
                            if (isTagCreatorSelectedCheckBox != null) {
                                // The binding receives the views in lookup order, after the root.
                                ListItemTagCreatorBinding binding = new ListItemTagCreatorBinding((ConstraintLayout) rootView, creatorImageView, creatorName, creatorSlug, isTagCreatorSelectedCheckBox);
                                // adapterType 12 passes 19 to ItemBinder.
                                return new ItemBinder(binding, 19);
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id16));
                return baseViewHolder;
            }
            /* comes in with ImageTextHolder (left out: the rows of another list; ImageTextHolder stands in no file or out of the build)
            case 13: {
                layoutInflater.getClass();
                rootView = layoutInflater.inflate(R.layout.list_item_tag_release_form_message, parent, false);
                // The same ids are looked up again in the default case, against a different
                // layout.
                int id17 = R.id.tagCreatorImage;
                AppCompatImageView tagCreatorImage = (AppCompatImageView)
                        ViewBindings.findChildViewById(rootView, id17);
                if (tagCreatorImage != null) {
                    id17 = R.id.tagCreatorName;
                    AppCompatTextView tagCreatorName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id17);
                    if (tagCreatorName != null) {
                        ImageTextHolder       imageTextHolder = new ImageTextHolder(
                                (ConstraintLayout) rootView, tagCreatorImage, tagCreatorName);
                        return new ItemBinder(
                                imageTextHolder, 20);
                    }
                }
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id17));
                return baseViewHolder;
            }
            */
            /* comes in with ListItemThemeCircleBinding (left out: the rows of another list; the built ListItemThemeCircleBinding is one ImageView, no circleImageView, and the theme dialog lists its circles through its own adapter; nothing creates type 14)
            case 14: {
                layoutInflater.getClass();
                rootView = layoutInflater.inflate(R.layout.list_item_theme_circle, parent, false);
                // The theme circle row has one lookup, so success and failure share the single
                // return below.
                int id18 = R.id.circleImageView;
                AppCompatImageView  circleImageView =
                        (AppCompatImageView) ViewBindings.findChildViewById(rootView, id18);
                if (circleImageView != null) {
                    ListItemThemeCircleBinding binding = new ListItemThemeCircleBinding((ConstraintLayout) rootView, circleImageView);
                    baseViewHolder = new ItemBinder(binding, 21);
                } else {
                    ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id18));
                }
                return baseViewHolder;
            }
            */
            // A post's labels (PostViewHolder's labels list).
            case 15: {
                layoutInflater.getClass();
                // There is a single lookup, so success and failure meet at one shared return.
                // baseViewHolder is set only when labelName is found.
                rootView = layoutInflater.inflate(R.layout.list_item_timeline_post_label, parent, false);
                int id19 = R.id.labelName;
                AppCompatTextView  labelName =
                        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id19);
                if (labelName != null) {
                    // This root is cast to LinearLayoutCompat, unlike the ConstraintLayout or
                    // CardView roots of the other cases, so the label layout must keep that root
                    // class.
                    ListItemTimelinePostLabelBinding binding = new ListItemTimelinePostLabelBinding((LinearLayoutCompat) rootView, labelName);
                    // The label binding is wrapped with 22.
                    baseViewHolder = new ItemBinder(binding, 22);
                } else {
                    ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id19));
                }
                // Returns the ItemBinder on success and null after a report.
                return baseViewHolder;
            }
            default: {
                // A post's tagged creators and release forms (PostViewHolder's tags list, type 16).
                layoutInflater.getClass();
                // Any adapterType not matched above, whatever its value, gets this layout, and
                // viewType is not consulted.
                rootView = layoutInflater.inflate(R.layout.list_item_post_tag_release_form, parent, false);
                // Two lookups; both views are kept in CreatorAvatarHolder with the
                // ConstraintLayout root.
                int id20 = R.id.tagCreatorImage;
                AppCompatImageView tagCreatorImage2 = (AppCompatImageView)
                        ViewBindings.findChildViewById(rootView, id20);
                if (tagCreatorImage2 != null) {
                    id20 = R.id.tagCreatorName;
                    AppCompatTextView tagCreatorName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id20);
                    if (tagCreatorName2 != null) {
                        CreatorAvatarHolder       creatorAvatarHolder = new CreatorAvatarHolder(
                                (ConstraintLayout) rootView, tagCreatorImage2, tagCreatorName2);
                        // The default row passes 23 to ItemBinder.
                        return new ItemBinder(
                                creatorAvatarHolder, 23);
                    }
                }
                // Reports whichever of the two ids was missing first.
                ErrorReporter2.report("Missing required view with ID: " + rootView.getResources().getResourceName(id20));
                return baseViewHolder;
            }
        }
    }
}
