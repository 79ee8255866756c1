/*
 * Drives a Bluetooth GPS settings panel built from views found in a layout the caller supplies: a
 * connect button, a refresh button with a progress bar, and a spinner of device names. setState
 * switches visibility and labels for one of four states and stores that state. The button
 * listeners pass the stored state to an onUiListener, which decides what a tap means.
 * getSelectedDevice reads the device at the spinner's selected position from a list kept alongside
 * the adapter's names.
 */
package lt.bratero.fieldsareameasure.views.components.gps;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.R;

public class ButtonHelperGps {

    public static final int STATE_DISCONNECTED = 0x00;
    public static final int STATE_REFRESHING = 0x01;
    public static final int STATE_CONNECTING = 0x02;
    public static final int STATE_CONNECTED = 0x03;


    private Context ctx;
    private LinearLayout buttonConnect;
    private LinearLayout buttonRefresh;
    private ProgressBar progressRefreshing;
    private ImageView connectDrawable;
    private Spinner devices;
    /**
     * Devices in the order their names were added to devicesAdapter; getSelectedDevice indexes
     * this list with the spinner position.
     */
    private List<BluetoothDevice> pairedDevices;
    private ArrayAdapter<String> devicesAdapter;
    private TextView connectText;
    private ButtonHelperGps.onUiListener onUiInteraction;

    private int state;

    public ButtonHelperGps(Context ctx, View holderView)
    {
        this.ctx = ctx;
        state = STATE_DISCONNECTED;
        initViews(holderView);
    }

    private void initViews(View holderView)
    {
        buttonConnect = (LinearLayout) holderView.findViewById(R.id.button_connect);
        buttonRefresh = (LinearLayout) holderView.findViewById(R.id.button_refresh);
        progressRefreshing = (ProgressBar) holderView.findViewById(R.id.refresh_indeterminate);
        connectDrawable = (ImageView) holderView.findViewById(R.id.connect);
        devices = (Spinner) holderView.findViewById(R.id.paired_devices);
        connectText = (TextView) holderView.findViewById(R.id.connect_text);

        pairedDevices = new ArrayList<>();
        devicesAdapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, new ArrayList<>());
        devicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        devices.setAdapter(devicesAdapter);

        // With no listener set, taps do nothing. The state passed on is the one stored by the last
        // successful setState call.
        buttonConnect.setOnClickListener((UI) -> {
            if( onUiInteraction != null)
                onUiInteraction.onClickConnect(state);
        });
        buttonRefresh.setOnClickListener((UI) -> {
            if( onUiInteraction != null)
                onUiInteraction.onClickRefresh(state);
        });
    }

    /**
     * Decide what to show in this helper.
     *
     * Keeps track of states also.
     *
     * @param state should represent a list of {@link ButtonHelperGps} states.
     */
    public void setState(int state)
    {
        // The order of calls matters because setRefreshing runs last and overrides what
        // setRefreshVisible set for the progress bar and refresh button. For example, in
        // STATE_DISCONNECTED, setRefreshVisible(true) shows the progress bar, then
        // setRefreshing(false) hides it again and keeps the refresh button shown.
        switch (state){
            case STATE_DISCONNECTED:
                setRefreshVisible(true);
                toggleConnectionDrawable(false);
                setRefreshing(false);
                // Only the disconnected state runs refreshItemState, which puts a placeholder
                // label into an empty device list.
                refreshItemState();
                break;
            // Shows the progress bar in place of the refresh button and disables the connect
            // button until a later state call.
            case STATE_REFRESHING:
                setRefreshVisible(true);
                toggleConnectionDrawable(false);
                setRefreshing(true);
                break;
            // Device spinner and progress bar end up hidden. setRefreshing(false) shows the
            // refresh button again and enables the connect button, which carries the disconnect
            // label.
            case STATE_CONNECTING:
                setRefreshVisible(false);
                toggleConnectionDrawable(true);
                setRefreshing(false);
                break;
            case STATE_CONNECTED:
                setRefreshVisible(false);
                toggleConnectionDrawable(true);
                setRefreshing(false);
                break;
            default:
                throw new IllegalArgumentException("Wrong state is given("+String.valueOf(state)+")" );
        }

        this.state = state;
    }

    /**
     * Clears all the adapters data.
     */
    public void clearAdapter(){
        // Both lists are cleared together, so spinner positions and pairedDevices stay aligned.
        pairedDevices.clear();
        devicesAdapter.clear();
        devicesAdapter.notifyDataSetChanged();
    }

    /**
     * Listener that listens for user interaction with the ButtonHelper
     */
    public void setOnUiInteraction(ButtonHelperGps.onUiListener listener)
    {
        onUiInteraction = listener;
    }

    public void toggleConnectionDrawable(boolean isConnected)
    {
        if(!isConnected){
            connectDrawable.setImageResource(R.drawable.ic_bluetooth_searching_white_24dp);
            connectText.setText(R.string.settings_gps_connect_btn);
        } else {
            connectDrawable.setImageResource(R.drawable.ic_bluetooth_disabled_white_24dp);
            connectText.setText(R.string.settings_gps_disconnect_btn);
        }
    }

    /**
     * When the adapter is empty, a placeholder label is added to the adapter only, not to
     * pairedDevices, and the spinner is disabled so the placeholder cannot be chosen. A non-empty
     * adapter just re-enables the spinner.
     */
    public void refreshItemState() {
        if(devicesAdapter.getCount() == 0) {
            devicesAdapter.add(ctx.getString(R.string.settings_gps_no_device_label));
            devicesAdapter.notifyDataSetChanged();
            devices.setEnabled(false);
        } else {
            devices.setEnabled(true);
        }
    }

    public void setRefreshing(boolean refreshing)
    {
        progressRefreshing.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        buttonRefresh.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        buttonConnect.setEnabled(!refreshing);
    }

    public void setRefreshVisible(boolean visible){
        progressRefreshing.setVisibility(visible ? View.VISIBLE : View.GONE);
        buttonRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
        devices.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    public void addBluetoothDevice(BluetoothDevice temp)
    {
        // Null devices and devices already in the list by equals are ignored, so repeated
        // discovery results add each device once.
        if(temp == null || pairedDevices.contains(temp))
            return;

        pairedDevices.add(temp);
        String name = null;

        // The label falls back from the device name to its address, then to a generic unidentified
        // label when both are empty.
        if(!TextUtils.isEmpty(temp.getName())){
            name = temp.getName();
        } else {
            name = temp.getAddress();
        }

        if(TextUtils.isEmpty(name)) {
            name = ctx.getString(R.string.settings_gps_unidentified_label);
        }
        devicesAdapter.add(name);
        devicesAdapter.notifyDataSetChanged();
    }

    public BluetoothDevice getSelectedDevice()
    {
        // Returns null when no device has been added; otherwise the spinner's selected position
        // picks from pairedDevices.
        if(pairedDevices != null && pairedDevices.size() > 0 )
            return pairedDevices.get(devices.getSelectedItemPosition());
        else
            return null;

    }


    public interface onUiListener {
        void onClickConnect(int state);
        void onClickRefresh(int state);
    }
}
