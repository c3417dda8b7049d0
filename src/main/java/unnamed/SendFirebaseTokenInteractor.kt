package unnamed

/**
 * Registers the app's push token with the backend (LFFirebaseMessagingService holds it; the token
 * step of ReactionsHelper sends through its api).
 */
class SendFirebaseTokenInteractor(@JvmField val api: LoyalFansApi)
