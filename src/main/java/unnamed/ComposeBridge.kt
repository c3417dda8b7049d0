/*
 * Gathers several unrelated callbacks behind one class whose integer kind picks the behaviour.
 * apply maps network responses to small results, and other interface methods cover message-info
 * lookup for GeneratedMessageBase types, child arrangement, writing GIF data to a file and an
 * extractor sink. Two composable functions draw a filled text field's container and decoration.
 * Both follow the restart-group pattern: dirty bits decide whether the body runs, and the restart
 * scope re-invokes the function with the values it resolved. Static helpers in the companion work
 * on HTTP responses and header names, cached text-field colors, span-aware deletion around the
 * cursor and a vertical gradient.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import android.text.Editable
import android.text.Selection
import android.util.Log

import androidx.compose.material3.IndicatorLineElement

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoryViewersResponse
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewersList
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DisplaySettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaSetDefaultMethodResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoStoreSettingsResponse

import java.io.File
import java.io.IOException

/**
 * Each instance is fixed to one kind at construction. Only apply and toString branch on it; the
 * remaining overrides ignore it, so one shared instance can serve any of the interfaces.
 */
class ComposeBridge(@JvmField val kind: Int) :
  CombinerFunction,
  MessageInfoLookup,
  ExtractorSink,
  HorizontalArrangement,
  ItemSource,
  ResourceFileEncoder,
  StateSelector,
  ResultCallable,
  VerticalArrangement {

  /**
   * The defaults argument is not read. The instance gets kind 22, which apply sends to its final
   * branch and toString to the inherited text.
   */
  constructor(defaults: BridgeDefaults) : this(22)

  /**
   * The extractor-sink callbacks track, seekMap and endTracks are not backed here and throw
   * UnsupportedOperationException on every call.
   */
  override fun track(id: Int, type: Int): TrackSink? {
    throw UnsupportedOperationException()
  }

  override fun seekMap(seekIndex: SeekIndex) {
    throw UnsupportedOperationException()
  }

  /**
   * Spacing between children is always zero for this arrangement.
   */
  override fun spacing(): Float {
    return 0.0F
  }

  /**
   * Casts o to the response type expected for kind, so any other type throws ClassCastException.
   * Kinds 2, 8 and 9, and any value outside 0 to 7, all end in the final branch.
   */
  override fun apply(o: Any?): Any? {
    when (kind) {
      0 -> {
        val response = o as BlockUserResponse
        return response.success
      }
      1 -> {
        val response = o as LoadStoryViewersResponse
        // For example, currentPage 2 with lastPage 5 yields page 3, while currentPage 5 with
        // lastPage 5 stays at 5.
        val currentPage = response.pagination.currentPage
        // Advance to the next page unless the last one was reached
        val page = if (response.pagination.lastPage != response.pagination.currentPage)
          currentPage + 1 else currentPage
        return StoryViewersList(page, response.viewersList)
      }
      3 -> {
        val response = o as SecurityTwoFaSetDefaultMethodResponse
        val success = response.success
        // A null success is reported as false rather than passed on.
        return success ?: false
      }
      4 -> {
        val response = o as DisplaySettingsResponse
        // Only showMenuTopPercent is carried over; the second field of MenuSetting is always the
        // empty string here.
        return MenuSetting(response.displaySettings.showMenuTopPercent, "")
      }
      5 -> {
        val list = o as List<*>
        // Takes the first element only; an empty list makes first() throw NoSuchElementException.
        return list.first() as UploadMediaProgress
      }
      6 -> {
        val uploads = o as List<*>
        // Each inner list contributes the response of its first MediaUploadInfo, paired with false
        // and the offset at the same index in PreviewCoverDefaults.offsets, written as a whole
        // number. An offset of 3.0, for example, becomes "3".
        return uploads.mapIndexed { index, item ->
          val infos = item as List<*>
          val response = (infos.first() as MediaUploadInfo).response
          MediaCloudVideoPreviewCover(
            response,
            false,
            (PreviewCoverDefaults.offsets[index] as Number).toInt().toString()
          )
        }
      }
      7 -> {
        val response = o as GenericResponse
        return response.success
      }
      else -> {
        val response = o as VideoStoreSettingsResponse
        return response.success
      }
    }
  }

  /**
   * Resolution works only for subclasses of GeneratedMessageBase: their default instance is asked
   * through dynamicMethod and the answer is cast to MessageInfoData. Any exception is handed to
   * ProtoFailures.raise with the type name, and every other class goes to UnsupportedTypes.raise.
   * Null is returned whenever those raise calls return normally.
   */
  override fun messageInfoFor(messageType: Class<*>): MessageInfoData? {
    if (GeneratedMessageBase::class.java.isAssignableFrom(messageType)) {
      return try {
        GeneratedMessageBase.defaultInstanceOf(
          messageType.asSubclass(GeneratedMessageBase::class.java)
        ).dynamicMethod(3, null) as MessageInfoData
      } catch (e: Exception) {
        ProtoFailures.raise("Unable to get message info for " + messageType.name, e)
        null
      }
    }
    UnsupportedTypes.raise("Unsupported message type: " + messageType.name)
    return null
  }

  // Background of a filled text field: animated container color plus the indicator line
  fun drawContainer(
    enabled: Boolean,
    interactionSource: InteractionFlow,
    colors: TextInputColors,
    shape: ShapeSpec,
    composer: Composer,
    changed: Int
  ) {
    val impl = composer as Composer
    impl.startRestartGroup(-818661242)
    // Each parameter gets its own bit group: the changed value when the composer reports a
    // difference, the same value otherwise. These groups decide below whether the body may be
    // skipped.
    val dirty = changed or (if (impl.changedBoolean(enabled)) 4 else 2) or
      (if (impl.changedBoolean(false)) 32 else 16) or
      (if (impl.changed(interactionSource)) 256 else 128) or
      (if (impl.changed(colors)) 16384 else 8192) or
      (if (impl.changed(shape)) 131072 else 65536)
    // When every tracked group reads unchanged and the low bit does not force a run, the else
    // branch skips the group and the previously emitted container stays as it was.
    if (impl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
      impl.startDefaults()
      // A restart call arrives with bit 1 of changed set. If the defaults are still valid the
      // defaults group is skipped; there are no defaults to compute here, so both paths leave that
      // group empty.
      if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
        impl.skipToGroupEnd()
      }
      impl.endDefaults()
      val focused = FocusCollector.collectIsFocused(interactionSource, impl, (dirty shr 6) and 0xe).value as Boolean
      // Disabled wins over focus: a disabled field keeps disabledContainerColor even while
      // focused.
      val targetColor = if (!enabled) colors.disabledContainerColor
        else if (focused) colors.focusedContainerColor
        else colors.unfocusedContainerColor
      // The chosen color is animated rather than switched. The draw block reads the current
      // animated value through a producer bound to animatedColor.
      val animatedColor = ColorAnimator.animate(targetColor, MotionSpecs.specFor(MotionSchemeKey.FastEffects, impl), impl)
      val colorProducer = ColorProducerAdapter(animatedColor::value)
      val drawBlock = BackgroundDrawBlocks(12, shape, colorProducer)
      // The box receives the background draw in shape, followed by the indicator line element
      // built from the same enabled, interactionSource, colors and shape.
      BoxLayout.box(
        androidx.compose.ui.draw.a.b(ModifierStart.EMPTY, drawBlock)
          .then(IndicatorLineElement(enabled, interactionSource, colors, shape)),
        impl,
        0
      )
    } else {
      impl.skipToGroupEnd()
    }
    // The restart scope re-runs drawContainer with the same arguments and changed or 1, so a
    // recomposition of this group replays exactly this call.
    val scope = impl.endRestartGroup()
    if (scope != null) {
      scope.block = { nextComposer: Composer, _: Int ->
        drawContainer(enabled, interactionSource, colors, shape, nextComposer, changed or 1)
      }
    }
  }

  override fun call(): TaskResult {
    return CodedResult(16)
  }

  override fun select(state: StateSnapshot): Any? {
    return state.selected
  }

  /**
   * Wraps innerTextField in a filled decoration for value and forwards the placeholder,
   * singleLine, enabled, interaction state, padding, colors and container slot to
   * DecorationBoxes.decorate. The remapped dirty masks travel along so decorate can judge its own
   * skipping.
   */
  fun decorationBox(
    value: String,
    innerTextField: Function2<*, *, *>,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransform,
    interactionSource: InteractionFlow,
    placeholder: Function2<*, *, *>?,
    shape: ShapeSpec,
    colors: TextInputColors,
    contentPadding: ContentPadding?,
    container: Function2<*, *, *>?,
    composer: Composer,
    changed: Int
  ) {
    val impl = composer as Composer
    impl.startRestartGroup(1806980801)
    // A slot is compared through the composer only when the caller left its bits in changed at
    // zero; otherwise the caller's own verdict for that slot is kept. For value, a difference puts
    // 4 in the lowest group and sameness puts 2.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (impl.changedInstance(innerTextField)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (impl.changedBoolean(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (impl.changedBoolean(singleLine)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (impl.changed(visualTransformation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
      dirty = dirty or (if (impl.changed(interactionSource)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (impl.changedBoolean(false)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
      dirty = dirty or (if (impl.changedInstance(null)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
      dirty = dirty or (if (impl.changedInstance(placeholder)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
      dirty = dirty or (if (impl.changedInstance(null)) 536870912 else 268435456)
    }
    // dirty1 holds the groups for the later parameters. Unlike dirty it never consults changed, so
    // shape and colors are always compared afresh.
    val dirty1 = 0x6000000 or (if (impl.changedInstance(null)) 4 else 2) or
      (if (impl.changedInstance(null)) 32 else 16) or
      (if (impl.changedInstance(null)) 256 else 128) or
      (if (impl.changedInstance(null)) 2048 else 1024) or
      (if (impl.changed(shape)) 16384 else 8192) or
      (if (!impl.changed(colors)) 65536 else 131072) or 0xc80000
    val padding: ContentPadding?
    val containerSlot: Function2<*, *, *>?
    if (impl.shouldExecute((dirty and 0x12492493) != 306783378 || (0x2492493 and dirty1) != 38347922, dirty and 1)) {
      impl.startDefaults()
      val dirtyDefaults: Int
      // On a restart with valid defaults, the caller's contentPadding and container are kept as
      // given.
      if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
        impl.skipToGroupEnd()
        dirtyDefaults = dirty1 and 0x380000.inv()
        padding = contentPadding
        containerSlot = container
      } else {
        // Otherwise padding is 16 on every side, and the container slot becomes a remembered
        // composable lambda built from enabled, interactionSource, colors and shape.
        val defaultPadding = FixedPadding(16.0F, 16.0F, 16.0F, 16.0F)
        containerSlot = ComposableLambdas.remember(
          417908150,
          ContainerContentLambda(enabled, interactionSource, colors, shape, 1),
          impl
        )
        padding = defaultPadding
        dirtyDefaults = dirty1 and 0x380000.inv()
      }
      impl.endDefaults()
      // Re-run the visual transformation only when the text or the transformation changed
      val invalid = (dirty and 0xe) == 4 || (dirty and 0xe000) == 16384
      // The transformed text lives in the composer's slot table, and Composer.Empty on first
      // composition forces the first filter call. Typing changes value, for example, so the value
      // group reads 4 and filter runs again. Otherwise the stored result is reused.
      var transformed = impl.rememberedValue()
      if (invalid || transformed === Composer.Empty) {
        transformed = visualTransformation.filter(AnnotatedText(value))
        impl.updateRememberedValue(transformed)
      }
      // Only text.plain of the transformed result is forwarded to decorate.
      val visualText = (transformed as TransformedContent).text.plain
      val fieldKind = TextFieldKind.Filled
      val labelPosition = LabelPosition()
      impl.startReplaceGroup(-1353131191)
      impl.endGroup(false)
      // The caller's bit groups are moved to the positions decorate expects for the same
      // arguments. dirty shr 9 shifts later groups down and dirtyDefaults shl 21 shifts the
      // defaults groups up, and each is then masked to a single target group.
      val shifted = dirty shr 9
      val shiftedDefaults = dirtyDefaults shl 21
      DecorationBoxes.decorate(
        fieldKind,
        visualText,
        innerTextField,
        labelPosition,
        null,
        placeholder,
        null,
        null,
        null,
        singleLine,
        enabled,
        false,
        interactionSource,
        padding,
        colors,
        containerSlot,
        impl,
        ((dirty shl 3) and 0x380) or 6 or (0x70000 and shifted) or (shifted and 0x380000) or
          (shiftedDefaults and 0x1c00000) or (shiftedDefaults and 0xe000000) or (shiftedDefaults and 0x70000000),
        ((dirty shr 3) and 0xe000) or
          (((dirtyDefaults shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380) or (shifted and 0x1c00)) or
          ((dirtyDefaults shl 3) and 0x380000) or 0xc00000
      )
    } else {
      // When skipped, the caller's contentPadding and container stand in, so the restart lambda
      // still has values to capture.
      impl.skipToGroupEnd()
      padding = contentPadding
      containerSlot = container
    }
    val scope = impl.endRestartGroup()
    // The restart lambda passes the resolved padding and containerSlot rather than the original
    // arguments, so a restart after defaults were applied reuses those same defaults.
    if (scope != null) {
      scope.block = { nextComposer: Composer, _: Int ->
        decorationBox(
          value,
          innerTextField,
          enabled,
          singleLine,
          visualTransformation,
          interactionSource,
          placeholder,
          shape,
          colors,
          padding,
          containerSlot,
          nextComposer,
          changed or 1
        )
      }
    }
  }

  /**
   * Matches the check in messageInfoFor: exactly the classes it tries to resolve report true here.
   */
  override fun isSupported(messageType: Class<*>): Boolean {
    return GeneratedMessageBase::class.java.isAssignableFrom(messageType)
  }

  override fun arrange(
    density: LayoutDensity,
    totalSize: Int,
    sizes: IntArray,
    layoutDirection: LayoutDir,
    outPositions: IntArray
  ) {
    // With Ltr, the start-placement math runs with its last flag false; any other direction passes
    // true.
    if (layoutDirection == LayoutDir.Ltr) {
      ArrangementMath.placeFromStart(totalSize, sizes, outPositions, false)
      return
    }
    ArrangementMath.placeFromStart(totalSize, sizes, outPositions, true)
  }

  /**
   * Without a layout direction the flag is always false, matching the Ltr case of the other
   * overload.
   */
  override fun arrange(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
    ArrangementMath.placeFromStart(totalSize, sizes, outPositions, false)
  }

  /**
   * Only kind 11 has a custom label; every other kind falls back to the inherited toString.
   */
  override fun toString(): String {
    return when (kind) {
      11 -> "Arrangement#SpaceEvenly"
      else -> super.toString()
    }
  }

  /**
   * The encoder always declares that it writes source data, and encode below copies the decoder's
   * bytes as they are.
   */
  override fun encodeStrategy(options: EncoderOptions): EncodeMode {
    return EncodeMode.SOURCE
  }

  override fun endTracks() {
    throw UnsupportedOperationException()
  }

  /**
   * Writes the bytes the GIF decoder already holds, without re-encoding frames. asReadOnlyBuffer
   * gives a separate view with its own position, so writing does not move the decoder's buffer. An
   * IOException yields false, and a warning is logged only when the GifEncoder tag is loggable at
   * WARN.
   */
  override fun encode(data: Any?, file: File, options: EncoderOptions): Boolean {
    val gif = (data as ResourceHandle).get() as GifImage
    return try {
      BufferFiles.writeToFile((gif.state.frameLoader as GifFrameSource).decoder.data.asReadOnlyBuffer(), file)
      true
    } catch (e: IOException) {
      if (Log.isLoggable("GifEncoder", Log.WARN)) {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
      }
      false
    }
  }

  companion object {
    /**
     * These are shared singletons keyed by kind. Only kinds 0, 1 and 3 to 7 have their own apply
     * branch, so PLAIN_SUCCESS, VIDEO_STORE_SETTINGS_SUCCESS and FALLBACK_SUCCESS all reach the
     * VideoStoreSettingsResponse branch.
     */
    @JvmField
    val BLOCK_USER_SUCCESS = ComposeBridge(0)

    @JvmField
    val STORY_VIEWERS_PAGE = ComposeBridge(1)

    @JvmField
    val PLAIN_SUCCESS = ComposeBridge(2)

    @JvmField
    val TWO_FA_METHOD_SUCCESS = ComposeBridge(3)

    @JvmField
    val DISPLAY_MENU_SETTING = ComposeBridge(4)

    @JvmField
    val FIRST_UPLOAD_PROGRESS = ComposeBridge(5)

    @JvmField
    val PREVIEW_COVERS = ComposeBridge(6)

    @JvmField
    val GENERIC_SUCCESS = ComposeBridge(7)

    @JvmField
    val VIDEO_STORE_SETTINGS_SUCCESS = ComposeBridge(8)

    @JvmField
    val FALLBACK_SUCCESS = ComposeBridge(9)

    // Returns a copy of the response without its body, or the response itself when it has none
    @JvmStatic
    fun stripOverlay(response: HttpResponse?): HttpResponse? {
      var result = response
      // A null response, or one whose body is null, is returned unchanged; otherwise a builder
      // clears the body and a new response is built.
      if (result?.body != null) {
        val builder = result.newBuilder()
        builder.body = null
        result = builder.build()
      }
      return result
    }

    // Builds the filled text field colors once per scheme and reuses them while the selection colors match
    @JvmStatic
    fun cachedTextStyle(scheme: ThemeColorScheme, selectionColors: SelectionColors): TextInputColors {
      // The cache lives on the scheme itself, so each scheme holds at most one TextInputColors at
      // a time.
      val cached = scheme.cachedTextFieldColors
      if (cached != null) {
        if (cached.selectionColors == selectionColors) {
          return cached
        }
        // On a selection mismatch, the cached colors are copied with the new selectionColors and
        // the copy replaces the cache. Later calls with that same selection then return it
        // directly.
        val updated = TextInputColors.copyOf(
          cached,
          0L,
          0L,
          0L,
          0L,
          0L,
          0L,
          0L,
          0L,
          0L,
          selectionColors,
          0L,
          0L,
          0L,
          0L,
          0L,
          0L,
          -1025
        )
        scheme.cachedTextFieldColors = updated
        return updated
      }
      // First use builds every color from the filled-field tokens. Disabled variants apply their
      // token opacity through withAlpha, and containerColor fills all four container slots.
      val colors = TextInputColors(
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.focusInputColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.inputColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledInputColor),
          FilledFieldTokens.disabledInputOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorInputColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.containerColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.containerColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.containerColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.containerColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.caretColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorCaretColor),
        selectionColors,
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.focusIndicatorColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.indicatorColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledIndicatorColor),
          FilledFieldTokens.disabledIndicatorOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorIndicatorColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.focusLeadingIconColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.leadingIconColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledLeadingIconColor),
          FilledFieldTokens.disabledLeadingIconOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorLeadingIconColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.focusTrailingIconColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.trailingIconColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledTrailingIconColor),
          FilledFieldTokens.disabledTrailingIconOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorTrailingIconColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.focusLabelColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.labelColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledLabelColor),
          FilledFieldTokens.disabledLabelOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorLabelColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.placeholderColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.placeholderColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledInputColor),
          FilledFieldTokens.disabledInputOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.placeholderColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.focusSupportingColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.supportingColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.disabledSupportingColor),
          FilledFieldTokens.disabledSupportingOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.errorSupportingColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.prefixColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.prefixColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.prefixColor),
          FilledFieldTokens.disabledInputOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.prefixColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.suffixColor),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.suffixColor),
        ColorAlpha.withAlpha(
          ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.suffixColor),
          FilledFieldTokens.disabledInputOpacity
        ),
        ColorSchemeLookup.colorFor(scheme, FilledFieldTokens.suffixColor)
      )
      scheme.cachedTextFieldColors = colors
      return colors
    }

    /**
     * Deletes around a collapsed cursor only when GlyphSpan spans lie in the range; it then widens
     * the deletion to cover each whole span inside one batch edit and returns true. A null text,
     * negative lengths, a missing or non-collapsed selection, or a range with no GlyphSpan returns
     * false and leaves text as it was.
     */
    @JvmStatic
    fun deleteSpannedRange(
      cz: TextViewInputConnection,
      text: Editable?,
      beforeLength: Int,
      afterLength: Int,
      callDelete: Boolean
    ): Boolean {
      if (text != null && beforeLength >= 0 && afterLength >= 0) {
        val selectionStart = Selection.getSelectionStart(text)
        val selectionEnd = Selection.getSelectionEnd(text)
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
          var deleteStart: Int
          var deleteEnd: Int
          // With callDelete the lengths count code points, so a surrogate pair moves a bound by
          // two chars. Without it they count chars and are simply clamped to the text.
          if (callDelete) {
            // Walk back over beforeLength code points; -1 when a surrogate pair is broken
            deleteStart = -1
            var remaining = Math.max(beforeLength, 0)
            if (selectionStart >= 0 && text.length >= selectionStart && remaining >= 0) {
              var index = selectionStart
              var awaitingHigh = false
              while (true) {
                if (remaining == 0) {
                  deleteStart = index
                  break
                }
                // Example: in "ab" followed by one emoji stored as chars 2 and 3, a cursor at 4
                // with beforeLength 1 reads the low surrogate at 3, then the high surrogate at 2,
                // so deleteStart becomes 2.
                index--
                if (index < 0) {
                  // Running off the start while still awaiting a high surrogate leaves deleteStart
                  // at -1. A lone high surrogate just before the cursor also ends with -1.
                  if (!awaitingHigh) {
                    deleteStart = 0
                  }
                  break
                }
                val ch = text[index]
                if (awaitingHigh) {
                  if (!Character.isHighSurrogate(ch)) {
                    break
                  }
                  remaining--
                  awaitingHigh = false
                } else if (!Character.isSurrogate(ch)) {
                  remaining--
                } else if (Character.isHighSurrogate(ch)) {
                  break
                } else {
                  awaitingHigh = true
                }
              }
            }
            // Walk forward over afterLength code points; -1 when a surrogate pair is broken
            deleteEnd = -1
            remaining = Math.max(afterLength, 0)
            val length = text.length
            if (selectionEnd >= 0 && length >= selectionEnd && remaining >= 0) {
              var index = selectionEnd
              var awaitingLow = false
              while (true) {
                if (remaining == 0) {
                  deleteEnd = index
                  break
                }
                // Reaching the end mid-pair leaves deleteEnd at -1, and so does a lone low
                // surrogate right after the cursor.
                if (index >= length) {
                  if (!awaitingLow) {
                    deleteEnd = length
                  }
                  break
                }
                val ch = text[index]
                if (awaitingLow) {
                  if (!Character.isLowSurrogate(ch)) {
                    break
                  }
                  remaining--
                  index++
                  awaitingLow = false
                } else if (!Character.isSurrogate(ch)) {
                  remaining--
                  index++
                } else if (Character.isLowSurrogate(ch)) {
                  break
                } else {
                  index++
                  awaitingLow = true
                }
              }
            }
            if (deleteStart == -1 || deleteEnd == -1) {
              return false
            }
          } else {
            // Example: a cursor at 5 on a 6-char text with beforeLength 10 and afterLength 2 gives
            // the range 0 to 6.
            deleteStart = Math.max(selectionStart - beforeLength, 0)
            deleteEnd = Math.min(selectionEnd + afterLength, text.length)
          }
          val spans = text.getSpans(deleteStart, deleteEnd, GlyphSpan::class.java)
          if (spans != null && spans.isNotEmpty()) {
            // Widen the range so that every touched span is removed as a whole
            for (span in spans) {
              val spanStart = text.getSpanStart(span)
              val spanEnd = text.getSpanEnd(span)
              deleteStart = Math.min(spanStart, deleteStart)
              deleteEnd = Math.max(spanEnd, deleteEnd)
            }
            // The clamps keep span bounds inside the text. The batch edit makes the input
            // connection see the deletion as one edit.
            val from = Math.max(deleteStart, 0)
            val to = Math.min(deleteEnd, text.length)
            cz.beginBatchEdit()
            text.delete(from, to)
            cz.endBatchEdit()
            return true
          }
        }
      }
      return false
    }

    @JvmStatic
    fun isNotHopByHopHeader(s: String?): Boolean {
      return !"Connection".equals(s, ignoreCase = true) &&
        !"Keep-Alive".equals(s, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(s, ignoreCase = true) &&
        !"Proxy-Authorization".equals(s, ignoreCase = true) &&
        !"TE".equals(s, ignoreCase = true) &&
        !"Trailers".equals(s, ignoreCase = true) &&
        !"Transfer-Encoding".equals(s, ignoreCase = true) &&
        !"Upgrade".equals(s, ignoreCase = true)
    }

    // Gradient from (0, 0) down to (0, +infinity), each point packed as two float bit patterns
    @JvmStatic
    fun createLazyLayoutInfo(list: List<*>): GradientBrush {
      // Each point packs x in the high 32 bits and y in the low 32. Masking y with 0xffffffff
      // keeps a set sign bit from spilling into the x half.
      val start = (java.lang.Float.floatToRawIntBits(0.0F).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(0.0F).toLong() and 0xffffffffL)
      val end = (java.lang.Float.floatToRawIntBits(0.0F).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
      return GradientBrush(list, null, start, end)
    }
  }
}
