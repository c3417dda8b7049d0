package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; the marker parameter only identifies the constructor.
class DefaultsMarker(marker: DefaultConstructorMarker?)
