package unnamed

/** What the stream settings screen sends its view model. */
sealed class SettingsEvent {
    /** The back button of the slide. */
    object CloseSlide : SettingsEvent()

    /** The price input changed; the text as typed. */
    data class StreamPriceChanged(val price: String) : SettingsEvent()

    /** The update button. */
    object UpdateStreamPrice : SettingsEvent()

    /** The loaded price has been put into the input. */
    object ClearInitialLoadedPriceValue : SettingsEvent()
}
