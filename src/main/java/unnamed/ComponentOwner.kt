package unnamed

/**
 * Marks a screen or handler whose component the DI root provides (the generated-component holder
 * role); it declares nothing of its own.
 */
interface ComponentOwner
