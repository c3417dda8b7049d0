package unnamed

import androidx.compose.runtime.MutableState

/** A Compose state that a composable reads and writes (what mutableStateOf returns). */
typealias StateHolder<T> = MutableState<T>
