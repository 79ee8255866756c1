/*
 * Hands each measurement event to a remote listener; when that remote call throws RemoteException,
 * the failure is logged through the service's error logger instead of being rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventListener
        implements EventCallback {

    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener listener;

    public AppMeasurementEventListener(AppMeasurementDynamiteService service, RemoteEventListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long eventId, Bundle bundle, String origin, String name) {
        try {
            listener.onEvent(eventId, bundle, origin, name);
        } catch (RemoteException e) {
            // When this looked-up instance is null, the exception is swallowed without logging.
            AppMeasurementService appMeasurement = service.a;
            if (appMeasurement != null) {
                ServiceLogger logger = appMeasurement.logger;
                AppMeasurementService.checkInitialized(logger);
                logger.errorLogger.log("Event listener threw exception", e);
            }
        }
    }
}
