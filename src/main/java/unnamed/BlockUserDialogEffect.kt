package unnamed

/** One-off effects of the block-user dialog's view model for its screen. */
abstract class BlockUserDialogEffect
