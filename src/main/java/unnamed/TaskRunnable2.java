/*
 * A Runnable that carries one of two deferred completions, selected by the constructor. Type 0
 * passes an upload result (start id, exception and bytes) to the upload holder's listener. Type 1
 * stops the service for a start id and, only if that succeeds, logs completion and finishes the
 * wakeful intent.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

import java.util.Map;

public final class TaskRunnable2 implements Runnable {
    public final int type;
    /**
     * Typed as Cloneable so that one field can hold either the byte array or the Intent, since
     * both implement that interface.
     */
    public final Cloneable intent;
    public final Object payload;
    public final Object extra;
    public final int startId;

    public TaskRunnable2(UploadHolder uploadHolder, int startId, Exception exception, byte[] bytes, Map headers) {
        this.type = 0;
        this.payload = uploadHolder;
        this.startId = startId;
        this.extra = exception;
        this.intent = bytes;
    }


    public TaskRunnable2(TransportHolder transportHolder, int startId, MeasurementLogger logger, Intent intent) {
        this.type = 1;
        this.payload = transportHolder;
        this.startId = startId;
        this.extra = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        int type = this.type;
        Cloneable data = intent;
        Object second = extra;
        int startId = this.startId;
        Object first = payload;


        // Any type other than 0 takes the service-completion path.
        if (type == 0) {
            UploadHolder uploadHolder = (UploadHolder) first;
            Exception e = (Exception) second;
            byte[] bytes = (byte[]) data;


            ((UploadListener) uploadHolder.listener).onUploadResult(startId, e, bytes);


        } else {



            TransportHolder holder = (TransportHolder) first;
            Service service = (Service) holder.service;
            ServiceHelper helper = (ServiceHelper) service;
            MeasurementLogger logger = (MeasurementLogger) second;
            Intent intent = (Intent) data;


            // Logging and completion of the wakeful intent happen only when stopSelfResult reports
            // true for this start id.
            if (helper.stopSelfResult(startId)) {
                logger.logChannel.logWith(startId, "Local AppMeasurementService processed last upload request. StartId");
                MeasurementClient client = MeasurementClient.obtain(service, null, null);
                MeasurementLogger clientLogger = client.logger;
                // The client's logger is checked for initialization before it is used.
                MeasurementClient.checkInitialized(clientLogger);


                clientLogger.logChannel.log("Completed wakeful intent.");
                helper.completeWakefulIntent(intent);
            }
        }
    }
}
