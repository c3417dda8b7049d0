package unnamed

/**
 * The block-user dialog's events (UserBlockDialogViewModel.handleEvent). Each switch event carries
 * the switch's new value; SingletonHolder.INSTANCE closes the subscriber password dialog.
 */
interface BlockEvent

/** The general switch: blocks everywhere at once; a subscriber must confirm with the password. */
data class SubscriberBlockEvent(val blocked: Boolean, val confirmed: Boolean = false) : BlockEvent

/** The live switch (BlockUserSuspendLambda case 0). */
data class GeneralBlockEvent(val blocked: Boolean) : BlockEvent

/** The messages switch. */
data class LiveBlockEvent(val blocked: Boolean) : BlockEvent

/** The social switch (BlockUserSuspendLambda case 1). */
data class MessageBlockEvent(val blocked: Boolean) : BlockEvent

/** The subscriber password as typed. */
data class PasswordInputEvent(val password: String) : BlockEvent
