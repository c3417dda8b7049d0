/*
 * Contract for supplying a list of components for a given registrar, with one shared Logger6
 * instance.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {
    public static final Logger6 factory = new Logger6(27);

    List getComponents(ComponentRegistrar componentRegistrar);
}
