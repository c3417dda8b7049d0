/*
 * A class whose constructor takes a DefaultConstructorMarker and ignores it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNUSED_PARAMETER")
class SyntheticConstructorMarker2(marker: DefaultConstructorMarker?)
