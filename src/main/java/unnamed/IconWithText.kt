/*
 * Draws a full-width, optionally clickable row with a tinted icon, one line of text and optional
 * trailing content, plus helpers that fill a painter result with one solid color. IconWithText
 * works out the click handling, icon size and colors from its parameters before it lays out the
 * row. drawFillShape branches on the kind of painter result and draws a rectangle, a path or a
 * rounded rectangle.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private const val ZERO_INDEX = 0

@Composable
fun IconWithText(
	@DrawableRes iconRes: Int,
	iconSize: IconSize = IconSize.BIG,
	iconColor: Color,
	text: String,
	textStyle: TextStyle = themedTextStyle(appTypography().body),
	isDisabled: Boolean = false,
	trailingContent: @Composable () -> Unit = {},
	onClick: () -> Unit = {},
) {
	// The row has a fixed height of 50dp. The clip comes before the click modifier is chained on,
	// so click feedback is also cut to the 6dp rounded corners.
	val backgroundModifier = Modifier
		.fillMaxWidth()
		.height(50.dp)
		.background(LocalAppColors.current.background, RoundedCornerShape(6.dp))
		.clip(RoundedCornerShape(6.dp))

	// a disabled item does not react to clicks
	val clickModifier = if (!isDisabled) {
		Modifier.appClickable(onClick)
	} else {
		Modifier
	}

	Row(
		modifier = backgroundModifier
			.then(clickModifier)
			.padding(horizontal = 8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Small and medium icons get an extra 8dp in front, on top of the row's 8dp horizontal
		// padding. The big icon relies on its own 6dp padding instead.
		if (iconSize == IconSize.SMALL || iconSize == IconSize.MEDIUM) {
			Spacer(
				modifier = Modifier.width(8.dp)
			)
		}

		val painter = painterResource(id = iconRes)

		// A disabled row grays out both the icon and the text with the theme's disabled color; its
		// clicks were already dropped above.
		val iconColorValue: Color = if (!isDisabled) {
			iconColor
		} else {
			LocalAppColors.current.disabled
		}

		val iconSizeValue: Dp = when (iconSize) {
			IconSize.SMALL -> {
				16.dp
			}

			IconSize.MEDIUM -> {
				20.dp
			}

			IconSize.BIG -> {
				32.dp
			}
		}

		// Only SMALL and MEDIUM end up using this size, for example a 20dp box for MEDIUM.
		val sizeModifier = Modifier.size(iconSizeValue)
		// the big icon is only padded instead of being sized
		val iconModifier = if (iconSize == IconSize.BIG) Modifier.padding(6.dp) else sizeModifier

		IconComposable(
			painter = painter,
			contentDescription = null,
			tint = iconColorValue,
			modifier = iconModifier
		)

		Spacer(
			modifier = Modifier.width(8.dp)
		)

		val textColor: Color = if (!isDisabled) {
			LocalAppColors.current.primaryText
		} else {
			LocalAppColors.current.disabled
		}

		// Weight 1f lets the text take the width left over after the icon and spacers. This keeps
		// trailingContent at the row's end, and long text is cut to one line with an ellipsis.
		Text(
			text = text,
			modifier = c.p(Modifier)
				.padding(vertical = 16.dp)
				.weight(1f),
			color = textColor,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = textStyle
		)

		trailingContent()
	}
}

/**
 * Fills the area described by painterResult with color at full opacity. The path and
 * rounded-rectangle branches pass the Fill style, so no outline is drawn.
 */
fun DrawScope.drawFillShape(
	painterResult: PainterResult,
	color: Color,
) {
	val style = Fill
	return when (painterResult) {
		is GradientPainterResult -> {
			val gradient = painterResult.gradient
			// A gradient result is drawn as a solid rectangle over the gradient's bounds; only its
			// position and size are used.
			drawRect(
				color,
				topLeft = Offset(gradient.left, gradient.top),
				size = gradient.size(),
				alpha = 1.0f
			)
		}

		is ShapePainterResult -> {
			val path = painterResult.image
			// A shape with no path falls back to its bounds. For example, left 10, top 5, right 40
			// and bottom 25 give a 30 by 20 rounded rectangle.
			if (path != null) {
				drawPath(
					path,
					color,
					alpha = 1.0f,
					style = style
				)
			} else {
				val bounds = painterResult.bounds
				// CornerRadius with a single value uses it for both axes, so the y part of
				// bounds.cornerRadius has no effect.
				drawRoundRect(
					color,
					topLeft = Offset(bounds.left, bounds.top),
					size = Size(bounds.right - bounds.left, bounds.bottom - bounds.top),
					cornerRadius = CornerRadius(bounds.cornerRadius.x),
					style = style
				)
			}
		}

		is ImagePainterResult -> {
			drawPath(
				painterResult.image,
				color,
				alpha = 1.0f,
				style = style
			)
		}
	}
}

/**
 * Width and height come from the edge coordinates. For example, left 2, right 12, top 0 and bottom
 * 4 give 10 by 4.
 */
fun Bounds.size(): Size {
	return Size(right - left, bottom - top)
}
