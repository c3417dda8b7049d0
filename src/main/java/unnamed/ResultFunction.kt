package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

/* only case 5 (commented out) names it; the view is out of the build
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioStoreClipPlayerView
*/
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel
import com.valvodor.loyalfanscreator.timeline.ui.view.GifMessageView

import java.lang.ref.SoftReference

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several fixed actions chosen by kind. Each branch casts target to the type it needs,
 * so a target that doesn't match its kind throws ClassCastException. Kinds of other merged classes
 * (created by no file, or library copies) are commented out in place; any other kind returns Unit.
 */
class ResultFunction(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Branches run only for their side effect return Unit. The others return the value they
     * compute.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as AddMessagePriceRuleViewModel
                // Offers the groups to choose from (the state is read, not changed).
                AddMessagePriceRuleCallback(viewModel, 3).invoke(viewModel.viewState)
                Unit
            }

            /* created by no file (AddToStoryDialogFragment names no such step)
            1 -> {
                ((target as AddToStoryDialogFragment).createViewModel() as AddToStoryDialogViewModel).schedulers.io()
                Unit
            }
            */

            /* created by no file; StateNotifier stands in no file (a Compose snapshot copy)
            2 -> {
                StateNotifier.attach(target as StateHolder)
                Unit
            }
            */

            /* created by no file; RequestParams stands in no file
            3 -> (target as RequestParams).resolve()
            */
            /* created by no file; MediaScreen stands in no file
            4 -> (target as MediaScreen).mediaItemLazy.value as MediaItem
            */
            /* created by no file (AudioStoreClipPlayerView names no such step)
            5 -> (target as AudioStoreClipPlayerView).binding.playButton.run {
                isEnabled = true
            }
            */

            /* copy of Compose lazy-list's end-of-list check: created by no file
            6 -> {
                val state = target as ListScrollState
                val info: LazyItemInfo? = state.layoutInfo().visibleItems.lastOrNull()
                val lastVisibleItemIndex = info?.index
                val totalItemsCount = state.layoutInfo().totalItemsCount

                // True only when the last visible item is the final item. For example, with 20
                // items a last visible index of 19 gives true and 18 gives false. No visible items
                // gives false.
                lastVisibleItemIndex != null && lastVisibleItemIndex >= totalItemsCount - 1
            }
            */

            /* created by no file; HeldValue stands in no file
            7 -> target as HeldValue
            */
            /* copy of Coil's BitmapFactoryDecoder: created by no file
            8 -> {
                val decoder = target as ImageBitmapDecoder
                val options = BitmapFactory.Options()
                val cacheStrategy = decoder.requestOptions
                val data = decoder.source
                val errorSource = ErrorCapturingSource(data.openSource())
                val source = SourceBuffer(errorSource)

                // First pass only reads the image bounds from a peeked copy of the source.
                options.inJustDecodeBounds = true
                // Bounds are read through a peeking copy so that source is not consumed and the
                // full decode below still starts at the first byte.
                BitmapFactory.decodeStream(SourceInputStream(SourceBuffer(PeekingSource(source)), 1), null, options)
                // Read errors are stored in errorSource and not raised inside BitmapFactory, so
                // they are rethrown after every read of the stream.
                errorSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // outMimeType is null if the bounds pass could not identify the image, and then
                // RESPECT_PERFORMANCE skips EXIF.
                val readOrientation = when (decoder.orientationPolicy) {
                    OrientationPolicy.RESPECT_PERFORMANCE ->
                        outMimeType != null && ExifMimeTypes.SUPPORTED.contains(outMimeType)
                    OrientationPolicy.IGNORE -> false
                    OrientationPolicy.RESPECT_ALL -> true
                }
                val orientationInfo = if (readOrientation) {
                    val exif = ExifReader(
                        ExifStreamWrapper(SourceInputStream(SourceBuffer(PeekingSource(source)), 1))
                    )
                    val orientation = exif.readIntAttribute(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 are mirrored. 3 and 4 add 180 degrees, 5 and
                    // 8 add 270, and 6 and 7 add 90.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.readIntAttribute(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    OrientationInfo(isFlipped, rotationDegrees)
                } else {
                    OrientationInfo.NONE
                }
                val rotation = orientationInfo.rotationDegrees
                val toFlip = orientationInfo.isFlipped
                errorSource.exception?.let { throw it }

                // Compute and set the bitmap's configuration.
                options.inMutable = false
                val colorSpace = cacheStrategy.colorSpace
                val context = cacheStrategy.context
                val sizeResolver = cacheStrategy.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = cacheStrategy.premultiplied
                var config: Bitmap.Config? = cacheStrategy.bitmapConfig
                // Rotated or flipped images are redrawn through a Canvas below, which cannot draw
                // into a HARDWARE bitmap, so ARGB_8888 is used instead.
                if ((toFlip || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is only chosen for JPEG. It halves memory
                // from 4 to 2 bytes per pixel.
                if (cacheStrategy.allowRgb565 &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // Keep the F16 color space.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = data.metadata()
                // Resource images at ORIGINAL size are scaled by density ratio alone. For example,
                // a 160 dpi resource on a 480 dpi display is decoded at 3x.
                if (metadata is ResourceMetadata && sizeResolver == RequestSize.ORIGINAL) {
                    // Let the resource density decide the scaling.
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // Calculate the image's dimensions after it is decoded.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = cacheStrategy.scale
                        val dstWidth = if (sizeResolver == RequestSize.ORIGINAL) {
                            srcWidth
                        } else {
                            Dimensions.toPixels(sizeResolver.width, scale)
                        }
                        val dstHeight = if (sizeResolver == RequestSize.ORIGINAL) {
                            srcHeight
                        } else {
                            Dimensions.toPixels(sizeResolver.height, scale)
                        }

                        // Calculate the image's sample size.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale) {
                            ScaleMode.FILL -> Math.min(widthRatio, heightRatio)
                            ScaleMode.FIT -> Math.max(widthRatio, heightRatio)
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        // Calculate any redundant scaling after sampling the image.
                        val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
                        val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
                        var sampledScale = when (scale) {
                            ScaleMode.FILL -> Math.max(widthScale, heightScale)
                            ScaleMode.FIT -> Math.min(widthScale, heightScale)
                        }
                        // With inexact size allowed, the sampled image is never enlarged.
                        if (cacheStrategy.allowInexactSize && sampledScale > 1.0) {
                            sampledScale = 1.0
                        }

                        // Set the required density properties if we'll scale the image after decoding.
                        val isExact = sampledScale == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            if (sampledScale > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity. Using
                                // Int.MAX_VALUE on one side keeps that ratio precise. For example,
                                // a scale of 0.5 gives MAX_VALUE and about 1073741824.
                                options.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / sampledScale)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * sampledScale)
                            }
                        }
                    } else {
                        // Unknown bounds (zero or negative) decode at full size without scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // Decode the bitmap.
                val decoded = source.use { BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options) }
                errorSource.exception?.let { throw it }
                if (decoded != null) {
                    var bitmap: Bitmap = decoded

                    // Set the bitmap's density.
                    bitmap.density = context.resources.displayMetrics.densityDpi

                    // Apply any necessary rotation or flipping.
                    if (toFlip || rotation > 0) {
                        val matrix = Matrix()
                        val widthCenter = bitmap.width / 2f
                        val heightCenter = bitmap.height / 2f

                        if (toFlip) {
                            // Flipping is applied before rotating. Orientation 5, for example, is
                            // a mirror followed by 270 degrees.
                            matrix.postScale(-1f, 1f, widthCenter, heightCenter)
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation.toFloat(), widthCenter, heightCenter)
                        }

                        // Translate the bitmap to the top-left corner so no pixels are cropped.
                        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        // Rotating around the center can push corners to negative coordinates. For
                        // example, 200x100 turned 90 degrees about (100, 50) maps to x 50..150 and
                        // y -50..150, so it is shifted by (-50, 50).
                        matrix.mapRect(rect)
                        if (rect.left != 0f || rect.top != 0f) {
                            matrix.postTranslate(-rect.left, -rect.top)
                        }

                        val rotatedWidth: Int
                        val rotatedHeight: Int
                        if (rotation == 90 || rotation == 270) {
                            rotatedWidth = bitmap.height
                            rotatedHeight = bitmap.width
                        } else {
                            rotatedWidth = bitmap.width
                            rotatedHeight = bitmap.height
                        }
                        val newBitmap = Bitmap.createBitmap(
                            rotatedWidth,
                            rotatedHeight,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                        Canvas(newBitmap).drawBitmap(bitmap, matrix, BitmapPaints.PAINT)

                        // Recycle the old bitmap.
                        bitmap.recycle()

                        bitmap = newBitmap
                    }
                    // The flag is true when the result was sampled or scaled away from the
                    // source's pixel size.
                    return DecodedDrawable(
                        BitmapDrawable(context.resources, bitmap),
                        options.inSampleSize > 1 || options.inScaled
                    )
                }
                Failures.illegalState(
                    "BitmapFactory returned a null bitmap. " +
                        "Often this means BitmapFactory could not decode the image data read from the input source " +
                        "(e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )
                null
            }
            */

            /* created by no file; HeldResult stands in no file
            9 -> target as HeldResult
            */

            /* created by no file; ItemSet stands in no file
            10 -> (target as ItemSet).items.size
            */

            /* copy of Compose's long-click semantics action: its creator KeyPressHandler is a Compose copy left out of the build
            11 -> {
                // Returns true whether or not a keyAction is set.
                val function = (target as ActionHost).keyAction
                function?.invoke()
                true
            }
            */

            /* created by no file; CustomGroupsHost and UserGroupsEvent stand in no file
            12 -> {
                val host = target as CustomGroupsHost
                host.dialogVisible.value = false
                val viewModel = host.customGroupsViewModelLazy.value as UsersCustomGroupsViewModel
                val list = emptyList<String>()
                viewModel.handleEvent(UserGroupsEvent("no_user_id", list, null))
                Unit
            }
            */

            /* copy of Material3's scroll behavior state: created by no file
            13 -> ScrollOffsetState(target as ScrollBehaviorState, 0.0f)
            */

            /* created by no file; a library supplier copy
            14 -> (target as ValueSupplier).compute()
            */
            /* created by no file; a library closeable copy
            15 -> {
                (target as CloseableResource).close()
                Unit
            }
            */
            /* copy of Compose drag-and-drop tracking state reset: created by no file
            16 -> {
                (target as TrackingState).let {
                    // Clears both tracked values and resets offset and index to zero.
                    it.current.value = null
                    it.previous.value = null
                    it.offset.update(0.0f)
                    it.index.update(0)
                }
                Unit
            }
            */
            17 -> (target as EmojiBottomSheetFragment).createViewModel() as EmojiViewModel
            /* copy of emoji2's EmojiCompat drawable loader: created by no file
            18 -> {
                val loader = target as EmojiDrawableLoader
                var result: Any? = null
                if (EmojiRegistry.provider != null) {
                    val emoji = loader.emoji
                    val context = loader.context
                    val x = emoji.x
                    val y = emoji.y
                    val point = Point(x, y)
                    val tileCache = EmojiSpriteCache.tileCache
                    // Tiles are cached by (x, y). x selects the sprite sheet and y the row within
                    // it.
                    val bitmap = tileCache.get(point) as Bitmap?
                    val drawable: BitmapDrawable
                    if (bitmap != null) {
                        drawable = BitmapDrawable(context.resources, bitmap)
                        result = drawable
                    } else {
                        // Sprite sheets are kept behind soft references and loaded on demand.
                        val sheets = EmojiSpriteCache.sheets
                        var sheet: Bitmap? = sheets[x]?.get() as Bitmap?
                        if (sheet == null) {
                            synchronized(EmojiSpriteCache.lock) {
                                sheet = sheets[x]?.get() as Bitmap?
                                if (sheet == null) {
                                    sheet = BitmapFactory.decodeResource(
                                        context.resources,
                                        (EmojiSpriteCache.sheetResources[x] as Number).toInt()
                                    )
                                    sheets[x] = SoftReference(sheet)
                                }
                            }
                        }
                        // Rows are 66 pixels apart: a 64-pixel tile plus one pixel of padding on
                        // each side. For example, row 2 starts at 2 * 66 + 1 = 133.
                        val tile = Bitmap.createBitmap(sheet!!, 1, y * 66 + 1, 64, 64)
                        tileCache.put(point, tile)
                        drawable = BitmapDrawable(context.resources, tile)
                        result = drawable
                    }
                    val size = loader.size.toInt()
                    // The drawable is a size-by-size square whether it came from the cache or was
                    // just cut.
                    drawable.setBounds(0, 0, size, size)
                } else {
                    Failures.illegalState("Please install an EmojiProvider through the EmojiManager.install() method first.")
                }
                result
            }
            */
            // The story editor's emoji tab (EmojisFragment, the emoji sheet under another name).
            19 -> (target as EmojisFragment).createViewModel()
            /* copy of Coil's MovieDecoder: its creator InterruptibleTask is a Coil copy left out of the build
            20 -> {
                val decoder = target as MovieImageDecoder
                val data = decoder.source
                val cacheStrategy = decoder.requestOptions
                val source = SourceBuffer(GifFrameSource(data.openSource()))

                val movie: Movie? = source.use { Movie.decodeStream(it.inputStream()) }

                var result: Any? = null
                // A movie with zero width or height is handled as a failed decode.
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    // The opaque check allows RGB_565 to drop alpha without visible change. Movie
                    // frames are drawn through a Canvas, so HARDWARE becomes ARGB_8888.
                    val bitmapConfig = if (movie.isOpaque && cacheStrategy.allowRgb565) {
                        Bitmap.Config.RGB_565
                    } else {
                        val config = cacheStrategy.bitmapConfig
                        if (config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
                    }
                    val scale = cacheStrategy.scale
                    val parameters = cacheStrategy.parameters
                    val drawable = MovieAnimationDrawable(movie, bitmapConfig, scale)
                    val parameterMap = parameters.parameterMap
                    // Only the default animation parameters are supported here.
                    if (parameterMap["coil#repeat_count"] == null) {
                        drawable.repeatCount = -1
                        if (parameterMap["coil#animation_start_callback"] == null) {
                            if (parameterMap["coil#animation_end_callback"] == null) {
                                if (parameterMap["coil#animated_transformation"] == null) {
                                    drawable.animatedTransformation = null
                                    drawable.pixelOpacity = PixelOpacityMode.UNCHANGED
                                    drawable.hasTransformation = false
                                    drawable.invalidateSelf()
                                    result = DecodedDrawable(drawable, false)
                                } else {
                                    InvalidCasts.fail()
                                }
                            } else {
                                InvalidCasts.fail()
                            }
                        } else {
                            InvalidCasts.fail()
                        }
                    } else {
                        InvalidCasts.fail()
                    }
                } else {
                    Failures.illegalState("Failed to decode GIF.")
                }
                result
            }
            */
            21 -> {
                (target as GifMessageView).binding.loadingGif.visibility =
                    View.GONE
                Unit
            }

            /* created by no file; ClosableSheet stands in no file
            22 -> {
                (target as ClosableSheet).closeSheet()
                Unit
            }
            */
            /* created by no file; KeyboardHelper and InputDialogFragment stand in no file
            23 -> {
                KeyboardHelper.show((target as InputDialogFragment).binding.inputView)
                Unit
            }
            */

            /* created by no file; EmojiItem stands in no file
            24 -> {
                var rootFragment: EmojiItem = target as EmojiItem
                while (true) {
                    // Climbs parentFragment until none is left. A target with no parent is
                    // returned as is.
                    rootFragment = rootFragment.parentFragment ?: break
                }
                rootFragment
            }
            */

            /* created by no file; a coroutines-internal lookup copy
            25 -> CoroutineContexts.lookup((target as CoroutineScope).coroutineContext)
            */
            /* created by no file; ViewAnchor stands in no file
            26 -> ((target as ViewAnchor).secondary as View).getContext()
                .getSystemService("input_method") as InputMethodManager
            */
            /* copy of Compose lazy-layout pinning: created by no file
            27 -> {
                val handle = (target as androidx.compose.foundation.lazy.layout.b).j
                if (handle != null) {
                    StateNotifier.attachNode(handle)
                }
                Unit
            }
            */

            /* copy of Compose's text input connection: created by no file
            28 -> {
                // false marks this as a connection for a view that is not a full text editor.
                BaseInputConnection((target as InputHost).view, false)
            }
            */

            else -> {
                /* created by no file; ActionOwner stands in no file
                (target as ActionOwner).requireController().perform()
                */
                Unit
            }
        }
    }
}
