/*
 * Holds a Compose chip that shows an avatar or file icon, a name and a close button, plus helpers
 * that build a HeaderSet from alternating header names and values. headersOf copies and trims its
 * arguments, then checks each name with validateHeaderName and each value with
 * validateHeaderValue. The validators report problems through ErrorReporter2 and stop at the first
 * bad character.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

private const val DEFAULT_INDEX = 0

/**
 * Lays out a rounded row holding a 26dp circular avatar slot, the name and a close control, and a
 * click on that control hands title, not name, back to onClose.
 */
@Composable
fun PreviewCard(title:String, type:String, name:String, imageUrl:String?, onClose:(String) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(LocalThemeColors.current.background, RoundedCornerShape(60.dp))
            .padding(4.dp)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(26.dp)
                .background(LocalThemeColors.current.avatarBackground, CircleShape)
                .clip(CircleShape)
        ) {
            // Only the type "creator" gets an avatar and any other type shows the file icon, while
            // a creator with a null imageUrl leaves the circle empty.
            when(type) {
                "creator" -> {
                    if(imageUrl != null){
                        val avatarUrl = imageUrl

                        when {
                            // Avatar URLs beginning with "default" are drawn as initials instead
                            // of loaded, with the name "Anonymous" shortened to "A" and other
                            // names passed to getInitials.
                            avatarUrl.startsWith("default") -> {
                                val displayName = name
                                val initials = if (displayName == "Anonymous")
                                    "A"
                                else getInitials(displayName)

                                TextComponent(
                                    text = initials,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(LocalThemeColors.current.initialsBackground, CircleShape)
                                        .wrapContentSize(Alignment.Center),
                                    color = LocalThemeColors.current.primaryText,
                                    style = initialsStyle(appTypography().small)
                                )
                            }

                            else -> {
                                // Any other URL is loaded asynchronously through a request built
                                // with the default settings and clipped to the same circle.
                                val request = ImageRequestBuilder(LocalContext.current)
                                request.data = avatarUrl
                                request.applyDefaults()
                                AsyncImage(
                                    model = request.build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .background(colorResource(R.color.transparent), CircleShape)
                                        .clip(CircleShape)
                                        .size(26.dp)
                                )
                            }
                        }
                    }
                }
                else -> {
                    IconComponent(
                        painter = painterResource(R.drawable.ic_file_big),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = LocalThemeColors.current.icon,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(4.dp))

        TextComponent(
            text = name,
            color = LocalThemeColors.current.primaryText,
            style = labelStyle(appTypography().body),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // close icon
        ReactionItem(

            onClick = {
                onClose(title)
            },
            iconRes = R.drawable.ic_close_solid,
            size= 26.dp,

            )

    }
}

/**
 * Accepts only characters from '!' to '~', the printable ASCII range without space, so "Content
 * Type" is reported at index 7 where the space sits.
 */
fun validateHeaderName(name:String) {
    val length = name.length

    if(length == 0) {ErrorReporter2.illegalArgument("name is empty")}
    var i = 0

    while(i < length) {
        val char = name[i]

        if(char < '!' || char > '~') {ErrorReporter2.invalidCharacter(ByteConstants.format("Unexpected char %#04x at %d in header name: %s", char.code, i, name))
            return}
        i++
    }
}


/**
 * Allows tab and characters from space to '~', so any other control or non-ASCII character is
 * reported: "a\nb" fails at index 1 while "a\tb" passes.
 */
fun validateHeaderValue(value:String, name:String) {
    val length = value.length
    var i = 0

    while(i < length) {
        var char = value[i]
        if (char != '\t' && (char < ' ' || char > '~')) {
            // When ByteConstants.isSensitiveHeader flags the name, the value is left out of the
            // message so its content does not appear in the report.
            val space = ByteConstants.format("Unexpected char %#04x at %d in %s value", char.code, i, name) + (if(ByteConstants.isSensitiveHeader(name)) "" else ": $value")
            ErrorReporter2.invalidCharacter(space)
            return
        }
        i++
    }
}

/**
 * Names sit at even indices with each value at the following odd index, so headersOf("Accept", "
 * text/html ") yields the pair Accept and text/html.
 */
fun headersOf(vararg namesAndValues:String?):HeaderSet? {
    // An odd count cannot pair every name with a value, so nothing is built.
    if(namesAndValues.size % 2 != 0) {
        ErrorReporter2.illegalArgument("Expected alternating header names and values")
        return  null
    }
    // clone header and trim it
    val namesAndValues = namesAndValues.clone() as Array<String>

    // Trimming runs on the copy, so the caller's array keeps its original spacing.
    for(i in namesAndValues.indices) {
        val entry: String? = namesAndValues[i]
        if (entry == null) {
            ErrorReporter2.illegalArgument("Headers cannot be null")
            return null
        }
        namesAndValues[i] = entry.trim()
    }
    // validate header
    var i = 0
    val length = namesAndValues.size

    // Validation runs after trimming, so leading or trailing spaces and tabs are not reported as
    // invalid characters.
    while(i < length) {
        var name = namesAndValues[i]
        var value= namesAndValues[i + 1]
        validateHeaderName(name)
        validateHeaderValue(value, name)
        i += 2
    }
    return  HeaderSet(namesAndValues as Array<String?>)
}
