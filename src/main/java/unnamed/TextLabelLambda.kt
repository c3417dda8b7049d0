/*
 * Draws a text label as a two-argument lambda that takes a Composer and change flags, in one of
 * two forms chosen by the constructor used. Variant 0 emits a row node that holds the label, uses
 * the accent or the text color, and emits nothing for a null label. Variant 1 draws the label
 * directly in the body style, using the highlight or the text color. Both return Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class TextLabelLambda : (Any?, Any?) -> Any? {
	/**
	 * Only 0 and 1 are ever set; invoke treats any non-zero value as variant 1.
	 */
	private val variant: Int
	private val labelString: String?
	private val isRootLabel: Boolean

	constructor(labelString: String?, isRootLabel: Boolean) {
		variant = 0
		this.labelString = labelString
		this.isRootLabel = isRootLabel
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val variant = this.variant
		val isRootLabel = this.isRootLabel
		when (variant) {
			0 -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				// Example: changed 2 gives (2 and 3) == 2, so shouldRender is false and forceFlag
				// is 0.
				val shouldRender = (changed and 3) != 2
				val forceFlag = changed and 1
				val composerImpl = composer as Composer
				if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
					val label = labelString
					// A null label still opens and closes a group, under its own key, which keeps
					// the slot structure distinct from the non-null case.
					if (label == null) {
						composerImpl.startReplaceGroup(-1559508749)
						composerImpl.end(false)
					} else {
						composerImpl.startReplaceGroup(-1559508748)
						val verticalAlignment = Alignments.centerVertically
						val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
						val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
						val localMap = composerImpl.currentCompositionLocalMap()
						val materializedModifier = ModifierMaterializer.materialize(composerImpl, DefaultModifier.value)
						val nodeFactory = UiNodeSetters.nodeFactory
						composerImpl.startReusableNode()
						if (composerImpl.inserting) {
							composerImpl.createNode(nodeFactory)
						} else {
							composerImpl.useNode()
						}
						NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
						NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setCompositionLocals)
						val setKeyHash = UiNodeSetters.setCompositeKeyHash
						// The key hash is written only on insert or when the remembered value
						// differs.
						if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
							CompositeKeys.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
						}
						NodeUpdater.set(composerImpl, materializedModifier, UiNodeSetters.setModifier)
						val color: Long
						if (isRootLabel) {
							composerImpl.startReplaceGroup(-107872889)
							color = (composerImpl.consume(AppColors.localPalette) as ColorPalette).accentColor
						} else {
							composerImpl.startReplaceGroup(-107872243)
							color = (composerImpl.consume(AppColors.localPalette) as ColorPalette).textColor
						}
						// Closes the color group before the text is emitted, so the text sits
						// outside either color branch.
						composerImpl.end(false)
						Texts.text(label, null, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262138)
						// end(true) closes the row node and end(false) closes the group opened for
						// a non-null label.
						composerImpl.end(true)
						composerImpl.end(false)
					}
				} else {
					composerImpl.skipToGroupEnd()
				}
				return Unit
			}
			else -> {
				val composer = p1 as Composer
				val changed = p2 as Int
				val shouldRender = (changed and 3) != 2
				val forceFlag = 1 and changed
				val composerImpl = composer as Composer
				if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
					val textStyle = SyntaxTextStyles.styles().body
					val color: Long
					if (isRootLabel) {
						composerImpl.startReplaceGroup(374284587)
						color = (composerImpl.consume(AppColors.localPalette) as ColorPalette).extended.highlightColor
					} else {
						composerImpl.startReplaceGroup(374285326)
						color = (composerImpl.consume(AppColors.localPalette) as ColorPalette).textColor
					}
					composerImpl.end(false)
					Texts.text(labelString, null, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066)
				} else {
					composerImpl.skipToGroupEnd()
				}
				return Unit
			}
		}
	}

	/**
	 * Selects variant 1; the Boolean-first argument order is what sets it apart from the variant 0
	 * constructor.
	 */
	constructor(isRootLabel: Boolean, labelString: String?) {
		variant = 1
		this.isRootLabel = isRootLabel
		this.labelString = labelString
	}
}
