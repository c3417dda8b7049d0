package unnamed

import com.valvodor.loyalfanscreator.streaminglib.model.CameraType

/** The go-live screen's switch-camera button turned the lens to [type]; the offline preview follows it. */
data class CameraEvent(val type: CameraType)
