/*
 * Each instance holds one key. When invoked, it casts its argument to the state class that key
 * expects and changes that object in place. Keys 2 to 13 expect PrivacySettingsState, 14 to 17
 * AccountSettingsViewState, 18 AddNewMessagePriceRuleViewState, and 19 to 28 and every unmatched
 * key AddReleaseFormViewState. A null or wrongly typed argument makes the cast throw before
 * anything changes. Toggle keys are not idempotent: invoking one twice flips its setting back.
 */
package unnamed

// Applies one of several fixed state changes, chosen by key, to the given state object.
class StateMutator(val key: Int) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        // Privacy keys come in pairs for each setting. One key sets the loading flag, and the
        // other clears it while flipping the value: friend requests 2 and 11, user mention 3 and
        // 13, sensitive content 4 and 9, creators interaction 6 and 12, followers total 7 and 5,
        // and paying-subscribers comments 8 and 10.
        when (key) {

            // Keys 0 and 1 (a type check on an ActionScope no file declares) are created by no file;
            // they are kept commented out.
            /*
            0 -> {
                // Keys 0 and 1 only check the type. Null passes this nullable cast and nothing
                // changes.
                scope as ActionScope?
            }

            1 -> {
                scope as ActionScope?
            }
            */

            2 -> {
                val state = scope as PrivacySettingsState
                state.isAllowFriendRequestsLoading = true
            }

            3 -> {
                val state = scope as PrivacySettingsState
                state.isUserMentionLoading = true
            }

            4 -> {
                val state = scope as PrivacySettingsState
                state.isAllowSensitiveContentLoading = true
            }

            5 -> {
                val state = scope as PrivacySettingsState
                // Each toggle key clears its saving flag before flipping the setting. Keys 2, 3,
                // 4, 6, 7 and 8 only set a saving flag.
                state.isHideFollowersTotalLoading = false
                state.hideFollowersTotal = state.hideFollowersTotal.not()
            }

            6 -> {
                val state = scope as PrivacySettingsState
                state.isAllowCreatorsInteractionLoading = true
            }

            7 -> {
                val state = scope as PrivacySettingsState
                state.isHideFollowersTotalLoading = true
            }

            8 -> {
                val state = scope as PrivacySettingsState
                state.isOnlyPayingSubscribersCommentsLoading = true
            }

            9 -> {
                val state = scope as PrivacySettingsState
                state.isAllowSensitiveContentLoading = false
                state.allowSensitiveContent = state.allowSensitiveContent.not()
            }

            10 -> {
                val state = scope as PrivacySettingsState
                state.isOnlyPayingSubscribersCommentsLoading = false
                state.onlyPayingSubscribersComments = state.onlyPayingSubscribersComments.not()
            }

            11 -> {
                val state = scope as PrivacySettingsState
                state.isAllowFriendRequestsLoading = false
                state.allowFriendRequests = state.allowFriendRequests.not()
            }

            12 -> {
                val state = scope as PrivacySettingsState
                state.isAllowCreatorsInteractionLoading = false
                state.allowCreatorsInteraction = state.allowCreatorsInteraction.not()
            }

            13 -> {
                val state = scope as PrivacySettingsState
                state.isUserMentionLoading = false
                state.userMention = state.userMention.not()
            }

            14 -> {
                val state = scope as AccountSettingsViewState
                // Key 14 flips recovery-email edit mode and clears the recovery password error on
                // every call, whether edit mode turns on or off. Key 15 does the same for the
                // primary email edit mode and its password error.
                state.recoveryEmailEditModeEnabled = state.recoveryEmailEditModeEnabled.not()
                state.recoveryPasswordInputErrorDescription = null
            }

            15 -> {
                val state = scope as AccountSettingsViewState
                state.emailEditModeEnabled = state.emailEditModeEnabled.not()
                state.passwordInputErrorDescription = null
            }

            16 -> {
                val state = scope as AccountSettingsViewState
                // Keys 16 and 17 only raise a flag. No key in this class lowers
                // updateRecoveryEmailButtonEnabled or updateEmailInProgress again.
                state.updateRecoveryEmailButtonEnabled = true
            }

            17 -> {
                val state = scope as AccountSettingsViewState
                state.updateEmailInProgress = true
            }

            // Saving is allowed only with a target and with every price either free or within 0.1..1000.
            18 -> {
                // The enabled flag is recomputed from scratch on every call, so it follows the
                // current prices and free toggles. A target exists when selectedGroup is non-null
                // or ruleType equals SUBSCRIBER or FOLLOWER. For example, ruleType FOLLOWER with
                // no group and every price at 5.0 enables saving, but a gif price of 0.0 with
                // freeGifMessagePrice false disables it.
                val state = scope as AddNewMessagePriceRuleViewState
                val textPrice = parseLocalizedDouble(state.textMessagePrice)
                val imagePrice = parseLocalizedDouble(state.imageMessagePrice)
                val videoPrice = parseLocalizedDouble(state.videoMessagePrice)
                val audioPrice = parseLocalizedDouble(state.audioMessagePrice)
                val gifPrice = parseLocalizedDouble(state.gifMessagePrice)
                // For example, a text price of 0.0 passes only with freeTextMessagePrice set. 0.05
                // and 1000.5 fail, while 0.1 and 1000.0 pass.
                state.isSaveButtonEnabled = state.run {
                    (selectedGroup != null
                            || ruleType == "SUBSCRIBER"
                            || ruleType == "FOLLOWER")
                            && ((textPrice == 0.0
                            && freeTextMessagePrice)
                            || textPrice >= 0.1
                            && textPrice <= 1000.0)
                            && ((imagePrice == 0.0
                            && freeImageMessagePrice)
                            || imagePrice >= 0.1
                            && imagePrice <= 1000.0)
                            && ((videoPrice == 0.0
                            && freeVideoMessagePrice)
                            || videoPrice >= 0.1
                            && videoPrice <= 1000.0)
                            && ((audioPrice == 0.0
                            && freeAudioMessagePrice)
                            || audioPrice >= 0.1
                            && audioPrice <= 1000.0)
                            && ((gifPrice == 0.0
                            && freeGifMessagePrice)
                            || gifPrice >= 0.1
                            && gifPrice <= 1000.0)
                }
            }

            19 -> {
                val state = scope as AddReleaseFormViewState
                // Keys 19 and 20 switch the document type and leave only the matching container
                // visible. They also drop all three chosen images and reset the front and
                // face-with-document validity flags to true, so an earlier choice leaves no errors
                // or images behind.
                state.selectedDocumentType = DocumentType.NATIONAL_ID.typeInString
                state.passportContainerVisibility = false
                state.nationalIdContainerVisibility = true
                state.driverLicenseContainerVisibility = false
                state.docFrontImage = null
                state.faceAndDocImage = null
                state.docBackImage = null
                state.docFrontValid = true
                state.faceAndDocValid = true
            }

            20 -> {
                val state = scope as AddReleaseFormViewState
                state.selectedDocumentType = DocumentType.DRIVER_LICENSE.typeInString
                state.passportContainerVisibility = false
                state.nationalIdContainerVisibility = false
                state.driverLicenseContainerVisibility = true
                state.docFrontImage = null
                state.faceAndDocImage = null
                state.docBackImage = null
                state.docFrontValid = true
                state.faceAndDocValid = true
            }

            21 -> {
                val state = scope as AddReleaseFormViewState
                // Key 21 reverses key 25. Key 25 shows saving in progress with the button
                // disabled, and key 21 ends loading and enables the button again.
                state.isSaveButtonLoading = false
                state.isSaveButtonEnabled = true
            }

            22 -> {
                val state = scope as AddReleaseFormViewState
                // Keys 22 to 24 each mark one image as not uploaded. The safe call leaves state
                // unchanged when that image is null.
                state.docBackImage?.uploaded = false
            }

            23 -> {
                val state = scope as AddReleaseFormViewState
                state.docFrontImage?.uploaded = false
            }

            24 -> {
                val state = scope as AddReleaseFormViewState
                state.faceAndDocImage?.uploaded = false
            }

            25 -> {
                val state = scope as AddReleaseFormViewState
                state.isSaveButtonLoading = true
                state.isSaveButtonEnabled = false
            }

            26 -> {
                val state = scope as AddReleaseFormViewState
                // Keys 26 and 27, like the unmatched-key branch, only mark one field invalid.
                state.faceAndDocValid = false
            }

            27 -> {
                val state = scope as AddReleaseFormViewState
                state.isSignedReleaseFormValid = false
            }

            28 -> {
                val state = scope as AddReleaseFormViewState
                // A new empty list replaces the old one instead of clearing it, so any other
                // holder of the old list keeps its items.
                state.selectedReleaseForms = mutableListOf()
                state.isSignedReleaseFormValid = true
            }

            else -> {
                // With keys 0 and 1 commented out, they and every key outside 2 to 28 land here.
                // They must be given an AddReleaseFormViewState, or the cast throws.
                val state = scope as AddReleaseFormViewState
                state.docFrontValid = false
            }
        }
    }
}
