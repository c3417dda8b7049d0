package unnamed

/** Marks the base class of the app's view models. */
@Target(AnnotationTarget.CLASS)
annotation class ViewModelMarker
