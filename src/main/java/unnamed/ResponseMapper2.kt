/*
 * Gives one class many small jobs for reactive chains, chosen by the integer kind fixed at
 * construction. As a consumer it logs received throwables at error or warning level, or only
 * type-checks the value. Its apply step casts a network response and pulls out a success flag, a
 * list or a paged result. The companion's shared instances each fix one kind, and the class also
 * measures an activity's visible frame and reads or writes stored preferences. A value of the
 * wrong type for its kind fails with a ClassCastException.
 */
package unnamed

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import io.reactivex.rxjava3.functions.Consumer
import okio.BufferedSink
import okio.BufferedSource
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

open class ResponseMapper2(@JvmField val kind: Int) : Consumer<Any>, Consumer2 {

    /**
     * Kinds 3, 5 and 6 report at error level and 9, 12 and 23 at warning level; each of these
     * expects a Throwable.
     */
    override fun accept(o: Any) {
        when (kind) {
            3 -> {
                AppLogger.logError(o as Throwable)
            }

            5 -> {
                AppLogger.logError(o as Throwable)
            }

            6 -> {
                AppLogger.logError(o as Throwable)
            }

            7 -> {
                // Only a type check: a non-Boolean throws ClassCastException and nothing else
                // happens.
                o as Boolean
            }

            9 -> {
                AppLogger.w(o as Throwable)
            }

            12 -> {
                AppLogger.w(o as Throwable)
            }

            23 -> {
                AppLogger.w(o as Throwable)
            }

            else -> {
                // Every kind not listed above, such as 4 and 24, lands here and accepts only Unit.
                o as Unit
            }
        }
    }

    /**
     * Each kind casts the incoming response to its own type, so a mismatched input throws
     * ClassCastException rather than returning null.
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
                // Each group keeps only its id and name, copied into a new ArrayList in the
                // response's order.
                GetMessagePriceRuleGroupResult(
                    ArrayList(item.groups.map {
                        GroupModel(it.groupId, it.groupName)
                    })
                )
            }

            15 -> (o as UserProfileResponse).bundles

            16 -> {
                o as BlockUserResponse
                // Kind 16 never reads the response; reaching this line means the cast succeeded,
                // so the result is always true.
                true
            }

            17 -> {
                val item = o as LiveRecordedVideosResponse
                // The page carried forward is the next one until the last page is reached: current
                // 2 with last 5 gives 3, while current 5 with last 5 stays 5.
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
                // The first generated preview is marked selected and every other one unselected,
                // so exactly one is preselected whenever the list is non-empty; an empty list
                // stays empty.
                CoversResult(
                    ArrayList(response.generatedPreviews.mapIndexed { index, item ->
                        when (index) {
                            0 -> {
                                item.copy(selected = true)
                            }

                            else -> {
                                item.copy(selected = false)
                            }
                        }
                    }),
                    response.videoSideData
                )
            }

            19 -> {
                val response = o as ReactionsList
                // Reactions are reduced to reaction and user pairs, keeping the next page token
                // and the counter's count and summary.
                ObjectReactionList(
                    ArrayList(response.reactions.map {
                        ReactionModel(it.reaction, it.user)
                    }),
                    response.nextPageToken,
                    CounterReactionsModel(
                        response.counterReaction.count,
                        response.counterReaction.reactionsSummary
                    )
                )
            }

            20 -> {
                // Always true once the input is the gif encode's answer, a video's data.
                o as MediaCloudVideoDataResponse
                true
            }

            21 -> (o as CreateMessageAutomationResponse).automationsResponse

            22 -> (o as GenericResponse).success

            25 -> (o as EditPostTagsReleaseFormsResponse).post

            27 -> {
                val response = o as GetTagCreatorsResponse
                // Same paging rule as kind 17: the next page is current plus one unless current
                // already equals the last page.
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

            // Past this branch, every unmatched kind, including 29, expects a
            // SendNowScheduledMessageResponse.
            28 -> (o as RenameUserResponse).success

            else -> (o as SendNowScheduledMessageResponse).success
        }
    }

    /**
     * Starts from the display's app-area size. Outside multi-window mode it widens the frame by
     * the system navigation bar height on whichever edge then meets the real screen size, so the
     * result also covers a bottom or side bar.
     */
    fun visibleFrame(activity: Activity): Rect {
        val frame = Rect()
        val display = activity.windowManager.defaultDisplay
        display.getRectSize(frame)

        if (!activity.isInMultiWindowMode) {
            val size = Point()
            display.getRealSize(size)

            val resources = activity.resources

            // The platform dimension is looked up by name; getIdentifier returns 0 when it does
            // not exist, which the next step turns into a bar height of 0.
            val resourceId =
                resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
            val navigationBarHeight =
                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }

            val bottom = frame.bottom + navigationBarHeight
            val right = frame.right + navigationBarHeight

            // Only one edge grows, and bottom is tested first: with a 1080 by 2200 frame, a 140
            // pixel bar and a 1080 by 2340 real size, bottom becomes 2340 and right stays 1080. If
            // neither sum matches, the frame stays as measured.
            when {
                bottom == size.y -> frame.bottom = bottom

                right == size.x -> frame.right = right
            }
        }

        return frame
    }

    companion object {
        /**
         * Each constant is a shared instance bound to one kind, so the kind number, not the name,
         * decides which branch of accept or apply runs.
         */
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
         * Parses the stored proto into preferences (the datastore library's preferences
         * serializer): unparseable bytes, a null value case or an unset value all surface as
         * CorruptionException.
         */
        @JvmStatic
        suspend fun readPreferences(source: BufferedSource): Preferences =
            PreferencesSerializer.readFrom(source)

        /**
         * Writes the preferences as the stored proto (the datastore library's preferences
         * serializer); a value of a type the serializer does not support throws.
         */
        @JvmStatic
        suspend fun writePreferences(preferences: Any?, sink: BufferedSink): Any {
            // The argument is typed Any but must be Preferences; anything else throws
            // ClassCastException before anything is written.
            PreferencesSerializer.writeTo(preferences as Preferences, sink)
            return Unit
        }
    }
}
