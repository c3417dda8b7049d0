package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Treats a quick tap on a post item (down + up within a short time and
 * small horizontal movement) as a request to open the post's labels,
 * passing the post id and its current label ids to the holder's listener.
 */
public final class PostLabelTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Position and time of the last ACTION_DOWN. Both are reset to 0 after an up event that is not
     * a tap.
     */
    public long downTime;
    public float downX;
    public final int mode;

    public final RecyclerView.ViewHolder target;

    public PostLabelTouchListener(final RecyclerView.ViewHolder target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void setPressed(final boolean pressed) {}

    private void setDragging(final boolean dragging) {}

    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView rv,
                                               final MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downTime = System.currentTimeMillis();
                // Down is never intercepted, so the RecyclerView and its children still receive
                // the gesture.
                return false;
            case MotionEvent.ACTION_UP:
                final long delay = System.currentTimeMillis() - downTime;
                final float absX = Math.abs(e.getRawX() - downX);
                // A tap means lifting within 300 ms and with under 50 px of horizontal travel in
                // raw screen coordinates. Vertical movement is not checked. For example, 120 ms
                // and 30 px counts, while 350 ms does not.
                if ((delay < 300) && (absX < 50f)) {
                    // Mode 0 requires target to be a PostCellViewHolder, and any other mode a
                    // PostViewHolder. A mismatch throws ClassCastException.
                    /* comes in with PostCellViewHolder (left out: another version of the post row; its binding lacks the fields it reads)
                    if (mode == 0) {
                        final PostCellViewHolder holder = (PostCellViewHolder) target;
                        final PostModel post = holder.post;
                        if (post != null) {
                            List labelIds = null;
                            final Iterable labels = post.getLabels();
                            if (labels != null) {
                                final ArrayList ids = new ArrayList<>(CollectionsKt.q(labels));
                                labelIds = ids;
                                for (PostCellLabelModel label : (Iterable<PostCellLabelModel>) labels) {
                                    ids.add(Integer.valueOf(label.getLabelId()));
                                }
                            }
                            // This branch calls actionListener without a null check. The fan-feed
                            // branch skips the call when it is null.
                            final PostActionListener listener = holder.actionListener;
                            // Null labels become an empty list, so the listener never receives
                            // null ids.
                            listener.openLabelDialog(post.getId(), labelIds == null ? CollectionsKt.emptyList() : labelIds);
                        }
                    } else {
                    */
                    {
                        final PostViewHolder holder = (PostViewHolder) target;
                        final PostModel post = holder.getPost();
                        if (post != null) {
                            List labelIds = null;
                            final Iterable labels = post.getLabels();
                            if (labels != null) {
                                final ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
                                labelIds = ids;
                                for (PostCellLabelModel label : (Iterable<PostCellLabelModel>) labels) {
                                    ids.add(Integer.valueOf(label.getLabelId()));
                                }
                            }
                            final PostActionListener listener = holder.getActions();
                            // The labels sheet (PostActionListener's onPollOptionsLoaded).
                            if (listener != null) {
                                listener.onPollOptionsLoaded(post.getId(), labelIds == null ? CollectionsKt.emptyList() : labelIds);
                            }
                        }
                    }
                    // Returning true intercepts the up event, and children get a cancel instead of
                    // a click. This happens even when post is null.
                    return true;
                } else {
                    downTime = 0;
                    downX = 0f;
                }
                break;
        }
        return false;
    }

    /**
     * Nothing to do after interception, because the tap was already handled at ACTION_UP.
     */
    @Override
    public final void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(final boolean b) {
        // no-op
    }
}
