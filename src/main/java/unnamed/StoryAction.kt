package unnamed

/**
 * One recorded edit of the story being composed (an overlay added, moved, removed or restyled, a
 * gradient, a video selection). StoryComposableView publishes each on its action subject and
 * replays one through setStoryStateFromAction, as undo and redo of the same step.
 */
abstract class StoryAction
