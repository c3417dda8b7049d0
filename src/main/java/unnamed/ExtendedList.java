/*
 * A List that is also Keyed, adding no members of its own.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, Keyed {

}
