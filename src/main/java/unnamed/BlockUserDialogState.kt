package unnamed

/**
 * State of the block-user dialog: the fan shown (picture, name, slug), whether the fan is blocked
 * at all and on each channel (general, messages, live, social), the warnings the dialog shows and
 * the subscription price when the fan is a subscriber (blocking one asks for the password).
 */
data class BlockUserDialogState(
    @JvmField var isLoading: Boolean,
    @JvmField var isAlreadyBlocked: Boolean,
    @JvmField var isGeneralBlocked: Boolean,
    @JvmField var isMessagingBlocked: Boolean,
    @JvmField var isLiveBlocked: Boolean,
    @JvmField var isSocialBlocked: Boolean,
    @JvmField var timelineCommentsWarning: String,
    @JvmField var pictureUrl: String?,
    @JvmField var userName: String,
    @JvmField var userSlug: String,
    @JvmField var subscribedWarning: String,
    @JvmField var subscriptionPrice: Double?,
    @JvmField var showSubscriberPasswordDialog: Boolean,
    @JvmField var showWarning: Boolean,
    @JvmField var showSecondWarning: Boolean,
    @JvmField var showThirdWarning: Boolean,
)
