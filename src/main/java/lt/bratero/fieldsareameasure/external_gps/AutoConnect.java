/*
 * Holds the pieces for Bluetooth receiver detection: a task that cancels adapter discovery, a task
 * that reruns the availability check, and a broadcast receiver. unregister takes down both the
 * receiver and any pending scheduled check.
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

public class AutoConnect 
{
	private BluetoothAdapter mBluetoothAdapter;
	private Context context;
	private ImageView bluetoothIcon;
	
	public AutoConnect(Context context, ImageView bluetoothIcon)
	{
		this.context = context;
		this.bluetoothIcon = bluetoothIcon;
	}

	/**
	 * Any exception from cancelDiscovery is printed and swallowed, so a posted cancel cannot crash
	 * the thread that runs it.
	 */
	private Runnable cancelDeviceDetection = new Runnable() {
	    @Override
	    public void run() {
	    	try
	    	{
	    		mBluetoothAdapter.cancelDiscovery();
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
	};
	private Handler discoveryHandler;

	private Handler discoveryWatcher;

	/**
	 * Posting this task reruns the availability check; unregister removes it from discoveryWatcher
	 * so no check fires after teardown.
	 */
	private Runnable scheduleDeviceDetection = new Runnable() {
	    @Override
	    public void run() {
	    	checkForAvailableBluetooth();
	    }
	};

	private final BroadcastReceiver myBluetoothReceiver = new BroadcastReceiver()
	{
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	
	    }
	};
	/**
	 * Each step has its own try, so a failure in the first still lets the second run.
	 * unregisterReceiver throws IllegalArgumentException when the receiver is not registered. Both
	 * failures are ignored, so repeated calls do not throw.
	 */
	public void unregister()
	{
		try{
			context.unregisterReceiver(myBluetoothReceiver);
		}catch(IllegalArgumentException e){}
		try{
			discoveryWatcher.removeCallbacks(scheduleDeviceDetection);
		}catch(Exception e){}
	}

	public void checkForAvailableBluetooth() {
	}
}
