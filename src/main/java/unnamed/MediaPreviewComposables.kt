/*
 * Compose UI for a pill-shaped chip that shows a creator avatar or a file icon beside a name. It
 * also holds overscroll helpers for EdgeEffect that branch on the Android version, plus a zig-zag
 * integer decoder. renderFilePreview reads its colors from LocalAppColors and its text styles from
 * TextStyleSource on every composition.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import android.os.Build
import android.widget.EdgeEffect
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

/**
 * Top-level composable lambda singletons, each created once with its own integer key and tracking
 * set to false.
 */
val lambda1 = composableLambdaInstance(411098400, false, Typography(2))

val lambda2 = composableLambdaInstance(-2133958592, false, ComposeLambdaSwitch(19))

val lambda3 = composableLambdaInstance(475831814, false, ComposeLambdaSwitch(20))

val lambda4 = composableLambdaInstance(-883859611, false, ComposeLambdaSwitch(21))

val lambda5 = composableLambdaInstance(1791152176, false, ComposeLambdaSwitch(22))

@Composable
fun renderFilePreview(
    imageUrl: String,
    mediaId: String,
    creatorFileName: String,
    creatorMediaUrl: String?,
) {
    Row(
        modifier = Modifier
            .background(
                LocalAppColors.current.containerColor,
                RoundedCornerShape(60.dp)
            )
            .padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .size(26.dp)
                .background(
                    LocalAppColors.current.avatarBackground,
                    CircleShape
                )
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Only the creator entry shows an avatar; any other mediaId gets the tinted 14dp file
            // icon.
            if (mediaId == "creator") {
                // With a null creatorMediaUrl, the 26dp circle stays empty.
                if (creatorMediaUrl != null) {
                    // URLs containing "default", matched case-sensitively, get a text avatar
                    // instead of a loaded image.
                    if (creatorMediaUrl.contains("default", false)) {
                        // The exact name "Anonymous" uses its first character, and any other name
                        // goes through NameUtils.initials.
                        val avatarDisplayText = if (creatorFileName == "Anonymous")
                            CharUtils.firstChar(creatorFileName).toString()
                        else
                            NameUtils.initials(creatorFileName)

                        Text(
                            text = avatarDisplayText,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(LocalAppColors.current.avatarBackground, CircleShape)
                                .wrapContentSize(Alignment.Center),
                            color = LocalAppColors.current.textColor,
                            style = TextStyleSource.avatarStyle(TextStyleSource.fonts().avatar)
                        )
                    } else {
                        val context = LocalContext.current
                        // Loads the URL into the clipped circle with the builder's defaults
                        // applied, and sets no content description.
                        RemoteImage(
                            ImageRequestBuilder(context).apply {
                                data = creatorMediaUrl
                                applyDefaults()
                            }.build(),
                            Modifier
                                .background(colorResource(R.color.transparent), CircleShape)
                                .clip(CircleShape)
                                .size(26.dp),
                            null
                        )
                    }
                }
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_file_big),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = LocalAppColors.current.iconTint
                )
            }
        }

        Spacer(modifier = Modifier.width(4.dp))
        // The name sits 4dp to the right of the circle and uses the label style.
        Text(
            text = creatorFileName,
            color = LocalAppColors.current.textColor,
            style = TextStyleSource.labelStyle(TextStyleSource.fonts().label)
        )
    }
}
fun getDistance(
    edgeEffect: EdgeEffect
): Float {
    // EdgeEffect.getDistance exists only from API 31, so older versions report no stretch, 0f.
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.getDistance(edgeEffect)
    } else {
        0.0f
    }
}
fun onPull(
    edgeEffect: EdgeEffect,
    deltaDistance: Float,
    displacement: Float
): Float {
    // On API 31 and above, the returned value is the distance the effect actually absorbed.
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
    } else {
        // Older versions cannot report consumption, so the whole deltaDistance is returned as
        // consumed.
        EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement)
        deltaDistance
    }
}

/**
 * Maps zig-zag encoded values back to signed ones: 0 gives 0, 1 gives -1, 3 gives 1 xor -1 = -2,
 * and 4 gives 2.
 */
fun decodeZigZag(n: Long): Long = (n ushr 1) xor -(n and 1)
