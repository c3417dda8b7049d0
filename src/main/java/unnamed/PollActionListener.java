package unnamed;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a post's media, given the tapped item's index (kind 3: a photo of a photo post,
 * PostPhotosViewHolder): hands the post and the index to the post's listener.
 */
public final class PollActionListener implements Function1<Integer, Unit> {
    public final PostActionListener listener;
    public final PostModel post;
    public final int kind;

    public PollActionListener(PostActionListener listener, PostModel post, int kind) {
        this.listener = listener;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer index) {
        this.listener.onPostMediaClick(this.post, index);
        return Unit.INSTANCE;
    }
}
