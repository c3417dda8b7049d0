package unnamed

/**
 * Each of the five message kinds (text, image, video, audio, gif) has the same five fields: hint,
 * entered price, error text, free flag and enabled flag. Prices stay as entered strings, so a new
 * kind needs all five. Fields are mutable: the view model's state blocks change them in place.
 */
data class AddNewMessagePriceRuleViewState(
    @JvmField var isLoading: Boolean = false,
    @JvmField var groupsList: List<GroupItem2> = emptyList(),
    @JvmField var selectGroupClickListener: (() -> Any?)? = null,
    @JvmField var selectedGroup: GroupItem2? = null,
    @JvmField var isSaveButtonEnabled: Boolean = false,
    @JvmField var textMessagePriceHint: String = "",
    @JvmField var imageMessagePriceHint: String = "",
    @JvmField var videoMessagePriceHint: String = "",
    @JvmField var audioMessagePriceHint: String = "",
    @JvmField var gifMessagePriceHint: String = "",
    @JvmField var textMessagePrice: String = "",
    @JvmField var errorTextMessagePrice: String = "",
    @JvmField var freeTextMessagePrice: Boolean = false,
    @JvmField var textMessagePriceEnabled: Boolean = false,
    @JvmField var imageMessagePrice: String = "",
    @JvmField var errorImageMessagePrice: String = "",
    @JvmField var freeImageMessagePrice: Boolean = false,
    @JvmField var imageMessagePriceEnabled: Boolean = false,
    @JvmField var videoMessagePrice: String = "",
    @JvmField var errorVideoMessagePrice: String = "",
    @JvmField var freeVideoMessagePrice: Boolean = false,
    @JvmField var videoMessagePriceEnabled: Boolean = false,
    @JvmField var audioMessagePrice: String = "",
    @JvmField var errorAudioMessagePrice: String = "",
    @JvmField var freeAudioMessagePrice: Boolean = false,
    @JvmField var audioMessagePriceEnabled: Boolean = false,
    @JvmField var gifMessagePrice: String = "",
    @JvmField var errorGifMessagePrice: String = "",
    @JvmField var freeGifMessagePrice: Boolean = false,
    @JvmField var gifMessagePriceEnabled: Boolean = false,
    @JvmField var toolbarTitle: String = "",
    @JvmField var groupLayoutVisibility: Boolean = false,
    @JvmField var selectedGroupName: String = "",
    @JvmField var selectGroupFieldEnabled: Boolean = false,
    @JvmField var ruleType: String = ""
)
