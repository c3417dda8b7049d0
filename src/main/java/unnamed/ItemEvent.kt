package unnamed

/** What a row of the cam jam host list reports to its screen. */
abstract class ItemEvent {
    class TagClicked(val tag: Any?) : ItemEvent()
}
