/*
 * Click handler for a PostCrawlView that forwards the click to the view's listener as a state
 * update on its message composer view model. The action number chosen at construction picks which
 * StateMutator2 is applied. Nothing happens when the view has no listener.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment;
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel;
import com.valvodor.loyalfanscreator.postcommonui.PostCrawlView;

public final class PostCrawlClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched explicitly; every other value takes the default branch.
     */
    public final int action;
    public final PostCrawlView postCrawlView;

    public PostCrawlClickListener(PostCrawlView postCrawlView, int action) {
        this.action = action;
        this.postCrawlView = postCrawlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostCrawlView postCrawlView = this.postCrawlView;
        switch (this.action) {
            case 0:
                // The listener is fetched at click time, so a listener set or cleared after
                // construction is honoured.
                PostCrawlListener postCrawlListener = postCrawlView.getListener();
                // The listener must be a MessageComposerFragment whose view model is a
                // MessageComposerViewModel, otherwise the casts throw ClassCastException.
                if (postCrawlListener != null) {
                    ((MessageComposerViewModel) ((MessageComposerFragment) postCrawlListener).getViewModel()).updateState(new StateMutator2(28));
                    break;
                }
                break;
            /* comes in with ViewModelResetter (left out: PostComposerState)
            case 1:
                PostCrawlListener postCrawlListener2 = postCrawlView.getListener();
                if (postCrawlListener2 != null) {
                    ((MessageComposerViewModel) ((MessageComposerFragment) postCrawlListener2).getViewModel()).dispatch(new ViewModelResetter(5));
                    break;
                }
                break;
            case 2:
                PostCrawlListener postCrawlListener3 = postCrawlView.getListener();
                if (postCrawlListener3 != null) {
                    ((MessageComposerViewModel) ((MessageComposerFragment) postCrawlListener3).getViewModel()).dispatch(new ViewModelResetter(6));
                    break;
                }
                break;
            */
            default:
                // For example, action 1 lands here and applies StateMutator2(29).
                PostCrawlListener postCrawlListener4 = postCrawlView.getListener();
                if (postCrawlListener4 != null) {
                    ((MessageComposerViewModel) ((MessageComposerFragment) postCrawlListener4).getViewModel()).updateState(new StateMutator2(29));
                    break;
                }
                break;
        }
    }
}
