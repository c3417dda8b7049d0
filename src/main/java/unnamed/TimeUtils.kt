@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import android.text.format.DateFormat

import com.valvodor.loyalfanscreator.R

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import java.util.logging.Level

object TimeUtils {

    // A failed comparison counts as a match, so the label is still shown
    @JvmStatic
    fun formatRelativeDay(epochMillis: Long, ctx: Context): String {
        val dateTime = toLocalDateTime(epochMillis)
        val isToday = try {
            // Both local date-times are read as UTC, so dividing by 86,400,000 (one day in
            // milliseconds) gives a local calendar-day index. For example, 23:30 and 00:10 the
            // next morning land on different days.
            val dateMillis = dateTime.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
            val todayStart = LocalDateTime.now().atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
            (dateMillis / 86400000) == (todayStart / 86400000)
        } catch (ae: ArithmeticException) {
            Logger.logError(ae)
            true
        }
        if (isToday) {
            return ctx.getString(R.string.today_string)
        }
        val isYesterday = try {
            val dateMillis = dateTime.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
            val todayStart = LocalDateTime.now().atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
            (todayStart / 86400000) == (dateMillis / 86400000) + 1
        } catch (ae: ArithmeticException) {
            Logger.logError(ae)
            true
        }
        if (isYesterday) {
            return ctx.getString(R.string.yesterday_string)
        }
        // Day and month names come from the JVM default locale.
        return DateTimeFormatter.ofPattern("EEEE, dd MMMM, yyyy").format(dateTime)
    }

    @JvmStatic
    fun formatTimeOfDay(epochMillis: Long, ctx: Context): String =
        DateTimeFormatter.ofPattern(getTimePattern(ctx)).format(toLocalDateTime(epochMillis))

    @JvmStatic
    fun getTimePattern(ctx: Context): String =
        if (DateFormat.is24HourFormat(ctx)) "HH:mm" else "hh:mm a"

    @JvmStatic
    fun formatTime(epochMillis: Long, ctx: Context): String = DateTimeFormatter.ofPattern(getTimePattern(ctx))
        .format(toLocalDateTime(epochMillis))

