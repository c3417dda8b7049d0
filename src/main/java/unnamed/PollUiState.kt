package unnamed

/**
 * UI state für den Poll-Bereich
 *
 * @property isVisible Ob der Poll-Bereich sichtbar sein soll
 * @property pollOptions Liste der Poll-Optionen
 * @property pollDurationDays Ausgewählte Laufzeit in Tagen
 */
data class PollUiState(
    val isVisible: Boolean = false,
    val pollOptions: List<PollOption> = emptyList(),
    val pollDurationDays: Int = 5 // Default: 5 Tage
)
