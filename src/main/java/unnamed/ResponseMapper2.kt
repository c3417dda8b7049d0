package unnamed

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse
import com.valvodor.loyalfanscreator.data.model.response.DeleteSubscriptionBundleResponse
import com.valvodor.loyalfanscreator.data.model.response.RenameUserResponse
import com.valvodor.loyalfanscreator.data.model.response.SendNowScheduledMessageResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.CreateFolderMediaCloudResponse
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideoResult
import com.valvodor.loyalfanscreator.liverecordedvideoslib.response.LiveRecordedVideosResponse
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoDataResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.CreateMessageAutomationResponse
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postlib.model.reactions.ReactionsList
import com.valvodor.loyalfanscreator.postlib.response.EditPostTagsReleaseFormsResponse
import com.valvodor.loyalfanscreator.releaseformslib.model.TagCreatorsResult
import com.valvodor.loyalfanscreator.releaseformslib.response.GetTagCreatorsResponse
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStorePriceUpdateResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.DeleteDiscountSummaryResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.LoadMessagePricingRulesGroupsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse

/**
 * One shared instance per kind code, serving as consumer, mapper or window-bounds provider. Each
 * kind expects one input type, and a wrong type throws ClassCastException.
 */
open class ResponseMapper2(@JvmField val kind: Int) : ResponseConsumer, ResponseFunction, WindowBoundsProvider {

    /**
     * Kinds 3, 5 and 6 log the throwable as an error, and 9, 12 and 23 log it as a warning. Other
     * kinds only check the input's type.
     */
    override fun accept(o: Any?) {
        when (kind) {
            3 -> {
                AppLogger.Instance.logError(o as Throwable)
            }

            5 -> {
                AppLogger.Instance.logError(o as Throwable)
            }

            6 -> {
                AppLogger.Instance.logError(o as Throwable)
            }

            7 -> {
                o as Boolean
            }

            9 -> {
                AppLogger.Instance.logWarning(o as Throwable)
            }

            12 -> {
                AppLogger.Instance.logWarning(o as Throwable)
            }

            23 -> {
                AppLogger.Instance.logWarning(o as Throwable)
            }

            else -> {
                // Every kind not listed above, such as 4 and 24, expects Unit. Any other input
                // throws.
                o as Unit
            }
        }
    }

    /**
     * Each kind maps one response type to the value the caller wants. Kinds with no branch, such
     * as 29, are treated as a send-now response.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            1 -> o as PostLabelModel

            2 -> (o as AudioStorePriceUpdateResponse).success

            8 -> (o as CreateFolderMediaCloudResponse).success

            10 -> (o as DeleteDiscountSummaryResponse).success

            11 -> (o as DeleteSubscriptionBundleResponse).success

            13 -> (o as GenericResponse).success

            14 -> {
                val item = o as LoadMessagePricingRulesGroupsResponse
                GetMessagePriceRuleGroupResult(
                    item.groups.map {
                        GroupModel(it.groupId, it.groupName)
                    }
                )
            }

            15 -> (o as UserProfileResponse).bundles

            16 -> {
                // Once the cast passes the result is always true. The response's fields are
                // ignored.
                o as BlockUserResponse
                true
            }

            17 -> {
                val item = o as LiveRecordedVideosResponse
                LiveRecordedVideoResult(
                    item.videos,
                    item.pagination.currentPage
                        .let { current ->
                            if (item.pagination.lastPage != item.pagination.currentPage) {
                                current + 1
                            } else {
                                current
                            }
                        }
                )
            }

            18 -> {
                val response = o as MediaCloudVideoDataResponse
                CoversResult2(
                    response.generatedPreviews.mapIndexed { index, item ->
                        when (index) {
                            0 -> {
                                item.copy(isBig = true)
                            }

                            else -> {
                                item.copy(isBig = false)
                            }
                        }
                    },
                    response.videoSideData
                )
            }

            19 -> {
                val response = o as ReactionsList
                ObjectReactionList(
                    response.reactions.map {
                        ReactionModel(it.reaction, it.user)
                    },
                    response.nextPageToken,
                    CounterReactionsModel(
                        response.counterReaction.count,
                        response.counterReaction.reactionsSummary
                    )
                )
            }

            20 -> {
                // Always true once the input is an ApiResponse.
                o as ApiResponse
                true
            }

            21 -> (o as CreateMessageAutomationResponse).automationsResponse

            22 -> (o as GenericResponse).success

            25 -> (o as EditPostTagsReleaseFormsResponse).post

            27 -> {
                val response = o as GetTagCreatorsResponse
                TagCreatorsResult(
                    response.tagCreators,
                    response.pagination.currentPage
                        .let { current ->
                            if (response.pagination.lastPage != current) {
                                current + 1
                            } else {
                                current
                            }
                        }
                )
            }

            28 -> (o as RenameUserResponse).success

            else -> (o as SendNowScheduledMessageResponse).success
        }
    }

    /**
     * Returns the display frame and, in single-window mode, stretches it over the navigation bar
     * when the bar lies along the bottom or right edge.
     */
    override fun visibleFrame(activity: Activity): Rect {
        val frame = Rect()
        val display = activity.windowManager.defaultDisplay
        display.getRectSize(frame)

        // In multi-window mode the reported rect is returned unchanged.
        if (!activity.isInMultiWindowMode) {
            val size = Point()
            display.getRealSize(size)

            val resources = activity.resources

            val resourceId =
                resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
            // An identifier of 0 means the dimen is not defined, so nothing is added.
            val navigationBarHeight =
                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }

            val bottom = frame.bottom + navigationBarHeight
            val right = frame.right + navigationBarHeight

            // Only one edge is extended, and bottom is checked first. Example: bottom 1794 plus a
            // 126px bar equals a real height of 1920, so bottom becomes 1920.
            when {
                bottom == size.y -> frame.bottom = bottom

                right == size.x -> frame.right = right
            }
        }

