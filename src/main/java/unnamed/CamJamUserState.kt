package unnamed

/**
 * Where a creator stands in the host's cam jam: joined (a participant), invited, or available to
 * invite. The cam jam list shows kick, cancel or invite by it.
 */
sealed class CamJamUserState

object CamJamUserJoined : CamJamUserState()

object CamJamUserInvited : CamJamUserState()

object CamJamUserAvailable : CamJamUserState()
