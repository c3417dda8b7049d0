package unnamed;

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies timeline gallery events to the view model; type selects the event kind: 0 a post's comments
 * changed, 1 a reaction changed, 2 the previous object loaded, any other the next object loaded.
 */
public final class TimelineGalleryCallback implements Function1<Object, Unit> {
   public final int type;
   public final TimelineGalleryViewModel viewModel;

   public TimelineGalleryCallback(TimelineGalleryViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(Object o) {
      int type = this.type;
      TimelineGalleryViewModel viewModel = this.viewModel;
      switch (type) {
      case 0: {
         TimelineCommentsChanged event = (TimelineCommentsChanged) o;
         String itemId = event.getId();
         if (event.getCommentAdded()) {
            viewModel.incrementComments(itemId);
         } else if (event.getCommentDeleted()) {
            viewModel.decrementComments(itemId);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         TimelineReactionsChanged event = (TimelineReactionsChanged) o;
         String userId = viewModel.getUserSession().getLoggedInUserUuid();
         String reaction = event.getReaction();
         String oldReaction = event.getOldReaction();
         String itemId = event.getId();
         // Added wins over deleted; a change needs both reactions, otherwise nothing happens.
         if (event.getAdded()) {
            if (reaction != null) {
               viewModel.addReaction(userId, reaction, itemId);
            }
         } else if (event.getDeleted()) {
            if (reaction != null) {
               viewModel.removeReaction(userId, reaction, itemId);
            }
         } else if (reaction != null && oldReaction != null) {
            viewModel.changeReaction(userId, reaction, oldReaction, itemId);
         }
         return Unit.INSTANCE;
      }
      default: {
         // A neighbouring object loaded: the previous one goes first (the shown image keeps its
         // place, so the selected index moves by one), the next one last.
         TimelineSocialObject loaded = (TimelineSocialObject) o;
         ObservableValue<DisplayableGalleryImages> galleryState = viewModel.getMutableObjectList();
         DisplayableGalleryImages state = galleryState.getValue();
         if (state != null) {
            TimelinePost item = TimelineGalleryViewModel.fromSocialObject(loaded.getSocialObject());
            List<TimelinePost> items = new ArrayList<>(state.getSocialObject());
            if (type == 2) {
               items.add(0, item);
               galleryState.setValue(new DisplayableGalleryImages(state.getSelectedIndex() + 1, state.getTotalImages(), items, state.getSelectedCommentId()));
            } else {
               items.add(item);
               galleryState.setValue(new DisplayableGalleryImages(state.getSelectedIndex(), state.getTotalImages(), items, state.getSelectedCommentId()));
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}
