package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction

/**
 * Runs one action chosen by caseIndex; each case casts p1 to its own expected type, so a
 * mismatched argument throws ClassCastException.
 * Cases of merged library classes are commented out below (Compose keyframes, layout, clip, ripple: 8-11;
 * Compose Savers: 18-28 and the old else), and cases 13 and 16, which nothing creates (ToggleState lacks 13's flags,
 * ReactionSource is in no file).
 */
class ResetAction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (caseIndex) {
			0 -> {
				p1 as String
				return Unit
			}

			1 -> {
				p1 as String
				return Unit
			}

			2 -> return (p1 as PostReaction).withNewReaction("like")
			3 -> {
				(p1 as LabelsState).nextPageIndex = 1
				return Unit
			}

			// Restores labels from the snapshot taken in case 6, then clears it; the snapshot is
			// read before it is emptied.
			4 -> {
				(p1 as LabelsState).isEditing = false
				p1.labels = p1.labelsBeforeEdit.map {
					it.copy(isInCustomOrderMode = false)
				}
				p1.labelsBeforeEdit = emptyList()
				return Unit
			}

			5 -> {
				(p1 as LabelsState).isEditing = false
				p1.labels = p1.labels.map {
					it.copy(isInCustomOrderMode = false)
				}
				return Unit
			}

			// labels is copied into labelsBeforeEdit before being remapped, so case 4 can restore
			// it.
			6 -> {
				(p1 as LabelsState).isEditing = true
				p1.labelsBeforeEdit = p1.labels
				p1.labels = p1.labels.map {
					it.copy(isInCustomOrderMode = true)
				}
				return Unit
			}

			7 -> {
				val packageManager = (p1 as Context).packageManager
				val textProcessors = packageManager.queryIntentActivities(
					Intent().setAction("android.intent.action.PROCESS_TEXT")
						.setType("text/plain"),
					0
				)
				val usable = ArrayList<ResolveInfo>(textProcessors.size)
				for (info in textProcessors) {
					// Keeps this app's own handlers, plus exported ones that need no permission or
					// whose permission is already granted.
					if (p1.packageName == info.activityInfo.packageName || info.activityInfo.exported && (info.activityInfo.permission == null || p1.checkSelfPermission(
							info.activityInfo.permission
						) == PackageManager.PERMISSION_GRANTED)
					)
						usable.add(info)
				}
				return usable
			}

			/* Left out: cases 8-11 are Compose library copies (an infinite rotation's keyframes spec, a layout default, a top-edge clip draw, a ripple animatable); nothing in the app creates them.
			// Over 6000 ms, each quarter turn takes 300 ms and then holds for 1200 ms; for
			// example, it turns to 90 by 300 and stays there until 1500.
			8 -> {
				(p1 as KeyframesConfig).durationMillis = 6000
				(p1 as KeyframesConfig).at(
					90.0f,
					300
				).easing =
					ColorPalette.SUCCESS_COLOR
				(p1 as KeyframesConfig).at(
					90.0f,
					1500
				)
				(p1 as KeyframesConfig).at(
					180.0f,
					1800
				)
				(p1 as KeyframesConfig).at(
					180.0f,
					3000
				)
				(p1 as KeyframesConfig).at(
					270.0f,
					3300
				)
				(p1 as KeyframesConfig).at(
					270.0f,
					4500
				)
				(p1 as KeyframesConfig).at(
					360.0f,
					4800
				)
				(p1 as KeyframesConfig).at(
					360.0f,
					6000
				)
				return Unit
			}

			9 -> {
				(p1 as LayoutTarget).applyValue(LayoutValues.DEFAULT)
				return Unit
			}

			10 -> {
				val drawContext = (p1 as ComposerScope).drawScope.drawContext
				val previousSize = drawContext.currentSize()
				// The canvas is saved here and restored in finally, so the clip and size are
				// undone even if drawContent throws.
				drawContext.canvas().save()
				try {
					// only what lies below the top edge gets drawn
					(drawContext.transform as DispatchWrapper).clipRect(
						-Float.MAX_VALUE,
						0.0f,
						Float.MAX_VALUE,
						Float.MAX_VALUE,
						1
					)
					(p1 as ComposerScope).drawContent()
					return Unit
				} finally {
					ResourceUtils.restore(drawContext, previousSize)
				}
			}

			11 -> return CardData(
				AnimatableValue(
					p1 as Float, RippleDrawer.floatConverter, null, 12
				)
			)

			*/
			12 -> return (p1 as ReactionItem).id
			/* Left out: case 13, nothing creates it (TaggedLambda stops the recording itself); ToggleState has no isRunning/isCompleted.
			13 -> {
				(p1 as ToggleState).isRunning = false
				(p1 as ToggleState).isCompleted = true
				return Unit
			}
			*/

