/*
 * Fills each bound-device row with a visible selector checked from the item, a display name
 * derived from the device model, the raw model string, an identifier and the update time.
 */
package com.lantevik.app.water.adapter;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.m.BindDevice;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 绑定设备列表 Adapter
 */
public class DeviceAdapter extends BaseQuickAdapter<BindDevice, BaseViewHolder> {

    public DeviceAdapter() {
        super(R.layout.item_binding_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindDevice item) {
        // The ID column falls back to the MAC address only when getDeviceId returns null; an empty
        // ID is shown as it is.
        helper.setVisible(R.id.rbSelect, true)
                .setChecked(R.id.rbSelect, item.isSelect())
                .setText(R.id.tvName, DeviceModelUtils.getShowNameString(helper.itemView.getContext(), item.getDeviceModel()))
                .setText(R.id.tvDeviceType, item.getDeviceModel())
                .setText(R.id.tvDeviceId,item.getDeviceId() != null ? item.getDeviceId() : item.getMacAddress() )
                .setText(R.id.tvTime, item.getUpdateDate());
    }
}
