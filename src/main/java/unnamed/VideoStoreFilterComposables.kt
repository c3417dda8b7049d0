/*
 * Builds the video store filter bar. FilterChipSection turns the price, length and download
 * filters of VideoStoreFilters into labelled chips and lays them out in a horizontal lazy row.
 * Each chip is a RemovableFilterChip, and tapping its close icon reports the raw filter value back
 * through the caller's callback. ClearFiltersButton is a separate text button with the chips'
 * shape and colours.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

object VideoStoreFilterComposables {
    const val NO_FLAGS = 0
    const val NO_FLAGS_ALT = 0

    @Composable
    fun RemovableFilterChip(label: String, onRemoveClick: () -> Unit) {
        val shape = RoundedCornerShape(20.dp)
        // Clipping before the background keeps the background inside the rounded shape. The end
        // padding is smaller than the start because the icon carries its own inner padding.
        androidx.compose.foundation.layout.Row(
            modifier =
                Modifier
                    .clip(shape)
                    .background(LocalAppColors.current.chipBackground, shape)
                    .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                color = LocalAppColors.current.chipContent,
                style = AppTypography.chipStyle(AppTypography.typography().label)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Only the close icon is clickable, not the whole chip, and it has no content
            // description.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_solid),
                contentDescription = null,
                tint = LocalAppColors.current.chipIcon,
                modifier =
                    Modifier
                        .size(18.dp)
                        .clickable(onClick = onRemoveClick)
                        .padding(5.dp)
            )
        }
    }

    @Composable
    fun ClearFiltersButton(onClick: () -> Unit) {
        val shape = RoundedCornerShape(20.dp)
        Text(
            text = ComposeStrings.stringResource(R.string.video_store_clear_filters),
            color = LocalAppColors.current.chipContent,
            style = AppTypography.chipStyle(AppTypography.typography().label),
            modifier = Modifier.clip(shape).background(LocalAppColors.current.chipBackground, shape).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }

    @Composable
    fun FilterChipSection(filters: VideoStoreFilters, onFilterClick: (String) -> Unit, modifier: Modifier = Modifier) {
        // Chips are listed as all price filters, then all length filters, then the download chip
        // if set. An empty filter set gives an empty row.
        val chips = buildList {
            for (priceFilter in filters.getVideoPriceFilters()) {
                // Known range strings map to localized labels, such as "10-25" to the 10–25 price
                // label. Any other value, such as "7-9", is shown raw.
                val label =
                    when (priceFilter) {
                        "-10" -> ComposeStrings.stringResource(R.string.video_store_filter_price_under_10)
                        "100-" -> ComposeStrings.stringResource(R.string.video_store_filter_price_over_100)
                        "10-25" -> ComposeStrings.stringResource(R.string.video_store_filter_price_10_25)
                        "25-50" -> ComposeStrings.stringResource(R.string.video_store_filter_price_25_50)
                        "50-100" -> ComposeStrings.stringResource(R.string.video_store_filter_price_50_100)
                        else -> priceFilter
                    }
                // The callback captures the raw filter value, not the label. Tapping "under 10"
                // therefore reports "-10".
                add(FilterChipData(label) { onFilterClick(priceFilter) })
            }

            for (lengthFilter in filters.getVideoLengthFilters()) {
                val label =
                    when (lengthFilter) {
                        "-5" -> ComposeStrings.stringResource(R.string.video_store_filter_length_under_5)
                        "30-" -> ComposeStrings.stringResource(R.string.video_store_filter_length_over_30)
                        "5-10" -> ComposeStrings.stringResource(R.string.video_store_filter_length_5_10)
                        "10-15" -> ComposeStrings.stringResource(R.string.video_store_filter_length_10_15)
                        "15-30" -> ComposeStrings.stringResource(R.string.video_store_filter_length_15_30)
                        else -> lengthFilter
                    }
                add(FilterChipData(label) { onFilterClick(lengthFilter) })
            }

            if (filters.isDownloadable()) {
                // The download flag has no value of its own, so the fixed key "download" is
                // reported.
                add(FilterChipData(ComposeStrings.stringResource(R.string.video_store_filter_chip_download)) { onFilterClick("download") })
            }
        }

        // The section lays itself out from the caller's modifier.
        LazyRow(
            modifier = modifier.fillMaxWidth().background(LocalAppColors.current.barBackground).padding(start = 10.dp, end = 10.dp, top = 2.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        ) {
            items(chips) { chip ->
                RemovableFilterChip(chip.label, chip.onClick)
            }
        }
    }
}
