package unnamed

import androidx.lifecycle.Observer

/**
 * An observer of a LiveData value of any type (ObserverAdapter is one).
 */
interface ChangeObserver : Observer<Any?>
