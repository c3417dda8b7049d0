package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that fills an AtomicReference for a waiting caller, with type choosing the source. Type
 * 0 asks the measurement service, through a ServiceCallback that receives the reference, with a
 * config listing only the SGTM client. Types 1, 2 and any other read a string, long or double test
 * flag for the app id directly, under the reference's lock.
 */
public final class ResultFetchTask implements Runnable {
	public final int type;
	public final PackageHelper packageHelper;
	public final AtomicReference result;

	public ResultFetchTask(PackageHelper packageHelper, AtomicReference result, int type) {
		this.type = type;
		this.packageHelper = packageHelper;
		this.result = result;
	}

	@Override
	public final void run() {
		switch (this.type) {
		case 0: {
			ServiceProxy proxy = ((MeasurementClient) packageHelper.client).serviceProxy();
			ClientType[] clientTypes = {ClientType.SGTM_CLIENT};
			ArrayList list = new ArrayList<>(1);
			// The config lists one entry, the integer code of the SGTM client.
			list.add(Integer.valueOf(clientTypes[0].code()));
			ClientConfig config = new ClientConfig(list);
			AtomicReference reference = this.result;
			proxy.ensureWorkerThread();
			proxy.ensureInitialized();
			AppInfo appInfo = proxy.buildAppInfo(false);
			// This branch neither sets nor notifies the reference; it only hands it to the
			// callback.
			proxy.runOnService(new ServiceCallback(proxy, reference, appInfo, config, 9, false));
			return;
		}
		case 1: {
			AtomicReference reference = this.result;
			// A waiter must wait on this same reference, because notify only wakes threads waiting
			// on the monitor held here.
			synchronized (reference) {
				try {
					MeasurementClient client = (MeasurementClient) packageHelper.client;
					// If the lookup throws, set is skipped, but the finally block still wakes the
					// waiter, which then finds the reference unchanged.
					reference.set(client.flagConfig.getString(client.identity().getAppId(), FlagRegistry.TEST_FLAG_STRING));
				} finally {
					// wake up the thread waiting for the result
					this.result.notify();
				}
			}
			return;
		}
		case 2: {
			AtomicReference reference = this.result;
			synchronized (reference) {
				try {
					MeasurementClient client = (MeasurementClient) packageHelper.client;
					reference.set(client.flagConfig.getLong(client.identity().getAppId(), FlagRegistry.TEST_FLAG_LONG));
				} finally {
					this.result.notify();
				}
			}
			return;
		}
		default: {
			AtomicReference reference = this.result;
			synchronized (reference) {
				try {
					MeasurementClient client = (MeasurementClient) packageHelper.client;
					reference.set(client.flagConfig.getDouble(client.identity().getAppId(), FlagRegistry.TEST_FLAG_DOUBLE));
				} finally {
					this.result.notify();
				}
			}
			return;
		}
		}
	}
}
