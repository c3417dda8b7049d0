package unnamed

import androidx.compose.runtime.MutableState

/** A Compose state holding any value, read and written through value (what mutableStateOf returns). */
typealias BooleanState = MutableState<Any?>