			// TaggedLambda 8 starts the audio recording with this case.
			14 -> {
				(p1 as RecordAudioViewState).isRecording = true
				return Unit
			}

			15 -> {
				(p1 as ReleaseFormsViewState).nextPageIndex = 1
				return Unit
			}

			/* Left out: case 16, nothing creates it and ReactionSource stands in no file.
			16 -> return ReactionSource(p1 as Map<String, String>)
			*/
			17 -> return p1
			/* Left out: cases 18-28 and the old else are Compose's text and geometry Savers (restore of SpanStyle, AnnotatedString, TextDecoration, TextGeometricTransform, TextIndent, FontWeight, BaselineShift, TextRange, Shadow, TextUnit, LinkAnnotation.Url, Offset); nothing in the app creates them.
			// A stored false or null in any of the four slots restores as a null style.
			18 -> return TextStyle3(
				if (((p1 as List<*>)[0]) == false || (p1 as List<*>)[0] == null) null else TextSavers.spanStyleSaver.restore.invoke(
					(p1 as List<*>)[0]!!
				) as SpanStyleValue,
				if (((p1 as List<*>)[1]) == false || (p1 as List<*>)[1] == null) null else TextSavers.spanStyleSaver.restore.invoke(
					(p1 as List<*>)[1]!!
				) as SpanStyleValue,
				if (((p1 as List<*>)[2]) == false || (p1 as List<*>)[2] == null) null else TextSavers.spanStyleSaver.restore.invoke(
					(p1 as List<*>)[2]!!
				) as SpanStyleValue,
				if (((p1 as List<*>)[3]) == false || (p1 as List<*>)[3] == null) null else TextSavers.spanStyleSaver.restore.invoke(
					(p1 as List<*>)[3]!!
				) as SpanStyleValue
			)

			19 -> return TextValue3(
				if (((p1 as List<*>)[1]) == false || (p1 as List<*>)[1] == null) null else TextSavers.spanStyleListSaver.restore.invoke(
					(p1 as List<*>)[1]!!
				) as List<SpanStyleValue>,
				(p1 as List<*>).get(0) as String
			)

			20 -> return TextDecorationValue(p1 as Int)
			21 -> return TextGeometry(
				((p1 as List<*>)[0] as Number).toFloat(),
				((p1 as List<*>)[1] as Number).toFloat()
			)

			22 -> return TextIndentValue(
				(TextSavers.textUnitSaver.restore.invoke(
					(p1 as List<*>).get(0)!!
				) as TextUnitValue).packedValue,
				(TextSavers.textUnitSaver.restore.invoke(
					(p1 as List<*>).get(1)!!
				) as TextUnitValue).packedValue
			)

			23 -> return FontWeightValue(p1 as Int)
			24 -> return BaselineShiftValue(p1 as Float)
			25 -> return PackedRange(
				NodeChainUtils.pack(
					(p1 as List<*>)[0] as Int,
					(p1 as List<*>)[1] as Int
				)
			)

			26 -> return TextShadow(
				// a stored false stands for the unspecified color
				(if ((p1 as List<*>)[0]!! == false) ColorValue(ColorValue.UNSPECIFIED) else ColorValue(
					ColorConversions.fromInt((p1 as List<*>)[0] as Int)
				)).packedValue,
				(TextSavers.durationSaver.restore.invoke(
					(p1 as List<*>)[1]!!
				) as DurationValue).packedValue,
				(p1 as List<*>)[2] as Float
			)

			27 -> {
				// A stored false stands for the unspecified unit; otherwise p1 is [size, kind].
				if (p1 == false) return TextUnitValue(TextUnitValue.UNSPECIFIED)
				val size = (p1 as List<*>)[0] as Float
				val kind = p1[1] as TextUnitKind
				return TextUnitValue(
					CommentReactions.pack(
						kind.value,
						size
					)
				)
			}

			28 -> return UrlLinkAnnotation(
				((p1 as List<*>)[0] as String?)!!,
				if ((p1 as List<*>)[1] == false || (p1 as List<*>)[1] == null) null else TextSavers.linkStylesSaver.restore.invoke(
					(p1 as List<*>).get(1)!!
				) as TextStyle3
			)

			else -> {
				// This branch covers every other caseIndex, including negative ones; a stored
				// false maps to a fixed packed value.
				if (p1 == false) return DurationValue(9205357640488583168L)
				val first = (p1 as List<*>)[0] as Float
				// The second float is masked because toLong sign-extends; 1.0f and 2.0f pack to
				// 0x3F80000040000000.
				val second = p1[1] as Float
				// both floats packed into one long, the first in the high bits
				return DurationValue(
					(first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
				)
			}
			*/
			else -> throw IllegalArgumentException("ResetAction: no case $caseIndex")
		}
	}
}
