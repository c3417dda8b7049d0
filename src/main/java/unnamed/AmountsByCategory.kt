package unnamed

/**
 * A fan's spent amount per transaction category, one field per category row of the statistics
 * screen (a to q, in the order the screen reads them).
 */
data class AmountsByCategory(
    val a: Float = 0f, val b: Float = 0f, val c: Float = 0f, val d: Float = 0f, val e: Float = 0f,
    val f: Float = 0f, val g: Float = 0f, val h: Float = 0f, val i: Float = 0f, val j: Float = 0f,
    val k: Float = 0f, val l: Float = 0f, val m: Float = 0f, val n: Float = 0f, val o: Float = 0f,
    val p: Float = 0f, val q: Float = 0f
)
