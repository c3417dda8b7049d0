package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a titled list (kind 0: res/layout/dialog_post_poll_voters.xml, the poll voters
 * sheet: the option's title and its voters); the sheet looks the views up and builds it.
 */
public final class ChatSectionBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TextView titlePoll;
    public final RecyclerView votersList;
    public final int kind;

    public ChatSectionBinding(ConstraintLayout root, TextView titlePoll, RecyclerView votersList, int kind) {
        this.root = root;
        this.titlePoll = titlePoll;
        this.votersList = votersList;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
