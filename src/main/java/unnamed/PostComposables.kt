/*
 * Provides Compose UI for posts and two helpers that persist an app-locales string. The comment
 * input keeps its own TextFieldValue. Each edit goes to the caller through onValueChange. A
 * LaunchedEffect keyed on the text and selection finds the `@word` before the cursor and pushes it
 * into a MutableStateFlow. That flow's collector calls onMentionQuery and shows or hides the
 * suggestion popup. Picking a suggestion splices `@username ` into the text. saveAppLocales writes
 * one XML element to a private file and loadAppLocales reads it back; both synchronize on
 * PostComposables.localesLock so the two never run at once.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.util.Xml
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.valvodor.loyalfanscreator.R
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

/**
 * Comment input field with a remaining-characters counter and an `@mention`
 * suggestion popup anchored below the mention trigger.
 *
 * @param text current comment value
 * @param onValueChange callback when text changes
 * @param suggestions mention suggestions to show in the popup
 * @param onMentionQuery callback with the text typed after `@`
 * @param modifier modifier for the root column
 * @param maxLength maximum comment length used for the counter
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun commentInputField(
    text: String,
    onValueChange: (String) -> Unit,
    suggestions: List<MentionSuggestion>,
    onMentionQuery: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 2000,
) {
    // Rebuilt with the cursor at the end only when the caller passes text that differs from the
    // value kept here, so the selection survives the caller echoing back the same text.
    var fieldValue by remember { mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length))) }
    // Example: when the caller clears the field by passing "", this resets fieldValue to an empty
    // value with the cursor at 0, but a caller that echoes newValue.text back unchanged skips this
    // branch.
    if (fieldValue.text != text) {
        fieldValue = TextFieldValue(text, TextRange(text.length, text.length))
    }
    // Both the flow collector and the cursor-tracking effect write this flag, and the popup's
    // dismiss callback clears it.
    val showSuggestions = remember { mutableStateOf(false) }
    // Holds the index of the `@` that starts the mention being typed, or null when the cursor is
    // not inside a mention; the popup position and the splice on selection both read it.
    val mentionTrigger = remember { mutableStateOf<MentionTrigger?>(null) }
    // Filled from onTextLayout on every layout pass; until the first layout it is null and no
    // popup is placed.
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
    val isFocused = remember { mutableStateOf(false) }
    // Becomes true the first time the field gains focus and is never reset in this composable, so
    // the empty-field error only appears after the user has visited the field once.
    val wasFocused = remember { mutableStateOf(false) }

    // Error once the field has been left empty after being focused
    val showError = wasFocused.value && !isFocused.value && text.length == 0
    // maxLength only feeds this counter and input is not truncated, so the value can go negative:
    // 2005 characters with the default 2000 gives -5, and the counter then switches to the accent
    // colour.
    val remainingChars = maxLength - text.length

    // A StateFlow only emits when the value changes, so setting the same query again on a cursor
    // move does not call onMentionQuery a second time.
    val queryFlow = remember { MutableStateFlow("") }
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on Unit, so the collector starts once and keeps running while this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        queryFlow.collect { query ->
            if (query.isNotEmpty()) {
                onMentionQuery(query)
                showSuggestions.value = true
            } else {
                showSuggestions.value = false
            }
        }
    }

    // Track the `@word` being typed at the cursor
    LaunchedEffect(fieldValue.text, fieldValue.selection) {
        // Only the text before the selection start is examined. Example: "hi @an" with the cursor
        // at 6 gives beforeCursor "hi @an", atIndex 3 and query "an".
        val beforeCursor = fieldValue.text.substring(0, fieldValue.selection.start)
        val atIndex = beforeCursor.lastIndexOf('@')
        val query = if (atIndex >= 0) beforeCursor.substring(atIndex + 1) else null
        // A lone `@` gives an empty query, which sets the trigger but sends "" to the flow, so the
        // popup stays hidden until a character follows. A query with whitespace, as in "@an bo",
        // counts as finished and clears everything.
        if (query != null && query.none { it.isWhitespace() }) {
            mentionTrigger.value = MentionTrigger(atIndex)
            queryFlow.value = query
        } else {
            mentionTrigger.value = null
            showSuggestions.value = false
            queryFlow.value = ""
        }
    }

    Column(modifier = modifier) {
        // The local value is updated before the caller is notified, so the selection from the edit
        // is kept when the caller echoes the text back.
        BasicTextField(
            value = fieldValue,
            onValueChange = { newValue ->
                fieldValue = newValue
                onValueChange(newValue.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .onFocusChanged { state ->
                    isFocused.value = state.isFocused
                    // Only a gain of focus sets wasFocused; losing focus just clears isFocused,
                    // which is what makes showError true after leaving an empty field.
                    if (state.isFocused) {
                        wasFocused.value = true
                    }
                },
            textStyle = appTypography().body.copy(color = LocalAppColors.current.textPrimary),
            onTextLayout = { textLayout.value = it },
            interactionSource = interactionSource,
            cursorBrush = SolidColor(LocalAppColors.current.accent),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = fieldValue.text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = showError,
                )
            }
        )

        // The counter uses the secondary colour only while the count is non-negative and there is
        // no empty-field error; otherwise it uses the accent colour.
        Text(
            text = "$remainingChars characters left",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, end = 8.dp),
            color = if (remainingChars >= 0 && !showError) LocalAppColors.current.textSecondary else LocalAppColors.current.accent,
            style = muted(appTypography().caption),
        )

        // The popup needs a non-empty query result, a non-empty list from the caller, focus in the
        // field and an active trigger; losing focus hides it without clearing the trigger.
        if (showSuggestions.value && suggestions.isNotEmpty() && isFocused.value && mentionTrigger.value != null) {
            val layout = textLayout.value
            val trigger = mentionTrigger.value
            // Popup position just below the `@` character
            val popupOffset = remember(layout, trigger) {
                // The trigger is non-null here because of the enclosing check; the 0 fallback only
                // satisfies the nullable type.
                val triggerIndex = trigger?.start ?: 0
                if (layout == null) {
                    null
                } else {
                    try {
                        // getCursorRect needs an offset inside the laid-out text. Any exception
                        // falls back to a fixed offset, and a successful call shifts the rect's
                        // left and bottom by fixed pixel amounts.
                        val rect = layout.getCursorRect(triggerIndex)
                        IntOffset(rect.left.toInt() + 16, rect.bottom.toInt() + 48)
                    } catch (e: Exception) {
                        IntOffset(0, 60)
                    }
                }
            }

            // The offset is null while no text layout has been received yet, so nothing is shown
            // in that case.
            if (popupOffset != null) {
                MentionSuggestionPopup(
                    suggestions = suggestions,
                    offset = popupOffset,
                    onSelect = { suggestion ->
                        val current = mentionTrigger.value
                        if (current != null) {
                            // Example: text "hi @an", trigger at 3, cursor at 6 and username
                            // "anna" give "hi " + "@anna " + "" = "hi @anna ". The cursor lands at
                            // 3 + 4 + 2 = 9, just after the trailing space; the 2 counts the `@`
                            // and the space.
                            val cursor = fieldValue.selection.start
                            val newText = fieldValue.text.substring(0, current.start) + "@" + suggestion.username + " " +
                                fieldValue.text.substring(cursor)
                            fieldValue = TextFieldValue(newText, TextRange(current.start + suggestion.username.length + 2))
                            onValueChange(newText)
                        }
                        mentionTrigger.value = null
                        showSuggestions.value = false
                        queryFlow.value = ""
                    },
                    onDismiss = { setBooleanState(showSuggestions, false) },
                )
            }
        }
    }
}

/**
 * Assigns a boolean state outside composition; the popup's dismiss callback uses it to hide the
 * suggestions.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Single row of the mention suggestion popup. */
