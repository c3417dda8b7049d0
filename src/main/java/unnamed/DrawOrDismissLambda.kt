/*
 * Serves as either a dismiss callback or a draw callback, picked by mode: mode 0 flags the
 * ScaledPainterHost dismissed and then calls its onDismiss, and any other mode draws the host's
 * painter scaled by scaleX and scaleY.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DrawOrDismissLambda(@JvmField val owner: ScaledPainterHost, @JvmField val mode: Int) :
    Lambda<Unit>(1),
    (Any?) -> Unit
{
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                owner.dismissed = true
                owner.onDismiss.invoke()
            }
            else -> {
                val scope = p1 as DrawingScope
                val painter = owner.painter
                val scaleX = owner.scaleX
                val scaleY = owner.scaleY
                val drawContext = scope.drawContext()
                val previousSize = drawContext.size()
                drawContext.canvas().save()
                try {
                    // scale around the origin
                    (drawContext.transform as CanvasTransform).scale(scaleX, scaleY, 0L)
                    painter.draw(scope)
                } finally {
                    // Sits in finally so the saved canvas and the previous size come back even if
                    // painting throws.
                    CommonOps.restoreCanvas(drawContext, previousSize)
                }
            }
        }
    }
}
