package unnamed

// Shared callback that ignores all of its arguments.
object NoOpFunction4 : Function4<CallbackSource, CallbackTarget, Int, Int, Unit> {
    /**
     * One shared instance, so callers never allocate a fresh callback.
     */
    override fun invoke(p1: CallbackSource, p2: CallbackTarget, p3: Int, p4: Int) { }
}
