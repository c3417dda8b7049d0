package unnamed

/** Which of the create-bundle screen's pickers was launched last: the bundle's images or its thumbnail. */
enum class MediaPickerType {
    IMAGES,
    THUMBNAIL
}
