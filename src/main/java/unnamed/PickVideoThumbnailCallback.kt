package unnamed

/** The host of [PickVideoThumbnailDialogFragment]: its parent fragment or activity implements this. */
interface PickVideoThumbnailCallback
