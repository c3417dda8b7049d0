package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Moves a graphics layer along one axis by an offset read from selectionProvider. variant 0 and 1
 * take currentOffset() for Y and X; 2 takes offsetState's current packed DurationValue for Y. Any
 * other value uses that packed value for X.
 */
class PriceBoundsLambda(
  val selectionProvider: SelectionProvider,
  val variant: Int
) : Lambda<Unit>(1), Function1<GraphicsLayerState, Unit> {
  override fun invoke(scope: GraphicsLayerState) {
    when (this.variant) {
      0 -> {
        val bounds = selectionProvider
        scope.setTranslationY(DurationValue.yOf(bounds.currentOffset()))
      }
      1 -> {
        val bounds = selectionProvider
        scope.setTranslationX(DurationValue.xOf(bounds.currentOffset()))
      }
      2 -> {
        val bounds = selectionProvider
        val value = (bounds.offsetState.current() as DurationValue).packedValue
        scope.setTranslationY(DurationValue.yOf(value))
      }
      else -> {
        val bounds = selectionProvider
        val value = (bounds.offsetState.current() as DurationValue).packedValue
        scope.setTranslationX(DurationValue.xOf(value))
      }
    }
  }
}
