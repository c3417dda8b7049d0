/*
 * A table operation that reads one EntryPair object argument and records it in both the
 * repository's pending buffer and its tracked set.
 */
package unnamed;

public final class ItemEvaluator extends ArgCountedOperation {
    /**
     * The counts say it takes no int arguments, one object argument and one slot.
     */
    public static final ItemEvaluator DEFAULT = new ItemEvaluator(0, 1, 1);

    @Override
    public final void evaluate(OperationArgs args, TargetApplier applier, SlotWriterState slots, MediaDao repository, OperationContext context) {
        EntryPair entry = (EntryPair) args.getObject(0);
        ((Buffer2)repository.pendingEntries).add(entry);
        ((EntrySet)repository.trackedEntries).add(entry);
    }

    public ItemEvaluator(int intCount, int objectCount, int slotCount) {super(intCount, objectCount, slotCount);}
}
