package unnamed;

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Applies timeline gallery events to the view model; type selects the event kind.
 */
public final class TimelineGalleryCallback implements Function1 {
   public final int type;
   public final TimelineGalleryViewModel viewModel;

   public TimelineGalleryCallback(TimelineGalleryViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      int type = this.type;
      TimelineGalleryViewModel viewModel = this.viewModel;
      switch (type) {
      case 0: {
         ItemToggleEvent event = (ItemToggleEvent) o;
         event.getClass();
         String itemId = event.itemId;
         // An event that is neither added nor removed is ignored.
         if (event.added) {
            viewModel.onItemAdded(itemId);
         } else if (event.removed) {
            viewModel.onItemRemoved(itemId);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         SessionStore sessionStore = viewModel.sessionStore;
         ItemActionEvent event = (ItemActionEvent) o;
         event.getClass();
         String value = event.value;
         String itemId = event.itemId;
         String targetId = event.targetId;
         // Removal takes precedence over restore, and restore over update.
         if (event.isRemoval) {
            // Events without targetId are dropped in every branch.
            if (targetId != null) {
               viewModel.handleRemoval(sessionStore.currentUserId(), targetId, itemId);
            }
         } else if (event.isRestore) {
            if (targetId != null) {
               viewModel.handleRestore(sessionStore.currentUserId(), targetId, itemId);
            }
         } else if (value != null && targetId != null) {
            viewModel.handleUpdate(sessionStore.currentUserId(), targetId, value, itemId);
         }
         return Unit.INSTANCE;
      }
      case 2: {
         GalleryItemEvent event = (GalleryItemEvent) o;
         event.getClass();
         ObservableValue galleryState = viewModel.galleryState;
         GalleryState state = (GalleryState) galleryState.getValue();
         // With no gallery state yet, the event is lost and nothing is tracked.
         if (state != null) {
            // new item goes in front of the existing ones
            galleryState.setValue(GalleryState.copy(state, 0, CollectionsKt.plus(ListHelpers.listOf(TimelineGalleryViewModel.toGalleryItem(event.item)), state.items), 11));
            viewModel.trackPrepended(event.id);
         }
         return Unit.INSTANCE;
      }
      default: {
         GalleryItemEvent event = (GalleryItemEvent) o;
         event.getClass();
         ObservableValue galleryState = viewModel.galleryState;
         GalleryState state = (GalleryState) galleryState.getValue();
         // For example, items [a, b] plus c become [a, b, c].
         if (state != null) {
            // new item goes after the existing ones
            galleryState.setValue(GalleryState.copy(state, 0, CollectionsKt.plus(state.items, ListHelpers.listOf(TimelineGalleryViewModel.toGalleryItem(event.item))), 11));
            viewModel.trackAppended(event.id);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
