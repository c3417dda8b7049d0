/*
 * Long-click listener that passes the view and the post's id to the presenter's onUserTagClick and
 * consumes the event. Both mode values take the same path.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;

public final class PostLongClickListener implements View.OnLongClickListener {
   public final int mode;
   public final PostActionListener presenter;
   public final PostModel post;
   
   public PostLongClickListener(PostActionListener presenter, PostModel post, int mode) {
       this.mode = mode;
      this.presenter = presenter;
      this.post = post;
   }
   @Override
   public final boolean onLongClick(View view) {
       switch(this.mode) {
           case 0:
               // getClass() throws on a null view before the presenter is called.
               view.getClass();
               this.presenter.onUserTagClick(view, this.post.getId());
               // Returning true marks the long click as handled, so no click follows.
               return true;
           default:
               view.getClass();
               this.presenter.onUserTagClick(view, this.post.getId());
               return true;
       }
   }
}
