package unnamed

/** An action of the audio details screen, handled by AudioDetailsComposeViewModel.handleAction. */
interface AudioDetailsAction

// Loading and leaving
object ActionRetry : AudioDetailsAction
object ActionSaveDraft : AudioDetailsAction

// The more-options sheet and what it opens
object ActionHideSheet : AudioDetailsAction
object ActionNone : AudioDetailsAction
object ActionSchedule : AudioDetailsAction
object ActionTip : AudioDetailsAction
object ActionShareAudio : AudioDetailsAction
object ActionShare : AudioDetailsAction
object ActionOpenSales : AudioDetailsAction

// Post-now confirmation (shown, dismissed, confirmed)
object ActionBuy : AudioDetailsAction
object ActionClose : AudioDetailsAction
object ActionPlay : AudioDetailsAction

// Delete confirmation (shown, dismissed, confirmed)
object ActionReport : AudioDetailsAction
object ActionToggleMute : AudioDetailsAction
object ActionPause : AudioDetailsAction

// Reactions popup and sheet
object ActionSetDownloading : AudioDetailsAction
object ActionLike : AudioDetailsAction
object ActionUnlike : AudioDetailsAction
object ActionFollow : AudioDetailsAction

/** Comments were added (a positive amount) or removed (a negative one). */
data class ActionSeekBy(val amount: Int) : AudioDetailsAction

// The player
object ActionDelete : AudioDetailsAction
object ActionRemove : AudioDetailsAction
object ActionNext : AudioDetailsAction
object ActionPrevious : AudioDetailsAction
object ActionToggleVolume : AudioDetailsAction

/** Seeks the current audio to [url] percent. */
data class ActionDownloadFile(val url: Int) : AudioDetailsAction

/** Opens the details of another audio of the store. */
data class SecondaryAudioClicked(val slug: String, val audioId: String) : AudioDetailsAction
