/*
 * Compose UI for a preview image counter, plus helpers that read theme attributes.
 * resolveThemeAttribute does the lookup. getThemeBoolean falls back to a default when the value is
 * missing. requireThemeAttribute reports through ErrorReporter2 when the attribute is unset.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvodor.loyalfanscreator.R

object ThemeUtils {
  const val ZERO_INDEX: Int = 0

  /**
   * selectedPosition is zero-based and shown plus one, so 0 with total 5 passes 1 and 5 to the
   * string. Only the close button reacts to onClick.
   */
  @Composable
  fun PreviewImageCounter(
    modifier: Modifier,
    selectedPosition: Int,
    total: Int,
    onClick: () -> Unit
  ) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
      Text(
        text = stringResource(R.string.bundle_preview_image_counter, selectedPosition + 1, total),
        modifier = Modifier.align(Alignment.Center),
        color = Color.White,
        style = TypographyProvider.typography().labelStyle
      )
      // Round close button at the end of the counter row
      Box(
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .size(28.dp)
          .background(Color.Black.copy(alpha = 0.5f), CircleShape)
          .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_close_solid_small),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
          tint = Color.White
        )
      }
    }
  }

  fun resolveThemeAttribute(
    context: Context,
    attributeResId: Int
  ): TypedValue? {
    val out = TypedValue()
    // resolveRefs true follows references through to the final value.
    val resolved: Boolean =  context.getTheme().resolveAttribute( attributeResId,  out,  true)
    if (resolved) {
      return out
    }
    return null
  }

  fun getThemeBoolean(
    context: Context,
    attributeResId: Int,
    defaultValue: Boolean
  ): Boolean {
    val attributeValue = resolveThemeAttribute(context, attributeResId)
    // Only a boolean-typed value counts. An attribute of any other type, such as an integer, still
    // yields defaultValue. Any nonzero data means true.
    if (attributeValue != null && attributeValue.type == TypedValue.TYPE_INT_BOOLEAN) {
      val data = attributeValue.data
      return data != 0
    }
    return defaultValue
  }

  fun requireThemeAttribute(
    attributeResId: Int,
    context: Context,
    methodName: String
  ): TypedValue? {
    val result = resolveThemeAttribute(context, attributeResId)
    if (result != null) {
      return result
    }
    val resources: Resources = context.getResources()
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve.
    val attrName: String = resources.getResourceName(attributeResId)
    ErrorReporter2.failFormatted(
      "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
      arrayOf<Any>(methodName, attrName)
    )
    // Reached only if ErrorReporter2.failFormatted returns.
    return null
  }
}
