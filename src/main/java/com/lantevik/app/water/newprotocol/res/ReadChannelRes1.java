/*
 * Response for the channel command; it keeps the payload bytes undecoded as its data, the same
 * array that response cut out of the frame.
 */
package com.lantevik.app.water.newprotocol.res;

public class ReadChannelRes1 extends BaseRes1<byte[]>{
    public ReadChannelRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        super(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
    }

    @Override
    protected byte[] parserData(byte[] data) {
        return data;
    }
}
