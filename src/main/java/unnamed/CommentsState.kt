package unnamed

/**
 * The message prices screen's state: the creator's default price for each message kind (free when
 * the kind's flag is set), the price rules, the fans with their own prices, and the group choice.
 * Fields are mutable: the view model's state blocks change them in place.
 */
data class CommentsState(
    @JvmField var isLoading: Boolean = false,
    @JvmField var title: String = "",
    @JvmField var textMessagePrice: String = "",
    @JvmField var imageMessagePrice: String = "",
    @JvmField var videoMessagePrice: String = "",
    @JvmField var audioMessagePrice: String = "",
    @JvmField var gifMessagePrice: String = "",
    @JvmField var isSaveButtonEnabled: Boolean = false,
    @JvmField var isTextMessageFree: Boolean = false,
    @JvmField var isImageMessageFree: Boolean = false,
    @JvmField var isVideoMessageFree: Boolean = false,
    @JvmField var isAudioMessageFree: Boolean = false,
    @JvmField var isGifMessageFree: Boolean = false,
    @JvmField var showRules: Boolean = false,
    @JvmField var rules: List<PriceRuleData> = emptyList(),
    @JvmField var canAddRule: Boolean = false,
    @JvmField var fanList: List<IndividualPriceItem> = emptyList(),
    @JvmField var fansPage: Int = 1,
    @JvmField var groups: List<GroupItem2> = emptyList(),
    @JvmField var searchQuery: String = "",
    @JvmField var groupsPage: Int = 1,
    @JvmField var selectedGroups: List<GroupItem2> = emptyList(),
    @JvmField var selectedGroupName: String = "",
)
