package unnamed

/** A row of the cam jam host list (settings row, user row, ...): each carries the id the list is keyed by. */
interface CamJamItem : AdaptableItem {
    override val id: String
}
