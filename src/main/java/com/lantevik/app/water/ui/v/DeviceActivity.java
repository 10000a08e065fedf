/*
 * Shows the user's bound devices in a list where one row can be selected, and binds or unbinds
 * devices through confirmation dialogs. The list is fetched from the device service on an IO
 * thread and delivered on the main thread into the adapter. Both binding and unbinding reload that
 * list on success, so the rows follow the server's state. The selection flags stored on the
 * adapter's items are the only link between a tap on a row and the unbind request. Every
 * subscription is added to the inherited disposable container.
 */
package com.lantevik.app.water.ui.v;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.DeviceAdapter;
import com.lantevik.app.water.databinding.ActivityDeviceBinding;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.call.SuccessCallBack;
import com.lantevik.app.water.network.response.BindDeviceReponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.services.DeviceService;
import com.lantevik.app.water.ui.m.BindDevice;
import com.lantevik.app.water.ui.vm.DeviceViewModel;
import com.lantevik.app.water.util.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeviceActivity extends AbstractBindActivity<ActivityDeviceBinding> implements View.OnClickListener {

    private final static String TAG = DeviceActivity.class.getSimpleName();
    /**
     * Supplies the device ids checked before binding and performs the bind request itself.
     */
    DeviceViewModel vm = new DeviceViewModel();

    DeviceAdapter adapter;

    /**
     * Returns true, and loadList and unBinding add their subscriptions to the inherited
     * mDisposables container.
     */
    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public ActivityDeviceBinding getViewBinding() {
        return ActivityDeviceBinding.inflate(getLayoutInflater());
    }

    /**
     * The adapter created here is used by initListeners and loadList, so it must exist before
     * either of them runs.
     */
    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(getString(R.string.device_binding));
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceAdapter();
        bindView.rvList.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(this);
        bindView.tvBind.setOnClickListener(this);
        bindView.tvUnbind.setOnClickListener(this);

        // Keeps at most one row selected. With three rows, tapping position 1 clears every flag
        // and then sets only item 1.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                     for ( int i = 0; i < DeviceActivity.this.adapter.getData().size(); i++) {
                         DeviceActivity.this.adapter.getData().get(i).setSelect(false);
                    }

                            DeviceActivity.this.adapter.getData().get(position).setSelect(true);
                            // A full refresh is needed because the flags of several rows may have
                            // changed, not just the tapped one.
                            DeviceActivity.this.adapter.notifyDataSetChanged();
                    }
            });
    }

    @Override
    public void initData() {
        loadList();
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so the adapter is only
     * touched on the UI thread.
     */
    private void loadList() {
        Disposable disposable = ServicesForHOST3.get(DeviceService.class).getBindingDevicceList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindDeviceReponse>() {
                    @Override
                    public void accept(BindDeviceReponse response) {
                        // Replaces the whole list, so a reload after binding or unbinding shows
                        // the server's current set of devices.
                        adapter.setNewData(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are logged and the progress indicator is dismissed. Only an
                        // HTTP error shows a dialog; any other error is silent.
                        throwable.printStackTrace();
                        progressDismiss();
                        if (throwable instanceof HttpException) {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });
        mDisposables.add(disposable);
    }

    /**
     * An empty id list from the view model means no connected device, so only a tip is shown;
     * otherwise the user must confirm before the bind request is made.
     */
    private void addBinding() {
        if (vm.getDeviceIds().isEmpty()) {
            DialogUtils.showTipDialog(this, getString(R.string.tips), getString(R.string.check_connect));
        } else {
            DialogUtils.showTipDialog(this, getString(R.string.tips), getString(R.string.binding_ask), new DialogUtils.IAiduDialogListener() {
                @Override
                public void onConfirmClick(View view) {
                    vm.addBinding(DeviceActivity.this, new SuccessCallBack() {
                        @Override
                        public void onSuccess(String res) {
                            // Shows the string returned by the bind call, then refreshes the list
                            // so the new device appears.
                            confirmBuilderDialog(res);
                            loadList();
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            progressDismiss();
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    });
                }

                @Override
                public void onCancelClick(View view) {

                }

                @Override
                public void onDismiss() {

                }
            });

        }
    }

    /**
     * Reads the target device from the adapter's selection flags rather than from the tapped view.
     */
    private void unBinding() {
        String deviceId = "";
        // The item listener keeps a single selected row, so stopping at the first match gives that
        // row; an empty id means nothing is selected.
        for (BindDevice device: adapter.getData()) {
            if (device.isSelect()) {
                deviceId = device.getId();
                break;
            }
        }
        if (deviceId.isEmpty()) {
            DialogUtils.showTipDialog(this, getString(R.string.tips), getString(R.string.select_a_device));
            return ;
        }
        // Copied into a final local because the anonymous dialog listener captures it.
        final String fDeviceId = deviceId;
        DialogUtils.showTipDialog(this, getString(R.string.tips), getString(R.string.unbinding_ask), new DialogUtils.IAiduDialogListener() {
            @Override
            public void onConfirmClick(View view) {
                Disposable disposable = ServicesForHOST3.get(DeviceService.class).unBindingDevicce(fDeviceId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringReponse>() {
                            @Override
                            public void accept(StringReponse response) {
                                confirmBuilderDialog(getString(R.string.unbind_success));
                                loadList();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                progressDismiss();
                                // HTTP errors get the not-found message; every other failure gets
                                // the generic unbinding error.
                                if (throwable instanceof HttpException) {
                                    confirmBuilderDialog(getString(R.string.nofound_error));
                                } else {
                                    confirmBuilderDialog(getString(R.string.unbinding_err));
                                }
                            }
                        });
                mDisposables.add(disposable);
            }

            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Compares view references to dispatch the back, bind and unbind buttons.
     */
    @Override
    public void onClick(View v) {
        if (bindView.includeTitle.ivBack == v) {
            finish();
        } else if (bindView.tvBind == v) {
            addBinding();
        } else if (bindView.tvUnbind == v) {
            unBinding();
        }
    }
}
