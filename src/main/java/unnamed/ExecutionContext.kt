package unnamed

/** The message composer's draft context (ServiceFactory's case 69 hands it in); the composer reads nothing of it yet. */
class ExecutionContext
