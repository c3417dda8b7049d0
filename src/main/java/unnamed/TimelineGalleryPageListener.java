package unnamed;

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel;

/**
 * Copies the pager's selected page into the gallery view model: the selected index and the focused
 * object.
 */
public final class TimelineGalleryPageListener implements PageChangeListener {
    public final TimelineGalleryFragment fragment;

    public TimelineGalleryPageListener(TimelineGalleryFragment timelineGalleryFragment) {
        this.fragment = timelineGalleryFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        TimelineGalleryFragment timelineGalleryFragment = this.fragment;
        TimelineGalleryViewModel timelineGalleryViewModel = (TimelineGalleryViewModel) timelineGalleryFragment.getViewModel();
        ObservableData liveData = timelineGalleryViewModel.mutableObjectList;
        DisplayableGalleryImages displayableGalleryImages = (DisplayableGalleryImages) liveData.getValue();
        // Page changes are ignored until the image list has a value.
        if (displayableGalleryImages != null) {
            // Mask 14 (binary 1110) keeps the second to fourth fields from the current value, so
            // only the first field becomes i.
            liveData.setValue(DisplayableGalleryImages.copy$default(displayableGalleryImages, i, null, 14));
            // get(i) expects the page index to be within socialObject's range.
            timelineGalleryViewModel.mutableFocusedObject.setValue(displayableGalleryImages.socialObject.get(i));
        }
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }
}
