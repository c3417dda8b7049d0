/*
 * Shows a focusable popup beside a message, with an actions button and a reactions button, placed
 * from the anchor view's position on screen. run inflates the layout and looks up both buttons; if
 * either is missing it reports the first missing view ID and shows nothing. Otherwise it measures
 * the content, places the popup using the alignLeft, fromEnd and above flags, and wires the
 * buttons to onAction and to an emoji callback, each listener built with the popup. Last, the host
 * gets a PopupWrapper around the popup as its pending callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.data.database.entity.Message;

import kotlin.jvm.functions.Function0;

public final class MessageOptionsPopup implements Runnable {

    public final Function0 onAction;
    public final Message message;
    public final View anchor;
    public final boolean fromEnd;
    public final boolean above;
    public final boolean alignLeft;
    public final MessageListAdapter host;
    public final boolean showReactions;

    public MessageOptionsPopup(MessageListAdapter messageListAdapter, View view, boolean fromEnd, boolean above, boolean alignLeft, boolean showReactions, Function0 function0, Message message) {
        this.host = messageListAdapter;
        this.anchor = view;
        this.fromEnd = fromEnd;
        this.above = above;
        this.alignLeft = alignLeft;
        this.showReactions = showReactions;
        this.onAction = function0;
        this.message = message;
    }

    @Override
    public final void run() {
        MessageListAdapter host = this.host;
        Context context = host.getContext();
        Message message = this.message;
        View anchor = this.anchor;
        // Built before the popup; it carries the host, anchor and message for the reactions
        // button.
        CompletionCallback onEmojiPicked = new CompletionCallback(host, anchor, message, 6);

        context.getClass();
        anchor.getClass();
        final PopupWindow pw = new PopupWindow(context);
        // The popup takes its content's size.
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_options, (ViewGroup) null, false);
        // id tracks the id being looked up, so the report names the first missing view.
        int id = R.id.messageActionsButtonTop;
        AppCompatImageView actions = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.messageActionsButtonTop);
        if (actions != null) {
            id = R.id.messageReactionsButtonTop;
            AppCompatImageView reactions = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.messageReactionsButtonTop);
            if (reactions != null) {
                final LinearLayout bind = (LinearLayout) view;

                // Measure the layout to get dimensions
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // UNSPECIFIED specs let the view take its full wanted size. The measured width and
                // height are read below to place the popup, which otherwise has no size until it
                // is shown.
                bind.measure(widthSpec, heightSpec);

                // Configure popup appearance
                pw.setContentView(bind);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The reactions button is visible only when showReactions is false.
                ViewVisibilityKt.setVisible(reactions, !showReactions);

                // Calculate position
                int[] anchorCoordinates = new int[2];
                anchor.getLocationOnScreen(anchorCoordinates);

                // Use measured dimensions for positioning logic
                Size popupSize = new Size(
                        pw.getContentView().getMeasuredWidth(),
                        pw.getContentView().getMeasuredHeight()
                );

                int margin = context.getResources().getDimensionPixelSize(R.dimen.BU3);
                int x, y;

                // Horizontal placement: alignLeft puts the popup's left edge margin pixels left of
                // the anchor's left edge, fromEnd or above puts the popup wholly to the anchor's
                // left, and otherwise it starts margin pixels past the anchor's right edge. E.g.
                // anchor x 200, width 100, popup 80, margin 12 give 188, 108 or 312.
                if (alignLeft) {
                    x = anchorCoordinates[0] - margin;
                } else if (fromEnd || above) {
                    x = anchorCoordinates[0] - popupSize.getWidth() - margin;
                } else {
                    x = anchorCoordinates[0] + anchor.getWidth() + margin;
                }

                // Vertical placement: above puts the popup's bottom margin pixels over the
                // anchor's top; otherwise the centres line up. E.g. anchor y 500, height 40, popup
                // 60, margin 12 give 428 above, else 500 + (40 − 60) / 2 = 490.
                if (above) {
                    y = anchorCoordinates[1] - popupSize.getHeight() - margin;
                } else {
                    y = anchorCoordinates[1] + (anchor.getHeight() - popupSize.getHeight()) / 2;
                }

                // With NO_GRAVITY, x and y are taken as absolute offsets, matching the screen
                // coordinates from getLocationOnScreen.
                pw.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);

                // Setup button listeners
                actions.setOnClickListener(new ActionClickListener3(25, onAction, pw));
                reactions.setOnClickListener(new ActionClickListener3(26, onEmojiPicked, pw));

                host.setPendingCallback(new PopupWrapper(pw, 0));
                return;
            }
        }
        // This runs only when a button is missing; id then holds the ID whose lookup failed, e.g.
        // the reactions button's if only that one is absent.
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
