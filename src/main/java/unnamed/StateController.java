/*
 * Tracks an animation mode and a level that setMode derives from it: ANIMATED sets 100, IDLE sets
 * 0, and any other mode keeps the current level.
 */
package unnamed;

public final class StateController {
    public int level;
    public AnimationState mode;

    public final void setMode(AnimationState animationState) {
        int newLevel;
        animationState.getClass();
        switch(animationState) {
            case ANIMATED: {
                newLevel = 100;
                break;
            }
            case IDLE: {
                newLevel = 0;
                break;
            }
            default: {
                newLevel = this.level;
            }
        }

        this.level = newLevel;
        this.mode = animationState;
    }
}
