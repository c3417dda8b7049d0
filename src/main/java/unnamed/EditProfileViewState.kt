/*
 * Holds the edit-profile screen as one mutable record: most text inputs have a nullable error
 * string beside them, and both the subscription-price and save-changes buttons carry their own
 * enabled and loading flags.
 */
package unnamed

/**
 * All properties are var, so a state can be changed in place; only userCoverImage has a default,
 * so every other value must be passed to the constructor.
 */
data class EditProfileViewState(
  var loading: Boolean,
  var userProfileImage: String?,
  var userCoverImage: String? = null,
  var subscriptionPriceInput: String,
  var subscriptionPriceInputError: String?,
  var updateSubscriptionPriceButtonEnabled: Boolean,
  var updateSubscriptionPriceButtonLoading: Boolean,
  var profileNameLinkIsVisible: Boolean,
  var acceptSubscriptionSwitch: Boolean,
  var bioContentInput: String,
  var creatorTypeInput: String,
  var locationInput: String,
  var nicknameInput: String,
  var nicknameInputError: String?,
  var displayNameInput: String,
  var displayNameInputError: String?,
  var facebookInput: String,
  var facebookInputError: String?,
  var twitterInput: String,
  var twitterInputError: String?,
  var instagramInput: String,
  var instagramInputError: String?,
  var youtubeInput: String,
  var youtubeInputError: String?,
  var tiktokInput: String,
  var tiktokInputError: String?,
  var saveChangesButtonLoading: Boolean,
  var saveChangesButtonEnabled: Boolean,
  var keywordsList: List<Any?>
)
