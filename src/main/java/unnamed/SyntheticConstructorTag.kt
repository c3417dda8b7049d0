/*
 * An empty class whose constructor takes a DefaultConstructorMarker, possibly null, and ignores
 * it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorTag(marker: DefaultConstructorMarker?)
