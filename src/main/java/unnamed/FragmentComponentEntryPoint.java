package unnamed;

/**
 * One of the injectors and entry points the activity component (ViewModelKeyMap) offers.
 */
public interface FragmentComponentEntryPoint {
}
