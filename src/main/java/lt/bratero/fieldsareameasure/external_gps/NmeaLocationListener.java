/*
 * Maps each external-GPS transport Status to the matching localized message for display.
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.content.Context;

import lt.aldeto.libraries.externalgps.transport.Status;
import lt.bratero.fieldsareameasure.R;

public class NmeaLocationListener {
	
	public static String getMessageFromStatus(Status status, Context ctx)
	{
		// A null status throws NullPointerException at this switch. Any status not listed below
		// falls through to an empty string.
		switch (status)
		{
		case CONNECTING:
			return ctx.getString(R.string.external_gps_connecting);
		case CONNECTED:
			return ctx.getString(R.string.external_gps_connected);
		case CONNECTING_FAILED:
			return ctx.getString(R.string.external_gps_connection_failed);
		case DISCONNECTED:
			return ctx.getString(R.string.external_gps_disconnected);
		case IO_EXCEPTION:
			return ctx.getString(R.string.external_gps_io_exception);
		default:
			return "";
		}
	}
	
}
