/*
 * Runnable that resolves the stored TimeStamp through its ResultOwner and, when resolve returns a
 * non-null Result, appends it to that owner's results list; every value of kind runs these same
 * steps.
 */
package unnamed;

public final class AddResultTask implements Runnable {
    /**
     * Branch selector for run; any value other than 0 falls to the default branch.
     */
    public final int kind;
    public final ResultOwner owner;
    public final TimeStamp request;

    public AddResultTask(ResultOwner resultOwner, TimeStamp cursorContainer, int kindOfProto) {
        this.kind = kindOfProto;
        owner = resultOwner;
        request = cursorContainer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TimeStamp timeStamp = request;
                ResultOwner resultOwner = owner;
                Result resolve = resultOwner.resolve(timeStamp);
                // A null from resolve adds nothing, so results only ever gains non-null entries
                // from this task.
                if (resolve != null) {
                    resultOwner.results.add(resolve);
                    return;
                }
                return;
            default:
                TimeStamp timeStamp2 = request;
                ResultOwner resultOwner2 = owner;
                Result resolve2 = resultOwner2.resolve(timeStamp2);
                if (resolve2 != null) {
                    resultOwner2.results.add(resolve2);
                    return;
                }
                return;
        }
    }
}
