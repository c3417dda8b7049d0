/*
 * Shows a tweet preview that can switch between reading and editing its title, with editState as
 * the switch and textState holding the draft. The header row's back icon and text label flip
 * editState, and the body reads it to show either a text field or the finished title, followed by
 * a link line built from userSlug and the date. Typing only changes textState. The parent sees the
 * text only through onTextChange, which is called when the user leaves edit mode with the label.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

@Composable
fun ColumnScope.ComposeTweetPreview(
    onEditClick: () -> Unit,
    onTextChange: (String) -> Unit,
    editState: StateHolder<Boolean>,
    textState: StateHolder<String>,
    previewData: PostSettings,
    placeholderText: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_solid),
                contentDescription = null,
                tint = LocalAppColors.current.iconPrimary,
                modifier = Modifier
                    .size(18.dp)
                    .appClickable {
                        // In edit mode the back icon only leaves edit mode and does not pass the
                        // draft to onTextChange; outside edit mode it calls onEditClick instead.
                        if (editState.value) editState.value = false else onEditClick()
                    },
            )
            Spacer(modifier = Modifier.weight(1f))
            // The label names what a tap will do, so in edit mode it offers the preview and
            // otherwise it offers editing.
            val text = if (editState.value) {
                stringResource(R.string.preview_tweet_button)
            } else {
                stringResource(R.string.edit_text)
            }
            Text(
                text = text,
                style = appTypography().body,
                color = LocalAppColors.current.textPrimary,
                modifier = Modifier
                    .appClickable {
                        // editState is read before the flip below, so onTextChange fires on
                        // leaving edit mode. If the two steps were swapped, it would fire on
                        // entering edit mode, with the old text.
                        if (editState.value) {
                            onTextChange(textState.value)
                        }
                        editState.value = !editState.value
                    },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            TweetProfileHeader(previewData.userName, previewData.userAvatar, previewData.userSlug)
            Spacer(modifier = Modifier.height(24.dp))
            if (editState.value) {
                // Input is capped at 150 characters and written only to textState, so previewData
                // keeps the old title until the parent handles onTextChange.
                AppTextField(
                    value = textState.value,
                    type = InputFieldType.NORMAL,
                    hint = stringResource(R.string.tweet_post_title_text),
                    onValueChange = { textState.value = it },
                    maxLength = 150,
                )
            } else {
                Text(
                    text = previewData.customPreviewPostTitle.ifEmpty {
                        placeholderText.ifEmpty {
                            stringResource(R.string.preview_x_title_hint)
                        }
                    },
                    style = appTypography().body,
                    color = LocalAppColors.current.textPrimary,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.tweet_demo_link, previewData.userSlug),
                style = appTypography().body,
                color = LocalAppColors.current.accent.primary,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = previewData.previewDate,
                style = appTypography().caption,
                color = LocalAppColors.current.textPrimary,
            )
        }
    }
}
