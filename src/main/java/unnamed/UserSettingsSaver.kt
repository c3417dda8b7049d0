/*
 * Serves user-repository data. fetchUsers turns search parameters into one paged GetUsersBody
 * request and maps the reply. apply copies a UserMeResponse onto its user object and into
 * SharedPreferences, the session and settingsSource, then saves the user through the inbox DAO.
 * Each preference goes through its own edit().apply(), so there is no single atomic write of all
 * keys. apply returns a Single that emits once the user is saved.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.UserTopPercentSettings
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUsersBody
import com.valvodor.loyalfanscreator.userlib.model.v2.FilterBy
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import io.reactivex.rxjava3.core.Single

class UserSettingsSaver(
    repository: UserActionsRepository,
    variant: Int
) : ConversationMenuRepositories(repository, variant), CombinerFunction {

    fun fetchUsers(params: GroupSearchParams): Single<Any> {
        val filterBy = params.filterBy
        val sortDir = params.sortDir.sortDir
        val sortBy = params.sortBy.sortType
        val groupId = params.groupId
        val fanGroupType = params.fanGroupType
        val pageIndex = params.pageIndex
        val searchInput = params.searchInput
        // Default value null
        val search = if (searchInput.isEmpty()) null else searchInput
        // At most one of fanTag, tipped and expiringSubscription gets filterBy.filter, chosen by
        // fanGroupType. For example, SUBSCRIBERS with a non-ALL filter fills fanTag only, while
        // ALL or any other group type leaves all three null.
        val fanTag =
            if (fanGroupType == FansGroupType.SUBSCRIBERS && filterBy != FilterBy.ALL) filterBy.filter else null
        val tipped =
            if ((fanGroupType == FansGroupType.REFERRALS || fanGroupType == FansGroupType.BLOCKED_USERS) && filterBy != FilterBy.ALL) filterBy.filter else null
        val expiringSubscription =
            if (fanGroupType == FansGroupType.DISCOUNTS && filterBy != FilterBy.ALL) filterBy.filter else null


        // Page size is fixed at 24; the reply is mapped by USERS_PAGE_MAPPER and then by an
        // adapter built from params.
        return repository.userApi.getUsers(
            GetUsersBody(
                sortDir,
                groupId,
                24,
                pageIndex,
                sortBy,
                fanTag,
                tipped,
                expiringSubscription,
                search
            )
        )
            .map(MultiCallbackHandler.USERS_PAGE_MAPPER)
            .map(SwitchingAdapter(params, 13))
    }

    /**
     * The input must be a UserMeResponse; its user object is changed in place before being stored
     * and saved.
     */
    override fun apply(value: Any?): Any? {
        val response: UserMeResponse = value as UserMeResponse

        val user = response.settings.user
        user.isLoggedIn = true
        user.privacyRules = response.settings.privacyRules
        user.fromStudio = response.settings.isStudioWhitelabel
        user.coverPhotoUrl = response.settings.coverPhoto?.coverPhotoUrl
        val settings = response.settings
        val session = repository.session
        val gson = session.secondary
        val sharedPreferences = session.primary
        val settingsSource = repository.settingsSource

        // Save keywords visibility preference.
        val showKeywordsTip = settings.displayInfoTips?.any {
            it.showProfileKeywords == true
        } == true || settings.profileKeywords?.isEmpty() == true

        sharedPreferences.edit().putBoolean(".displayKeywordsFeatureTip.key", showKeywordsTip).apply()

        // Save message automation tip visibility preference.
        val isFeatureUsed = settings.displayInfoTips?.any {
            it.showMessageAutomationTip == true
        }
            ?: false

        sharedPreferences.edit().putBoolean(".displayMessageAutomationFeatureTip.key", isFeatureUsed).apply()


        session.setCurrentBalance(settings.balance)
        sharedPreferences.edit().putString(".loggedInUserCounters.key", gson.toJson(settings.counters)).apply()
        sharedPreferences.edit().putBoolean(".acceptSubscriptions.key", settings.acceptSubscriptions).apply()
        session.setAllowVideoCall(settings.acceptVideoCall)
        sharedPreferences.edit().putString(".videoStore.key", gson.toJson(settings.videoStore)).apply()

        sharedPreferences.edit().putBoolean(".isTwitterAuthorized.key", settings.twitterAuthorized).apply()
        sharedPreferences.edit().putString(".audioStore.key", gson.toJson(settings.audioStore)).apply()
        // Written only when a profile is present, so a missing profile leaves any earlier stored
        // value in place.
        settings.twitterProfile?.let {
            sharedPreferences.edit().putString(".twitterProfile.key", gson.toJson(it)).apply()
        }
        settingsSource.saveUserFolderName(user.uid)
        // The dispatcher's cache is cleared only when saveAdtSettings returns true.
        if (settingsSource.saveAdtSettings(settings.adtSettings)) repository.dispatcher.cache =
            null


        // Cache value of profile photo
        sharedPreferences.edit()
            .putString(".loggedInUserProfilePhotoUrl.key", settings.user.profilePhoto?.images?.small).apply()

        val subscriptionPrice = response.settings.balance.subscriptionPrice

        sharedPreferences.edit().putFloat(".subscriptionPrice.key", subscriptionPrice.toFloat()).apply()

        sharedPreferences.edit()
            .putBoolean(".acceptBattleCamInvite.key", response.settings.liveInteraction.acceptBattleCamsInvite)
            .apply()

        // Written only when releaseForms is non-null; otherwise the earlier value stays.
        response.settings.capabilities.releaseForms?.let {
            sharedPreferences.edit().putBoolean(".releaseForms.key", it).apply()
        }

        sharedPreferences.edit().putBoolean("highlights.key", response.settings.capabilities.highlights).apply()

        // Cache value of support pin
        settings.supportPin?.let {
            sharedPreferences.edit().putLong(".supportUserPin.key", it.toLong()).apply()
        }

        // Save top percent settings
        val topPercentSettings = UserTopPercentSettings(settings.showTopPercent, settings.topPercent)
        sharedPreferences.edit().putString(".topPercentSettings.key", gson.toJson(topPercentSettings)).apply()

        // Save stream on NGS capability
        sharedPreferences.edit().putBoolean(".streamOnNgs.key", response.settings.capabilities.isStreamOnNgs).apply()

        // The signed-in user's row is looked up by this uuid (UserActionsRepository.loadUserSession).
        sharedPreferences.edit().putString(".loggedInUserUuid.key", user.uid).apply()
        session.setLoggedInUserSlug(user.slug)
        session.setLoggedInUserName(user.name)

        AppLogger.instance.info("Update user")
        // The save's Completable becomes a Single of Unit mapped by RESULT_MAPPER, so a failed
        // save surfaces as an error of the returned Single.
        return repository.inboxDao.saveUser(user).toSingleDefault(Unit).map(VariantHelper.RESULT_MAPPER)
    }
}
