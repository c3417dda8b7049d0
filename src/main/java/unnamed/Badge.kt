/*
 * Draws a round badge that shows a count, a name's initials or a remote image, and adds two small
 * argument checks. drawBadge fills in each omitted argument using the defaults bitmask and
 * records, in dirty, whether each argument changed. It then either emits one layout node with a
 * single child or skips to the group end. Either way it ends by handing the resolved values to a
 * restart block so the composer can call it again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import android.content.Context

import androidx.compose.ui.platform.LocalContext

const val DEFAULT_COUNT = 0

fun drawBadge(
	modifier: Modifier?,
	imageUrl: String?,
	showName: Boolean,
	name: String?,
	nameStyle: TextStyleHolder?,
	countStyle: TextStyleHolder?,
	count: Int,
	showCount: Boolean,
	composer: Composer,
	changed: Int,
	defaults: Int
) {
	val composerImpl = composer as Composer
	// This group must be closed by endRestartGroup further down; both the executing and the
	// skipping branch reach that call.
	composerImpl.startRestartGroup(-2055311804)
	// Each omitted argument has its own bit in defaults: modifier 1, imageUrl 2, showName 4, name
	// 8, nameStyle 0x10, count 0x40, showCount 0x80. A set bit means the real value is filled in
	// during the defaults step below.
	val modifierDefault = defaults and 1
	var dirty: Int
	var currentModifier: Modifier?
	if (modifierDefault != 0) {
		dirty = changed or 6
		currentModifier = modifier
	} else if ((changed and 6) == 0) {
		currentModifier = modifier
		// Example: if changed is 0 in the 0x6 slot and the composer reports that modifier differs,
		// this slot becomes 4; if it does not differ, the slot becomes 2. A slot the caller
		// already filled is copied from changed unchanged.
		dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
	} else {
		currentModifier = modifier
		dirty = changed
	}
	val imageUrlDefault = defaults and 2
	var currentImageUrl: String?
	if (imageUrlDefault != 0) {
		dirty = dirty or 0x30
		currentImageUrl = imageUrl
	} else if ((changed and 0x30) == 0) {
		currentImageUrl = imageUrl
		dirty = dirty or (if (composerImpl.changed(imageUrl)) 32 else 16)
	} else {
		currentImageUrl = imageUrl
	}
	val showNameDefault = defaults and 4
	var currentShowName = showName
	if (showNameDefault != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x180) == 0) {
		dirty = dirty or (if (composerImpl.changedBoolean(showName)) 256 else 128)
	}
	val nameDefault = defaults and 8
	var currentName: String?
	if (nameDefault != 0) {
		dirty = dirty or 0xc00
		currentName = name
	} else if ((changed and 0xc00) == 0) {
		currentName = name
		dirty = dirty or (if (composerImpl.changed(name)) 2048 else 1024)
	} else {
		currentName = name
	}
	var currentNameStyle: TextStyleHolder?
	if ((changed and 0x6000) == 0) {
		val nameStyleBits: Int
		if ((defaults and 0x10) == 0) {
			currentNameStyle = nameStyle
			nameStyleBits = if (composerImpl.changed(nameStyle)) 16384 else 8192
		} else {
			currentNameStyle = nameStyle
			nameStyleBits = 8192
		}
		dirty = dirty or nameStyleBits
	} else {
		currentNameStyle = nameStyle
	}
	// countStyle is never compared by the composer; its slot is simply set to 0x10000 whenever the
	// caller left it empty.
	if ((0x30000 and changed) == 0) {
		dirty = dirty or 0x10000
	}
	val countDefault = defaults and 0x40
	var currentCount = count
	if (countDefault != 0) {
		dirty = dirty or 0x180000
	} else if ((0x180000 and changed) == 0) {
		dirty = dirty or (if (composerImpl.changed(count)) 1048576 else 524288)
	}
	val showCountDefault = defaults and 0x80
	var currentShowCount = showCount
	if (showCountDefault != 0) {
		dirty = dirty or 0xc00000
	} else if ((changed and 0xc00000) == 0) {
		dirty = dirty or (if (composerImpl.changedBoolean(showCount)) 8388608 else 4194304)
	}
	val currentCountStyle: TextStyleHolder?
	if (composerImpl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
		composerImpl.startDefaults()
		val styleDirty: Int
		// If the caller's low changed bit is set and the defaults are still valid, the defaults
		// group is skipped and the passed values are kept as they are.
		if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
			composerImpl.skipToGroupEnd()
			currentCountStyle = countStyle
			// Clears the nameStyle slot when nameStyle was omitted, and always clears the 0x70000
			// slot.
			styleDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x70000.inv()
		} else {
			// A fresh defaults pass: each omitted argument gets its fallback, namely
			// DefaultModifier.value, an empty URL, false, an empty name, the emphasized label
			// style, 0 and false.
			if (modifierDefault != 0) {
				currentModifier = DefaultModifier.value
			}
			if (imageUrlDefault != 0) {
				currentImageUrl = ""
			}
			if (showNameDefault != 0) {
				currentShowName = false
			}
			if (nameDefault != 0) {
				currentName = ""
			}
			if ((defaults and 0x10) != 0) {
				currentNameStyle = SyntaxTextStyles.emphasized(SyntaxTextStyles.styles().label)
				dirty = dirty and 0xe000.inv()
			}
			// In this branch the count text style is always the emphasized label style.
			currentCountStyle = SyntaxTextStyles.emphasized(SyntaxTextStyles.styles().label)
			styleDirty = 0x70000.inv() and dirty
			if (countDefault != 0) {
				currentCount = 0
			}
			if (showCountDefault != 0) {
				currentShowCount = false
			}
		}
		composerImpl.endDefaults()
		val sizedModifier = androidx.compose.foundation.layout.c.j(currentModifier, 56.0f)
		val paletteLocal = AppColors.localPalette
		val badgeBackground = (composerImpl.consume(paletteLocal) as ColorPalette).badgeBackground
		val shape = RoundShapes.full
		val boxModifier = androidx.compose.foundation.layout.a.k(
			ClipModifiers.clip(androidx.compose.foundation.a.b(sizedModifier, badgeBackground, shape), shape),
			2.0f
		)
		val center = Alignments.center
		val measurePolicy = BoxLayouts.measurePolicy(center, false)
		val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
		val localMap = composerImpl.currentCompositionLocalMap()
		val materializedModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
		val nodeFactory = UiNodeSetters.nodeFactory
		// When inserting, a new node is created from nodeFactory; otherwise the existing node at
		// this position is reused.
		composerImpl.startReusableNode()
		if (composerImpl.inserting) {
			composerImpl.createNode(nodeFactory)
		} else {
			composerImpl.useNode()
		}
		NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
		NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setCompositionLocals)
		val setKeyHash = UiNodeSetters.setCompositeKeyHash
		// The key hash is written only on insert or when the remembered value differs, so a
		// recomposition with an unchanged hash does no write.
		if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
			CompositeKeys.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
		}
		NodeUpdater.set(composerImpl, materializedModifier, UiNodeSetters.setModifier)

		// showCount wins over showName. If both are false, the image is shown, and with the
		// default empty URL it is requested with empty data.
		if (currentShowCount) {
			composerImpl.startReplaceGroup(106413313)
			// A count of 0 shows "0". Any other value, negative ones included, is passed with "+"
			// to StringHelpers.withPrefix.
			Texts.text(
				if (currentCount == 0) "0" else StringHelpers.withPrefix("+", currentCount),
				androidx.compose.foundation.layout.c.q(
					androidx.compose.foundation.a.b(
						androidx.compose.foundation.layout.c.c,
						(composerImpl.consume(paletteLocal) as ColorPalette).countBackground,
						shape
					),
					center,
					2
				),
				(composerImpl.consume(paletteLocal) as ColorPalette).textColor,
				0L, 0L, null, null, 0L, 0, false, 0, 0,
				null, currentCountStyle, composerImpl, 0, 0, 131064
			)
			composerImpl.end(false)
		} else if (currentShowName) {
			composerImpl.startReplaceGroup(106843686)
			// For the exact name "Anonymous", only the result of CharHelpers.firstChar is shown;
			// every other name, the empty default included, goes to TextUtils2.initials. The
			// shifted styleDirty bits are passed on as changed flags to Texts.text.
			Texts.text(
				if (currentName == "Anonymous") CharHelpers.firstChar(currentName).toString() else TextUtils2.initials(currentName),
				androidx.compose.foundation.layout.c.q(
					androidx.compose.foundation.a.b(
						androidx.compose.foundation.layout.c.c,
						(composerImpl.consume(paletteLocal) as ColorPalette).initialsBackground,
						shape
					),
					center,
					2
				),
				(composerImpl.consume(paletteLocal) as ColorPalette).initialsColor,
				0L, 0L, null, null, 0L, 0, false, 0, 0,
				null, currentNameStyle, composerImpl, 0, (styleDirty shl 9) and 0x1c00000, 131064
			)
			composerImpl.end(false)
		} else {
			composerImpl.startReplaceGroup(107312499)
			// The request is built with the Context taken from LocalContext, and prepare() runs
			// before build().
			val imageRequest = ImageRequestBuilder(composerImpl.consume(LocalContext) as Context)
			imageRequest.data = currentImageUrl
			imageRequest.prepare()
			RemoteImages.show(
				imageRequest.build(),
				ClipModifiers.clip(androidx.compose.foundation.layout.c.c, shape),
				ImageDefaults.standard,
				composerImpl,
				1572912,
				4024
			)
			composerImpl.end(false)
		}
		// Closes the node that was opened by startReusableNode.
		composerImpl.end(true)
	} else {
		composerImpl.skipToGroupEnd()
		currentCountStyle = countStyle
	}
	// When the composer returns a scope, it stores the resolved values together with the original
	// changed and defaults, so a later call reproduces this one.
	val restartScope = composerImpl.endRestartGroup()
	if (restartScope != null) {
		restartScope.updateBlock = DrawBadgeRestart(
			currentModifier, currentImageUrl, currentShowName, currentName,
			currentNameStyle, currentCountStyle, currentCount, currentShowCount, changed, defaults
		)
	}
}

/**
 * Returns only when both key and value are non-null. A non-null key with a null value throws
 * NullPointerException. A null key passes a message built from value to
 * ErrorUtils.throwNullPointer.
 */
fun checkEntryNotNull(key: Any?, value: Any?) {
	if (key != null) {
		if (value == null) {
			throw NullPointerException("null value in entry: $key=null")
		}
		return
	}
	ErrorUtils.throwNullPointer(StringConcat.afterPrefix(value, "null key in entry: null="))
}

/**
 * Zero passes the check. Example: value -1 with name "size" throws "size cannot be negative but
 * was: -1".
 */
fun checkNonNegative(value: Int, name: String?) {
	if (value < 0) {
		throw IllegalArgumentException("$name cannot be negative but was: $value")
	}
}
