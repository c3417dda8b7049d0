package unnamed

/** Told the per-minute video call price the creator entered. */
interface VideoCallPriceListener {
    fun onVideoCallPriceChanged(price: Double)
}
