package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.valvodor.loyalfanscreator.R;

/**
 * kind chooses the behaviour and the type that target is cast to, so a mismatched target throws
 * ClassCastException.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;

    public AppBroadcastReceiver(MeasurementService service) {
        super();
        // Kind 6 falls through to the default branch.
        this.kind = 6;
        this.target = service;
    }

    public AppBroadcastReceiver(Object object, int n) {
        super();
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                final AbstractDataHelper dataHelper = (AbstractDataHelper) this.target;
                dataHelper.onStart();
                break;
            }
            case 1: {
                // The sticky value replayed at registration is ignored, so only later broadcasts
                // are handled.
                if (!isInitialStickyBroadcast()) ReceiverHandler.handle((ReceiverHandler)this.target, IntentParser.parse(context,intent));
                break;
            }
            case 2: {
                context.getClass();
                intent.getClass();
                BatteryMonitor monitor = (BatteryMonitor) this.target;
                // trackerType selects the action set: 0 is charging, 1 is battery level, and
                // anything else is storage.
                switch (monitor.trackerType) {
                    case 0: {
                        String action = intent.getAction();
                        // A null action is dropped without logging.
                        if (action == null) {
                            break;
                        }
                        WorkLogger.get().debug(ChargingTrackerLog.TAG, "Received ".concat(action));
                        // The legacy power actions and the charging actions map to the same
                        // states, and unknown actions are ignored.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                monitor.updateState(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                monitor.updateState(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                monitor.updateState(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                monitor.updateState(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        WorkLogger.get().debug(BatteryLevelTrackerLog.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "android.intent.action.BATTERY_LOW":
                                    monitor.updateState(Boolean.FALSE);
                                    break;
                                case "android.intent.action.BATTERY_OKAY":
                                    monitor.updateState(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        WorkLogger.get().debug(StorageTrackerLog.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    monitor.updateState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    monitor.updateState(Boolean.FALSE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 3: {
                NoNetworkRetryActivity activity = (NoNetworkRetryActivity) this.target;
                // A null intent still shows the dialog, with a null retry URL.
                String retryUrl = intent != null ? intent.getStringExtra("retry.request.url.key") : null;
                String message = activity.getString(R.string.network_error_text);
                message.getClass();
                String title = activity.getString(R.string.oops_text);
                MessageDialogFragment dialog = new MessageDialogFragment();
                Bundle bundle = BundleFactory.bundleOf("mdf.titleArgument.key", title, "mdf.messageArgument.key", message);
                bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.retry_text);
                bundle.putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button);
                dialog.setArguments(bundle);
                dialog.listener = new DialogCallback(retryUrl, 0, activity);
                // Not cancelable, so the dialog closes only through one of its buttons.
                dialog.setCancelable(false);
                dialog.show(activity.getSupportFragmentManager(), "");
                break;
            }
            case 4: {
                ConnectivityMonitor2 monitor = (ConnectivityMonitor2) this.target;

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // 0 stays when the connectivity service is missing or not accessible
                int state = 0;
                detect: {
                    if (cm != null) {
                        NetworkInfo mNetworkInfo;
                        try {
                            mNetworkInfo = cm.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            break detect;
                        }
                        // No active network, or one that is not connected, gives 1.
                        if (mNetworkInfo == null || !mNetworkInfo.isConnected()) {
                            state = 1;
                        } else {
                            switch (mNetworkInfo.getType()) {
                                case 1: // TYPE_WIFI
                                    state = 2;
                                    break;
                                case 6: // TYPE_WIMAX
                                    state = 5;
                                    break;
                                case 9: // TYPE_ETHERNET
                                    state = 7;
                                    break;
                                case 0: // TYPE_MOBILE
                                case 4: // TYPE_MOBILE_DUN
                                case 5: // TYPE_MOBILE_HIPRI
                                    switch (mNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            state = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            state = 4;
                                            break;
                                        case 13:
                                            state = 5;
                                            break;
                                        case 18:
                                            state = 2;
                                            break;
                                        case 20:
                                            // Below API 29 this subtype leaves the state at 0.
                                            if (PlatformInfo.SDK_INT >= 29) {
                                                state = 9;
                                            }
                                            break;
                                        default:
                                            state = 6;
                                            break;
                                    }
                                    break;
                                default:
                                    // Any other network type gives 8.
                                    state = 8;
                            }
                        }
                    }
                }
                // On API 31 and later, state 5 is not reported here when registration succeeds;
                // only the callback can report it.
                if (PlatformInfo.SDK_INT >= 31 && state == 5) {
                    try {
                        final Object mService = context.getSystemService(Context.TELEPHONY_SERVICE);
                        final TelephonyManager tm = (TelephonyManager) mService;
                        // A missing telephony service throws here. The catch then reports 5, as it
                        // does for any other RuntimeException from registration.
                        tm.getClass();
                        TelephonyStateCallback tc = new TelephonyStateCallback(monitor);
                        tm.registerTelephonyCallback(context.getMainExecutor(), tc);
                        tm.unregisterTelephonyCallback(tc);
                    } catch(RuntimeException e) {
                        ConnectivityMonitor2.notifyStateChanged(monitor, 5);
                    }
                } else {
                    ConnectivityMonitor2.notifyStateChanged(monitor, state);
                }
                break;
            }
            case 5: {
                AppLogger.INSTANCE.info("---> refresh token broadcast");
                SocketManager socketManager = (SocketManager) this.target;
                AppLogger.INSTANCE.info("---> reconnect to socket events");
                // The old connection is closed before the socket is re-created and connected.
                socketManager.disconnect();
                socketManager.initSocket();
                socketManager.connect();
                break;
            }
            default:{
                MeasurementService service = (MeasurementService) this.target;
                if (intent == null) {
                    MeasurementLogger logger = service.logger;
                    // checkInitialized runs before every use of the logger and scheduler.
                    MeasurementService.checkInitialized(logger);
                    logger.errorLog.log("App receiver called with null intent");
                } else {
                    String string2 = intent.getAction();
                    if (string2 == null) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.errorLog.log("App receiver called with null action");
                    } else {
                        switch (string2) {
                            case "com.google.android.gms.measurement.BATCHES_AVAILABLE": {
                                // The flag is checked first. Both handled actions return on every
                                // path, so the unknown-action log is skipped for them.
                                if (service.config.isEnabled(null, FlagRegistry.SGTM_BATCHES)) {
                                    MeasurementLogger logger = service.logger;
                                    MeasurementService.checkInitialized(logger);
                                    logger.infoLog.log("[sgtm] App Receiver notified batches are available");
                                    TaskScheduler scheduler = service.databaseHelper;
                                    MeasurementService.checkInitialized(scheduler);
                                    // This task receives the receiver itself, while the triggers
                                    // task below receives the service.
                                    scheduler.post(new DeferredTask(this, 24));
                                }
                                return;
                            }
                            case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE": {
                                // Runs before the flag check on every triggers broadcast.
                                ApiCompat.ensureLoaded();
                                if (!service.config.isEnabled(null, FlagRegistry.TRIGGERS)) return;
                                MeasurementLogger logger = service.logger;
                                MeasurementService.checkInitialized(logger);
                                logger.infoLog.log("App receiver notified triggers are available");
                                TaskScheduler scheduler = service.databaseHelper;
                                MeasurementService.checkInitialized(scheduler);
                                scheduler.post(new DeferredTask(service, 23));
                                return;
                            }
                        }
                        // Reached only for actions other than the two handled above.
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.errorLog.log("App receiver called with unknown action");
                    }
                }
            }
        }
    }

    public final Object target;
}
