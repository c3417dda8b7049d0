package unnamed

/**
 * Fundraising UI state
 * Represents the current state of the fundraising section
 */
data class FundraisingUiState(
    val isVisible: Boolean = false,

    val isSetTargetDialogVisible: Boolean = false,

    val fundraisingOptions: List<String> = listOf("5.00"),

    val target: Double = 0.0,
)
