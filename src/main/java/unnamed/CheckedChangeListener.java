/*
 * Reacts to a compound button's checked change in one of several ways picked by an int mode, with
 * the two payload objects cast to the types that mode expects. Mode 0 marks a mass-message
 * follower and updates the members view model, modes 1 and 2 pass a media file to a view holder's
 * selection callback, mode 3 flips a message automation through its repository, and any other mode
 * acts on a post by id.
 */
package unnamed;

import android.widget.CompoundButton;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower;
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel;
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel;
import com.valvodor.loyalfanscreator.messagesautomationslib.model.AutomatedMessageModel;
import com.valvodor.loyalfanscreator.messagesautomationslib.model.SetMessageAutomationStateBody;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;

import java.util.ArrayList;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Picks the branch in onCheckedChanged; first and second must hold the types that branch casts
    * them to, or a ClassCastException follows.
    */
   public final int mode;
   public final Object first;
   public final Object second;

   public CheckedChangeListener(int mode, Object first, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int mode = this.mode;
      Object second = this.second;
      Object first = this.first;
      // Throws NullPointerException at once if the button is null.
      button.getClass();
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               if (mode != 3) {
                  // Any mode other than 0 to 3, negative ones included, lands here: checked copies
                  // the post link, unchecked selects a tag, both keyed by the post id.
                  PostActionListener listener = (PostActionListener)first;
                  PostModel post = (PostModel)second;
                  if (checked) {
                     listener.onCopyLink(post.getId());
                  } else {
                     listener.onTagSelected(post.getId());
                  }
               } else {
                  MultiItemViewHolder holder = (MultiItemViewHolder)first;
                  AutomatedMessageModel automation = (AutomatedMessageModel)second;
                  // The holder's callback is cast to the automations fragment, whose view model
                  // both refreshes the view state and sends the request.
                  MessageAutomationsFragment fragment = (MessageAutomationsFragment)holder.callback;
                  fragment.getClass();
                  MessageAutomationsViewModel viewModel = (MessageAutomationsViewModel)fragment.getViewModel();
                  viewModel.observeViewState(new AutomationStateLambda(automation, 1));
                  AutomationRepository repository = viewModel.videoRulesStore;
                  String id = automation.getId();
                  // the new state is the opposite of the current one
                  int state = 1 ^ (automation.isEnabled() ? 1 : 0);
                  id.getClass();
                  repository.getClass();
                  // Sends the flipped state, maps the response with the automation state mapper
                  // and subscribes with the view model's defaults; the checked argument is not
                  // used here, so the new state comes from the model, not the switch.
                  BaseViewModel.subscribeWithDefaults(viewModel, repository.api.setAutomationState(new SetMessageAutomationStateBody(id, state)).map(ResponseMapper.automationStateMapper), null, null, 6);
               }
            } else {
               // Modes 2 and 1 differ only in holder type; both pass the file to onSelected
               // whatever the checked value.
               GridFileViewHolder holder = (GridFileViewHolder)first;
               MediaCloudFile file = (MediaCloudFile)second;
               holder.onSelected.invoke(file);
            }
         } else {
            ListFileViewHolder holder = (ListFileViewHolder)first;
            MediaCloudFile file = (MediaCloudFile)second;
            holder.onSelected.invoke(file);
         }
      } else {
         // The follower's flag is set first; the view model is updated only while the holder still
         // has a callback, starting from a fresh empty list.
         DisplayableMmFollower follower = (DisplayableMmFollower)first;
         MultiItemViewHolder holder = (MultiItemViewHolder)second;
         follower.setChecked(checked);
         MassMessageMembersFragment fragment = (MassMessageMembersFragment)holder.callback;
         if (fragment != null) {
            MassMessageMembersViewModel viewModel = (MassMessageMembersViewModel)fragment.getViewModel();
            ArrayList selection = new ArrayList();
            viewModel.withViewState(new MultiActionLambda(selection, follower, viewModel, 21));
         }
      }

   }
}
