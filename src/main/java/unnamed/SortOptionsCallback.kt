package unnamed

/** The media cloud screen as the host of its sort and filter choices. */
interface SortOptionsCallback