@Composable
fun MentionSuggestionItem(suggestion: MentionSuggestion, onClick: () -> Unit) {
    // The clickable comes before the padding, so the whole padded row, not just the text, selects
    // the suggestion.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Text(
            text = suggestion.username + " ",
            color = LocalAppColors.current.textPrimary,
            style = appTypography().body,
        )
    }
}

/** Non-focusable popup listing mention suggestions at [offset]. */
@Composable
fun MentionSuggestionPopup(
    suggestions: List<MentionSuggestion>,
    offset: IntOffset,
    onSelect: (MentionSuggestion) -> Unit,
    onDismiss: () -> Unit,
) {
    // The popup is placed from the top-start of its parent layout plus the offset. It is
    // non-focusable so the text field keeps focus and the keyboard; the suggestions are only shown
    // while the field is focused.
    Popup(
        alignment = Alignment.TopStart,
        offset = offset,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = false),
    ) {
        Column {
            suggestions.forEach { suggestion ->
                MentionSuggestionItem(suggestion = suggestion, onClick = { onSelect(suggestion) })
            }
        }
    }
}

/**
 * Post stats row (likers, comment count, net sales) followed by the like,
 * comment and share buttons.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostActionsBar(
    modifier: Modifier = Modifier,
    likers: List<String>,
    likeCount: Int,
    reaction: String?,
    commentCount: Int,
    onLikeClick: () -> Unit,
    onLikeLongClick: () -> Unit,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    onLikersClick: () -> Unit = {},
    onCommentsClick: () -> Unit = {},
    showStats: Boolean = true,
    netSales: String? = null,
    onNetSalesClick: () -> Unit = {},
) {
    // showStats controls both the stats row and the divider under it; the action buttons and the
    // last divider are always drawn.
    Column(modifier = modifier.fillMaxWidth()) {
        if (showStats) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar stack is drawn only when there are likes, with at most the first
                // three likers and the full like count.
                if (likeCount > 0) {
                    LikerAvatarStack(likers.take(3), likeCount, onLikersClick)
                }
                // The weighted spacer pushes the comment count and net sales to the end even when
                // the avatar stack is absent.
                Spacer(Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.clickable(onClick = onCommentsClick),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = commentCount.toString(),
                            color = LocalAppColors.current.textPrimary,
                            style = emphasized(appTypography().label),
                        )
                        Text(
                            text = stringResource(R.string.post_actions_bar_comments),
                            color = LocalAppColors.current.textSecondary,
                            style = appTypography().label,
                        )
                    }
                    // Net sales are shown only when the caller passes a value. The bold label uses
                    // the primary colour, and the value falls back to the Text's secondary colour.
                    if (netSales != null) {
                        val netSalesText = buildAnnotatedString {
                            withStyle(SpanStyle(color = LocalAppColors.current.textPrimary, fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.post_actions_bar_net_sales) + " ")
                            }
                            append(netSales)
                        }
                        Text(
                            text = netSalesText,
                            modifier = Modifier.clickable(onClick = onNetSalesClick),
                            color = LocalAppColors.current.textSecondary,
                            style = appTypography().label,
                        )
                    }
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAppColors.current.divider,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null reaction is passed as an empty string, and when reactionIconRes returns null
            // the outline like icon is used instead.
            val likeIcon = reactionIconRes(reaction ?: "") ?: R.drawable.ic_like_outline_small
            // A Box with combinedClickable is used instead of an IconButton so that both a tap and
            // a long press can be handled on the like button.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .combinedClickable(onLongClick = onLikeLongClick, onClick = onLikeClick),
                contentAlignment = Alignment.Center,
            ) {
                // When a reaction is set, Color.Unspecified leaves the drawable's own colours
                // untouched; otherwise the icon gets the inactive tint.
                Icon(
                    painter = painterResource(likeIcon),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (reaction != null) Color.Unspecified else LocalAppColors.current.iconInactive,
                )
            }
            IconButton(onClick = onCommentClick) {
                Icon(imageVector = Icons.Outlined.Edit, contentDescription = null)
            }
            IconButton(onClick = onShareClick) {
                Icon(imageVector = Icons.Outlined.Share, contentDescription = null)
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.divider,
        )
    }
}

fun saveAppLocales(context: Context, locales: String) {
    // The same lock as loadAppLocales, so a write and a read of the file never interleave.
    synchronized(PostComposables.localesLock) {
        // An empty string deletes the record instead of writing an empty attribute, which
        // loadAppLocales would treat the same way.
        if (locales.isNotEmpty()) {
            try {
                // MODE_PRIVATE replaces any earlier contents of the file in the app's private
                // storage.
                val fos: FileOutputStream = context.openFileOutput(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                    Context.MODE_PRIVATE
                )
                val heSerializer: XmlSerializer = Xml.newSerializer()
                try {
                    heSerializer.setOutput(fos, null)
                    // The output is a standalone UTF-8 document holding a single `locales`
                    // element, with the string in its `application_locales` attribute.
                    heSerializer.startDocument("UTF-8", true)
                    heSerializer.startTag(null, "locales")
                    heSerializer.attribute(null, "application_locales", locales)
                    heSerializer.endTag(null, "locales")
                    heSerializer.endDocument()
                } catch (e: Exception) {
                    // Serializer failures are logged and not rethrown, so callers never learn that
                    // the write failed.
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e)
                } finally {
                    // The stream is closed whatever happened above; an error on close is ignored.
                    try {
                        fos.close()
                    } catch (e: IOException) {
                    }
                }
            } catch (e: FileNotFoundException) {
                // openFileOutput reports a file that cannot be opened for writing with
                // FileNotFoundException, which is only logged here.
                Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ")
            }
        } else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        }
    }
}

/** Reads the persisted app locales; an empty result also removes the file. */
fun loadAppLocales(context: Context): String {
    // This read holds the lock shared with saveAppLocales for its whole duration, including the
    // delete at the end.
    synchronized(PostComposables.localesLock) {
        var appLocales = ""
        val inputStream: FileInputStream
        try {
            inputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        } catch (e: FileNotFoundException) {
            // A missing file means nothing was saved, so this returns "" without trying to delete
            // anything.
            return ""
        }
        try {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setInput(inputStream, "UTF-8")
            // The depth before the first event is 0, so the loop stops only at the end of the
            // document or at an end tag at that outer level.
            val depth = parser.depth
            while (true) {
                val next = parser.next()
                if (next == XmlPullParser.END_DOCUMENT || (next == XmlPullParser.END_TAG && parser.depth <= depth)) {
                    break
                } else if (next == XmlPullParser.END_TAG || next == XmlPullParser.TEXT) {
                    continue
                }
                // The first start tag named `locales` supplies the value and ends the scan; any
                // other start tag is passed over.
                if (parser.name == "locales") {
                    appLocales = parser.getAttributeValue(null, "application_locales")
                    break
                }
            }
        } catch (e: XmlPullParserException) {
            // Parse and I/O errors are only logged. appLocales stays "", so the file is deleted
            // below.
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        } catch (e: IOException) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }

        // An empty result, whether from a missing attribute value or a failed parse, removes the
        // file so the next load finds nothing and returns "" straight away.
        if (appLocales.isNotEmpty()) {
            return appLocales
        } else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            return ""
        }
    }
}

abstract class PostComposables {
    abstract fun count(): Int

    abstract fun entryAt(index: Int): IndexedEntry

    abstract fun valueOf(entry: IndexedEntry): Any?

    abstract fun itemAt(index: Int): Any?

    companion object {
        /** Guards reads and writes of the app locales file. */
        @JvmField
        val localesLock = Any()
    }
}
