/*
 * Feeds an iterator's entries to a consumer for a key, and the kind given at construction decides
 * how. Kind 0 does nothing. Every other kind needs a repeating key and reports a non-repeating
 * one.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatDispatcher {
    public final int kind;

    public RepeatDispatcher(int kind) {
        this.kind = kind;
    }

    private final void handleEntry(NamedKey key, Iterator iterator, EntryConsumer function3) {
    }

    public final void dispatch(NamedKey key, Iterator iterator, EntryConsumer consumer) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (key.repeating) {
                    // Keys without direct dispatch, and any key at a thread depth of 20 or less,
                    // go through the key's own forEachValue. Only a direct-dispatch key past depth
                    // 20, for example at depth 21, hands each entry straight to the consumer with
                    // the key's identifier.
                    if (!key.directDispatch || ((ThreadState) ThreadState.CURRENT.get()).depth <= 20) {
                        key.forEachValue(iterator, consumer);
                        return;
                    } else {
                        while (iterator.hasNext()) {
                            consumer.accept(iterator.next(), key.identifier);
                        }
                        return;
                    }
                }
                Logger6.report("non repeating key");
                return;
        }
    }
}
