package unnamed

/** Loads the image store for ImageStoreViewModel (ServiceProvider.imageStoreLoader()). */
class ImageStoreLoader
