package unnamed

/** The message prices screen's fifth dependency; the screen keeps it and calls nothing on it. */
class RuleMapper
