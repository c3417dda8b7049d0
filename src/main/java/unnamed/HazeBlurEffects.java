/*
 * Builds the RenderEffect chain for a blurred area in three stages, each wrapping the one before:
 * a blur (or an identity effect at radius zero), an optional tiled noise overlay, then each
 * specified tint layer. It returns null below API 31 or for a negative radius. Noise bitmaps are
 * shared through a lazily created cache keyed by alpha, and a per-thread Paint is reused to draw
 * them. Density and Context are read from composition locals through the given MediaItem2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.valvodor.loyalfanscreator.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HazeBlurEffects {
    /**
     * Noise bitmaps keyed by the 0–255 alpha they were drawn with. NONE mode does no
     * synchronisation when the holder is first created.
     */
    public static final Lazy noiseCache = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LazyInitializer(27));
    /**
     * One Paint per thread, reset before each use, so drawing a new noise bitmap does not allocate
     * a Paint every time.
     */
    public static final ThreadLocal<Paint> paintHolder = new ThreadLocal<>();

    public static final RenderEffectHolder createRenderEffect(MediaItem2 mediaItem2, RenderEffectParams renderEffectParams) {
        EffectArea area = renderEffectParams.area;
        float f2 = renderEffectParams.blurRadius;
        // RenderEffect exists only from API 31, so older devices get null and no effect at all.
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        // A negative radius is reported and yields null rather than throwing.
        if (Float.compare(f2, 0.0f) < 0) {
            Logger6.reportError("blurRadius needs to be equal or greater than 0.dp");
            return null;
        }
        RenderEffect renderEffectE;
        // A radius of exactly zero gives an identity effect, so noise and tints can still be
        // layered on unblurred content.
        if (Float.compare(f2, 0.0f) <= 0) {
            renderEffectE = RenderEffectHelper.createIdentityEffect();
        } else {
            try {
                // Converts the dp radius to pixels with the density from the current composition
                // locals. The same value is used for both axes.
                float radiusPx = ((MeasureScope2) ModifierLocalLookup.currentValueOf(mediaItem2, GestureKey.localDensity)).toPx(f2);
                Shader.TileMode clampMode = Shader.TileMode.CLAMP;
                renderEffectE = RenderEffectHelper.createBlurEffect(radiusPx, radiusPx);
            } catch (IllegalArgumentException e) {
                String message = TextJoiner.join("Error whilst calling RenderEffect.createBlurEffect. This is likely because this device does not support a blur radius of ",
                        DpFormat.format(f2), "dp");
                throw new IllegalArgumentException(message, e);
            }
        }
        // getClass throws a NullPointerException here if the helper returned null, so a failure
        // shows up before anything is layered on top.
        renderEffectE.getClass();
        Context contextA = (Context) ModifierLocalLookup.currentValueOf(mediaItem2, AndroidCompositionLocals_androidKt.getLocalContext());
        float noiseFactor = renderEffectParams.noiseFactor;
        // Noise factors below 0.005 add no noise layer.
        if (noiseFactor >= 0.005f) {
            // The noise factor becomes an alpha clamped to 0–255. For example, 0.2 gives 51, and
            // any factor above 1 ends up at 255.
            int iB = IntRanges.coerceIn(DimensionUtils.roundToInt(noiseFactor * 255.0f), 0, 255);
            Lazy lazy = noiseCache;
            NoiseCacheHolder noiseCacheHolder = (NoiseCacheHolder) lazy.getValue();
            Integer numValueOf = iB;
            // A cache hit stamps lastAccess with the current time, and a miss leaves cached null.
            CacheEntry cacheEntry = (CacheEntry) noiseCacheHolder.entries.get(numValueOf);
            Object cached;
            if (cacheEntry != null) {
                cacheEntry.lastAccess = System.currentTimeMillis();
                cached = cacheEntry.value;
            } else {
                cached = null;
            }
            Bitmap bitmap = (Bitmap) cached;
            // Build a noise bitmap with the requested alpha and cache it
            if (bitmap == null || bitmap.isRecycled()) {
                // A recycled cached bitmap cannot back a shader, so it is rebuilt the same way as
                // a missing one.
                Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(contextA.getResources(), R.drawable.haze_noise);
                bitmapDecodeResource.getClass();
                ThreadLocal<Paint> threadLocal = paintHolder;
                Paint paint = threadLocal.get();
                if (paint == null) {
                    paint = new Paint();
                    threadLocal.set(paint);
                }
                Paint paint2 = paint;
                // reset clears whatever the previous use on this thread left on the shared Paint,
                // so only the alpha set next applies.
                paint2.reset();
                paint2.setAlpha(iB);
                // Drawing the decoded resource into a fresh ARGB_8888 bitmap of the same size
                // bakes the alpha into its pixels and leaves the decoded bitmap as it was.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeResource.getWidth(), bitmapDecodeResource.getHeight(), Bitmap.Config.ARGB_8888);
                bitmapCreateBitmap.getClass();
                new Canvas(bitmapCreateBitmap).drawBitmap(bitmapDecodeResource, 0.0f, 0.0f, paint2);
                ((NoiseCacheHolder) lazy.getValue()).put(iB, bitmapCreateBitmap);
                bitmap = bitmapCreateBitmap;
            }
            // REPEAT on both axes tiles the noise over an area of any size.
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            RenderEffect renderEffectCreateShaderEffect = RenderEffect.createShaderEffect(new BitmapShader(bitmap, tileMode, tileMode));
            renderEffectCreateShaderEffect.getClass();
            BlendMode blendModeDstAtop = BlendMode.DST_ATOP;
            // The chain so far is replaced by a blend of the noise shader with it, so the tints
            // that follow apply on top of the noisy blur.
            renderEffectE = RenderEffectHelper.createBlendEffect(renderEffectCreateShaderEffect, renderEffectE);
            renderEffectE.getClass();
        }
        // Tints apply in list order, each wrapping the chain built so far, so later layers sit
        // over earlier ones.
        for (TintLayer tintLayer : (List<TintLayer>) renderEffectParams.tints) {
            boolean specified = tintLayer.isSpecified();
            int iBlendMode = tintLayer.blendMode;
            if (!specified) {
                continue;
            }
            TintBrush brush = tintLayer.brush;
            Shader shader;
            if (brush != null) {
                long size = area.getSize();
                // Only a ShaderPainter brush yields a shader, sized to the area. Any other brush,
                // or no brush, falls back to the tint's colour below.
                if (brush instanceof ShaderPainter) {
                    shader = ((ShaderPainter) brush).createShader(size);
                } else {
                    shader = null;
                }
            } else {
                shader = null;
            }
            if (shader != null) {
                RenderEffect renderEffectCreateShaderEffect2 = RenderEffect.createShaderEffect(shader);
                renderEffectCreateShaderEffect2.getClass();
                BlendMode blendModeFromInt = BlendModeMapper.fromInt(iBlendMode);
                long jOffset = area.getOffset();
                // Only shift the shader when the offset is specified and not zero
                if ((0x7fffffff7fffffffL & jOffset) != 9205357640488583168L && !PackedOffset.isEqual(jOffset, 0L)) {
                    // Shifting by the area offset places the shader relative to the area rather
                    // than the origin.
                    renderEffectCreateShaderEffect2 = RenderEffect.createOffsetEffect(PackedOffset.getX(jOffset), PackedOffset.getY(jOffset), renderEffectCreateShaderEffect2);
                    renderEffectCreateShaderEffect2.getClass();
                }
                // The chain built so far is the destination of the blend and the tint shader is
                // the source, combined with the tint's own blend mode.
                renderEffectE = RenderEffect.createBlendModeEffect(renderEffectE, renderEffectCreateShaderEffect2, blendModeFromInt);
                renderEffectE.getClass();
            } else {
                long color = tintLayer.color;
                // A colour tint is applied as a colour filter with the tint's blend mode. A colour
                // whose alpha is below 0.005 is skipped.
                if (PackedColors.alpha(color) >= 0.005f) {
                    int argb = ColorConversion.toArgb(color);
                    BlendMode blendMode = BlendModeMapper.fromInt(iBlendMode);
                    renderEffectE = RenderEffect.createColorFilterEffect(new BlendModeColorFilter(argb, blendMode), renderEffectE);
                    renderEffectE.getClass();
                }
            }
        }
        BlendMode blendModeDstIn = BlendMode.DST_IN;
        // The holder wraps whichever of the blur, noise and tint stages applied.
        return new RenderEffectHolder(renderEffectE);
    }
}
