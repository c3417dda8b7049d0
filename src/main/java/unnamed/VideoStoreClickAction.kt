package unnamed

/** A click of the video store settings screen, handled by VideoStoreSettingsViewModel.handleAction. */
sealed class VideoStoreClickAction {
    object OnCloseClicked : VideoStoreClickAction()
    object OnAutoDownloadClicked : VideoStoreClickAction()
    object OnUpdateDefaultPriceClicked : VideoStoreClickAction()
    object OnEnableDownloadForOldVideosClicked : VideoStoreClickAction()
    object OnDisableDownloadForOldVideosClicked : VideoStoreClickAction()
}
