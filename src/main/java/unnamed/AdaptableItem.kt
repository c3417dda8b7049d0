package unnamed

/** A row of an adapter-backed list (the cam jam host list's rows): the id the list is keyed by. */
interface AdaptableItem {
    val id: String
}
