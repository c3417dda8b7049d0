package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles the app's composables read as `appTypography.<size>`, with weight variants
 * through [medium] and [bold].
 */
class AppTypography(
    val small: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val caption: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    val body: TextStyle = TextStyle(fontSize = 15.sp, lineHeight = 20.sp),
    val title: TextStyle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp),
)

val appTypography = AppTypography()

fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)

fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** Normal weight, as WorkUtils.withItalicTextStyle sets it (the video store card's titles and badges). */
fun TextStyle.withItalicTextStyle(): TextStyle = copy(fontWeight = FontWeight.Normal)
