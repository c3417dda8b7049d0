/*
 * Operation that rebuilds the host's state from the stored key, name, config and two stream specs.
 * After the rebuild, it notifies the capture session manager about every use case.
 */
package unnamed;

import java.util.HashSet;

public final class ReloadOperation implements Operation {
  public final ReloadHost host;
  public final String key;
  public final String name;
  public final ReloadConfig config;
  public final StreamSpec sourceA;
  public final StreamSpec sourceB;

  public ReloadOperation(
      ReloadHost host,
      String key,
      String name,
      ReloadConfig config,
      StreamSpec sourceA,
      StreamSpec sourceB) {
    this.host = host;
    this.key = key;
    this.name = name;
    this.config = config;
    this.sourceA = sourceA;
    this.sourceB = sourceB;
  }

  @Override
  public final void execute(CaptureConfigHolder commDispatcher, CameraSessionError callback) {
    ReloadHost host = this.host;
    SessionConfigEntry curSession = host.getState();
    // With no current state there is nothing to reload, and the host is left untouched.
    if (curSession == null) {
      return;
    }
    // Order matters: the old state is reset before the replacement is created, set and committed.
    host.reset();
    SessionConfigEntry newSession =
        host.createState(key, name, config, sourceA, sourceB);
    host.setState(newSession);
    host.commit();
    CaptureSessionManager sm = host.captureSessionManager;
    sm.getClass();
    // The assertion checks that the loop over use-case updates runs on the main thread before it
    // starts.
    ImageUploadUi.assertMainThread();
    for (UseCase uc : (HashSet<UseCase>) sm.useCases) {
      sm.onUseCaseUpdated(uc);
    }
  }
}
