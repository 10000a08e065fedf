/*
 * Manages a single Bluetooth LE GATT connection to a device, shared through a lazily created
 * singleton. connect or connectLastDevice opens the link. The gatt callback then discovers
 * services, picks the write characteristic and subscribes to notifying ones. Only after that does
 * it mark the client connected and tell each registered listener. send writes request frames to
 * the chosen characteristic and remembers the listener passed with it, and incoming notifications
 * are decoded by BleResp and delivered to that remembered listener alone, while connection events
 * go to the listener list, copied under a lock before each broadcast.
 */
package com.lantevik.app.water.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BleClient {
    public static final String TAG = BleClient.class.getSimpleName();
    /**
     * Listeners for connection changes only; replies to requests go to currentLinstener instead.
     */
    private ArrayList<BleClientListener> mListeners = new ArrayList<>();
    private BluetoothGatt bluetoothGatt;
    private BleClient() { }
    /**
     * Double-checked locking: volatile makes a fully built instance visible to other threads, and
     * the second null check inside the lock stops two threads that both saw null from creating two
     * clients.
     */
    private static volatile BleClient instance=null;
    public static BleClient getInstance() {
        if(instance==null){
            synchronized (BleClient.class){
                if(instance==null){
                    instance=new BleClient();
                }
            }
        }
        return instance;
    }
    /**
     * Returns true when the device has a Bluetooth adapter at all; it does not check whether
     * Bluetooth is switched on.
     */
    public static boolean isSupportBLE(Context context){
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if(adapter==null){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Matches by substring: each key of DeviceModeMapConfig.deviceModeMap found anywhere in name
     * is looked up, and the name counts only if that key maps to "ADMT-ROD" or
     * "GOLDEN_ROD_MULTIPLE". For example, if a key "XY" mapped to "ADMT-ROD", the name "XY-01"
     * gives true, and a name containing no key gives false. A null name throws on contains.
     */
    public static boolean isBleDevice(String name){
        Set<String> keys = DeviceModeMapConfig.deviceModeMap.keySet();
        for (String key : keys) {
            if (name.contains(key)){
                if("ADMT-ROD".equals(DeviceModeMapConfig.deviceModeMap.get(key))
                || "GOLDEN_ROD_MULTIPLE".equals(DeviceModeMapConfig.deviceModeMap.get(key))){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Set true only after services are discovered successfully and false on disconnect, so it
     * means ready to send rather than link up.
     */
    private boolean connectStatus=false;
    public boolean isConnected(){
        return connectStatus;
    }
    /**
     * Needs both the stored connect type "3" and a live connection; either one alone gives false.
     */
    public boolean isUsingBle(){
        return "3".equals(PreferencesUtils.getInstance().getConnectType()) && connectStatus;
    }
    /**
     * Any earlier gatt is closed and its state reset first, so at most one GATT client is open,
     * but listeners are not told about that closing. autoConnect is false, so the system makes a
     * direct attempt to this device instead of waiting for it to appear.
     */
    public void connect(Context context,BluetoothDevice device){
        if(bluetoothGatt!=null){
            bluetoothGatt.close();
            connectStatus=false;
            mWriteCharacteristic=null;
        }
        bluetoothGatt = device.connectGatt(context, false, gattCallback);
    }

    /**
     * Listeners are notified here, and only when the client had reported connected, so a link that
     * never finished discovery raises no event. The gatt field is kept, so getAddress still
     * returns this device's address afterwards.
     */
    public void disConnect(){
        if(bluetoothGatt!=null){
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            mWriteCharacteristic=null;
            if(connectStatus){
                connectStatus=false;
                for(BleClientListener listener : snapshotListeners()){
                    listener.connectChange(bluetoothGatt.getDevice(),connectStatus);
                }
            }
        }
    }
    /**
     * Returns null before the first connect, otherwise the address of the most recent gatt, even
     * after disconnect.
     */
    public String getAddress(){
        String address=null;
        if(bluetoothGatt!=null){
            address=bluetoothGatt.getDevice().getAddress();
        }
        Log.d(TAG,"getAddress:"+address);
        return address;
    }
    /**
     * Reconnects to the address saved by onServicesDiscovered; nothing happens without an adapter
     * or a saved address. getRemoteDevice throws IllegalArgumentException for a string that is not
     * a valid Bluetooth address.
     */
    public void connectLastDevice(Context context){
        if(!isSupportBLE(context)){
            return;
        }
        String bleAddress = PreferencesUtils.getInstance().getBLEBoundDeivce();
        if(bleAddress==null || bleAddress.isEmpty()){
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(bleAddress);
        BleClient.getInstance().connect(context,device);
    }
    /**
     * connectGatt is given no handler, so these callbacks run on a Binder thread rather than the
     * main thread, and listeners get connectChange and reply callbacks off the UI thread.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG,"newState CONNECTED:"+newState);
            String address = gatt.getDevice().getAddress();
            Log.d(TAG,"device getAddress:"+address);
            // Link up only starts service discovery; connectStatus stays false until
            // onServicesDiscovered succeeds. The status argument is not checked, and states other
            // than connected and disconnected are only logged.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {//断开连接
                connectStatus=false;
                {
                    for(BleClientListener listener : snapshotListeners()){
                        listener.connectChange(gatt.getDevice(),connectStatus);
                    }
                }
            }
        }
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // A failed discovery leaves the client not connected and raises no event.
            if(status==BluetoothGatt.GATT_SUCCESS){
                //发现双方连接
                BluetoothDevice device =  gatt.getDevice();
                // Saving the address here is what lets connectLastDevice reconnect later.
                PreferencesUtils.getInstance().setBLEBoundDeivce(device.getAddress());
                // Asks for a 500-byte MTU; the size actually granted shows only in the
                // onMtuChanged log.
                gatt.requestMtu(500);
                //获取服务
                List<BluetoothGattService> characteristics = gatt.getServices();
                for(BluetoothGattService service : characteristics){
                    //获取特征值
                    List<BluetoothGattCharacteristic> characteristics1 = service.getCharacteristics();
                    for(BluetoothGattCharacteristic chra : characteristics1){

                        int properties = chra.getProperties();
                        // The whole property mask is compared, so a characteristic matches only
                        // when it carries exactly one of these flags; one with WRITE and NOTIFY
                        // together falls to default and is skipped. If several pure write
                        // characteristics exist, the last one scanned wins.
                        switch (properties) {
                            //写入的属性
                            case BluetoothGattCharacteristic.PROPERTY_WRITE:
                                mWriteCharacteristic = chra;
                            break;
                            case BluetoothGattCharacteristic.PROPERTY_NOTIFY:
                                //注册订阅该特征值
                                boolean isnotifi = gatt.setCharacteristicNotification(chra, true);
                                // 0x2902 is the standard Client Characteristic Configuration
                                // descriptor: setCharacteristicNotification only enables delivery
                                // locally, and writing ENABLE_NOTIFICATION_VALUE to it asks the
                                // device to start sending.
                                BluetoothGattDescriptor cccd = chra.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                if(cccd!=null){
                                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    gatt.writeDescriptor(cccd);
                                }
                                Log.d(TAG,"isnotifi:"+isnotifi);
                                break;
                            case BluetoothGattCharacteristic.PROPERTY_READ://读
                                break;
                            default:
                                continue;
                        }
                    }
                }
                // Marked connected after the scan even when no write characteristic was found, in
                // which case send writes nothing later.
                connectStatus=true;
                for(BleClientListener listener : snapshotListeners()){
                    listener.connectChange(gatt.getDevice(),connectStatus);
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.d(TAG, "onDescriptorWrite:" + ByteUtils.toHexString(descriptor.getValue()));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.d(TAG,"onDescriptorRead:"+ByteUtils.toHexString(descriptor.getValue()));
        }
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] data = characteristic.getValue();
            Log.d(TAG,"onCharacteristicChanged:"+ByteUtils.toHexString(data));
            // Replies go to currentLinstener, the listener from the latest send call, not to
            // mListeners; a notification before any send passes null, and BleResp then does only
            // its listener-free work.
            BleResp.analysisMsg(data,currentLinstener);
        }
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.d(TAG,"onCharacteristicRead:"+ByteUtils.toHexString(characteristic.getValue()));
        }
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.d(TAG,"onCharacteristicWrite:"+ByteUtils.toHexString(characteristic.getValue()));
        }



        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.d(TAG,"mtu:"+mtu);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            Log.d(TAG,"onPhyRead:"+status);
        }
    };
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /**
     * Written by send on the caller's thread and read on the callback thread when a notification
     * arrives.
     */
    private BleClientListener currentLinstener=null;
    /**
     * A null listener keeps the previous reply listener. Without a write characteristic the buffer
     * is only logged. The result of writeCharacteristic is not checked, so the caller gets no
     * signal if the stack rejects the write.
     */
    public void send(byte[] buffer,BleClientListener listener){
        if(listener!=null){
            currentLinstener=listener;
        }
        Log.d(TAG,"buffer.array:"+ByteUtils.toHexString(buffer));
        Log.d(TAG,"mWriteCharacteristic:"+mWriteCharacteristic);
            if (mWriteCharacteristic != null) {
                mWriteCharacteristic.setValue(buffer);
                bluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
    }
    /**
     * contains uses equals, so adding the same listener twice keeps one entry.
     */
    public void addListener(BleClientListener listener){
        if(mListeners!=null) {
            synchronized (mListeners) {
                if(!mListeners.contains(listener)) {
                    mListeners.add(listener);
                }
            }
        }
    }
    /**
     * Broadcasts iterate over this copy, so a listener may add or remove listeners inside
     * connectChange without a ConcurrentModificationException, and the lock is not held while
     * callbacks run.
     */
    private List<BleClientListener> snapshotListeners(){
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }
    public void removeListener(BleClientListener listener){
        if(mListeners!=null) {
            synchronized (mListeners) {
                mListeners.remove(listener);
            }
        }
    }
    public void clearListener(){
        if(mListeners!=null) {
            synchronized (mListeners) {
                mListeners.clear();
            }
        }
    }
}
