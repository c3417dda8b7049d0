package unnamed

/**
 * Binds a month to its header or footer.
 */
interface MonthSectionBinderImpl {
    fun bind(container: SectionContainer, month: CalendarMonth2)
}
