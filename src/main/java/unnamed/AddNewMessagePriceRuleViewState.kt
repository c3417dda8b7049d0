package unnamed

/**
 * Each of the five message kinds (text, image, video, audio, gif) has the same five fields: hint,
 * entered price, error text, free flag and enabled flag. Prices stay as entered strings, so a new
 * kind needs all five.
 */
data class AddNewMessagePriceRuleViewState(
    val isLoading: Boolean,
    val groupsList: List<GroupItem>,
    val selectGroupClickListener: ResultFunction,
    val selectedGroup: GroupItem?,
    val isSaveButtonEnabled: Boolean,
    val textMessagePriceHint: String,
    val imageMessagePriceHint: String,
    val videoMessagePriceHint: String,
    val audioMessagePriceHint: String,
    val gifMessagePriceHint: String,
    val textMessagePrice: String,
    val errorTextMessagePrice: String,
    val freeTextMessagePrice: Boolean,
    val textMessagePriceEnabled: Boolean,
    val imageMessagePrice: String,
    val errorImageMessagePrice: String,
    val freeImageMessagePrice: Boolean,
    val imageMessagePriceEnabled: Boolean,
    val videoMessagePrice: String,
    val errorVideoMessagePrice: String,
    val freeVideoMessagePrice: Boolean,
    val videoMessagePriceEnabled: Boolean,
    val audioMessagePrice: String,
    val errorAudioMessagePrice: String,
    val freeAudioMessagePrice: Boolean,
    val audioMessagePriceEnabled: Boolean,
    val gifMessagePrice: String,
    val errorGifMessagePrice: String,
    val freeGifMessagePrice: Boolean,
    val gifMessagePriceEnabled: Boolean,
    val toolbarTitle: String,
    val groupLayoutVisibility: Boolean,
    val selectedGroupName: String,
    val selectGroupFieldEnabled: Boolean,
    val ruleType: String
)
