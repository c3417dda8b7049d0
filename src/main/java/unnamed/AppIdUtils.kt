/*
 * Groups static helpers for a Compose screen and Android platform lookups. UserInfoRow emits an
 * avatar beside a column of name, handle and subtitle by driving the composer directly. It opens a
 * restart group, builds change flags for each parameter, then creates or reuses three nested
 * layout nodes that are closed in reverse order before the restart group ends. absorbEdgeEffect
 * decides whether a fling is small enough for an overscroll edge effect to absorb. mapValue looks
 * up a value in parallel arrays, and getGoogleAppId reads a string resource by name.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.widget.EdgeEffect

object AppIdUtils {

    /**
     * These holders are built once at object initialisation and shared by every caller.
     */
    @JvmField
    val firstContent = ComposableLambdaHolder(SingletonLambda(23), false, -361205997)

    @JvmField
    val secondContent = ComposableLambdaHolder(SingletonLambda(24), false, 923856532)

    @JvmField
    val thirdContent = ComposableLambdaHolder(SingletonLambda(25), false, -800985706)

    // Row with the avatar, followed by a column of display name, "@" handle and subtitle.
    @JvmStatic
    fun UserInfoRow(
        modifier: Modifier?, avatarUrl: String, displayName: String,
        userName: String, subtitle: String, avatarSize: Float,
        composer: Composer, changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(532086315)
        // Each parameter owns a 3-bit slot above bit 0. A slot the caller already filled is kept;
        // otherwise the argument is compared with the value from the last composition, and 0b01
        // (same) or 0b10 (changed) is written into it. The modifier slot is always forced with or
        // 6.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changedObject(avatarUrl)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.changedObject(displayName)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.changedObject(userName)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composerImpl.changedObject(subtitle)) 16384 else 8192
        }
        val dirty2 = if ((0x30000 and changed) == 0) {
            dirty or (if (composerImpl.changedFloat(avatarSize)) 131072 else 65536)
        } else {
            dirty
        }
        val resultModifier: Modifier?
        if (composerImpl.shouldExecute((dirty2 and 0x12493) != 74898, dirty2 and 1)) {
            val rowAlignment = Alignments.rowVerticalAlignment
            val rowPolicy = RowLayoutPolicies.rowLayoutPolicy(
                SpacedAlignedArrangement(8.0f, true, ArrangementAlignment(0)),
                rowAlignment,
                composerImpl,
                54
            )
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocalValues = composerImpl.currentCompositionLocalMap
            val emptyModifier = Modifier
            val rowModifier = ComposeHelpersKt.rememberModifier(composerImpl, emptyModifier)
            val constructor = NodeOperations.constructor
            // Every node follows the same order. It starts a reusable node and creates it while
            // inserting or reuses the existing one. It then applies the measure policy,
            // composition locals, key hash and modifier. The key hash is written only on insert or
            // when the remembered hash differs.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOperations.setMeasurePolicy
            NodeUpdates.set(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalValues = NodeOperations.setLocalValues
            NodeUpdates.set(composerImpl, rowLocalValues, setLocalValues)
            val setCompositeKeyHash = NodeOperations.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                CompositeKeyHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            val setModifier = NodeOperations.setModifier
            NodeUpdates.set(composerImpl, rowModifier, setModifier)
            // The third argument is true when the URL is empty or contains "default", compared
            // case-sensitively. In the flags, the avatarUrl slot (0x70) passes through unchanged,
            // while the displayName slot (bits 7-9) is shifted left by 3 into bits 10-12 to match
            // the callee's parameter positions.
            UserAvatar.Avatar(
                androidx.compose.foundation.layout.c.j(emptyModifier, avatarSize),
                avatarUrl,
                avatarUrl.length == 0 || avatarUrl.contains("default", false),
                displayName,
                null,
                composerImpl,
                ((dirty2 shl 3) and 0x1c00) or (dirty2 and 0x70),
                16
            )
            val columnPolicy = ColumnLayoutPolicies.columnLayoutPolicy(
                SpacedAlignedArrangement(4.0f, true, ArrangementAlignment(0)),
                Alignments.columnHorizontalAlignment,
                composerImpl,
                6
            )
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocalValues = composerImpl.currentCompositionLocalMap
            val columnModifier = ComposeHelpersKt.rememberModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy)
            NodeUpdates.set(composerImpl, columnLocalValues, setLocalValues)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                CompositeKeyHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            NodeUpdates.set(composerImpl, columnModifier, setModifier)
            val nameRowPolicy = RowLayoutPolicies.rowLayoutPolicy(
                SpacedAlignedArrangement(2.0f, true, ArrangementAlignment(0)),
                rowAlignment,
                composerImpl,
                54
            )
            val nameRowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val nameRowLocalValues = composerImpl.currentCompositionLocalMap
            val nameRowModifier = ComposeHelpersKt.rememberModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, nameRowPolicy, setMeasurePolicy)
            NodeUpdates.set(composerImpl, nameRowLocalValues, setLocalValues)
            if (composerImpl.inserting || composerImpl.rememberedValue() != nameRowKeyHash) {
                CompositeKeyHelpers.applyCompositeKeyHash(nameRowKeyHash, composerImpl, nameRowKeyHash, setCompositeKeyHash)
            }
            NodeUpdates.set(composerImpl, nameRowModifier, setModifier)
            val nameStyle = TypographyStyles.emphasize(TypographyStyles.current().labelStyle)
            val colorsLocal = ColorSchemeLocal.localColors
            // Shifting by 6 moves displayName's flags from bits 7-9 into bits 1-3, the slot of
            // Text's first parameter. The handle text below passes 0 because "@$userName" is a
            // fresh string with no tracked flags.
            TextComponent.Text(
                displayName,
                null,
                (composerImpl.consume(colorsLocal) as ThemeColors).textPrimary,
                0L,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                nameStyle,
                composerImpl,
                (dirty2 shr 6) and 0xe,
                24960,
                110586
            )
            val handle = "@$userName"
            val handleStyle = TypographyStyles.current().labelStyle
            TextComponent.Text(
                handle,
                null,
                (composerImpl.consume(colorsLocal) as ThemeColors).textSecondary,
                0L,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                handleStyle,
                composerImpl,
                0,
                24960,
                110586
            )
            // This closes only the name row. The two ends after the subtitle close the column and
            // then the outer row, which places the subtitle in the column under the name row.
            composerImpl.end(true)
            val subtitleStyle = TypographyStyles.current().captionStyle
            TextComponent.Text(
                subtitle,
                null,
                (composerImpl.consume(colorsLocal) as ThemeColors).textSecondary,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composerImpl,
                (dirty2 shr 12) and 0xe,
                0,
                131066
            )
            composerImpl.end(true)
            composerImpl.end(true)
            resultModifier = emptyModifier
        } else {
            // When nothing changed, the content already stored for this group is kept as it is.
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        }
        val restartScope = composerImpl.endRestartGroup()
        // A null scope means nothing in the group can invalidate it. Otherwise the update block
        // lets the runtime call UserInfoRow again with the same arguments when this scope alone
        // recomposes.
        if (restartScope != null) {
            restartScope.updateBlock = UserInfoRowRestart(
                resultModifier,
                avatarUrl,
                displayName,
                userName,
                subtitle,
                avatarSize,
                changed
            )
        }
    }

    @JvmStatic
    fun absorbEdgeEffect(effect: EdgeEffect, velocity: Float, size: Float, pg: MeasureScope2): Float {
        val friction = FlingConstants.friction
        val physicalCoefficient: Double = (pg.density() * 386.0878f * 160.0f * 0.84f).toDouble()
        val scaledVelocity: Double = (Math.abs(velocity) * 0.35f).toDouble()
        val frictionCoefficient: Double = friction * physicalCoefficient
        val log: Double = Math.log(scaledVelocity / frictionCoefficient)
        val flingDistance: Float = (Math.exp(
            FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log
        ) * frictionCoefficient).toFloat()
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 31 the threshold is 0, so the effect absorbs only when the computed distance
        // is not positive. From API 31 the threshold is the effect's current distance times size.
        if (flingDistance <= (if (sdkInt >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) * size) {
            val absorbedVelocity = DimensionUtils.roundToInt(velocity)
            // From API 31 onAbsorb is always called. Older effects absorb only once they are
            // finished, yet the velocity is returned as consumed either way.
            if (sdkInt >= 31) {
                effect.onAbsorb(absorbedVelocity)
                return velocity
            }
            if (effect.isFinished) {
                effect.onAbsorb(absorbedVelocity)
            }
            return velocity
        }

        // Returning 0 reports that none of the velocity was taken by the edge effect.
        return 0F
    }

    @JvmStatic
    fun mapValue(key: String?, keyArray: Array<String?>, enumValueArray: Array<String?>): String? {
        // Only the first min(keyArray.size, enumValueArray.size) pairs are searched, and the first
        // equal key wins. For example, key "b" with keys ["a","b","b"] and values ["x","y","z"]
        // gives "y". A null key matches a null entry, and no match gives null.
        val size = Math.min(keyArray.size, enumValueArray.size)
        for (i in 0 until size) {
            if ((key == null && keyArray[i] == null) || key == keyArray[i]) {
                return enumValueArray[i]
            }
        }

        return null
    }

    @JvmStatic
    fun getGoogleAppId(context: Context, packageName: String?): String? {
        ArgumentChecks.checkNotNull(context)
        val resources = context.resources
        // An empty or null package name falls back to the package returned by
        // ResourcePackageResolver.
        val resourceId = resources.getIdentifier(
            "google_app_id",
            "string",
            if (TextUtils.isEmpty(packageName)) ResourcePackageResolver.getResourcePackage(context) else packageName
        )
        // getIdentifier returns 0 when no such resource exists, so null is returned without a
        // lookup.
        if (resourceId == 0) {
            return null
        }
        // A NotFoundException also becomes null, so callers get null for every missing id.
        try {
            return resources.getString(resourceId)
        } catch (e: Resources.NotFoundException) {
            return null
        }
    }
}
