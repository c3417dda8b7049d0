/*
 * Builds an image request from an AsyncImageState, draws it with an AsyncImagePainter and lays it
 * out through ContentPainter. The model is reused as a MediaItem or copied into one that carries a
 * size resolver. The request is then resolved, validated and pushed into a painter that is
 * remembered across recompositions. The four-argument overload only supplies default values.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.ContentPainterElement

const val DefaultFlag = 0

/**
 * Executes the image request described by [state] and draws the result.
 */
@Composable
fun AsyncImage(
    state: AsyncImageState,
    modifier: Modifier,
    transform: (AsyncImagePainter) -> AsyncImagePainter,
    onState: ((AsyncImagePainter) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    clipToBounds: Boolean,
) {
    val model = state.model
    // Keep a request that already defines its size resolver, otherwise attach one based on the content scale.
    val request: MediaItem = if (model is MediaItem && model.defined.sizeResolver != null) {
        model
    } else {
        // ContentScale.None draws at intrinsic size, so the original size is requested; any other
        // scale remembers one ConstraintsSizeResolver that persists across recompositions.
        val sizeResolver: SizeResolver = if (contentScale == ContentScale.None) {
            OriginalSizeResolver
        } else {
            remember { ConstraintsSizeResolver() }
        }
        if (model is MediaItem) {
            // Keyed on model and resolver, so the copy is rebuilt only when either changes; the
            // copy's resolved lifecycle, size resolver and scale are set to null instead of being
            // carried over.
            remember(model, sizeResolver) {
                val builder = model.newBuilder()
                builder.sizeResolver = sizeResolver
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                builder.build()
            }
        } else {
            val context = LocalContext.current
            // Any other model, including null, becomes the data of a new MediaItem built with the
            // current context, and that context is part of the remember key.
            remember(context, model, sizeResolver) {
                val builder = MediaItemBuilder(context)
                builder.data = model
                builder.sizeResolver = sizeResolver
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                builder.build()
            }
        }
    }

    val imageLoader = state.imageLoader
    // The finally block ends the trace section even when requestOf or validateRequest throws, so
    // begin and end stay paired.
    Trace.beginSection("rememberAsyncImagePainter")
    val painter = try {
        val resolvedRequest = requestOf(request)
        validateRequest(resolvedRequest)
        // Remembered without keys, so a single painter survives recompositions; its properties,
        // including request and loader, are overwritten on every pass before onRemembered is
        // called.
        val painter = remember { AsyncImagePainter(resolvedRequest, imageLoader) }
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = filterQuality
        painter.isPreview = LocalInspectionMode.current
        painter.imageLoader = imageLoader
        painter.request = resolvedRequest
        painter.onRemembered()
        painter
    } finally {
        Trace.endSection()
    }

    // Takes the resolver from the unresolved request; when it is a ConstraintsSizeResolver, that
    // same instance is added to the modifier chain.
    val sizeResolver = request.sizeResolver
    ContentPainter(
        modifier = if (sizeResolver is ConstraintsSizeResolver) modifier.then(sizeResolver) else modifier,
        painter = painter,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        clipToBounds = clipToBounds,
    )
}

/**
 * Loads [model] with [imageLoader] using the default transform, alignment, alpha and filter quality.
 */
@NonRestartableComposable
@Composable
fun AsyncImage(
    model: Any?,
    imageLoader: ImageLoader,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    // Centred, fully opaque, no color filter, filterQuality 1, clipping on, no state callback.
    AsyncImage(
        state = AsyncImageState(model, DefaultModelEqualityDelegate, imageLoader),
        modifier = modifier,
        transform = AsyncImagePainter.DefaultTransform,
        onState = null,
        alignment = Alignment.Center,
        contentScale = contentScale,
        alpha = 1.0f,
        colorFilter = null,
        filterQuality = 1,
        clipToBounds = true,
    )
}

/** Draws the current image content. */
@Composable
fun ContentPainter(
    modifier: Modifier,
    painter: AsyncImagePainter,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
) = Layout(
    modifier = (if (clipToBounds) modifier.clipToBounds() else modifier)
        .then(ContentPainterElement(
            painter,
            alignment,
            contentScale,
            alpha,
            colorFilter,
        )),
    measurePolicy = UseMinConstraintsMeasurePolicy,
)

/** Places [value] in the upper 32 bits of a [Long]. */
fun packHighBits(value: Int): Long = value.toLong() shl 32
