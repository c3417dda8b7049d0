package unnamed

/**
 * An event of the user report form, handled by its view model.
 */
interface FormEvent
