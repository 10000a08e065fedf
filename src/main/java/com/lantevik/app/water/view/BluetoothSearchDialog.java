/*
 * Builds the device list from three sources that all go through add(): first the paired devices,
 * then classic discovery results from the broadcast receiver, then BLE scan results. add() keeps
 * only named devices it has not listed yet, so list order matches adapter positions. A tap stops
 * both scans and then connects, records the device, or starts pairing; in the pairing case the
 * bonding field links the later bond broadcast back to that choice. The receiver and the scans
 * start in onCreateView and end in onDestroyView, and both steps are skipped when the device has
 * no Bluetooth adapter.
 */
package com.lantevik.app.water.view;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.ble.BleClient;
import com.lantevik.app.water.bluetooth.BluetoothServer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.databinding.DialogBluetoothSearchResultBinding;
import com.lantevik.app.water.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices and those found by a classic and a BLE scan. A BLE rod is
 * connected over GATT at once; any other device becomes the Bluetooth server's device, paired
 * first when needed, and the listener is told to start the connection.
 */
@SuppressLint("MissingPermission")
public class BluetoothSearchDialog extends BaseDialogFragment {
    /**
     * Null or empty falls back to the generic Bluetooth string in onCreateView.
     */
    private final String title;
    /**
     * May be null, as with the no-argument constructor; chosen() then skips onSwitch.
     */
    private final Listener listener;
    /**
     * Rows in adapter order; entries are only appended, so a row's position never changes while
     * the dialog lives.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private DialogBluetoothSearchResultBinding binding;
    /**
     * Set only in pick() just before createBond(); a bond broadcast continues to chosen() only for
     * this device and only once it reports BOND_BONDED.
     */
    private BluetoothDevice bonding;

    public interface Listener {
        void onSwitch();
    }

    /**
     * Fragments are re-created through a public no-argument constructor; after that the title
     * falls back to the default and no listener is called.
     */
    public BluetoothSearchDialog() {
        this(null, null);
    }

    public BluetoothSearchDialog(String title, Listener listener) {
        this.title = title;
        this.listener = listener;
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The device is read at bind time and captured by the click lambda, so a tap picks the
            // row's own device even after later inserts.
            BluetoothDevice device = devices.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(device.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(device.getAddress());
            holder.itemView.setOnClickListener(v -> pick(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The filter registers only ACTION_FOUND and ACTION_BOND_STATE_CHANGED, so the else
            // branch sees only bond changes; a missing bond state counts as BOND_NONE and is
            // ignored.
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                add(device);
            } else if (device != null && device.equals(bonding)
                    && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
                chosen(device);
            }
        }
    };

    private final ScanCallback bleCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // BLE scans report the same device many times; add() drops the repeats.
            add(result.getDevice());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bluetooth_search_result, container, false);
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.bluetooth) : title);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvList.setAdapter(adapter);
        // Without an adapter the list stays empty and nothing is registered or started, which is
        // why pick() and stopScan() may use the adapter without a null check.
        if (bluetoothAdapter != null) {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                add(device);
            }
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            requireContext().registerReceiver(receiver, filter);
            // Discovery and the BLE scan run at once and fill the same list.
            bluetoothAdapter.startDiscovery();
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.startScan(bleCallback);
            }
        }
        return binding.getRoot();
    }

    private void add(BluetoothDevice device) {
        // Equal BluetoothDevice objects share an address, so the same rod found by discovery and
        // by the BLE scan gets one row; unnamed devices never show.
        if (device != null && !TextUtils.isEmpty(device.getName()) && !devices.contains(device)) {
            devices.add(device);
            // The new row is the last one, e.g. the third device added goes in at position 2.
            adapter.notifyItemInserted(devices.size() - 1);
        }
    }

    private void stopScan() {
        // Android advises ending discovery before connecting or bonding, because discovery slows
        // both down.
        bluetoothAdapter.cancelDiscovery();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(bleCallback);
        }
    }

    private void pick(BluetoothDevice device) {
        stopScan();
        // The name alone decides the path; a BLE rod never pairs or becomes the server's device
        // here.
        if (BleClient.isBleDevice(device.getName())) {
            BleClient.getInstance().connect(requireContext(), device);
            dismiss();
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            chosen(device);
        } else {
            // Set before createBond() so the bond broadcast, which may come quickly, finds the
            // match.
            bonding = device;
            device.createBond();
        }
    }

    /**
     * An instrument is named after its model; the SY family never reports it, and the client
     * picks the SY handshake only by the model known before it connects.
     */
    private void chosen(BluetoothDevice device) {
        // A name with no known mode leaves the stored mode untouched, so the previous mode stays
        // in force.
        if (!DeviceModeMapConfig.getMode(device.getName()).isEmpty()) {
            IApplication.getApplication().setDeviceMode(device.getName());
            PreferencesUtils.getInstance().setDeviceMode(device.getName());
        }
        // Dismissed before onSwitch, so the listener acts with the dialog already closing and the
        // server's device already set.
        BluetoothServer.setmDevice(device);
        dismiss();
        if (listener != null) {
            listener.onSwitch();
        }
    }

    @Override
    public void onDestroyView() {
        // The same adapter check as onCreateView keeps unregister paired with register;
        // unregistering a receiver that was never registered would throw.
        super.onDestroyView();
        if (bluetoothAdapter != null) {
            stopScan();
            requireContext().unregisterReceiver(receiver);
        }
    }
}
