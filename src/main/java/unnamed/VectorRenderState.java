/*
 * Holds a vector image's node tree together with reusable drawing objects and paints it onto a
 * Canvas at a requested pixel size. drawGroup walks rootGroup depth first, combining each group's
 * local matrix with its parent's accumulated one. For each path node it builds an android Path,
 * applies trimming, scales from viewport units to pixels, and fills and strokes it with lazily
 * created Paints. FillPath nodes are added to the canvas clip instead of being painted. fillPath,
 * strokePath, mCurrentMatrix and the Paints are rewritten for every node, so concurrent draws on
 * one instance would overwrite each other.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderState {
    public float mBaseWidth = 0.0f;
    public float mBaseHeight = 0.0f;
    /**
     * Created on the first filled node with flag 1 (anti-alias) and FILL style, then reused and
     * reconfigured for every later node.
     */
    public Paint mFillPaint;
    /**
     * Allocated only when the first node that needs trimming is drawn.
     */
    public PathMeasure mPathMeasure;
    public Paint mStrokePaint;
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    /**
     * Scratch matrix holding the group transform followed by the viewport-to-pixel scale; it is
     * rewritten for each path node and also set on shaders.
     */
    public final Matrix mCurrentMatrix = new Matrix();
    /**
     * Viewport size in vector units; drawGroup divides the pixel size by it, and float division by
     * zero yields Infinity rather than throwing.
     */
    public float mViewportWidth = 0.0f;
    public float mViewportHeight = 0.0f;
    /**
     * Range 0 to 255; getAlpha and setAlpha convert to and from a 0 to 1 float.
     */
    public int rootAlpha = 255;
    public String rootName = null;
    public Boolean allowCaching = null;
    public final VectorGroup rootGroup;
    public final Path fillPath;
    public final Path strokePath;
    /**
     * Name lookup map; the copy constructor hands it to the copied VectorGroup and stores this
     * state under rootName.
     */
    public final CompactMap nameToNode = new CompactMap(0, 0);

    public VectorRenderState() {
        this.rootGroup = new VectorGroup();
        this.fillPath = new Path();
        this.strokePath = new Path();
    }

    /**
     * Draws vectorGroup and all its descendants. matrix is the parent's accumulated transform, and
     * i and i2 are the target width and height in pixels.
     */
    public final void drawGroup(VectorGroup vectorGroup, Matrix matrix, Canvas canvas, int i, int i2) {
        ArrayList arrayList = vectorGroup.children;
        // stackedMatrix becomes parent × local (set, then preConcat), so points pass through the
        // local transform first. It is kept on the group so child groups receive it as their
        // parent matrix.
        vectorGroup.stackedMatrix.set(matrix);
        Matrix matrix2 = vectorGroup.stackedMatrix;
        matrix2.preConcat(vectorGroup.localMatrix);
        // Saved here so clips added by FillPath children stay scoped to this group and are undone
        // by the restore at the end.
        canvas.save();
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            CapabilityProbe capabilityProbe = (CapabilityProbe) arrayList.get(i3);
            if (capabilityProbe instanceof VectorGroup) {
                drawGroup((VectorGroup) capabilityProbe, matrix2, canvas, i, i2);
            } else if (capabilityProbe instanceof PathDataHolder) {
                PathDataHolder pathDataHolder = (PathDataHolder) capabilityProbe;
                // Per-axis viewport-to-pixel scale. Example: a 24-unit viewport drawn at 48 × 72
                // pixels gives f = 2, f2 = 3 and min = 2.
                float f = i / this.mViewportWidth;
                float f2 = i2 / this.mViewportHeight;
                float min = Math.min(f, f2);
                Matrix matrix4 = this.mCurrentMatrix;
                matrix4.set(matrix2);
                // postScale applies the pixel scale after the group transform, so path coordinates
                // stay in viewport units until this last step.
                matrix4.postScale(f, f2);
                // Scale factor of the group matrix, applied to the stroke width.
                float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
                matrix2.mapVectors(fArr);
                float hypot = (float) Math.hypot(fArr[0], fArr[1]);
                float hypot2 = (float) Math.hypot(fArr[2], fArr[3]);
                float f3 = (fArr[0] * fArr[3]) - (fArr[1] * fArr[2]);
                float max = Math.max(hypot, hypot2);
                // mapVectors ignores translation; abs is |det| divided by the longer mapped unit
                // axis, which is the smaller axis scale. Example: scale x2, y3 maps (0,1) to (0,3)
                // and (1,0) to (2,0), so hypot is 3 and 2, det is −6, max is 3 and abs = 2.
                float abs = max > 0.0f ? Math.abs(f3) / max : 0.0f;
                // A transform that collapses an axis (det 0) skips drawing this node entirely.
                if (abs != 0.0f) {
                    Path path = this.fillPath;
                    path.reset();
                    PathVerb[] pathVerbArr = pathDataHolder.nodes;
                    if (pathVerbArr != null) {
                        // Null nodes leave the path empty, so an empty shape is clipped or
                        // painted.
                        PathVerb.toPath(pathVerbArr, path);
                    }
                    Path path2 = this.strokePath;
                    path2.reset();
                    // FillPath nodes are not painted: their shape is intersected into the clip,
                    // which limits later siblings and their descendants in this group until
                    // restore. fillType 0 selects WINDING; any other value selects EVEN_ODD.
                    if (pathDataHolder instanceof FillPath) {
                        path2.setFillType(pathDataHolder.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        path2.addPath(path, matrix4);
                        canvas.clipPath(path2);
                    } else {
                        StrokePath strokePath = (StrokePath) pathDataHolder;
                        float f4 = strokePath.trimStart;
                        // Trimming runs unless the range is exactly 0 to 1. Start and end are
                        // shifted by trimOffset and wrapped with % 1, so an end of 1.0 with offset
                        // 0 becomes 0.
                        if (f4 != 0.0f || strokePath.trimEnd != 1.0f) {
                            float f5 = strokePath.trimOffset;
                            float f6 = (f4 + f5) % 1.0f;
                            float f7 = (strokePath.trimEnd + f5) % 1.0f;
                            if (this.mPathMeasure == null) {
                                this.mPathMeasure = new PathMeasure();
                            }
                            // getLength and getSegment work on the current contour, which right
                            // after setPath is the path's first contour.
                            this.mPathMeasure.setPath(path, false);
                            float length = this.mPathMeasure.getLength();
                            float f8 = f6 * length;
                            float f9 = f7 * length;
                            path.reset();
                            // Wrapped range, for example start 0.5, end 0.9 and offset 0.3, which
                            // give 0.8 and 0.2. That range is drawn as two segments: 0.8L to L,
                            // then 0 to 0.2L.
                            if (f8 > f9) {
                                this.mPathMeasure.getSegment(f8, length, path, true);
                                this.mPathMeasure.getSegment(0.0f, f9, path, true);
                            } else {
                                this.mPathMeasure.getSegment(f8, f9, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        // The node's pixel-space path, shared by the fill and the stroke below.
                        path2.addPath(path, matrix4);
                        PacketBuffer packetBuffer = strokePath.fillColor;
                        // Fill runs only when a shader or a non-zero colour is set; colour 0
                        // (fully transparent) skips it.
                        if (((Shader) packetBuffer.shader) != null || packetBuffer.color != 0) {
                            if (this.mFillPaint == null) {
                                Paint paint = new Paint(1);
                                this.mFillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint paint2 = this.mFillPaint;
                            Object obj = packetBuffer.shader;
                            if (((Shader) obj) != null) {
                                ((Shader) obj).setLocalMatrix(matrix4);
                                paint2.setShader((Shader) packetBuffer.shader);
                                paint2.setAlpha(Math.round(strokePath.fillAlpha * 255.0f));
                            } else {
                                // Shader and alpha are cleared because the Paint is shared and may
                                // still carry a shader from an earlier node.
                                paint2.setShader(null);
                                paint2.setAlpha(255);
                                int color = packetBuffer.color;
                                float fillAlpha = strokePath.fillAlpha;
                                PorterDuff.Mode tintMode = VectorDrawableImpl.DEFAULT_TINT_MODE;
                                // fillAlpha scales the colour's own alpha. For example, 0x80FF0000
                                // with 0.5 gives (int)(128 × 0.5) = 64, so 0x40FF0000 is drawn.
                                paint2.setColor((color & 0xffffff) | ((int) (Color.alpha(color) * fillAlpha) << 24));
                            }
                            paint2.setColorFilter(null);
                            path2.setFillType(strokePath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(path2, paint2);
                        }
                        PacketBuffer packetBuffer2 = strokePath.strokeColor;
                        if (((Shader) packetBuffer2.shader) != null || packetBuffer2.color != 0) {
                            if (this.mStrokePaint == null) {
                                Paint paint3 = new Paint(1);
                                this.mStrokePaint = paint3;
                                paint3.setStyle(Paint.Style.STROKE);
                            }
                            Paint paint4 = this.mStrokePaint;
                            Paint.Join join = strokePath.strokeJoin;
                            // Join and cap change only when non-null, so a null keeps whatever
                            // value the shared Paint held from an earlier node.
                            if (join != null) {
                                paint4.setStrokeJoin(join);
                            }
                            Paint.Cap cap = strokePath.strokeCap;
                            if (cap != null) {
                                paint4.setStrokeCap(cap);
                            }
                            paint4.setStrokeMiter(strokePath.strokeMiter);
                            Object obj2 = packetBuffer2.shader;
                            if (((Shader) obj2) != null) {
                                ((Shader) obj2).setLocalMatrix(matrix4);
                                paint4.setShader((Shader) packetBuffer2.shader);
                                paint4.setAlpha(Math.round(strokePath.strokeAlpha * 255.0f));
                            } else {
                                paint4.setShader(null);
                                paint4.setAlpha(255);
                                int color = packetBuffer2.color;
                                float strokeAlpha = strokePath.strokeAlpha;
                                PorterDuff.Mode tintMode = VectorDrawableImpl.DEFAULT_TINT_MODE;
                                paint4.setColor((color & 0xffffff) | ((int) (Color.alpha(color) * strokeAlpha) << 24));
                            }
                            paint4.setColorFilter(null);
                            // Width scales with the transform: strokeWidth × min pixel scale ×
                            // group scale. For example, 2 × 2 × 2 gives 8 pixels.
                            paint4.setStrokeWidth(strokePath.strokeWidth * (min * abs));
                            canvas.drawPath(path2, paint4);
                        }
                    }
                }
            }
        }
        // Pairs with the save above, dropping this group's clips before the caller continues with
        // siblings.
        canvas.restore();
    }

    public float getAlpha() {
        // Maps 0 to 255 onto 0 to 1, for example 128 becomes about 0.502.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float f) {
        // Truncates without clamping: 0.5 stores 127, and values above 1 store more than 255.
        setRootAlpha((int) (f * 255.0f));
    }

    public void setRootAlpha(int i) {
        this.rootAlpha = i;
    }

    /**
     * Builds the group tree through VectorGroup's copying constructor, passing this instance's own
     * nameToNode rather than the source's. Paths and scalar settings are copied; the Paints,
     * PathMeasure and mCurrentMatrix start fresh and are created on demand.
     */
    public VectorRenderState(VectorRenderState vectorRenderState) {
        this.rootGroup = new VectorGroup(vectorRenderState.rootGroup, this.nameToNode);
        this.fillPath = new Path(vectorRenderState.fillPath);
        this.strokePath = new Path(vectorRenderState.strokePath);
        this.mBaseWidth = vectorRenderState.mBaseWidth;
        this.mBaseHeight = vectorRenderState.mBaseHeight;
        this.mViewportWidth = vectorRenderState.mViewportWidth;
        this.mViewportHeight = vectorRenderState.mViewportHeight;
        this.rootAlpha = vectorRenderState.rootAlpha;
        this.rootName = vectorRenderState.rootName;
        String str = vectorRenderState.rootName;
        if (str != null) {
            // The state itself is registered in the map under the root name.
            this.nameToNode.put(str, this);
        }
        this.allowCaching = vectorRenderState.allowCaching;
    }
}
