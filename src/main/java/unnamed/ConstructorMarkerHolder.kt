package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds no state; it is only constructed through a [DefaultConstructorMarker] argument.
 */
class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
