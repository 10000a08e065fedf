/*
 * Builds request frames for the BLE device and sends them through the BleClient singleton with the
 * listener that should get the reply. Most requests are built from the static respose, which
 * BleResp stores only after a mode reply (0x12) with a recognised device mode; until then those
 * methods return without sending. getMode therefore has to come first: it builds its frame by hand
 * with zeroed device fields, and the heartbeat uses its own fixed header.
 */
package com.lantevik.app.water.ble;

import android.util.Log;

import com.lantevik.app.water.TcpServer.request.CheckChannelReq;
import com.lantevik.app.water.TcpServer.request.HeartbeatReq;
import com.lantevik.app.water.TcpServer.request.MeasureRodReq;
import com.lantevik.app.water.TcpServer.request.ReadBatteryReq;
import com.lantevik.app.water.TcpServer.request.ReadDataRodBleReq;
import com.lantevik.app.water.TcpServer.request.ReadDataRodReq;
import com.lantevik.app.water.TcpServer.request.ReadParamReq;
import com.lantevik.app.water.TcpServer.request.SetParamRodReq;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;

public class BleReq {
    /**
     * Last accepted mode reply, passed to each request constructor to build the frame.
     */
    private static BaseRespose respose;
    public static void setRespose(BaseRespose respose){
        BleReq.respose=respose;
    }
    /**
     * Frame layout, 17 bytes: start 0xAA, 4 device bytes, total channels, channel count, channel
     * id, sampling mode, frame number, command 0x12, 4 parameter bytes, check byte 0xA5 and one
     * reserved byte; two CRC bytes are appended for 19 in all.
     */
    public static void getMode(BleClientListener listener) {
        ByteBuffer buffer = ByteBuffer.allocate(17);

        //开始
        buffer.put((byte)0xAA);
        //设备号
        buffer.put((byte)0);
        buffer.put((byte)0);
        buffer.put((byte)0);
        buffer.put((byte)0);
        //总通道数
        buffer.put((byte)0);
        //通道数量
        buffer.put((byte)0);
        //通道Id
        buffer.put((byte)0);
        //采样模式
        buffer.put((byte)0);
        //帧号
        buffer.put((byte)0);
        //命令类型
        buffer.put((byte)0x12);
        //参数
        buffer.put((byte)0);
        buffer.put((byte)0);
        buffer.put((byte)0);
        buffer.put((byte)0);
        //校验位
        buffer.put((byte)0xA5);

        //保留字段
        buffer.put((byte)0);


        // array() returns the whole backing array whatever the position, so header holds all 17
        // bytes and flip does not change it.
        buffer.flip();
        byte[] header = buffer.array();
        byte[] array = new byte[header.length+2];
        for(int i=0;i<header.length;i++){
            array[i]=header[i];
        }

        // The CRC covers all 17 header bytes, and its two bytes are stored in reverse of the order
        // getCRC returns them: crc[1] first, crc[0] last.
        byte[] crc = ByteUtils.getCRC(header);
        array[array.length-2]=crc[1];
        array[array.length-1]=crc[0];
        Log.d("sss","getMode Array:"+ByteUtils.toHexString(array));
        // Sent even before any respose exists, since the reply to this request is what sets it.
        BleClient.getInstance().send(array,listener);
    }

    public static void setParamReq(byte[] param,BleClientListener listener){
        if(respose==null){
            return;
        }
        SetParamRodReq req = new SetParamRodReq(respose,param);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }

    public static void readParamReq(BleClientListener listener){
        if(respose==null){
            return ;
        }
        ReadParamReq req = new ReadParamReq(respose);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }
    public static void readBatteryReq(BleClientListener listener){
        if(respose==null){
            return;
        }
        ReadBatteryReq req = new ReadBatteryReq(respose);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }
    /**
     * Sends a ReadDataRodReq whose single parameter byte is 0x00.
     */
    public static void delectMeasuereData(BleClientListener listener) {
        if(respose==null){
            return;
        }
        byte[] param = new byte[]{(byte)0x00};
        ReadDataRodReq req = new ReadDataRodReq(respose,param);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }
    public static void sendHeartBeat(BleClientListener listener){
        // A local header shadows the static respose, so heartbeats can be sent before getMode
        // succeeds; device number, channel fields and parameters are fixed constants.
        BaseRespose respose=new BaseRespose();
        byte[] deviceId = new byte[]{0x30,0x4a,0x35,0x36};
        respose.setDeviceNo(deviceId);
        respose.setTotalChannelCount((byte)0x00);
        respose.setChannelCount((byte)0x00);
        respose.setChannelId((byte)0x00);
        respose.setMeasureType((byte)0x00);
        respose.setSamplingModel((byte)0x00);
        respose.setCmdParm(new byte[]{0x00, 0x00, 0x00, 0x00});
        HeartbeatReq req = new HeartbeatReq(respose);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }

    public static void checkChannel(BleClientListener listener) {
        if(respose==null){
            return;
        }
        CheckChannelReq req = new CheckChannelReq(respose);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }
    public static void measureReq(byte[] param,BleClientListener listener) {
        if(respose==null){
            return;
        }
        MeasureRodReq req = new MeasureRodReq(respose,param);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }
    public static void readMeasureDataReq(byte[] param,BleClientListener listener) {
        if(respose==null){
            return;
        }
        // Uses ReadDataRodBleReq, whereas delectMeasuereData builds a ReadDataRodReq.
        ReadDataRodBleReq req = new ReadDataRodBleReq(respose,param);
        byte[] byteValue = req.getByte();
        BleClient.getInstance().send(byteValue,listener);
    }
    public static void sendParams(byte ascii, byte[] bytes) {
    }
}
