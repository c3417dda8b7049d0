/*
 * RecyclerView adapter for pricing rows whose layout depends on the type fixed at construction.
 * Type 0 builds group discount rows, while type 1 and every other type build message price rule
 * rows. onCreateViewHolder inflates the row, looks up each required child view in a fixed order
 * and wraps the found views in a binding handed to the row holder. submitList keeps its own
 * reference to the latest list before passing it to the superclass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

import java.util.ArrayList;
import java.util.List;

public final class PricingListAdapter extends AdapterSupertype {

    /**
     * Selects the row kind in onCreateViewHolder: 0 gives discount rows, and 1 or any other value
     * gives price rule rows. It is fixed after construction.
     */
    public final int type;
    /**
     * Used only in onCreateViewHolder, where a null value fails with NullPointerException before
     * anything is inflated.
     */
    public final LayoutInflater inflater;
    /**
     * Starts as an empty ArrayList and is replaced by each submitList call with the caller's own
     * list object.
     */
    public List items;

    public PricingListAdapter(LayoutInflater inflater, int type) {
        super();
        this.type = type;
        // Every type takes the same path here, storing the inflater and starting with an empty
        // list, so the type only matters when rows are created.
        switch (type) {
            case 1:
                this.inflater = inflater;
                this.items = new ArrayList();
                break;
            case 2:
                this.inflater = inflater;
                this.items = new ArrayList();
                break;
            default:
                this.inflater = inflater;
                this.items = new ArrayList();
        }
    }


    /**
     * Returns a view holder only when every required child ID is found. Otherwise the first
     * missing ID in lookup order is reported, and the method returns null if ErrorReporter2.fail
     * returns.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds the resource name of the first missing view and is shared by both branches'
        // failure paths.
        String missingId;
        // Switches on the adapter's type rather than on viewType, so every row one adapter creates
        // uses the same layout.
        switch (type) {

            // This block is empty, so control falls through into case 1: a type of 2, or any value
            // other than 0 and 1, inflates the message price rule row.
            default: {
                /* comes in with ReorderSectionBinding (left out: it and the section row holder stand in no file; the conversation menu's sections); until then every other type falls through to the discount row
                // Throws NullPointerException here, before any inflation, when no inflater was
                // supplied.
                inflater.getClass();
                // attachToRoot is false because the parent only supplies layout parameters.
                // RecyclerView attaches the row itself and rejects a view that already has a
                // parent.
                View rootView = inflater.inflate(R.layout.list_item_reoder_section, parent, false);

                AppCompatTextView headerView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sectionName);
                if (headerView == null) {
                    // getResourceName turns the numeric ID into its resource name, so the report
                    // names the view instead of a bare number.
                    missingId = rootView.getResources().getResourceName(R.id.sectionName);
                    ErrorReporter2.fail("Missing required view with ID: ".concat(missingId));
                    return null;
                }
                // The section layout's root must itself be a LinearLayout; any other root type
                // fails this cast with ClassCastException.
                LinearLayout headerLayout = (LinearLayout) rootView;
                ReorderSectionBinding Header2 = new ReorderSectionBinding(headerLayout, headerView);

                return new SectionItem(Header2);
                */
            }
            // Price rule row: eighteen child views are looked up, each only after the previous one
            // was found, and the first null stops the chain and sets id.
            case 1: {
                inflater.getClass();
                // Inflating against this parent gives the row the parent's layout parameters, and
                // every lookup below searches this inflated tree.
                View rootView = inflater.inflate(R.layout.list_item_message_price_rule, parent, false);

                // Set only on a failure path, to the first ID not found; on success the method
                // returns before id is read.
                int id;

                // The label views must exist even though the holder receives none of them, so a
                // layout lacking audioLabel fails here before its price views are checked.
                AppCompatTextView audioLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.audioLabel);
                if (audioLabel == null) {
                    id = R.id.audioLabel;
                } else {
                    AppCompatTextView audioMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.audioMessagePrice);

                    if (audioMessagePrice == null) {
                        id = R.id.audioMessagePrice;
                    } else {
                        AppCompatImageView deleteRuleButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.deleteRuleButton);

                        if (deleteRuleButton == null) {
                            id = R.id.deleteRuleButton;
                        } else {
                            AppCompatImageView dragButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dragButton);
                            if (dragButton == null) {
                                id = R.id.dragButton;
                            } else {
                                AppCompatImageView editRuleButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.editRuleButton);

                                if (editRuleButton == null) {
                                    id = R.id.editRuleButton;
                                } else {
                                    AppCompatTextView gifLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.gifLabel);

                                    if (gifLabel == null) {
                                        id = R.id.gifLabel;
                                    } else {
                                        AppCompatTextView gifMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.gifMessagePrice);

                                        if (gifMessagePrice == null) {
                                            id = R.id.gifMessagePrice;
                                        } else {
                                            // Container views such as headerLayout and
                                            // labelsLayout are checked the same way, and a missing
                                            // one is reported by its own ID.
                                            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerLayout);

                                            if (headerLayout == null) {
                                                id = R.id.headerLayout;
                                            } else {
                                                AppCompatTextView imageLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.imageLabel);

                                                if (imageLabel == null) {
                                                    id = R.id.imageLabel;
                                                } else {
                                                    AppCompatTextView imageMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.imageMessagePrice);

                                                    if (imageMessagePrice == null) {
                                                        id = R.id.imageMessagePrice;
                                                    } else {
                                                        LinearLayoutCompat labelsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.labelsLayout);

                                                        if (labelsLayout == null) {
                                                            id = R.id.labelsLayout;
                                                        } else {
                                                            AppCompatImageView messageRuleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.messageRuleImageView);

                                                            if (messageRuleImageView == null) {
                                                                id = R.id.messageRuleImageView;
                                                            } else {
                                                                AppCompatTextView messageRuleName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.messageRuleName);

                                                                if (messageRuleName == null) {
                                                                    id = R.id.messageRuleName;
                                                                } else {
                                                                    AppCompatImageView resetRuleButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.resetRuleButton);

                                                                    if (resetRuleButton == null) {
                                                                        id = R.id.resetRuleButton;
                                                                    } else {
                                                                        AppCompatTextView textLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textLabel);

                                                                        if (textLabel == null) {
                                                                            id = R.id.textLabel;
                                                                        } else {
                                                                            AppCompatTextView textMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textMessagePrice);

                                                                            if (textMessagePrice == null) {
                                                                                id = R.id.textMessagePrice;
                                                                            } else {
                                                                                AppCompatTextView videoLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.videoLabel);

                                                                                if (videoLabel == null) {
                                                                                    id = R.id.videoLabel;
                                                                                } else {
                                                                                    AppCompatTextView videoMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.videoMessagePrice);

                                                                                    if (videoMessagePrice == null) {
                                                                                        id = R.id.videoMessagePrice;
                                                                                    } else {
                                                                                        // The layout root must be a CardView; any other root
                                                                                        // type throws ClassCastException at this cast, after
                                                                                        // all child lookups have succeeded.
                                                                                        CardView rootView2 = (CardView) rootView;

                                                                                        // The binding receives the root and eleven of the
                                                                                        // eighteen checked views, the price fields and
                                                                                        // buttons, in this order. Several arguments share a
                                                                                        // type, so a swapped order would still compile.
                                                                                        PriceRuleViewHolder Gold = new PriceRuleViewHolder(rootView2, audioMessagePrice, deleteRuleButton, dragButton, editRuleButton, gifMessagePrice, imageMessagePrice, messageRuleImageView, messageRuleName, resetRuleButton, textMessagePrice, videoMessagePrice);

                                                                                        // The price rule binding is wrapped in
                                                                                        // GroupItemViewHolder, which is the holder
                                                                                        // RecyclerView receives for this type.
                                                                                        return new GroupItemViewHolder(Gold);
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


                // Reached only when the chain stopped early. For example, a layout that has the
                // first three views but lacks dragButton reports dragButton and no later missing
                // view.
                missingId = rootView.getResources().getResourceName(id);
                ErrorReporter2.fail("Missing required view with ID: ".concat(missingId));
                // If ErrorReporter2.fail returns normally, RecyclerView is handed null as the
                // holder.
                return null;
            }
            // Discount row: fourteen child views are checked in order, and the first missing one
            // ends the chain.
            case 0: {
                inflater.getClass();
                // Inflates the group discount layout with the parent's layout parameters.
                View rootView = inflater.inflate(R.layout.list_item_group_discount, parent, false);

                ConstraintLayout datesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.datesLayout);
                int id;
                if (datesLayout == null) {
                    id = R.id.datesLayout;
                } else {
                    AppCompatImageView deleteDiscountButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.deleteDiscountButton);

                    if (deleteDiscountButton == null) {
                        id = R.id.deleteDiscountButton;
                    } else {
                        AppCompatTextView discountAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.discountAmount);

                        if (discountAmount == null) {
                            id = R.id.discountAmount;
                        } else {
                            AppCompatImageView dragButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dragButton);

                            if (dragButton == null) {
                                id = R.id.dragButton;
                            } else {
                                AppCompatImageView editDiscountButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.editDiscountButton);

                                if (editDiscountButton == null) {
                                    id = R.id.editDiscountButton;
                                } else {
                                    // endDateContainer and startDateContainer are cast to
                                    // LinearLayout, so a container of another view class in the
                                    // layout fails with ClassCastException.
                                    LinearLayout endDateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.endDateContainer);

                                    if (endDateContainer == null) {
                                        id = R.id.endDateContainer;
                                    } else {
                                        // endDateLabel, headerLayout and startDateLabel must be
                                        // present but are not passed to the binding.
                                        AppCompatTextView endDateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.endDateLabel);

                                        if (endDateLabel == null) {
                                            id = R.id.endDateLabel;
                                        } else {
                                            AppCompatTextView endDateValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.endDateValue);

                                            if (endDateValue == null) {
                                                id = R.id.endDateValue;
                                            } else {
                                                AppCompatImageView groupImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.groupImageView);

                                                if (groupImageView == null) {
                                                    id = R.id.groupImageView;
                                                } else {
                                                    AppCompatTextView groupName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.groupName);

                                                    if (groupName == null) {
                                                        id = R.id.groupName;
                                                    } else {
                                                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerLayout);

                                                        if (headerLayout == null) {
                                                            id = R.id.headerLayout;
                                                        } else {
                                                            LinearLayout startDateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.startDateContainer);

                                                            if (startDateContainer == null) {
                                                                id = R.id.startDateContainer;
                                                            } else {
                                                                AppCompatTextView startDateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.startDateLabel);

                                                                if (startDateLabel == null) {
                                                                    id = R.id.startDateLabel;
                                                                } else {
                                                                    AppCompatTextView startDateValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.startDateValue);

                                                                    if (startDateValue == null) {
                                                                        id = R.id.startDateValue;
                                                                    } else {
                                                                        // As in case 1, the discount layout's root must be a
                                                                        // CardView.
                                                                        CardView rootView2 = (CardView) rootView;

                                                                        // The binding takes the root plus eleven views; it
                                                                        // gets the date containers and date values but not
                                                                        // the date labels.
                                                                        GlobalDiscountViewHolder Bold = new GlobalDiscountViewHolder(rootView2, datesLayout, deleteDiscountButton, discountAmount, dragButton, editDiscountButton, endDateContainer, endDateValue, groupImageView, groupName, startDateContainer, startDateValue);

                                                                        // Discount rows are wrapped in NoticeRowRenderer.
                                                                        return new NoticeRowRenderer(Bold);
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


                // Shares the failure path with case 1, so only the first missing discount view is
                // named.
                missingId = rootView.getResources().getResourceName(id);
                ErrorReporter2.fail("Missing required view with ID: ".concat(missingId));
                return null;
            }
        }
    }

    /**
     * Every type does the same two steps: keep the list reference in items, then pass the same
     * list to the superclass.
     */
    @Override
    public final void submitList(List list) {
        switch (this.type) {

            case 1: {
                // items is assigned before super.submitList, so any read of items during the
                // superclass call already sees the new list.
                items = list;
                super.submitList(list);
                return;
            }
            case 0: {
                items = list;
                super.submitList(list);
                return;
            }
            default: {
                items = list;
                super.submitList(list);
                return;
            }
        }


    }

}
