/*
 * Form event carrying the newly entered explanation for a report reason.
 */
package unnamed

data class ReportReasonExplanationEvent(val newExplanation: String): FormEvent
