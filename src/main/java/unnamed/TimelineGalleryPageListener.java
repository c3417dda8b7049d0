/*
 * Keeps the gallery view model in step with the pager: on page selection it rewrites the gallery
 * state with the new index and marks the item at that index as focused. Scroll callbacks do
 * nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel;

public final class TimelineGalleryPageListener implements ViewPager.OnPageChangeListener {
    public final TimelineGalleryFragment fragment;

    public TimelineGalleryPageListener(TimelineGalleryFragment timelineGalleryFragment) {
        this.fragment = timelineGalleryFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        TimelineGalleryFragment timelineGalleryFragment = this.fragment;
        // The view model is fetched from the fragment on each selection rather than cached in the
        // listener.
        TimelineGalleryViewModel timelineGalleryViewModel = timelineGalleryFragment.getViewModel();
        ObservableValue<DisplayableGalleryImages> liveData = timelineGalleryViewModel.getMutableObjectList();
        DisplayableGalleryImages displayableGalleryImages = liveData.getValue();
        // With no value yet in the state, a selection changes nothing, including the focused
        // object; otherwise the state is written before the focused object.
        if (displayableGalleryImages != null) {
            // The second to fourth fields are kept from the current value, so only the first field
            // becomes position.
            liveData.setValue(new DisplayableGalleryImages(position, displayableGalleryImages.getTotalImages(),
                    displayableGalleryImages.getSocialObject(), displayableGalleryImages.getSelectedCommentId()));
            // get(position) expects the page index to be within socialObject's range.
            timelineGalleryViewModel.getMutableFocusedObject().setValue(displayableGalleryImages.getSocialObject().get(position));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
