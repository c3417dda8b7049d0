/*
 * Abstract base with no members that bundles seven interfaces, including the work-manager
 * AppComponent.
 */
package unnamed;

import com.valvodor.loyalfanscreator.utils.worker.CustomWorkManagerInitializer;

public abstract class AppWorkerBase implements Injectable, Initializable, CustomWorkManagerInitializer.AppComponent, DisposalHook, CancelHook, Retryable, Loggable {
}
