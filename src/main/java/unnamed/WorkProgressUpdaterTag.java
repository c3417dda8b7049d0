/*
 * Calls Logger3.tagWithPrefix with "WorkProgressUpdater" once, when the class initializes.
 */
package unnamed;

public final class WorkProgressUpdaterTag {

    static {
        Logger3.tagWithPrefix("WorkProgressUpdater");
    }

}
