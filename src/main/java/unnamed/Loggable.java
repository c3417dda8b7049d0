package unnamed;

/**
 * One of the entry points the singleton component (AppComponent, through AppWorkerBase) offers.
 */
public interface Loggable {
}
