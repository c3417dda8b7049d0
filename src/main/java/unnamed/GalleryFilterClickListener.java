package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.data.database.entity.Message;

/**
 * One click listener for two cases: types 0 to 4 are gallery filter chips, and any other type is a
 * media-bundle message item.
 */
public final class GalleryFilterClickListener implements View.OnClickListener {
   public final int type;
   public final RecyclerView.ViewHolder holder;
   public final boolean enabled;
   public final ViewBinding binding;
   public final Object payload;

   /**
    * This constructor always sets type 5, so clicks take the default branch.
    */
   public GalleryFilterClickListener(MediaBundleViewHolder holder, boolean enabled, MediaBundleMessageBinding binding, Message message) {
      type = 5;
      this.holder = holder;
      this.enabled = enabled;
      this.binding = binding;
      payload = message;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Object payload = this.payload;
      ViewBinding binding = this.binding;
      boolean enabled = this.enabled;
      RecyclerView.ViewHolder holder = this.holder;
      switch (type) {
      /* comes in with GalleryFilterViewHolder (left out: nothing creates a filter chip's listener, the second constructor; StatusListener holds no onFilterSelected, and GalleryFilterViewHolder and MediaFilter stand in no file)
      case 0: {
         GalleryFilterViewHolder viewHolder = (GalleryFilterViewHolder) holder;
         FragmentStoryItemBinding itemBinding = (FragmentStoryItemBinding) binding;
         StatusListener listener = (StatusListener) payload;
         MediaFilter filter = MediaFilter.MEDIA;
         // The filter is applied to the view holder before the listener hears about it.
         viewHolder.applyFilter(itemBinding, filter, enabled);
         listener.onFilterSelected(filter);
         return;
      }
      case 1: {
         GalleryFilterViewHolder viewHolder = (GalleryFilterViewHolder) holder;
         FragmentStoryItemBinding itemBinding = (FragmentStoryItemBinding) binding;
         StatusListener listener = (StatusListener) payload;
         MediaFilter filter = MediaFilter.PHOTOS;
         viewHolder.applyFilter(itemBinding, filter, enabled);
         listener.onFilterSelected(filter);
         return;
      }
      case 2: {
         GalleryFilterViewHolder viewHolder = (GalleryFilterViewHolder) holder;
         FragmentStoryItemBinding itemBinding = (FragmentStoryItemBinding) binding;
         StatusListener listener = (StatusListener) payload;
         MediaFilter filter = MediaFilter.VIDEOS;
         viewHolder.applyFilter(itemBinding, filter, enabled);
         listener.onFilterSelected(filter);
         return;
      }
      case 3: {
         GalleryFilterViewHolder viewHolder = (GalleryFilterViewHolder) holder;
         FragmentStoryItemBinding itemBinding = (FragmentStoryItemBinding) binding;
         StatusListener listener = (StatusListener) payload;
         MediaFilter filter = MediaFilter.GIFS;
         viewHolder.applyFilter(itemBinding, filter, enabled);
         listener.onFilterSelected(filter);
         return;
      }
      case 4: {
         GalleryFilterViewHolder viewHolder = (GalleryFilterViewHolder) holder;
         FragmentStoryItemBinding itemBinding = (FragmentStoryItemBinding) binding;
         StatusListener listener = (StatusListener) payload;
         MediaFilter filter = MediaFilter.AUDIOS;
         viewHolder.applyFilter(itemBinding, filter, enabled);
         listener.onFilterSelected(filter);
         return;
      }
      */
      // holder, binding and payload must have the types set by the Message constructor, or these
      // casts throw ClassCastException.
      default: {
         MediaBundleViewHolder viewHolder = (MediaBundleViewHolder) holder;
         MediaBundleMessageBinding itemBinding = (MediaBundleMessageBinding) binding;
         Message message = (Message) payload;
         // enabled picks the anchor: the text bubble when true, the gallery when false. The options
         // popup's actions button then opens the message's options.
         viewHolder.getAdapter().scheduleScrollAfterKeyboard(enabled ? itemBinding.messageLayout : itemBinding.galleryView, message, new MessageCallback(7, viewHolder, message), false, false, false, false);
         return;
      }
      }
   }

   /**
    * type must be 0 to 4 for the filter branches; any other value takes the message branch and
    * fails its casts.
    */
   /* comes in with GalleryFilterViewHolder (left out: as the filter branches above)
   public GalleryFilterClickListener(GalleryFilterViewHolder holder, FragmentStoryItemBinding binding, boolean enabled, StatusListener listener, int type) {
      this.type = type;
      this.holder = holder;
      this.binding = binding;
      this.enabled = enabled;
      payload = listener;
   }
   */
}
