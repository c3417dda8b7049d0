/*
 * Decides, for work specs that require a NOT_ROAMING network, whether their network constraint is
 * unmet: isUnsuitableState is true when the device is disconnected or roaming. The static block
 * builds a logger tag once, when the class loads.
 */
package unnamed;

/**
 * A network constraint controller that determines when the device is connected to a
 * non-roaming network.
 */
public final class NetworkNotRoamingConstraint extends ConstraintController<NetworkState> {

    static {
        Logger4.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public final int reason;

    public NetworkNotRoamingConstraint(ConstraintsContext tracker) {
        super(tracker);
        reason = 7;
    }

    @Override
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType
                == NetworkType.NOT_ROAMING;
    }

    @Override
    public int getReason() {
        return reason;
    }

    @Override
    public boolean isUnsuitableState(NetworkState networkState) {
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
