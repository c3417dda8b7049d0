package unnamed

/** The counts shown by the timeline's content filter row. */
class ContentCounter
