/*
 * Dispatches on caseId between two callbacks taking four untyped arguments. Case 0 reads them as
 * rectangle edges and asks the platform AutofillManager to offer autofill for a node at that
 * rectangle. Any other case paints one QR module onto the painter in dat on a 25-unit grid. It
 * draws multi-cell patterns once, through their parent and its drawn flag.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.autofill.AutofillManager

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class QrCodeDrawLambda(
    val caseId: Int,
    val ctx: Any,
    val dat: Any,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) = when(caseId) {
        0 -> {
            val qs = ctx as QrCodeState
            // Rect.set takes left, top, right, bottom, so a..d must come in that order.
            qs.bounds.set((a as Number).toInt(), (b as Number).toInt(), (c as Number).toInt(), (d as Number).toInt())
            (qs.helper.target as AutofillManager).requestAutofill(
                qs.viewHost,
                (dat as LayoutNode).node,
                qs.bounds
            )
        }
        else -> {
            val col = (a as Number).toInt()
            val row = (b as Number).toInt()
            val square = (c as QrSquare)
            val layout = (dat as QrPainter)
            val state = (ctx as QrDrawState)
            val logger = state.logger
            val meta = square.info
            val target = square.parent ?: square

            if (!target.drawn) {
                when (meta.type) {
                    QrModuleType.POSITION_PROBE, QrModuleType.POSITION_ADJUST -> {
                        val x = target.col * 25
                        val y = target.row * 25
                        // Pattern geometry is 25 units per module: col 2, row 3, scale 7 gives x =
                        // 50, y = 75 and s = 175.
                        val s = 25 * target.scale

                        when (target.info.type) {
                            QrModuleType.POSITION_PROBE -> {
                                layout.fillRect(y, x, s + 50, s + 50, Color.WHITE)
                                val margin = logger.margin

                                val left = y + 25 + margin
                                val top = x + 25 + margin
                                val areaSize = s - (margin * 2)
                                val areaOffset = DimensionUtils.toPx(12.5)
                                layout.canvas.drawRect(
                                    Rect(
                                        left + areaOffset,
                                        top + areaOffset,
                                        left + areaSize - areaOffset,
                                        top + areaSize - areaOffset
                                    ),
                                    layout.paintFor(0xFF000000.toInt(), Paint.Style.STROKE, 25.0)
                                )

                                // The solid centre starts 75 in from the pattern's origin and is
                                // 100 smaller in extent, e.g. 75 for s = 175.
                                layout.fillRect(y + 75, x + 75, s - 100, s - 100, Color.BLACK)
                            }
                            else -> {
                                layout.fillRect(y, x, s, s, Color.WHITE)

                                // Five pattern strips at 25-unit steps along the second
                                // coordinate, with the third argument running 1, 4, 2, 4, 1.
                                logger.drawPattern(y, x, 1, Color.BLACK, layout)
                                logger.drawPattern(y, x + 25, 3 + 1, Color.BLACK, layout)
                                logger.drawPattern(y, x + 50, 1 + 1, Color.BLACK, layout)
                                logger.drawPattern(y, x + 75, 3 + 1, Color.BLACK, layout)
                                logger.drawPattern(y, x + 100, 1, Color.BLACK, layout)
                            }
                        }
                    }
                    else -> {
                        if (meta.type == QrModuleType.MARGIN) {
                            // -1 is the ARGB int for opaque white, so the margin module clears the
                            // entire canvas.
                            layout.fillRect(0, 0, layout.width, layout.height, -1)
                        } else {
                            val fill = if (square.dark) {
                                0xFF000000.toInt()
                            } else {
                                Color.WHITE
                            }

                            val margin = logger.margin
                            // The margin shrinks the cell on both sides: margin 2 at col 1 gives
                            // start 27 and extent 21.
                            layout.fillRect(col * 25 + margin, row * 25 + margin, 25 - (margin * 2), 25 - (margin * 2), fill)
                        }
                    }
                }
                // Marking the target, not the cell, is what stops the other cells of a position
                // pattern repainting it.
                target.drawn = true
            }
            Unit
        }
    }
}
