/*
 * Groups shape, size, direction, density and shadow; data-class equality compares all five mutable
 * fields.
 */
package unnamed

data class ShadowKey(
    var shape: ReportOptions,
    var size: PackedSize,
    var layoutDirection: LayoutDirection,
    var density: Float,
    var shadow: ShadowParams?,
)
