/*
 * Builds a Compose modal bottom sheet for choosing a sort field and a sort direction, plus two
 * helpers that create and copy Float animation states. sortSheet opens the sheet as soon as it
 * enters composition, shows the field options only when a current SortBy is given, and always
 * shows the direction options below them. Each radio button wraps the caller's callback in a
 * SelectionAction built with its own integer, remembered per callback so that recomposition reuses
 * it. A picked field goes out through onSortChanged, and a CUSTOM field also triggers
 * onCustomOrder.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import java.util.Locale

const val stableMarker = 0

// Float animation state that is not running and has no frame times yet.
fun animatableOf(
    initialValue: Float,
    initialVelocity: Float = 0f,
): AnimationState<Float, AnimationVector1D> = AnimationState(
    Float.VectorConverter,
    initialValue,
    AnimationVector1D(initialVelocity),
    Long.MIN_VALUE,
    Long.MIN_VALUE,
    false
)

/**
 * The default text matches what sortSheet passes explicitly; Locale.ROOT keeps the uppercasing
 * independent of the device language, avoiding cases such as the Turkish dotted i.
 */
@Composable
fun directionOption(
    text: String = stringResource(R.string.direction_text).uppercase(Locale.ROOT),
    dir: SortDir?,
    onSelect: (SortDir) -> Unit
) {
    Column {
        Text(
            text = text,
            color = LocalAppColors.current.headerText,
            style = AppTextStyles.adjusted(AppTextStyles.typography().small)
        )
        Spacer(Modifier.height(12.dp))
        // A null dir leaves both ASC and DESC unselected.
        RadioButton(
            modifier = Modifier.padding(vertical = 4.dp),
            label = stringResource(R.string.asc_direction_option),
            selected = dir == SortDir.ASC,
            onSelect = remember(onSelect) { SelectionAction(23, onSelect) },
        )
        Spacer(Modifier.height(12.dp))
        RadioButton(
            modifier = Modifier.padding(vertical = 4.dp),
            label = stringResource(R.string.desc_direction_option),
            selected = dir == SortDir.DESC,
            onSelect = remember(onSelect) { SelectionAction(24, onSelect) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sortSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    by: SortBy?,
    onSortChanged: (SortBy) -> Unit,
    dir: SortDir?,
    onDirChanged: (SortDir) -> Unit,
    onCustomOrder: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // half way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on Unit, this runs once when the sheet enters composition and animates it open.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    ModalBottomSheet(
        containerColor = LocalAppColors.current.sheetBackground,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        sheetState = sheetState,
        dragHandle = AppSheetParts.dragHandle,
    ) {
        // Without a current SortBy the field section is left out entirely, while the direction
        // section below still appears.
        if (by != null) {
            sortOptions(by) { sortBy ->
                onSortChanged(sortBy)
                // onSortChanged always runs first; a delivered CUSTOM value then also calls
                // onCustomOrder, giving onSortChanged(CUSTOM) followed by onCustomOrder().
                if (sortBy == SortBy.CUSTOM) {
                    onCustomOrder()
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        directionOption(
            text = stringResource(R.string.direction_text).uppercase(Locale.ROOT),
            dir = dir,
            onSelect = onDirChanged
        )
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun sortOptions(
    by: SortBy,
    onSortChanged: (SortBy) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.sort_text).uppercase(Locale.ROOT),
            color = LocalAppColors.current.headerText,
            style = AppTextStyles.adjusted(AppTextStyles.typography().small)
        )
        Spacer(Modifier.height(12.dp))
        // RECENT is the field shown with the default_option label.
        RadioButton(
            modifier = Modifier.padding(vertical = 4.dp),
            label = stringResource(R.string.default_option),
            selected = by == SortBy.RECENT,
            onSelect = remember(onSortChanged) { SelectionAction(19, onSortChanged) },
        )
        Spacer(Modifier.height(12.dp))
        RadioButton(
            modifier = Modifier.padding(vertical = 4.dp),
            label = stringResource(R.string.name_option),
            selected = by == SortBy.NAME,
            onSelect = remember(onSortChanged) { SelectionAction(20, onSortChanged) },
        )
        Spacer(Modifier.height(12.dp))
        RadioButton(
            modifier = Modifier.padding(vertical = 4.dp),
            label = stringResource(R.string.total_fans_option),
            selected = by == SortBy.PEOPLE,
            onSelect = remember(onSortChanged) { SelectionAction(21, onSortChanged) },
        )
        Spacer(Modifier.height(12.dp))
        // Each option is marked only when by equals its own SortBy value, so at most one of the
        // four is selected at a time.
        RadioButton(
            modifier = Modifier.padding(vertical = 4.dp),
            label = stringResource(R.string.custom_order_option),
            selected = by == SortBy.CUSTOM,
            onSelect = remember(onSortChanged) { SelectionAction(22, onSortChanged) },
        )
        Spacer(Modifier.height(16.dp))
    }
}

// Same converter, frame times and running flag; only value and velocity may change.
fun AnimationState<Float, AnimationVector1D>.copy(
    value: Float = this.value,
    velocity: Float = this.velocityVector.value,
): AnimationState<Float, AnimationVector1D> = AnimationState(
    typeConverter,
    value,
    AnimationVector1D(velocity),
    lastFrameTimeNanos,
    finishedTimeNanos,
    isRunning
)