    @JvmStatic
    fun toLocalDateTime(epochMillis: Long): LocalDateTime =
        Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of(Calendar.getInstance().timeZone.id)).toLocalDateTime()

    @JvmStatic
    fun formatRelativeTimestamp(ctx: Context, dt: LocalDateTime): String {
        val sameWeek = try {
            val now = LocalDateTime.now()
            // Weeks follow US rules (starting Sunday) whatever the device locale is.
            val fields = WeekFields.of(Locale.US)
            // The week-based year is compared too, so an equal week number from another year is
            // not the same week.
            dt[fields.weekBasedYear()] == now[fields.weekBasedYear()] &&
                dt[fields.weekOfWeekBasedYear()] == now[fields.weekOfWeekBasedYear()]
        } catch (ae: ArithmeticException) {
            Logger.logError(ae)
            // A failed comparison counts as the same week, which gives the relative text.
            true
        }
        return if (sameWeek) {
            formatRelativeTime(ctx, dt)
        } else {
            DateTimeFormatter.ofPattern("dd MMMM yyyy " + getTimePattern(ctx))
                .format(dt)
        }
    }

    private fun formatRelativeTime(ctx: Context, dt: LocalDateTime): String {
        return try {
            // Epoch milliseconds of both local date-times, read as UTC
            val dateMillis = dt.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
            val todayStart = LocalDateTime.now().atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
            // A future dt gives a negative elapsed time and shows "just now".
            val elapsed = todayStart - dateMillis
            when {
                elapsed < 1_000 -> ctx.getString(R.string.timeline_just_now)
                elapsed < 60_000 -> ctx.getString(R.string.timeline_sec_ago, elapsed / 1_000)
                elapsed < 120_000 -> ctx.getString(R.string.timeline_minute_ago)
                // 3,540,000 ms is 59 minutes, so 59 to 89 minutes read as "one hour ago".
                elapsed < 3_540_000 -> ctx.getString(R.string.timeline_minutes_ago, elapsed / 60_000)
                elapsed < 5_400_000 -> ctx.getString(R.string.timeline_one_hour_ago)
                // Integer division truncates; for example, 9,000,000 ms (2.5 h) shows 2.
                elapsed < 86_400_000 -> ctx.getString(R.string.timeline_hours_ago, elapsed / 3_600_000)
                // 172,800,000 ms is 48 hours; anything from 24 to 48 hours reads as "yesterday".
                elapsed < 172_800_000 -> ctx.getString(R.string.timeline_yesterday)
                // 518,400,000 ms is 6 days; 2 to 5 days show a count, and 6 or more show "a week
                // ago".
                elapsed < 518_400_000 -> ctx.getString(R.string.timeline_days_ago, elapsed / 86_400_000)
                else -> ctx.getString(R.string.timeline_week_ago)
            }
        } catch (ae: ArithmeticException) {
            Logger.logError(ae)
            ctx.getString(R.string.timeline_just_now)
        }

    }

    @JvmField
    val LEFT_BIAS = androidx.compose.ui.BiasAbsoluteAlignment.Horizontal(-1f)

    @JvmField
    val RIGHT_BIAS = androidx.compose.ui.BiasAbsoluteAlignment.Horizontal(1f)

    @JvmField
    val TOP_BIAS = androidx.compose.ui.BiasAlignment.Vertical(-1f)

    @JvmField
    val BOTTOM_BIAS = androidx.compose.ui.BiasAlignment.Vertical(1f)

    // CollectSessionState and ProvideSessionContent are a copy of Compose foundation's text
    // context-menu provider composables; only the copy in VideoCallOverlay.renderOverlay calls them.
    /* Commented out: library copy (androidx.compose.foundation.text.contextmenu), kept for reference.
    // Provides both session locals itself, then runs the content inside them
    @JvmStatic
    fun CollectSessionState(
        modifier: Modifier,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composer2 = composer as Composer
        composer2.startRestartGroup(790527681)
        var dirty = changed
        // If the caller passed no change info for modifier (mask 6), compare it here: 4 means
        // changed and 2 means unchanged. Mask 48 does the same for content with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer2.changed(modifier)) 4 else 2
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer2.changedInstance(content)) 32 else 16
        }
        // Bit 1 forces execution; otherwise the body is skipped only when both parameters are
        // known unchanged (19 masked to 18).
        if (composer2.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            // Remembered slots are read by position, so this one must stay first and the supplier
            // slot second.
            var sessionState = composer2.rememberedValue()
            val empty = Composer.Empty
            if (sessionState === empty) {
                val policy = SnapshotMutationPolicy.defaultPolicy
                val newState = MutableStateHolder(null, policy)
                composer2.updateRememberedValue(newState)
                sessionState = newState
            }
            val state = sessionState as BooleanState
            var currentState = composer2.rememberedValue()
            if (currentState === empty) {
                currentState = StateValueSupplier(state, 17)
                composer2.updateRememberedValue(currentState)
            }
            val stateSupplier = currentState as Function0<*>
            val defaultSpec = ResourceUtils.defaultSpec
            val currentComposableKey = LegalScreen.rememberContentHost(ContentHostKey.primary, composer2, 6)
            val fullWidthState = ComposeHelpers2.rememberState(stateSupplier, composer2, 2)
            CompositionLocals.provide(
                arrayOf(
                    ComposeKey3.stateLocal.provides(fullWidthState),
                    ComposeKey3.hostLocal.provides(currentComposableKey)
                ),
                ComposableLambdaFactory.create(
                    1070596993,
                    CollectBlock(modifier, state, content, currentComposableKey, stateSupplier),
                    composer2
                ),
                composer2,
                56
            )
        } else {
            composer2.skipToGroupEnd()
        }
        // On recomposition the restart block re-invokes with the original changed flags.
        val endRestartGroup = composer2.endRestartGroup()
        endRestartGroup?.block = SessionBlock(modifier, content, changed, 4)
    }

    // Chooses how to host the content depending on which session locals are already provided
    @JvmStatic
    fun ProvideSessionContent(
        modifier: Modifier,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val targetComposer = composer as Composer
        targetComposer.startRestartGroup(155925518)
        var totalChange = changed
        if ((changed and 6) == 0) {
            totalChange = totalChange or if (targetComposer.changed(modifier)) 4 else 2
        }
        if ((changed and 48) == 0) {
            totalChange = totalChange or if (targetComposer.changedInstance(content)) 32 else 16
        }
        if (targetComposer.shouldExecute((totalChange and 19) != 18, totalChange and 1)) {
            // Each combination of provided locals uses its own replace-group key, so switching
            // branches replaces slots instead of reusing them.
            val hasHost = targetComposer.consume(ComposeKey3.hostLocal) != null
            val hasState = targetComposer.consume(ComposeKey3.stateLocal) != null
            // When both locals are already present, the content is laid straight into a box node
            // with the modifier.
            if (hasHost && hasState) {
                targetComposer.startReplaceGroup(-1977156178)
                val measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.boxAlignment, true)
                val compositeKeyHashCode = java.lang.Long.hashCode(targetComposer.compoundKeyHash)
                val currentCompositionLocalScope = targetComposer.currentCompositionLocalMap()
                val materialized = ComposeHelpersKt.materialize(targetComposer, modifier)
                val factory = UiNodeOps.nodeFactory
                targetComposer.startReusableNode()
                if (targetComposer.inserting) {
                    targetComposer.createNode(factory)
                } else {
                    targetComposer.useNode()
                }
                ComposeNodeUpdate.set(targetComposer, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposeNodeUpdate.set(targetComposer, currentCompositionLocalScope, UiNodeOps.setLocalMap)
                val setCompositeKeyHashCode = UiNodeOps.setKeyHash
                // The key hash is written on insert or when it differs from the remembered one.
                if (targetComposer.inserting || targetComposer.rememberedValue() != compositeKeyHashCode) {
                    ComposeNodeHelpers.applyKeyHash(
                        compositeKeyHashCode, targetComposer, compositeKeyHashCode, setCompositeKeyHashCode
                    )
                }
                ComposeNodeUpdate.set(targetComposer, materialized, UiNodeOps.setModifier)
                // This moves content's flags from bits 4 and 5 into the first-parameter slot; for
                // example, 32 shr 3 = 4.
                content.invoke(targetComposer, (totalChange shr 3) and 0xe)
                // end(true) closes the node, and end(false) closes the replace group.
                targetComposer.end(true)
                targetComposer.end(false)
            } else if (hasHost) {
                targetComposer.startReplaceGroup(-1976965962)
                // The mask 126 keeps both parameters' flags and drops force bit 0.
                ComposeHelpers2.provideState(modifier, content, targetComposer, totalChange and 126)
                targetComposer.end(false)
            } else if (hasState) {
                targetComposer.startReplaceGroup(-1976815178)
                ResourceUtils.provideHost(modifier, content, targetComposer, totalChange and 126)
                targetComposer.end(false)
            } else {
                targetComposer.startReplaceGroup(-1976684761)
                // When neither local is provided, CollectSessionState creates both.
                CollectSessionState(modifier, content, targetComposer, totalChange and 126)
                targetComposer.end(false)
            }
        } else {
            targetComposer.skipToGroupEnd()
        }
        val endRestartGroup = targetComposer.endRestartGroup()
        endRestartGroup?.block = SessionBlock(modifier, content, changed, 3)
    }

    */

    // Lenient formatting of the fixed null-reference message; extra arguments are appended in brackets
    @JvmStatic
    fun lenientFormat(vararg args: Any?): String {
        // The vararg array is overwritten in place with the string forms.
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        // The template has no "%s", so every argument goes into brackets. For example, ("a", 1)
        // gives "expected a non-null reference [a, 1]".
        val template = "expected a non-null reference"
        for (i in values.indices) {
            values[i] = lenientToString(values[i])
        }
        // Capacity is estimated at 16 characters per argument.
        val builder = StringBuilder(template.length + 16 * values.size)
        var templatePtr = 0
        var argIndex = 0
        while (argIndex < values.size) {
            val placeholderStart = template.indexOf("%s", templatePtr)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templatePtr, placeholderStart)
            builder.append(values[argIndex])
            argIndex++
            templatePtr = placeholderStart + 2
        }
        builder.append(template, templatePtr, template.length)
        if (argIndex < values.size) {
            builder.append(" [").append(values[argIndex])
            var extraArgIdx = argIndex + 1
            while (extraArgIdx < values.size) {
                builder.append(", ").append(values[extraArgIdx])
                extraArgIdx++
            }
            builder.append(']')
        }
        return builder.toString()
    }

    private fun lenientToString(value: Any?): String =
        try {
            "" + value
        } catch (e: Exception) {
            // The fallback text is built from the class name and identity hash, so it never calls
            // value's own toString.
            val objectToString = "${value?.javaClass?.name}@${Integer.toHexString(System.identityHashCode(value))}"
            // The failure is logged as a warning and never propagates to the caller.
            java.util.logging.Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
            "<" + objectToString + " threw " + e.javaClass.name + ">"
        }

}
