/*
 * Builds audio-store UI pieces in Compose and adds one SwitchCompat helper. AddAndMoreButtons
 * draws a rounded "new audio" button and a round more button, coloured from LocalAppColors.
 * SaveableItem draws one list item inside a saved-state scope keyed by the caller.
 * setCheckedSilently changes a switch without running its listener.
 */
package unnamed

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

@Composable
fun AddAndMoreButtons(onAddClick: () -> Unit, onMoreClick: (Boolean) -> Unit) {
    val shape = RoundedCornerShape(20.dp)

    val backgroundButton = LocalAppColors.current.backgroundButton
    val secondaryTextButton = LocalAppColors.current.secondaryTextButton

    // The clip after the background keeps the click ripple inside the 20 dp rounded corners.
    Row(
        modifier = Modifier
            .height(40.dp)
            .background(backgroundButton, shape)
            .clip(shape)
            .clickable {
                onAddClick.invoke()
            }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // plus icon
        Icon(
            painter = painterResource(R.drawable.ic_plus_solid),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = secondaryTextButton,
        )

        Spacer(Modifier.width(4.dp))

        // label button add new audio
        Text(
            text = stringResource(R.string.audio_store_new_audio),
            color = secondaryTextButton,
            style = TextStyles.resolve(TextStyles.default.label),
        )
    }

    // This Spacer and the more button are placed beside the Row in the caller's layout, so the 4
    // dp gap is horizontal only when the caller is a Row; the more handler always receives true.
    Spacer(Modifier.width(4.dp))

    // 3 dots icon
    CircleIconButton(
        iconRes = R.drawable.ic_more,
        onClick = {
            onMoreClick.invoke(true)
        },
        backgroundColor = LocalAppColors.current.backgroundButton,
        iconTint = LocalAppColors.current.iconColor,
        buttonSize = 40.dp,
        iconSize = 18.dp,
    )
}

/**
 * saveableStateHolder must be a SaveableStateHolder, or the cast throws ClassCastException.
 */
@Composable
fun SaveableItem(itemProvider: ItemContentProvider, saveableStateHolder: Any, index: Int, key: Any) {
    (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        // State that the item keeps with rememberSaveable is stored under key, so it comes back
        // when that key is composed again.
        itemProvider.Item(index, key)
    }
}

// Updates the checked state without notifying the listener about it.
fun SwitchCompat.setCheckedSilently(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    // Removing the listener first keeps the isChecked change from firing a callback; the given
    // listener then replaces any earlier one, and passing null leaves none.
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