        return frame
    }

    companion object {
        @JvmField
        val LABEL_MODEL = ResponseMapper2(1)

        @JvmField
        val AUDIO_PRICE_UPDATE = ResponseMapper2(2)

        @JvmField
        val ERROR_LOG_THROWABLE = ResponseMapper2(3)

        @JvmField
        val UNIT_CONSUMER = ResponseMapper2(4)

        @JvmField
        val ERROR_LOG_THROWABLE_2 = ResponseMapper2(5)

        @JvmField
        val ERROR_LOG_THROWABLE_3 = ResponseMapper2(6)

        @JvmField
        val BOOLEAN_CONSUMER = ResponseMapper2(7)

        @JvmField
        val FOLDER_CREATE_RESULT = ResponseMapper2(8)

        @JvmField
        val ERROR_LOG_THROWABLE_4 = ResponseMapper2(9)

        @JvmField
        val DISCOUNT_DELETE_RESULT = ResponseMapper2(10)

        @JvmField
        val SUBSCRIPTION_BUNDLE_DELETE_RESULT = ResponseMapper2(11)

        @JvmField
        val ERROR_LOG_THROWABLE_5 = ResponseMapper2(12)

        @JvmField
        val GENERIC_SUCCESS = ResponseMapper2(13)

        @JvmField
        val PRICING_RULE_GROUPS = ResponseMapper2(14)

        @JvmField
        val USER_BUNDLES = ResponseMapper2(15)

        @JvmField
        val BLOCK_USER_RESULT = ResponseMapper2(16)

        @JvmField
        val LIVE_RECORDED_VIDEOS = ResponseMapper2(17)

        @JvmField
        val MEDIA_CLOUD_PREVIEWS = ResponseMapper2(18)

        @JvmField
        val REACTIONS_LIST = ResponseMapper2(19)

        @JvmField
        val API_RESPONSE_TRUE = ResponseMapper2(20)

        @JvmField
        val AUTOMATIONS_RESPONSE = ResponseMapper2(21)

        @JvmField
        val GENERIC_SUCCESS_2 = ResponseMapper2(22)

        @JvmField
        val ERROR_LOG_THROWABLE_6 = ResponseMapper2(23)

        @JvmField
        val UNIT_CONSUMER_2 = ResponseMapper2(24)

        @JvmField
        val POST_TAGS_RESPONSE = ResponseMapper2(25)

        @JvmField
        val TAG_CREATORS_RESPONSE = ResponseMapper2(27)

        @JvmField
        val RENAME_USER_RESULT = ResponseMapper2(28)

        @JvmField
        val SEND_NOW_RESULT = ResponseMapper2(29)

        /**
         * Parses the stored proto into preferences. Unparseable bytes, a null value case or an
         * unset value all surface as CorruptionException.
         */
        @JvmStatic
        fun readPreferences(source: ByteSource): MutablePreferences {
            val input = SourceInputStream(source, 1)
            val preferencesProto: PreferenceMapProto
            try {
                preferencesProto = PreferenceMapProto.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }

            val mutablePreferences = MutablePreferences(false)
            mutablePreferences.checkNotFrozen()

            val preferencesMap = preferencesProto.getPreferencesMap()
            for ((name, value) in preferencesMap) {
                when (value.getValueCase()) {
                    null -> throw CorruptionException("Value case is null.", null)

                    PreferenceValueCase.BOOLEAN ->
                        mutablePreferences.set(PreferencesKey(name), value.getBoolean())

                    PreferenceValueCase.FLOAT ->
                        mutablePreferences.set(PreferencesKey(name), value.getFloat())

                    PreferenceValueCase.DOUBLE ->
                        mutablePreferences.set(PreferencesKey(name), value.getDouble())

                    PreferenceValueCase.INTEGER ->
                        mutablePreferences.set(PreferencesKey(name), value.getInteger())

                    PreferenceValueCase.LONG ->
                        mutablePreferences.set(PreferencesKey(name), value.getLong())

                    PreferenceValueCase.STRING ->
                        mutablePreferences.set(PreferencesKey(name), value.getString())

                    // The strings become a set, so repeated entries collapse into one.
                    PreferenceValueCase.STRING_SET ->
                        mutablePreferences.set(
                            PreferencesKey(name),
                            value.getStringSet().getStringsList().toSet()
                        )

                    PreferenceValueCase.BYTES ->
                        mutablePreferences.set(PreferencesKey(name), value.getBytes().toByteArray())

                    PreferenceValueCase.VALUE_NOT_SET ->
                        throw CorruptionException("Value not set.", null)
                }
            }

            // A new instance is built over a copy of the map, so the one filled above is not
            // handed out.
            return MutablePreferences(LinkedHashMap(mutablePreferences.asMap()), true)
        }

        @JvmStatic
        fun writePreferences(preferences: Any?, sink: ByteSink): Any {
            val preferencesMap = (preferences as MutablePreferences).asMap()
            val protoBuilder = PreferenceMapProto.newBuilder()

            for ((key, value) in preferencesMap) {
                val name = (key as PreferencesKey).name
                val protoValue: PreferenceValueProto

                if (value is Boolean) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    // Protobuf-lite builders must copy their instance before it is mutated, or
                    // messages already built from the same builder would change too.
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setBoolean(valueBuilder.instance as PreferenceValueProto, value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Float) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setFloat(valueBuilder.instance as PreferenceValueProto, value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Double) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setDouble(valueBuilder.instance as PreferenceValueProto, value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Int) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setInteger(valueBuilder.instance as PreferenceValueProto, value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Long) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setLong(valueBuilder.instance as PreferenceValueProto, value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is String) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setString(valueBuilder.instance as PreferenceValueProto, value)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else if (value is Set<*>) {
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    val setBuilder = StringSetProto.newBuilder()
                    setBuilder.copyOnWrite()
                    // Set elements are added in the set's iteration order.
                    StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, value as Iterable<*>)
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setStringSet(
                        valueBuilder.instance as PreferenceValueProto,
                        setBuilder.build() as StringSetProto
                    )
                    protoValue = valueBuilder.build() as PreferenceValueProto
                } else {
                    if (value !is ByteArray) {
                        throwIllegalState(
                            "PreferencesSerializer does not support type: ".plus(value.javaClass.name)
                        )
                    }
                    val valueBuilder = PreferenceValueProto.newBuilder()
                    val byteString = ProtoByteString.copyFrom(0, value, value.size)
                    valueBuilder.copyOnWrite()
                    PreferenceValueProto.setBytes(valueBuilder.instance as PreferenceValueProto, byteString)
                    protoValue = valueBuilder.build() as PreferenceValueProto
                }

                // Names come from a map, so each put adds a new entry and never overwrites one.
                protoBuilder.copyOnWrite()
                PreferenceMapProto.mutablePreferencesMap(protoBuilder.instance as PreferenceMapProto)
                    .put(name, protoValue)
            }

            val proto = protoBuilder.build() as PreferenceMapProto
            val outputStream = SinkOutputStream(sink, 1)
            // Encode through a buffer no larger than 4096 bytes, then flush what is left
            val serializedSize = proto.a(null)
            // A 10,000-byte message uses a 4096-byte buffer, and a 300-byte message uses a
            // 300-byte buffer.
            val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
            val codedOutput = CodedOutputEncoder(outputStream, bufferSize)
            proto.b(codedOutput)
            // Bytes still in the buffer reach the sink only through this flush. Without it the
            // tail of the output would be lost.
            if (codedOutput.position > 0) {
                codedOutput.flushBuffer()
            }
            // Unit is returned because callers of this method expect a value.
            return Unit
        }
    }
}
