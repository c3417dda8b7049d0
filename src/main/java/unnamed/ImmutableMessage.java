/*
 * Holds a sorted field map and can freeze it. makeImmutable first freezes each nested MessageLite
 * value through its schema. It then swaps the map's primary and secondary maps for unmodifiable
 * ones and sets both the map's flag and this object's flag. Equality and hash code depend only on
 * the entry map.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMessage
{
    /**
     * Built through the int constructor, so it is frozen before any caller can reach it; the int
     * argument is ignored.
     */
    public static final ImmutableMessage EMPTY = new ImmutableMessage(0);
    /**
     * Set only at the end of makeImmutable and checked at its start, so later calls do nothing.
     */
    public boolean immutable;
    public final SortedFieldMap entries;

    public ImmutableMessage() { entries = new SortedFieldMap(); }

    public ImmutableMessage(int unused) {
        entries = new SortedFieldMap();
        makeImmutable();
        // Returns at once once the first call has set the immutable flag.
        makeImmutable();
    }

    @Override
    public final ImmutableMessage clone()
    {
        ImmutableMessage copy = new ImmutableMessage();
        SortedFieldMap map = entries;
        if (map.size <= 0) {
            Iterator it = map.entryList().iterator();
            if (!it.hasNext()) {
                return copy;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            Assertions2.fail();
            return null;
        }
        map.entryAt(0).key.getClass();
        Assertions2.fail();
        return null;
    }

    /**
     * An empty map yields the shared empty iterator without building an entry-set view.
     */
    public final Iterator entryIterator()
    {
        SortedFieldMap map = entries;
        if (map.isEmpty()) {
            return Collections.emptyIterator();
        }
        return ((EntrySet) map.entrySet()).iterator();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only the entry map decides equality; the immutable flag is ignored, matching hashCode.
        if (!(other instanceof ImmutableMessage)) return false;
        ImmutableMessage message = (ImmutableMessage) other;
        return entries.equals(message.entries);
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }

    public final void makeImmutable()
    {
        if (immutable) return;
        SortedFieldMap fields = this.entries;
        int size = fields.size;
        // Only entries reachable through entryAt for indices below size are visited here; each
        // nested message is frozen by its schema and then marked.
        for (int i = 0; i < size; i++) {
            Object value = fields.entryAt(i).value;
            if (value instanceof MessageLite) {
                MessageLite message = (MessageLite) value;
                message.getClass();
                SchemaRegistry.instance.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        if (!fields.immutable) {
            if (fields.size > 0) {
                fields.entryAt(0).key.getClass();
                Assertions2.fail();
                return;
            } else {
                Iterator it = fields.entryList().iterator();
                if (it.hasNext()) {
                    ((Map.Entry) it.next()).getKey().getClass();
                    Assertions2.fail();
                    return;
                }
            }
        }
        // The map's own flag keeps its maps from being wrapped twice; empty maps become the shared
        // EMPTY_MAP and others unmodifiable views.
        if (!fields.immutable) {
            fields.primary = fields.primary.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fields.primary);
            fields.secondary = fields.secondary.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fields.secondary);
            fields.immutable = true;
        }
        immutable = true;
    }

    public final void validateFirstKey()
    {
        SortedFieldMap map = this.entries;
        if (map.size > 0) {
            map.entryAt(0).getKey().getClass();
            Assertions2.fail();
            return;
        }
        Iterator it = map.entryList().iterator();
        if (!it.hasNext()) return;
        ((Map.Entry) it.next()).getKey().getClass();
        Assertions2.fail();
    }
}
