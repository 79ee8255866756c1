/*
 * Reads a Bluetooth GPS receiver's NMEA stream on its own thread and turns it into position fixes.
 * run connects an RFCOMM socket, wraps its stream in a BufferedReader and feeds each line to
 * NmeaParser, combining a GGA and an RMC sentence into one GPSPosition. Fixes and status changes
 * reach the registered LocationListeners through a Handler created in the constructor, and each
 * fix is also passed to MockLocation. disconnect, called directly or through the static stopNmea,
 * stops the loop and closes the socket; the volatile flag and the AtomicBoolean are the state
 * shared between callers and the reader thread.
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.bratero.fieldsareameasure.App;

//TO DO refactoring
public class NmeaThread extends Thread {
	/**
	 * UUID passed to createRfcommSocketToServiceRecord to open the serial RFCOMM channel on the
	 * chosen device.
	 */
	private static final UUID DEFAULT_SPP_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Status codes delivered through statusChanged; STATUS_INDETERMINE is the value until run
	 * first calls setStatus.
	 */
	public static final int STATUS_CONNECTING = 1;
	public static final int STATUS_CONNECTED = 2;
	public static final int STATUS_CONNECTING_FAILED = 3;
	public static final int STATUS_DISCONNECTED = 4;
	public static final int STATUS_IO_EXCEPTION = 5;
	
	public static final int STATUS_INDETERMINE = 0;
	private int status = STATUS_INDETERMINE;
	
	/**
	 * Set by disconnect and read from the reader thread; once true, run exits before connecting
	 * and failures stop reporting CONNECTING_FAILED or IO_EXCEPTION.
	 */
	private volatile boolean disconected = false;
	
	private MockLocation mock;
	
	
	private BluetoothSocket socket;
	private BluetoothDevice device;
	private InputStream in;
	private InputStreamReader isr;
	private BufferedReader br;
	private NmeaParser parser;
	
	private List<LocationListener> listeners = new ArrayList<LocationListener>();
	
	/**
	 * Posted to handler for each completed fix, so listeners and the mock provider run on the
	 * handler's thread and read the shared location field.
	 */
	Runnable updateGui = new Runnable() {

		public void run() {
			for (LocationListener ll : listeners) {
				ll.onLocationReady(location);
			}
			
			mock.renewLocation(location);
		}
	};
	
	Runnable updateStatus = new Runnable() {
		
		public void run() {
			for (LocationListener ll : listeners) {
				ll.statusChanged(device, status);
			}
			
		}
	};
	
	private Handler handler;
	private GPSPosition location;
	
	public interface LocationListener {
		void onLocationReady(GPSPosition location);
		void statusChanged(BluetoothDevice device, int status);
	}

	/**
	 * Process-wide current instance, set through setNmeaThread and cleared by stopNmea.
	 */
	public static NmeaThread nmeaThread;
	
	private AtomicBoolean isRunning;
	
	public NmeaThread(BluetoothDevice device, LocationListener callback) {
		// A no-argument Handler binds to the Looper of the thread calling the constructor, which
		// is where every status and location callback runs.
		handler = new Handler();
		
		parser = new NmeaParser();
		isRunning = new AtomicBoolean(false);
		 
		this.device = device;
		if (callback != null) {
			listeners.add(callback);
		}
		
		mock = new MockLocation(App.getContext());
	}

	/**
	 * Connects the socket and keeps its input stream; on failure it reports CONNECTING_FAILED
	 * unless disconnected, closes any partly created socket and returns false so run stops.
	 */
	private boolean connectToSocket() {
		try {
			socket = device.createRfcommSocketToServiceRecord(DEFAULT_SPP_UUID);
			socket.connect();
			in = socket.getInputStream();
			
			setStatus(STATUS_CONNECTED);
		} catch (IOException e) {
			Crashlytics.logException(e);
			
			if(!disconected) setStatus(STATUS_CONNECTING_FAILED);
			e.printStackTrace();
			try {
				if (socket != null) socket.close();
			} catch (IOException closeException) {
				Crashlytics.logException(closeException);
			}
			return false;
		} catch (NullPointerException e) {
			Crashlytics.logException(e);
			
			e.printStackTrace();
			if(!disconected) setStatus(STATUS_CONNECTING_FAILED);
			return false;
		}
		return true;
	}
	
	public static NmeaThread getNmeaThread() {
		return nmeaThread;
	}

	public static void setNmeaThread(NmeaThread nmeaThread) {
		NmeaThread.nmeaThread = nmeaThread;
	}

	/**
	 * The code is stored before posting so updateStatus reads it; a second setStatus before the
	 * post runs overwrites what listeners see.
	 */
	private void setStatus(int status) {
		this.status = status;
		handler.post(updateStatus);
	}
	
	/**
	 * Disconnects and forgets the static instance; does nothing when none is set.
	 */
	public static void stopNmea() {
		if(nmeaThread != null) {
			nmeaThread.disconnect();
			nmeaThread = null;
		}
	}
	
	public void addLocationListener(LocationListener forward) {
		listeners.add(forward);
	}
	public void clearLocationListeners() {
		listeners.clear();
	}
	/**
	 * Status is posted first, then the flag and isRunning stop the loop at its next check; closing
	 * the socket aborts a read that is blocked waiting for data.
	 */
	public void disconnect() {
		setStatus(STATUS_DISCONNECTED);
		disconected = true;
		isRunning.set(false);
		try {
			socket.close();
		} catch (Exception e) {
			Crashlytics.logException(e);
			
			Log.i("NMEA_CLOSE_EXCEPTION", e.getMessage());
		}
	}

	public BluetoothDevice getDevice() {
		return device;
	}
	
	public MockLocation getMock() {
		return mock;
	}

	public int getStatus() {
		return status;
	}

	public boolean isRunning() {
		return isRunning.get();
	}
	
	public String readLine() throws IOException {
		String line;
		try {
			line = br.readLine();
		} catch (IOException e) {
			// On a read failure reconnect the socket and hand back an empty line
			Crashlytics.logException(e);
			
			line = "";
			e.printStackTrace();
			socket.connect();
		}
		return line;
	}

	public void refreshStatus() {
		handler.post(updateStatus);
	}

	public void removeLocationListener(LocationListener forward) {
		listeners.remove(forward);
	}
	
	/**
	 * Marks itself running, connects, then reads lines until isRunning is cleared or an exception
	 * escapes, and finally closes reader, stream and socket in that order.
	 */
	@Override
	public void run() {
		isRunning.set(true);
		// A disconnect issued before the thread started makes it exit without connecting.
		if (disconected) {
			isRunning.set(false);
			return;
		}
		
		setStatus(STATUS_CONNECTING);
		
		if(!connectToSocket()) {
			isRunning.set(false);
			return;
		}
		
		try {
			isr = new InputStreamReader(in);
			br = new BufferedReader(isr);
			
			GPSPosition pos = null;
			GPSPosition rmc = null;
			
			// Each slot keeps the latest sentence of its type; once both are filled they form one
			// fix and both are reset, so GGA, GGA, RMC uses the second GGA.
			while (isRunning.get()) {
				String line = readLine();

				GPSPosition parsed = parser.parse(line);
				
				if(parsed.messageType.equalsIgnoreCase("GPGGA")) {
					pos = parsed;
				} else if (parsed.messageType.equalsIgnoreCase("GPRMC")) {
					rmc = parsed;
				}
				
				if(pos != null && rmc != null) {
					location = pos;
					// RMC speed is in knots and 0.514444 converts it to metres per second, e.g. 10
					// knots becomes 5.14444 m/s, stored on the GGA position.
					location.velocity = ((float)0.514444*rmc.velocity);
					
					// A latitude or longitude of -1 is treated as no fix and is not posted.
					if(location.lat != -1 && location.lon != -1) {
						handler.post(updateGui);
					}
					
					pos = null;
					rmc = null;
				}
			}
		} catch (Exception e) {
			// IO_EXCEPTION is reported only when the loop was not stopped through disconnect.
			if(!disconected) setStatus(STATUS_IO_EXCEPTION);
			Crashlytics.logException(e);
			
			e.printStackTrace();
		}
		
		// Each close has its own try so one failure does not skip the rest.
		try {
			br.close();
		} catch(Exception e) {
			Crashlytics.logException(e);
			
			Log.i("NMEA_CLOSE_EXCEPTION", "" + (e.getMessage() != null ? e.getMessage() : "failed at some point"));
		}
		try {
			isr.close();
		} catch(Exception e) {
			Crashlytics.logException(e);
			
			Log.i("NMEA_CLOSE_EXCEPTION", "" + (e.getMessage() != null ? e.getMessage() : "failed at some point"));
		}
		try {
			in.close();
		} catch(Exception e) {
			Crashlytics.logException(e);
			
			Log.i("NMEA_CLOSE_EXCEPTION", "" + (e.getMessage() != null ? e.getMessage() : "failed at some point"));
		}
		try {
			socket.close();
		} catch(Exception e) {
			Crashlytics.logException(e);
			
			Log.i("NMEA_CLOSE_EXCEPTION", "" + (e.getMessage() != null ? e.getMessage() : "failed at some point"));
		}
		
		isRunning.set(false);
		Log.i("NMEA THREAD", "Thread ended");
	}
	
}
