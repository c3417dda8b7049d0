package unnamed

/** The share in percent of each category of AmountsByCategory, field for field. */
data class PercentagesByCategory(
    val a: Int = 0, val b: Int = 0, val c: Int = 0, val d: Int = 0, val e: Int = 0,
    val f: Int = 0, val g: Int = 0, val h: Int = 0, val i: Int = 0, val j: Int = 0,
    val k: Int = 0, val l: Int = 0, val m: Int = 0, val n: Int = 0, val o: Int = 0,
    val p: Int = 0, val q: Int = 0
)
