package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with three behaviours picked by the constructor used: mode 0 for the message composer's
 * media strip, mode 1 for the private-notes section list, and mode 2 for the conversation menu.
 * Which mode is set decides what host and items hold.
 */
public final class SectionAdapter extends AdapterSupertype {
    public final int mode;
    public final LayoutInflater inflater;
    public final androidx.fragment.app.Fragment host;
    /**
     * Holds the current list in modes 0 and 2, but the fragment manager in mode 1. Mode 1 code
     * must never overwrite it with a list, or the notes section cannot place its fragment.
     */
    public Object items;

    /* comes in with the conversation menu's sections (left out: their holder, ActionTextHolder, is in no file; ConversationMenuHolder builds no SectionAdapter)
    public SectionAdapter(LayoutInflater inflater, ConversationMenuHolder host) {
        this.mode = 2;
        this.inflater = inflater;
        this.host = host;
        this.items = new ArrayList();
    }
    */

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                // The last row is always the add-new-media entry that submitList appends. With
                // four models submitted, position 4 of 5 gets the add type.
                return position + 1 == getItemCount() ? MediaSelectionMode.ADD_NEW_MEDIA_TYPE.ordinal() : MediaSelectionMode.SELECTED_MEDIA_TYPE.ordinal();
            /* comes in with the private notes' sections (left out: SectionItem2 and their section bindings)
            case 1:
                SectionItem2 sectionItem = (SectionItem2) getItem(position);
                // Section ids map to the view types handled in onCreateViewHolder. An unknown id
                // falls through to 5, which lands in that method's default branch and inflates the
                // media layout.
                switch (sectionItem.sectionId) {
                    case "Prices":
                        return 1;
                    case "Themes":
                        return 0;
                    case "Notes":
                        return 3;
                    case "Actions":
                        return 2;
                    case "Groups":
                        return 4;
                    default:
                        break;
                }
                return 5;
            */
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int mode = this.mode;
        androidx.fragment.app.Fragment host = this.host;
        LayoutInflater inflater = this.inflater;
        // The viewType values must match those from getItemViewType for the same mode.
        switch (mode) {
            case 0:
                // Only the mode 0 constructor stores a MessageComposerFragment, so this cast holds
                // for that mode alone.
                MessageComposerFragment messageComposerFragment = (MessageComposerFragment) host;
                if (viewType == MediaSelectionMode.ADD_NEW_MEDIA_TYPE.ordinal()) {
                    return new ComposerItemViewHolder(inflater, parent, messageComposerFragment, 0);
                }
                return new SelectedMediaViewHolder(inflater, parent, messageComposerFragment);
            /* comes in with the private notes' sections and the conversation menu's sections (left out: their section bindings, layouts and ActionTextHolder are in no file)
            case 1: {
                BindingViewHolder holder = null;
                // Each section case checks its required children in order. Before each lookup it
                // sets missingId to that id, so the failure message names the first child not
                // found.
                switch (viewType) {
                    case 0: {
                        View view = inflater.inflate(R.layout.list_item_section_themes, parent, false);
                        int missingId = R.id.changeThemeOption;
                        RelativeLayout changeThemeOption = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.changeThemeOption);
                        if (changeThemeOption != null) {
                            missingId = R.id.changeThemeText;
                            // changeThemeText and themeColorImage are required to exist, but the
                            // binding does not keep them.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.changeThemeText) != null) {
                                missingId = R.id.themeColorImage;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.themeColorImage) != null) {
                                    missingId = R.id.themesMenu;
                                    AppCompatTextView themesMenu = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.themesMenu);
                                    if (themesMenu != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        ThemesSectionBinding binding = new ThemesSectionBinding(root, changeThemeOption, themesMenu);
                                        return new BindingViewHolder(binding, 16);
                                    }
                                }
                            }
                        }
                        // If Failures.raise returns, holder is still null, and the method returns
                        // null for this row.
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        break;
                    }
                    case 1: {
                        View view = inflater.inflate(R.layout.list_item_section_prices, parent, false);
                        int missingId = R.id.audioMessagePrice;
                        AppCompatTextView audioMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.audioMessagePrice);
                        if (audioMessagePrice != null) {
                            missingId = R.id.gifMessagePrice;
                            AppCompatTextView gifMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.gifMessagePrice);
                            if (gifMessagePrice != null) {
                                missingId = R.id.imageMessagePrice;
                                AppCompatTextView imageMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.imageMessagePrice);
                                if (imageMessagePrice != null) {
                                    missingId = R.id.pricesLayout;
                                    LinearLayout pricesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pricesLayout);
                                    if (pricesLayout != null) {
                                        missingId = R.id.pricesMenu;
                                        AppCompatTextView pricesMenu = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pricesMenu);
                                        if (pricesMenu != null) {
                                            missingId = R.id.textMessagePrice;
                                            AppCompatTextView textMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textMessagePrice);
                                            if (textMessagePrice != null) {
                                                missingId = R.id.videoMessagePrice;
                                                AppCompatTextView videoMessagePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.videoMessagePrice);
                                                if (videoMessagePrice != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    PricesSectionBinding binding = new PricesSectionBinding(root, pricesLayout, audioMessagePrice,
                                                            gifMessagePrice, imageMessagePrice, pricesMenu, textMessagePrice, videoMessagePrice);
                                                    return new BindingViewHolder(binding, 15);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        break;
                    }
                    case 2: {
                        View view = inflater.inflate(R.layout.list_item_section_actions, parent, false);
                        int missingId = R.id.actionsLayout;
                        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.actionsLayout);
                        if (actionsLayout != null) {
                            missingId = R.id.actionsMenu;
                            AppCompatTextView actionsMenu = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.actionsMenu);
                            if (actionsMenu != null) {
                                missingId = R.id.blockButton;
                                AppCompatTextView blockButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.blockButton);
                                if (blockButton != null) {
                                    missingId = R.id.deleteConversationButton;
                                    AppCompatTextView deleteConversationButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deleteConversationButton);
                                    if (deleteConversationButton != null) {
                                        missingId = R.id.markAsUnreadButton;
                                        AppCompatTextView markAsUnreadButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.markAsUnreadButton);
                                        if (markAsUnreadButton != null) {
                                            missingId = R.id.muteButton;
                                            AppCompatTextView muteButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.muteButton);
                                            if (muteButton != null) {
                                                missingId = R.id.renameUserButton;
                                                AppCompatTextView renameUserButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.renameUserButton);
                                                if (renameUserButton != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    ActionsSectionBinding binding = new ActionsSectionBinding(root, actionsLayout, actionsMenu,
                                                            blockButton, deleteConversationButton, markAsUnreadButton, muteButton, renameUserButton);
                                                    return new BindingViewHolder(binding, 11);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        break;
                    }
                    case 3: {
                        // In mode 1 the host is the PrivateNotesFragment and items is the fragment
                        // manager, both set by the mode 1 constructor.
                        PrivateNotesFragment notesFragment = (PrivateNotesFragment) host;
                        androidx.fragment.app.c fragmentManager = (androidx.fragment.app.c) this.items;
                        View view = inflater.inflate(R.layout.list_item_section_notes, parent, false);
                        int missingId = R.id.notesMenu;
                        AppCompatTextView notesMenu = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.notesMenu);
                        if (notesMenu != null) {
                            missingId = R.id.privateNotesLayout;
                            MaterialCardView privateNotesLayout = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.privateNotesLayout);
                            if (privateNotesLayout != null) {
                                missingId = R.id.sectionNotesPrivateNotesContent;
                                // The content container is only checked for, not bound. It must
                                // exist before the transaction below targets its id.
                                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.sectionNotesPrivateNotesContent) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    NotesSectionBinding binding = new NotesSectionBinding(root, notesMenu, privateNotesLayout);
                                    holder = new BindingViewHolder(binding, 14);
                                    // Host the private notes fragment inside the section's content container
                                    ManagerTransaction transaction = new ManagerTransaction(fragmentManager);
                                    // A transaction is committed every time a notes holder is
                                    // created. The same fragment instance is placed each time
                                    // under the tag "PrivateNotesFragment".
                                    transaction.place(R.id.sectionNotesPrivateNotesContent, notesFragment, "PrivateNotesFragment");
                                    transaction.commit();
                                    return holder;
                                }
                            }
                        }
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        break;
                    }
                    case 4: {
                        View view = inflater.inflate(R.layout.list_item_section_groups, parent, false);
                        int missingId = R.id.groupsLayout;
                        LinearLayout groupsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.groupsLayout);
                        if (groupsLayout != null) {
                            missingId = R.id.groupsMenu;
                            AppCompatTextView groupsMenu = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.groupsMenu);
                            if (groupsMenu != null) {
                                missingId = R.id.userGroupsComposeView;
                                ComposeView userGroupsComposeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.userGroupsComposeView);
                                if (userGroupsComposeView != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    GroupsSectionBinding binding = new GroupsSectionBinding(root, groupsLayout, groupsMenu, userGroupsComposeView);
                                    return new BindingViewHolder(binding, 12);
                                }
                            }
                        }
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        break;
                    }
                    default: {
                        // Reached for view type 5 and any other unmatched type, including unknown
                        // section ids.
                        View view = inflater.inflate(R.layout.list_item_section_media, parent, false);
                        int missingId = R.id.mediaFilesButton;
                        AppCompatTextView mediaFilesButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mediaFilesButton);
                        if (mediaFilesButton != null) {
                            missingId = R.id.mediaFilesMenu;
                            AppCompatTextView mediaFilesMenu = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mediaFilesMenu);
                            if (mediaFilesMenu != null) {
                                LinearLayout root = (LinearLayout) view;
                                MediaSectionBinding binding = new MediaSectionBinding(root, mediaFilesButton, mediaFilesMenu);
                                return new BindingViewHolder(binding, 13);
                            }
                        }
                        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        break;
                    }
                }
                return holder;
            }
            default:
                // Mode 2 uses a single holder type whatever viewType is.
                return new ActionTextHolder(inflater, parent, (ConversationMenuHolder) host);
                */
            default:
                throw new IllegalArgumentException("SectionAdapter mode " + mode);
        }
    }

    @Override
    public void submitList(List list) {
        // Modes 0 and 2 copy the list into items; mode 1 passes the list straight through so items
        // keeps the fragment manager.
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Keeps items whose id is not -2, then appends a default item as the last (add-new-media) entry
                ArrayList filtered = new ArrayList();
                // Entries with id -2 are dropped before the default entry is appended. The
                // caller's list is never modified, because the result is built in new lists.
                for (Object item : list) {
                    if (((SelectedMediaModel) item).getId() != -2) {
                        filtered.add(item);
                    }
                }
                ArrayList mutableList = new ArrayList(filtered);
                // This appended entry is the row that getItemViewType treats as add-new-media,
                // because it is always last. An empty input still yields one row.
                mutableList.add(new SelectedMediaModel());
                // items is set before super.submitList so it matches the list handed to the base
                // adapter.
                this.items = mutableList;
                super.submitList(mutableList);
                return;
            case 2:
                this.items = list;
                super.submitList(list);
                return;
            default:
                super.submitList(list);
                return;
        }
    }

    /**
     * Mode 1 has no list of its own; the third argument is kept in items for the notes section's
     * fragment transaction.
     */
    /* comes in with PrivateNotesFragment's sections (left out: their section bindings and layouts are in no file; PrivateNotesFragment stays out on ScreenNamed, and neither it nor the built PrivateNotesFragment2 builds a SectionAdapter)
    public SectionAdapter(LayoutInflater inflater, PrivateNotesFragment host, androidx.fragment.app.c fragmentManager) {
        this.mode = 1;
        this.inflater = inflater;
        this.host = host;
        this.items = fragmentManager;
    }
    */

    public SectionAdapter(LayoutInflater inflater, MessageComposerFragment host) {
        this.mode = 0;
        this.inflater = inflater;
        this.host = host;
        this.items = new ArrayList();
    }
}
