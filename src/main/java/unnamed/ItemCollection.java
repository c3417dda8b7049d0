/*
 * Abstract base for collections of LocationHolder items that support add, remove and copy.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemCollection {
    public ArrayList items;

    public abstract boolean add(LocationHolder holder);

    public abstract boolean remove(LocationHolder holder);

    public abstract ItemCollection copy();
}
