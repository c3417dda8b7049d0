/*
 * A price held as text and sent as an AppEvent; toString labels it OnUpdateAudioPriceEvent.
 */
package unnamed

data class AudioPriceUpdateEvent(val price: String) : AppEvent {
    override fun toString() = "OnUpdateAudioPriceEvent(price=$price)"
}
