package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Only created through the synthetic constructor that takes the marker.
class DefaultArgsMarker(marker: DefaultConstructorMarker?)
