package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of a titled list (kind 0: res/layout/dialog_post_poll_voters.xml, the poll voters
 * sheet: the option's title and its voters); the sheet looks the views up and builds it. Kind 1 is
 * res/layout/chat_section.xml, go live's chat section: the private members row (votersList) over
 * the chat's container (tabContainer); it has no title.
 */
public final class ChatSectionBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TextView titlePoll;
    public final RecyclerView votersList;
    public final int kind;
    public final FrameLayout tabContainer;

    public ChatSectionBinding(ConstraintLayout root, TextView titlePoll, RecyclerView votersList, int kind) {
        this.root = root;
        this.titlePoll = titlePoll;
        this.votersList = votersList;
        this.kind = kind;
        this.tabContainer = null;
    }

    public ChatSectionBinding(ConstraintLayout root, RecyclerView privateUsersRecyclerView, FrameLayout chatSectionTabContainer) {
        this.root = root;
        this.titlePoll = null;
        this.votersList = privateUsersRecyclerView;
        this.kind = 1;
        this.tabContainer = chatSectionTabContainer;
    }

    public static ChatSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int missingId = R.id.chatSectionTabContainer;
        FrameLayout tabContainer = ViewBindings.findChildViewById(root, missingId);
        if (tabContainer != null) {
            missingId = R.id.privateUsersRecyclerView;
            RecyclerView privateUsers = ViewBindings.findChildViewById(root, missingId);
            if (privateUsers != null) {
                return new ChatSectionBinding((ConstraintLayout) root, privateUsers, tabContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    public RecyclerView getPrivateUsersRecyclerView() {
        return this.votersList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
