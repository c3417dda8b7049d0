package unnamed

/**
 * Formats the income history's amounts (ServiceFactory passes a resource helper).
 */
class MultiValueFormatter
