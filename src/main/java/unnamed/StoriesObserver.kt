package unnamed

import androidx.lifecycle.Observer

/** The stories gallery's watcher of its view model's stories events. */
fun interface StoriesObserver : Observer<Any>
