/*
 * Runs a timed channel test over the USB clients and shows one result cell per sampling channel in
 * a five-column grid. check() starts a 200 ms RxJava interval on the io scheduler that sends
 * command 48 for one channel per step. The reply callback advances curChannelId, which lets the
 * next tick move on, and an error rewinds lastChannelId so the same channel is sent again. Each
 * reply is parsed in dataHandle and posted to mHandler, which fills the matching cell and flags
 * readings below minThreshold. When every channel has answered a completion tip appears; if the
 * ticks run out first a timeout tip appears instead.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.adapter.ChanelCheckAdapter;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.databinding.DialogChannelCheckNewZnBinding;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.usbsever.UsbClient;
import com.lantevik.app.water.usbsever.UsbServerZn;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.ToastUtil;
import com.lantevik.app.water.widget.listDailog.ListItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChannelCheckNewZnDialog extends BaseDialogFragment implements View.OnClickListener{
    public static float maxThreshold = 1.8f;//触发通道报警阈值

    private DialogChannelCheckNewZnBinding mBinding;
    private Listener listener = null;

    private ChanelCheckAdapter adapter;
    private ArrayList<ListItem> list = null;

    /**
     * Number of channels to test, read from the arguments in onCreateView; it sets both the number
     * of grid cells and the tick budget in check().
     */
    private int sampleChannelCnt = 1;//采样路数

    private Disposable checkDisposable;//检测通道定时任务
    /**
     * Channel most recently sent; a tick sends only when curChannelId is ahead of this, so each
     * channel has one request outstanding at a time.
     */
    private int lastChannelId = 0;//上一次测试的通道号
    /**
     * 1-based channel under test; the reply callback increments it, and a value above
     * sampleChannelCnt means every channel has answered.
     */
    private int curChannelId = 0;//当前正在测试的通道号
    private boolean isChecking;//设备正在检测通道中
    /**
     * A reading is flagged when it is finite and strictly below this, e.g. 1.65 is flagged and
     * 1.70 is not.
     */
    private float minThreshold;//低于该值时标记通道

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ChannelCheckNewZnDialog() {
        mBinding = null;
        listener = null;

        list = null;

        sampleChannelCnt = 1;

        lastChannelId = 0;
        curChannelId = 0;
        isChecking = false;

        minThreshold = 1.7f;
    }

    /**
     * Passes the channel count through the arguments bundle so onCreateView can read it back.
     */
    public static ChannelCheckNewZnDialog getInstance(int sampleChannelCnt){
        ChannelCheckNewZnDialog dialog = new ChannelCheckNewZnDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("sampleChannelCnt", sampleChannelCnt);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_channel_check_new_zn, container, false);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

        mBinding.rvChannel.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        adapter = new ChanelCheckAdapter();
        mBinding.rvChannel.setAdapter(adapter);

        list = new ArrayList<>();
        UsbClient usbClient = (UsbClient) DeviceClientContainer.deviceClientList.get(0);
        sampleChannelCnt = getArguments().getInt("sampleChannelCnt", 1);
        Log.d("sss", "sampleChannelCnt:" + sampleChannelCnt);
        // Creates one placeholder cell per channel showing "-" until its reading arrives; cell
        // index i holds channel i+1.
        for (int i = 0; i < sampleChannelCnt; i++) {
            //加入数据时需要把二查的byte数组对应的通道号减1,显示的是编号就是直接数组下标加1
            list.add(new ListItem("" + i, "-", false));
        }
        adapter.setNewData(list);

        // Testing starts as soon as the view is built, so isChecking is already true when the user
        // first sees the dialog.
        check();
        return mBinding.getRoot();
    }

    //设置尺寸
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Portrait uses 80% of the screen width by 50% of its height; landscape uses half the
        // width with a height of 0.88 of that, e.g. 1920x1080 gives 960x844.
        int width = (int)(dm.widthPixels*0.8);
        int height = (int)(dm.heightPixels*0.5);
        if(dm.widthPixels>dm.heightPixels){
            width = (int)(dm.widthPixels*0.5);
            height = (int)(width*0.88);
        }
        Window window = getDialog().getWindow();
        if(window!=null){
            window.setLayout(width,height);
        }
    }

    @Override
    public void onClick(View v) {
        if (isChecking){
            ToastUtil.showShortToast(R.string.detection_channel_check_tip);
            return;
        }
        if (v == mBinding.tvConfirm) {
            if (listener!=null){
                // Hands the cells to the listener; a selected cell marks a channel whose reading
                // fell below minThreshold.
                listener.onConfirmClick();
                listener.onFinish(adapter.getData());
            }
            dismiss();
        }else if (v == mBinding.tvCancel) {
            // The cancel button reruns the whole test from channel 1 instead of closing the
            // dialog.
            check();
        }else if (v == mBinding.ivClose) {
            dismiss();
        }
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    private void check(){
        // Resetting to 1 and 0 makes the first tick send channel 1.
        curChannelId = 1;
        lastChannelId = 0;
        isChecking = true;

        Observable.interval(0, 200, TimeUnit.MILLISECONDS)

                //每一路最多等待8个定时周期
                .take(sampleChannelCnt * 2 * 4L)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets onNext stop the interval early and lets
                        // onDetach stop it when the dialog leaves.
                        checkDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Guards the send loop against a zero or negative channel count.
                        if (sampleChannelCnt <= 0){
                            return;
                        }

                        //每只有上个定时接收到数据给了回调，检测下一路
                        if (curChannelId>lastChannelId) {
                            //向设备发送通道检测命令
                            lastChannelId = curChannelId;
                            for (BaseClient client : DeviceClientContainer.deviceClientList) {
                                Log.d("sss", "curChannelId>sampleChannelCnt:" + (curChannelId>sampleChannelCnt)+","+curChannelId+","+sampleChannelCnt);
                                // Once curChannelId passes the last channel, the interval is
                                // disposed and the completion tip is shown here, because a
                                // disposed interval never reaches onComplete.
                                if (curChannelId>=sampleChannelCnt+1 && checkDisposable!=null && !checkDisposable.isDisposed()){
                                    Log.d("sss", "finish");
                                    checkDisposable.dispose();
                                    checkNext();
                                    return;
                                }

                                UsbClient usbClient = (UsbClient) client;
                                byte[] param = new byte[1];
                                // Records the channel being queried on the client's response
                                // object before the command is sent.
                                usbClient.getRespose().setChannelId((byte) curChannelId);

                                Log.d("sss", "curChannelId:" + curChannelId);
                                // Sends command 48 for this channel to every client; replies and
                                // errors come back through iClientMessage.
                                UsbServerZn.sendCmd(usbClient, (byte) 48, param,
                                        iClientMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An interval failure only clears the busy flag; no tip is shown.
                        isChecking = false;
                    }

                    @Override
                    public void onComplete() {
                        Log.d("sss", "onComplete");
                        // Reached only when the tick budget ran out without disposal. A
                        // curChannelId still below count+1 means some channel never answered: with
                        // 3 channels, stopping at 2 shows the timeout tip. With a count of 0,
                        // take(0) completes at once and 1 is not below 1, so the completion tip
                        // shows.
                        if (curChannelId < sampleChannelCnt+1) {
                            //弹出连接提示框
                            Message message = new Message();
                            message.what = 40;
                            mHandler.sendMessage(message);
                        }else {
                            //弹出完成提示框
                            checkNext();
                        }

                        isChecking = false;
                    }
                });
    }

    private void checkNext(){
        // Shows the tip only while attached, because getString and the child fragment manager need
        // a host.
        if (isAdded()){
            TipDialog tipDialog = TipDialog.getInstance(getString(R.string.complete_channel_detection));
            tipDialog.setListener(new TipDialog.Listener() {
                @Override
                public void tipDialogClickOK() {

                }

                @Override
                public void tipDialogClickCancel() {

                }

                @Override
                public void tipDialogClickClose() {

                }
            });
            tipDialog.show(getChildFragmentManager(), "finish");
        }
        isChecking = false;
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Both message kinds read a bundle; for the timeout message it is empty, channelId
            // reads as 0 and case 40 does not use it.
            Bundle bundle = msg.getData();
            int channelId = bundle.getInt("channelId");
            switch (msg.what){
                case 1://测阻
                    Float ad = bundle.getFloat("ad");
                    // Example: a raw value of 2048 gives about 1.25, which is finite and below
                    // 1.7, so the cell is flagged.
                    boolean a = !Float.isNaN(ad)&&!Float.isInfinite(ad) && ad < minThreshold;
                    // Channels beyond the grid are dropped; the cell index is channelId-1 because
                    // channels are 1-based.
                    if ((channelId-1) < adapter.getData().size()){
                        ListItem item = adapter.getData().get(channelId-1);
                        // Two decimals, with any decimal comma from the locale turned into a dot.
                        item.setName(String.format("%.2f", ad).replace(",", "."));
                        item.setSelected(a);

                        adapter.notifyItemChanged(channelId-1);
                    }
                    break;
                case 40://测量超时
                    TipDialog.getInstance(getString(R.string.measure_timeout_check_connect))
                            .show(getChildFragmentManager(), "out");
                    break;
            }
        }
    };

    private IClientMessage iClientMessage = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient baseClient, byte[] data) {
            Log.d("sss", "onReciveData:" + curChannelId);
            // Advancing here is what lets the next tick send the following channel.
            curChannelId++;
            dataHandle((UsbClient) baseClient, data);
        }


        @Override
        public void onError(BaseClient baseClient, byte[] errData) {
            Log.d("sss", "onError:" + curChannelId);
            //出错之后让下一次定时重新发送当前通道
            super.onError(baseClient, errData);
            // Rewinding lastChannelId to one below curChannelId makes the next tick resend the
            // same channel.
            lastChannelId = curChannelId-1;
        }
    };

    private void dataHandle(UsbClient usbClient, byte[] msg){
        BaseRespose respose = new BaseRespose().responseZn(msg);
        float ad = 0;
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.setData(bundle);
        // Masking with 0xff reads the byte as unsigned, so 0xC8 becomes 200 rather than -56.
        int channelId = (respose.getChannelId()&0xff);
        //发送到主界面UI
        bundle.putInt("channelId", channelId);
        // Any other command leaves message.what at 0, which the handler's switch ignores.
        switch (respose.getCmd()){
            case 48:
                message.what = 1;
                //每一路的AD值
                byte state = respose.getParameter()[0];//路状态
                byte[] high = new byte[2];
                high[0] = respose.getParameter()[1];
                high[1] = respose.getParameter()[2];
                // Parameter bytes 1 and 2 form a big-endian raw value, e.g. 0x08 0x00 is 2048.
                float adPN = ByteUtils.bytesToIntBigEndian(high);
                // Scaled by 2.5/4095, so a raw 4095 maps to 2.5 and 2048 to about 1.25.
                ad = adPN * 2.5f / 4095.0f;
                Log.d("sss", "channelId:"+channelId+", ad:"+ad);
                bundle.putFloat("ad", ad);
                break;
            default:

                break;
        }

        // Posting to mHandler moves the cell update off the io thread onto the looper of the
        // thread that built the dialog.
        mHandler.sendMessage(message);
    }

    /**
     * Callbacks for the confirm button; onFinish receives the cell list in channel order.
     */
    public interface Listener {
        void onConfirmClick();
        void onFinish(List<ListItem> data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops further commands once the dialog leaves its host; without this the interval would
        // keep sending.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
    }
}
