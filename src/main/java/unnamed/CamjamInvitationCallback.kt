package unnamed

/** The answer to another creator's cam jam invitation, from CamJamInvitationDialogFragment's buttons. */
interface CamjamInvitationCallback {
    fun onCamJamAcceptPressed()
    fun onCamJamDeclinePressed()
}
