/*
 * Media picker event that asks to pick from the gallery for one target picker type; equality and
 * hash depend only on that target.
 */
package unnamed;

public final class PickFromGalleryEvent implements MediaPickerEvent {
    public final MediaPickerType target;

    public PickFromGalleryEvent(MediaPickerType mediaPickerType) {
        this.target = mediaPickerType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Targets are compared by reference, so two events are equal only when they hold the
            // same target instance or both hold null.
            return (obj instanceof PickFromGalleryEvent) && this.target == ((PickFromGalleryEvent) obj).target;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for an event built with a null target.
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        MediaPickerType mediaPickerType = this.target;
        return "OnPickFromGalleryUiEvent(target=" + mediaPickerType + ")";
    }
}
