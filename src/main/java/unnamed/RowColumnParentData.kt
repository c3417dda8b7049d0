package unnamed

data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: AlignmentHelper? = null
) {
    // There is no flow layout data here; it always counts as null.
    override fun hashCode(): Int =
        ((weight.hashCode() * 31 + fill.hashCode()) * 31 + (crossAxisAlignment?.hashCode() ?: 0)) * 31

    /**
     * Lists flowLayoutData as null to match hashCode, which multiplies by 31 once more for it.
     */
    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}
