package unnamed

/**
 * Formats the income summary's amounts (ServiceFactory calls it IncomeFormatter).
 */
class MultiValueResolver
