/*
 * Composables for an audio store grid, plus a string helper. AudioStoreItem draws one card from an
 * AudioStoreItemUi inside a Box, whose children paint in declaration order: the cover or
 * placeholder, then the icon and badge row, then the darkening band, then the title and price,
 * then the duration. The card keeps no state of its own, and a tap only hands the same item back
 * to the caller. Panel and Sheet pass their arguments to LazyColumn and LazyRow with reverseLayout
 * fixed to false. interleave merges two strings of near-equal length, or reports the input and
 * returns null.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.AsyncImage
import coil.request.ImageRequest
import com.valvodor.loyalfanscreator.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AudioStoreItems {
    /**
     * Every card is 205dp tall, whatever its content. The outer padding(4.dp) comes before clip,
     * so the gap around the card stays outside the rounded shape. Because clip also comes before
     * clickable, the press ripple is cut to the 8dp corners.
     */
    @Composable
    fun AudioStoreItem(
        item: AudioStoreItemUi,
        onItemClick: (AudioStoreItemUi) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // ImageRequest.Builder below needs a Context.
        val context = LocalContext.current
        // The cover is read once into a local, so the image branch and hasCover always agree on
        // whether a cover exists.
        val cover = item.audioCover
        // hasCover selects two more things further down: whether the dark band is drawn and which
        // colour the title uses.
        val hasCover = cover != null
        Box(
            modifier = modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(8.dp))
                .cardOutline(RoundedCornerShape(8.dp))
                .height(205.dp)
                .clickable { onItemClick(item) }
        ) {
            if (cover != null) {
                // Crop scales the cover to fill the whole card and cuts off whatever spills past
                // the edges.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(cover).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // The placeholder has no gradient behind it, so this plain surface background
                // stands in. The 40dp top and 72dp bottom padding shrink the placeholder art so it
                // sits clear of the icon row and the bottom text.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surface, RectangleShape)
                        .padding(top = 40.dp, bottom = 72.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.media_audio_placeholder),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // SpaceBetween pushes its two children, the waveform icon and the badge row, to the
            // two edges of the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 0.7 alpha overlay circle keeps the white-on-overlay waveform icon visible on
                // any cover.
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(28.dp)
                        .background(AppTheme.colors.extended.overlay.copy(alpha = 0.7f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_waveform_audio_solid),
                        contentDescription = null,
                        tint = AppTheme.colors.onOverlay,
                        modifier = Modifier.size(16.dp),
                    )
                }
                // Each badge appears only when its flag is set. spacedBy adds the 4dp gap only
                // between badges that are present, and with neither flag set this row takes no
                // space.
                Row(
                    modifier = Modifier.padding(end = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The "new" badge uses the solid primary colour, which sets it apart from the
                    // gradient download badge.
                    if (item.isNew) {
                        Text(
                            text = stringResource(R.string.audio_store_badge_new),
                            modifier = Modifier
                                .background(
                                    color = AppTheme.colors.primary,
                                    shape = RoundedCornerShape(30.dp),
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = AppTheme.colors.extended.onPrimary,
                            style = bold(appTypography.caption),
                        )
                    }
                    if (item.isDownloadable) {
                        Text(
                            text = stringResource(R.string.audio_store_badge_download),
                            modifier = Modifier
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(
                                            AppTheme.colors.extended.gradientStart,
                                            AppTheme.colors.extended.gradientEnd,
                                        )
                                    ),
                                    shape = RoundedCornerShape(30.dp),
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = AppTheme.colors.onOverlay,
                            style = bold(appTypography.caption),
                        )
                    }
                }
            }
            // aspectRatio(2f) makes the band half as tall as it is wide. A 160dp wide card gets an
            // 80dp band from transparent to 0.7 overlay, anchored to the bottom edge.
            if (hasCover) {
                // Darkens the lower part of the cover so the text stays readable
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    AppTheme.colors.extended.overlay.copy(alpha = 0.7f),
                                )
                            )
                        )
                )
            }
            // Title and price stack from the bottom-start corner with 12dp between them. The
            // duration label is a separate child anchored to the bottom-end corner.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(4.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A blank title is left out entirely, so spacedBy leaves no empty gap above the
                // price.
                if (item.title.isNotBlank()) {
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = if (hasCover) {
                            // Over a cover the title sits on the dark band, so it uses the
                            // on-overlay colour.
                            AppTheme.colors.onOverlay
                        } else {
                            // Without a cover the title sits on the surface background, so it
                            // switches to the surface's text colour.
                            AppTheme.colors.onSurface
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = appTypography.body,
                    )
                }
                // The local copy allows the null check to smart-cast. A null price hides the chip,
                // and otherwise the value fills the format string's argument.
                val price = item.price
                if (price != null) {
                    Text(
                        text = stringResource(R.string.audio_store_price_format, price),
                        modifier = Modifier
                            .background(
                                AppTheme.colors.extended.overlay.copy(alpha = 0.7f),
                                RoundedCornerShape(20.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = AppTheme.colors.onOverlay,
                        style = bold(appTypography.caption),
                    )
                }
            }
            // A duration of zero or less shows no label. The duration is in seconds, times 1000
            // gives epoch milliseconds, and the formatter is set to UTC so the clock reading
            // equals the elapsed time with no local offset. toLong drops any fraction: 65.9
            // seconds becomes 65900 ms and shows "01:05".
            if (item.duration > 0) {
                // An hour or more adds an hour field: 3725 seconds (1 h 2 min 5 s) shows "1:02:05".
                Text(
                    text = SimpleDateFormat(
                        if (item.duration >= 3600) "H:mm:ss" else "mm:ss",
                        Locale.getDefault(),
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date((item.duration * 1000.0).toLong())),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp)
                        .background(
                            AppTheme.colors.extended.overlay.copy(alpha = 0.7f),
                            RoundedCornerShape(20.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = AppTheme.colors.onOverlay,
                    style = appTypography.caption,
                )
            }
        }
    }

    /**
     * Vertical list wrapper. modifier has no default here, so every caller must pass one. The
     * default state is remembered across recompositions, but a caller that wants to read or drive
     * the scroll position has to supply its own LazyListState.
     */
    @Composable
    fun Panel(
        modifier: Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit,
    ) {
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = false,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect,
            content = content,
        )
    }

    /**
     * Horizontal counterpart of Panel. Here modifier is optional but horizontalArrangement has no
     * default and must be given.
     */
    @Composable
    fun Sheet(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit,
    ) {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = false,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect,
            content = content,
        )
    }

    // Alternates the characters of both strings; the first one may be one character longer.
    fun interleave(first: String, second: String): String? {
        // A negative difference means the second string is longer. The check below accepts only 0
        // or 1.
        val difference = first.length - second.length
        // Examples: "ace" and "bd" give difference 1 and return "abcde". "ab" and "cd" give 0 and
        // return "acbd". Two empty strings return an empty string.
        if (difference >= 0 && difference <= 1) {
            // The capacity equals the exact result length, so the builder never grows.
            val builder = StringBuilder(first.length + second.length)
            // The loop runs over the first string because it is never the shorter one. Each step
            // emits its character, then the matching character of the second string if there is
            // one.
            for (index in 0 until first.length) {
                builder.append(first[index])
                // This check only fails on the last step when the first string is one longer, as
                // with 'e' in "ace" and "bd".
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }
        // Any other length gap lands here, for example "a" with "bc" (difference -1) or "abc" with
        // "a" (difference 2). Callers must handle the null result.
        ErrorReporter.report("Invalid input received")
        return null
    }

}
