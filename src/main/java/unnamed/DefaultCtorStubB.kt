package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Only the marker-taking constructor of this holder remains.
class CompanionShell(marker: DefaultConstructorMarker?)
