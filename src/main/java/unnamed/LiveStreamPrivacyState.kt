package unnamed

import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy

/**
 * The go-live screen's privacy choice (who may watch the stream), as the privacy popup shows it.
 */
data class LiveStreamPrivacyState(val privacy: LiveStreamPrivacy)
