/*
 * Draws a path built from a node list, filling and stroking it with whichever brushes are set, and
 * can trim it to a fraction of its length. drawDashedStroke converts nodes into sourcePath when
 * isNodesDirty is set, runs updateDashPath when either dirty flag is set, then clears both flags
 * before drawing renderPath. renderPath is sourcePath itself while the trim spans the whole path,
 * and a separate path otherwise. The stroke style is cached and rebuilt only when isStrokeDirty is
 * set or no style exists yet.
 */
package unnamed

import android.graphics.Path

class DashedStrokeDrawable : AnimationEvent() {

    var fillBrush: Brush? = null
    var fillAlpha: Float = 1f
    var strokeBrush: Brush? = null
    var strokeAlpha: Float = 1f
    var strokeWidth: Float = 0f
    var strokeCap: Int = 0
    var strokeJoin: Int = 0

    var strokeStyle: StrokeStyle? = null
    var strokeMiter: Float = 4f

    var nodes: List<*> = PathNodes.EMPTY

    var trimStart: Float = 0f
    var trimEnd: Float = 1f
    var trimOffset: Float = 0f

    var isNodesDirty = true
    var isPathDirtyFlag = false
    var isStrokeDirty = true

    val sourcePath = PathFactory.create()
    var renderPath = sourcePath

    /**
     * Created on first access, which only a trimmed update reaches; NONE mode adds no locking.
     */
    val pathMeasure: PathMeasureWrapper by lazy(LazyThreadSafetyMode.NONE, SharedFactories.newPathMeasure)

    override fun drawDashedStroke(scope: DrawingScope) {
        if (isNodesDirty) {
            PathNodeConverter.toPath(nodes, sourcePath)
            updateDashPath()
        } else if (isPathDirtyFlag) {
            updateDashPath()
        }
        isNodesDirty = false
        isPathDirtyFlag = false

        // The last argument is the mask of arguments left at their defaults.
        val fill = fillBrush
        if (fill != null) {
            DrawingScope.drawPath(scope, renderPath, fill, fillAlpha, null, 56)
        }

        val stroke = strokeBrush
        if (stroke != null) {
            var strokeStyle = strokeStyle
            if (isStrokeDirty || strokeStyle == null) {
                strokeStyle = StrokeStyle(strokeWidth, strokeMiter, strokeCap, strokeJoin, 16)
                this.strokeStyle = strokeStyle
                isStrokeDirty = false
            }
            DrawingScope.drawPath(scope, renderPath, stroke, strokeAlpha, strokeStyle, 48)
        }
    }

    fun updateDashPath() {
        val trimStart = trimStart
        val trimEnd = trimEnd
        val trimOffset = trimOffset
        val sourcePath = sourcePath

        // A full range uses the untrimmed path as it is, ignores trimOffset and skips measuring.
        if (trimStart == 0f && trimEnd == 1f) {
            renderPath = sourcePath
            return
        }

        // A separate path keeps trimmed segments from being written into sourcePath; a path that
        // is already separate is reset and keeps its fill type.
        if (renderPath == sourcePath) {
            this.renderPath = PathFactory.create()
        } else {
            val fillType = if (renderPath.path.fillType == Path.FillType.EVEN_ODD) 1 else 0
            renderPath.reset()
            renderPath.setFillType(fillType)
        }

        val pathMeasure = pathMeasure
        pathMeasure.measure.setPath(sourcePath.path, false)
        val length = pathMeasure.measure.length
        // For example, with length 100, trimStart 0.5, trimEnd 0.9 and trimOffset 0.3, start is 80
        // and end is 20, so the wrapped branch below draws 80..100 and then 0..20.
        val start = ((trimStart + trimOffset) % 1f * length)
        val end = ((trimEnd + trimOffset) % 1f * length)

        // A trimmed range that wraps past the path's end is drawn as two segments.
        if (start > end) {
            pathMeasure.getSegment(start, length, renderPath)
            pathMeasure.getSegment(0f, end, renderPath)
        } else {
            pathMeasure.getSegment(start, end, renderPath)
        }
    }

    override fun toString(): String = sourcePath.toString()
}
