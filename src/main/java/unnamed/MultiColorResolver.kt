package unnamed

/**
 * Colours of the income summary's chart (ServiceFactory calls it IncomeChartFormatter).
 */
class MultiColorResolver
