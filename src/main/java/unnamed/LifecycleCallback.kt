/*
 * When invoked, passes its stored flag to observer.update.
 */
package unnamed

class LifecycleCallback(val observer: LifecycleObserver, val flag: Boolean) : Function0<Unit> {
    override fun invoke() {
        this.observer.update(this.flag)
    }
}
