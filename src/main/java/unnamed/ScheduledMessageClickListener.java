/*
 * Click listener for the scheduled-message details fragment, with two behaviours chosen by a
 * variant set at construction. Variant 0 fires the view model's click event. Any other variant
 * reads an event id from the fragment's arguments and, if there is one, shows a more-options
 * dialog. The dialog holds two action groups: edit and send now, then delete alone.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScheduledMessageClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value opens the options dialog.
     */
    public final int variant;
    public final ScheduledMessageDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ScheduledMessageDetailsFragment scheduledMessageDetailsFragment = this.fragment;
        switch (variant) {
            case 0:
                ((ScheduledMessageDetailsViewModel) scheduledMessageDetailsFragment.getViewModel()).clickEvent.trigger();
                return;
            default:
                {
                    // If there are no arguments or no string under the id key, eventId stays null
                    // and the click does nothing.
                    BaseBundle arguments = scheduledMessageDetailsFragment.argumentsBundle;
                    String eventId;
                    if (arguments != null) {
                        eventId = arguments.getString(".eventId.key");
                    } else {
                        eventId = null;
                    }
                    if (eventId != null) {
                        // A list of action groups: the first holds EDIT and SEND_NOW, the second
                        // holds DELETE alone.
                        List actions = CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new MessageAction[]{MessageAction.EDIT,
                                MessageAction.SEND_NOW}), ListUtils.single(MessageAction.DELETE)});
                        MoreOptionsMenu menu = new MoreOptionsMenu(eventId, actions);
                        MoreOptionsDialog dialog = new MoreOptionsDialog();
                        Bundle bundle = new Bundle();
                        // The menu reaches the dialog only through this bundle key, so the dialog
                        // must read the same key.
                        bundle.putParcelable("moreOptionsMenu.key", menu);
                        dialog.putArguments(bundle);
                        // Shown on the fragment's host fragment manager under a fixed tag.
                        dialog.showDialog(scheduledMessageDetailsFragment.hostFragmentManager(), "scheduled.message.actions.dialog.tag");
                    }
                    return;
                }
        }
    }

    public ScheduledMessageClickListener(ScheduledMessageDetailsFragment scheduledMessageDetailsFragment, int i) {
        this.variant = i;
        this.fragment = scheduledMessageDetailsFragment;
    }
}
