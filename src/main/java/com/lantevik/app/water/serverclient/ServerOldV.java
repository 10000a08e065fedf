/*
 * Dispatches a one-byte command code to the serial or Bluetooth command wrapper, chosen by the
 * connect type saved in preferences. The work runs on the shared business thread pool. As a
 * result, sendCmd returns before anything is sent, and results reach the caller only through the
 * IClientMessage callback.
 */
package com.lantevik.app.water.serverclient;

import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.bluetooth.BluetoothClient;
import com.lantevik.app.water.serialport.SerialPortClient;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.PreferencesUtils;

public class ServerOldV {

    private static String TAG = ServerOldV.class.getSimpleName();

    /**
     * Maps 0x32 to writing the conversion time from args, 0x60 to checking channels, 0x68 to
     * updating channels, 0x12 to reading the model and 0x62 to reading data; args is used only by
     * 0x32.
     */
    public static void sendCmd(BaseClient baseClient, byte cmd, byte[] args, IClientMessage clientMessage) {

        // Read once on the calling thread and captured by the task, so a change to the preference
        // after this point does not affect this command.
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "sendCmd current - connectType = " + connectType);

        BizThreadPoolUtils.execute(new Thread(new Runnable() {
            @Override
            public void run() {
                // A code outside the five cases falls through silently: nothing is sent and no
                // callback fires.
                switch (cmd) {
                    case 0x32:
                        // "0" selects serial and any other value Bluetooth; baseClient must then
                        // be the matching subclass, or the cast throws inside the pool task rather
                        // than in the caller.
                        if (connectType.equals("0")) {//串口
                            SerialPortClient serialPortClient = (SerialPortClient) baseClient;
                            // A new wrapper per call holds only the client reference, so no state
                            // is carried between commands.
                            SerialPortClientOldV oldV = new SerialPortClientOldV(serialPortClient);
                            oldV.writeConversionTime(clientMessage, args);
                        } else {//蓝牙模式
                            BluetoothClient bluetoothClient = (BluetoothClient) baseClient;
                            BluetoothClientOldV oldV = new BluetoothClientOldV(bluetoothClient);
                            oldV.writeConversionTime(clientMessage, args);
                        }
                        break;
                    case 0x60:
                        if (connectType.equals("0")) {//串口
                            SerialPortClient serialPortClient = (SerialPortClient) baseClient;
                            SerialPortClientOldV oldV = new SerialPortClientOldV(serialPortClient);
                            oldV.checkChannel(clientMessage);
                        } else {//蓝牙模式
                            BluetoothClient bluetoothClient = (BluetoothClient) baseClient;
                            BluetoothClientOldV oldV = new BluetoothClientOldV(bluetoothClient);
                            oldV.checkChannel(clientMessage);
                        }
                        break;
                    case 0x68:
                        if (connectType.equals("0")) {//串口
                            SerialPortClient serialPortClient = (SerialPortClient) baseClient;
                            SerialPortClientOldV oldV = new SerialPortClientOldV(serialPortClient);
                            oldV.updateChannel(clientMessage);
                        } else {//蓝牙模式
                            BluetoothClient bluetoothClient = (BluetoothClient) baseClient;
                            BluetoothClientOldV oldV = new BluetoothClientOldV(bluetoothClient);
                            oldV.updateChannel(clientMessage);
                        }
                        break;
                    // With any connect type other than "0", this code sends nothing and no
                    // callback is invoked.
                    case 0x12:
                        // 读取型号仅支持串口
                        if (connectType.equals("0")) {//串口
                            SerialPortClient serialPortClient = (SerialPortClient) baseClient;
                            SerialPortClientOldV oldV = new SerialPortClientOldV(serialPortClient);
                            oldV.readModel(clientMessage);
                        }
                        break;
                    case 0x62:
                        if (connectType.equals("0")) {//串口
                            SerialPortClient serialPortClient = (SerialPortClient) baseClient;
                            SerialPortClientOldV oldV = new SerialPortClientOldV(serialPortClient);
                            oldV.readData(clientMessage);
                        } else {//蓝牙
                            BluetoothClient bluetoothClient = (BluetoothClient) baseClient;
                            BluetoothClientOldV oldV = new BluetoothClientOldV(bluetoothClient);
                            oldV.readData(clientMessage);
                        }
                        break;
                }
            }
        }));

    }

}
