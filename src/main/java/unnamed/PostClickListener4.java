/*
 * Forwards a click on a view to the presenter as onPollOptionsLoaded, passing the id of the bound
 * post and the item list captured at construction.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;

import java.util.List;

public final class PostClickListener4 implements View.OnClickListener {
    public final int mode;
    public final PostActionListener presenter;
    public final List items;
    public final PostModel post;

    public PostClickListener4(PostActionListener postActionListener, List list, PostModel postModel, int mode) {
        this.mode = mode;
        this.presenter = postActionListener;
        this.items = list;
        this.post = postModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Mode 0 and every other value run identical steps, so the stored mode does not change
        // what a click does; the post's id is read at click time, not when the listener is built.
        switch (this.mode) {
            case 0:
                PostActionListener postActionListener = this.presenter;
                String postId = this.post.getId();
                postActionListener.onPollOptionsLoaded(postId, this.items);
                return;
            default:
                PostActionListener postActionListener2 = this.presenter;
                String postId2 = this.post.getId();
                postActionListener2.onPollOptionsLoaded(postId2, this.items);
                return;
        }
    }
}
