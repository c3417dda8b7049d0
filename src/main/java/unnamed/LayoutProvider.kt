package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the settings screens are busy (ServiceFactory calls it ThemeManager): value is its flow.
 */
class LayoutProvider {
    val value = MutableStateFlow(false)
}
