/*
 * Shows the user's backed-up cloud files as a paged, selectable list, and lets them email,
 * download, delete or share the checked entries through the HOST3 services. loadCloudData fetches
 * the whole list into m_list, and getList copies one page of clones at a time into the adapter, so
 * every action works on positions in the adapter's data. getSelectedIndex turns the checked rows
 * into positions in descending order. Delete and download then handle those positions one request
 * at a time: a cursor field advances from each callback and the method is called again. Share runs
 * its requests one after another in a single Rx chain and counts the results.
 */
package com.lantevik.app.water.ui.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.ActivityShareCloudFileBinding;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.request.ReqSendEmail;
import com.lantevik.app.water.network.response.ShareFileResponse;
import com.lantevik.app.water.network.response.ShareResultResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.ui.m.ShareFile;
import com.lantevik.app.water.ui.main.fragment.FileListFragment;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.ToastUtil;
import com.lantevik.app.water.view.InputNameDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * Listens for pull-to-refresh and load-more events from the list it builds, and reloads or pages
 * the data in response.
 */
public class ShareCloudFileActivity extends AbstractBindActivity<ActivityShareCloudFileBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = ShareCloudFileActivity.class.getSimpleName();

    String mPath = "";
    private FragmentManager mManager;

    private ShareFiledapter mAdapter;

    /**
     * One-based number of the page most recently copied from m_list into the adapter; getList and
     * the refresh paths read and reset it.
     */
    private int pageno = 1;

    /**
     * Number of rows each page holds; getList uses it to compute page offsets.
     */
    private int pageSize = 15;
    private EditText saveAsEdit;
    /**
     * Full server list from the last successful load; getList pages through it by offset. Rows
     * removed from the adapter stay in this list until the next reload.
     */
    private List<ShareFile> m_list = new ArrayList<>();
    private Map<Integer, String> measureTypeMap = new HashMap<>();

    private AlertDialog.Builder builder;
    /**
     * Tracks the state of the select-all button itself instead of reading the checkbox, so a row
     * click that clears a selection must also reset it.
     */
    private boolean selectedAll = false;
    /**
     * Per-run counters for onShare, reset at the start of each share and shown together in the
     * final dialog.
     */
    private int shareSuccess = 0;
    private int shareFailed = 0;
    /**
     * Cursors into the current list of selected positions for the delete and download chains; each
     * click handler sets its cursor to 0 before the first call, and every callback advances it.
     */
    int delectCurrentIndex = 0;
    int downCurrentIndex = 0;

    @Override
    public ActivityShareCloudFileBinding getViewBinding() {
        return ActivityShareCloudFileBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the list UI. The spinner is turned on here because initData starts the first load,
     * and getList or an error path turns it off.
     */
    @Override
    public void initViews() {
        builder = new AlertDialog.Builder(this);

        Log.w(TAG, "initViews ===>>> ");
        mManager = getSupportFragmentManager();
        mAdapter = new ShareFiledapter(this, m_list);
        bindView.mSwipeRefresh.setRefreshing(true);
        bindView.mSwipeRefresh.setOnRefreshListener(this);
        bindView.mSwipeRefresh.setColorSchemeResources(
                R.color.text_color);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindView.rvList.setAdapter(mAdapter);
        // Registers this activity for load-more events fired when the RecyclerView scrolls to the
        // end.
        mAdapter.setOnLoadMoreListener(this, bindView.rvList);
        bindView.includeTitle.tvBarTitle.setText(getString(R.string.backup_file_list));
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //发送邮件
        bindView.tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty result means getSelectedIndex has already shown the "select a
                // file" dialog, so the handler only returns.
                LinkedList<Integer> selectIndexs = getSelectedIndex();
                if (selectIndexs == null || selectIndexs.isEmpty()) {
                    return;
                }
                //输入邮箱
                InputNameDialog inputNameDialog = new InputNameDialog(getString(R.string.email),
                        getString(R.string.input_email_tip), "",
                        new InputNameDialog.Listener() {
                            @Override
                            public void onClickOK(String username) {
                                // Rejects an empty address or one that doesn't match the pattern:
                                // one or more alphanumeric runs joined by optional '-', '|' or
                                // '.', then '@', domain labels ending in '.', and a letter-only
                                // suffix of at least two characters.
                                if (username.equals("")
                                        || !Pattern.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", username)) {
                                    confirmBuilderDialog(getString(R.string.input_correct_email_tip));
                                    return;
                                }
                                showProgress();
                                // Maps adapter positions to file ids so that a single request
                                // carries every selected file.
                                String[] idArray = new String[selectIndexs.size()];
                                for (int m = 0; m < selectIndexs.size(); m++) {
                                    idArray[m] = mAdapter.getData().get(selectIndexs.get(m)).getId();
                                }
                                ReqSendEmail reqSendEmail =
                                        new ReqSendEmail(username, idArray);


                                // The request runs on an IO thread and its result on the main
                                // thread. Both outcomes close the progress view before they show a
                                // dialog.
                                Disposable subscribeEmail = ServicesForHOST3.get(MiscService.class).emailFile(reqSendEmail)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<StringReponse>() {
                                            @Override
                                            public void accept(StringReponse t) {
                                                progressDismiss();
                                                confirmBuilderDialog(getString(R.string.email_send_success));
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                throwable.printStackTrace();
                                                progressDismiss();
                                                confirmBuilderDialog(getString(R.string.nofound_error));
                                            }
                                        });
                                mDisposables.add(subscribeEmail);
                            }
                        });
                inputNameDialog.show(getSupportFragmentManager(), "InputEmailDialog");
            }
        });
        //下载
        bindView.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedList<Integer> selectIndexs = getSelectedIndex();
                if (selectIndexs == null || selectIndexs.isEmpty()) {
                    return;
                }
                // Starts a fresh sequential download run from the first selected position.
                downCurrentIndex = 0;
                downFileList(selectIndexs);
            }
        });
        //删除
        bindView.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedList<Integer> selectIndexs = getSelectedIndex();
                if (selectIndexs == null || selectIndexs.isEmpty()) {
                    return;
                }
                DialogUtils.showQuestionDialog(ShareCloudFileActivity.this, getString(R.string.detele_backed_file_tip), new DialogUtils.IAiduDialogListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        // Deletion starts only after the confirm button is pressed; cancel and
                        // dismiss do nothing.
                        delectCurrentIndex = 0;
                        delectFileList(selectIndexs);
                    }

                    @Override
                    public void onCancelClick(View view) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });
        // 全选按钮
        bindView.rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all affects only rows already loaded into the adapter, not pages of
                // m_list that haven't been loaded yet.
                if (!selectedAll) {
                    bindView.rbAll.setChecked(true);
                    selectedAll = true;
                    for (ShareFile file : mAdapter.getData()) {
                        file.setSelect(true);
                        Log.w(TAG, "selectedAll ===>>>选择了 file= " + file.getFileName());
                    }
                } else {
                    bindView.rbAll.setChecked(false);
                    selectedAll = false;
                    for (ShareFile file : mAdapter.getData()) {
                        file.setSelect(false);
                        Log.w(TAG, "selectedAll ===>>>取消了选择 file= " + file.getFileName());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // 勾选的item
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareFile file = (ShareFile) adapter.getItem(position);
                // Clearing one row means the list is no longer fully selected, so the select-all
                // button is unchecked. Checking a row never re-checks it.
                file.setSelect(!file.isSelect());
                if (!file.isSelect()) {
                    bindView.rbAll.setChecked(false);
                    selectedAll = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        //确认
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LinkedList<Integer> selectIndexs = getSelectedIndex();
                if (selectIndexs == null || selectIndexs.isEmpty()) {
                    return;
                }
                // Sharing needs a phone number first, so shareFile opens the input dialog and
                // onShare does the work.
                shareFile(selectIndexs);
            }
        });
    }

    /**
     * Deletes the selected files one request per call. Each success or failure callback advances
     * delectCurrentIndex and calls this method again, until the cursor passes the end and the
     * progress view closes.
     */
    private void delectFileList(LinkedList<Integer> selectIndexs) {
        // More than one file gets a progress value scaled by the count, for example 3 files give
        // 45; a single file uses the default form.
        if (selectIndexs.size() > 1) {
            showProgress(null, selectIndexs.size() * 15);
        } else {
            showProgress();
        }
        if (delectCurrentIndex < selectIndexs.size()) {
            int index = selectIndexs.get(delectCurrentIndex);
            // This lookup is safe because the positions run in descending order: removing row 7
            // before row 2 leaves row 2's position unchanged.
            ShareFile shareFile = mAdapter.getData().get(index);
            Disposable disposable =
                    ServicesForHOST3.get(MiscService.class).delectFile(shareFile.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Consumer<StringReponse>() {
                                        @Override
                                        public void accept(StringReponse t) {
                                            // The recursive call only subscribes the next request.
                                            // Its callback runs later on the main thread, after
                                            // the removal below has finished in this callback.
                                            delectCurrentIndex += 1;
                                            delectFileList(selectIndexs);
                                            // Removes the row from the adapter's data only; m_list
                                            // keeps the entry.
                                            mAdapter.getData().remove(index);
                                            mAdapter.notifyItemRemoved(index);
                                            confirmBuilderDialog(getString(R.string.delete_succeeded) + " " + shareFile.getFileName());
                                        }
                                    }
                                    ,
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            throwable.printStackTrace();
                                            delectCurrentIndex += 1;
                                            delectFileList(selectIndexs);
                                            // A failed delete still moves on to the next file. The
                                            // message only tells a 404 apart from other HTTP
                                            // errors, and it names the file only for non-HTTP
                                            // errors.
                                            if (throwable instanceof HttpException) {
                                                if (((HttpException) throwable).code() == 404) {
                                                    confirmBuilderDialog(getString(R.string.no_found_config));
                                                } else {
                                                    confirmBuilderDialog(getString(R.string.nofound_error));
                                                }
                                            } else {
                                                confirmBuilderDialog(getString(R.string.nofound_error) + " " + shareFile.getFileName());
                                            }
                                        }
                                    });
            mDisposables.add(disposable);
        } else {
            progressDismiss();
        }
    }

    /**
     * Downloads the selected files in order. Each step either skips the file, asks the user, or
     * starts downFileListReq, and every path ends by advancing downCurrentIndex and calling this
     * method again. The progress view is shown again on each step and closed once the cursor
     * passes the end.
     */
    private void downFileList(LinkedList<Integer> selectIndexs) {
        showProgress(getString(R.string.downloading), selectIndexs.size() * 30 * 1000);
        if (downCurrentIndex < selectIndexs.size()) {
            int index = selectIndexs.get(downCurrentIndex);
            ShareFile shareFile = mAdapter.getData().get(index);
            // Every download lands under aidu_water/data in the app's file root, named by the
            // server's file name.
            String dataDir = DataFileUtils.getFileRoot(ShareCloudFileActivity.this)
                    + "/aidu_water/data";
            String path = dataDir + "/" + shareFile.getFileName();
            File file = new File(path);
            // A file name that resolves outside the data folder is reported as a failed download
            // and skipped, and the chain continues with the next file.
            if (!isInsideFolder(new File(dataDir), file)) {
                confirmBuilderDialog(getString(R.string.download_failed) + " " + shareFile.getFileName());
                downCurrentIndex += 1;
                downFileList(selectIndexs);
                return;
            }
            // An existing local file is overwritten only after confirmation. Declining skips that
            // file and keeps the chain going.
            if (file.exists()) {
                DialogUtils.showTipDialog(ShareCloudFileActivity.this, null, getString(R.string.file_exists_ask, shareFile.getFileName()),
                        getString(R.string.tip_yes), getString(R.string.tip_no), new DialogUtils.IAiduDialogListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                // The question dialog may have covered the progress view, so it is
                                // shown again before the download starts.
                                showProgress(getString(R.string.downloading), selectIndexs.size() * 30 * 1000);
                                downFileListReq(shareFile, path, selectIndexs);
                            }

                            @Override
                            public void onCancelClick(View view) {
                                downCurrentIndex += 1;
                                downFileList(selectIndexs);
                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
            } else {
                // A first download may find no data folder yet, so the parent directories are
                // created before the file is written.
                file.getParentFile().mkdirs();
                downFileListReq(shareFile, path, selectIndexs);
            }

        } else {
            progressDismiss();
        }
    }

    /**
     * Compares canonical paths so that ".." segments and symbolic links are resolved first. For
     * example, base /r/aidu_water/data and name "../x" resolve to /r/aidu_water/x, which doesn't
     * start with the base and returns false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator requires a real child path: a sibling such as
            // /r/aidu_water/data2 shares the prefix but fails, and the folder itself also fails.
            // Any IOException while resolving counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fetches one file by its key, writes the body to path on an IO thread, and turns the outcome
     * into a message string. The subscriber shows the message and continues the download chain
     * either way.
     */
    private void downFileListReq(ShareFile shareFile, String path, LinkedList<Integer> selectIndexs) {
        Disposable subscriptionDelete = ServicesForHOST3.get(MiscService.class).downLoadFile(shareFile.getFileKey())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody body) throws Throwable {
                        // A null body skips the write but still falls through to the success
                        // message below.
                        if (body != null) {
                            InputStream input = null;
                            BufferedSink sink = null;
                            try {
                                sink = Okio.buffer(Okio.sink(new File(path)));
                                //写到本地硬盘
                                input = body.byteStream();
                                sink.writeAll(Okio.source(input));
                                sink.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A write failure is emitted as a normal item, not an error, so
                                // the subscriber shows this text and the chain continues. The
                                // finally block still closes both streams.
                                return Observable.just(getString(R.string.download_failed) + " " + shareFile.getFileName());
                            } finally {
                                if (input != null) {
                                    try {
                                        input.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (sink != null) {
                                    try {
                                        sink.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        //刷新本地文件列表
                        FileListFragment.needRefresh = true;
                        // This line is reached only after a successful write or a null body, so
                        // the local-list refresh flag above is set only on those paths.
                        return Observable.just(getString(R.string.complete_download) + " " + shareFile.getFileName());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) {
                        confirmBuilderDialog(message);
                        downCurrentIndex += 1;
                        downFileList(selectIndexs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        downCurrentIndex += 1;
                        downFileList(selectIndexs);
                        if (throwable instanceof HttpException) {
                            if (((HttpException) throwable).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                        confirmBuilderDialog(getString(R.string.download_failed) + " " + shareFile.getFileName());
                    }
                });
        mDisposables.add(subscriptionDelete);
    }

    /**
     * Asks for the recipient's phone number with "+86" prefilled and passes the selected positions
     * through to onShare.
     */
    private void shareFile(LinkedList<Integer> selectIndexs) {
        //输入手机号
        InputNameDialog inputNameDialog = new InputNameDialog(getString(R.string.input_phone_to_share),
                getString(R.string.input_phone_to_share), "+86",
                new InputNameDialog.Listener() {
                    @Override
                    public void onClickOK(String phoneNum) {
                        Log.w(TAG, "shareFile ===>>>phoneNum= " + phoneNum.replace("+", ""));
                        // Every '+' is removed, so "+8613..." is sent as "8613...". The app id and
                        // the model list "0" are fixed arguments.
                        onShare("YOUR_APP_ID", "0", selectIndexs, phoneNum.replace("+", ""));
                    }
                });
        inputNameDialog.show(getSupportFragmentManager(), "InputNameDialog");
    }

    /**
     * Shares each selected file with sharePhone and shows a success/failure count dialog when the
     * whole stream ends.
     */
    private void onShare(String appId, String modelList, LinkedList<Integer> selectIndexs, String sharePhone) {
        showProgress(getString(R.string.sharing));
        shareSuccess = 0;
        shareFailed = 0;
        // concatMapDelayError sends one request at a time in selection order. A failed request
        // doesn't stop the rest, and its error is held until all of them have run.
        Observable.fromIterable(selectIndexs)
                .concatMapDelayError(new Function<Integer, Observable<ShareResultResponse>>() {
                    @Override
                    public Observable<ShareResultResponse> apply(Integer index) throws Exception {
                        // Positions are read from the adapter when each inner request is built,
                        // not when the stream is created.
                        return ServicesForHOST3.get(MiscService.class).shareFile(appId, modelList, mAdapter.getData().get(index).getId(), sharePhone)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the activity's shared disposables
                        // cancel an unfinished share.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ShareResultResponse response) {
                        // A response with code 0 counts as a success. Any other code is a failure,
                        // and the server message is shown as a toast.
                        if (response.getCode() == 0) {
                            shareSuccess += 1;
                        } else {
                            ToastUtil.showShortToast(response.getMsg());
                            shareFailed += 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "请求错误: " + e.getMessage());
                        e.printStackTrace();
                        if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                            ToastUtil.showShortToast(getString(R.string.check_net_connection));
                        }
                        // Delayed errors from several requests arrive as one CompositeException,
                        // so its size is added. For example, two failed requests add 2, while a
                        // single error adds 1.
                        shareFailed += e instanceof CompositeException ? ((CompositeException) e).size() : 1;
                        hideProgress();
                        confirmBuilderDialog(getString(R.string.share_finished, shareSuccess, shareFailed));
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "已分享所有文件");
                        hideProgress();
                        confirmBuilderDialog(getString(R.string.share_finished, shareSuccess, shareFailed));
                    }
                });
    }

    @Override
    public void initData() {
        Log.w(TAG, "initData ===>>> ");
        loadCloudData();
    }

    /**
     * Loads the full file list once a connection is found. Wi-Fi is checked first, and mobile data
     * only when Wi-Fi isn't connected.
     */
    private void loadCloudData() {
        ConnectivityManager mConnMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        NetworkInfo wifiNetInfo = mConnMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo != null && wifiNetInfo.isConnected() && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
            isConnected = true;
        }
        NetworkInfo mobNetInfo = mConnMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Without a mobile NetworkInfo and with no Wi-Fi, isConnected stays false and the load
        // stops with a network dialog.
        if (mobNetInfo != null && !isConnected) {
            isConnected = mobNetInfo.isConnected();
            Log.d(TAG, "loadCloudData mobNetInfo isConnected = " + isConnected);
        }
        if (!isConnected) {
            bindView.mSwipeRefresh.setRefreshing(false);
            confirmBuilderDialog(getString(R.string.network_check_tip));
            return;
        }

        Log.w(TAG, "loadCloudData ===>>> ");
        // A new list replaces m_list so that a reload doesn't append to the previous result.
        m_list = new ArrayList<>();
        Disposable subscribe = ServicesForHOST3.get(MiscService.class).getFileList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareFileResponse>() {
                    @Override
                    public void accept(ShareFileResponse shareFileResponse) {
                        // The list is applied after a 1000 ms delay. It then restarts paging at
                        // page 1, so getList replaces the adapter data and stops the spinner.
                        bindView.rvList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                List<ShareFile> data = shareFileResponse.getData();
                                Log.i(TAG, "loadCloudData ===>>> data.size= " + data.size());
                                m_list.addAll(data);
                                Log.w(TAG, "setOnRefreshListener - onRefresh ===>>> ");
                                pageno = 1;
                                getList();
                            }
                        }, 1000);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.w(TAG, "loadCloudData ===>>>HttpException!!! throwable.getCause()" + throwable.getCause());
                        Log.w(TAG, "loadCloudData ===>>>HttpException!!! throwable.getMessage()" + throwable.getMessage());
                        // Every error stops the spinner. A 404 shows the network tip, other HTTP
                        // codes show nothing, and non-HTTP errors ask the user to check the login.
                        bindView.mSwipeRefresh.setRefreshing(false);
                        if (throwable instanceof HttpException) {
                            if (((HttpException) throwable).code() == 404) {
                                confirmBuilderDialog(getString(R.string.network_check_tip));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.check_login));
                        }
                    }
                });

        mDisposables.add(subscribe);
    }

    private void loadFileData() {
        Log.w(TAG, "loadFileData ===>>> mPath = " + mPath);
    }

    /**
     * Copies page pageno of m_list into the adapter as clones, covering indices
     * (pageno-1)*pageSize up to but not including pageno*pageSize. For example, with 40 entries,
     * page 2 copies 15 to 29 and page 3 copies 30 to 39.
     */
    private void getList() {
        List<ShareFile> datas = new ArrayList<>();
        int start = (pageno - 1) * pageSize;
        Log.w(TAG, "getList m_list.size()= " + m_list.size());
        while (start < m_list.size()) {
            // The loop stops at either the page boundary or the end of m_list, whichever comes
            // first; start then holds that stopping index.
            if (start != pageno * pageSize) {
                ShareFile f = m_list.get(start);
                datas.add(f.clone());
            } else {
                break;
            }
            start++;
        }

        Log.w(TAG, "getList datas.size()= " + datas.size());
        // Page 1 replaces the adapter data, and load-more is enabled only when there is more than
        // one page: 16 entries enable it, 15 don't.
        if (pageno == 1) {
            mAdapter.setNewData(datas);
            bindView.mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(m_list.size() > pageSize);
        } else {
            mAdapter.addData(datas);
            // Later pages append. When start reached the end of m_list (40 of 40 after page 3),
            // load-more is marked finished; otherwise the next page can be requested (30 of 40
            // after page 2).
            if (start == m_list.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Pull-to-refresh waits 2000 ms, then resets paging and reloads the whole list from the
     * server.
     */
    @Override
    public void onRefresh() {
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "onRefresh ===>>> ");
                pageno = 1;
                loadCloudData();
            }
        }, 2000);
    }

    /**
     * After a 1000 ms delay, moves to the next page and appends it. Pull-to-refresh is disabled
     * while the rows are added.
     */
    @Override
    public void onLoadMoreRequested() {
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindView.mSwipeRefresh.setEnabled(false);
                pageno++;
                getList();
                bindView.mSwipeRefresh.setEnabled(true);
                Log.w(TAG, "onLoadMoreRequested ===>>> pageno= " + pageno);
            }
        }, 1000);
    }

    /**
     * 获取被选中的文件在列表中的下标（倒序）
     */
    private LinkedList<Integer> getSelectedIndex() {
        if (mAdapter.getData().isEmpty()) {
            confirmBuilderDialog(getString(R.string.select_a_file));
            return null;
        }
        // Inserting each position at the head gives descending order, for example rows 1, 4 and 6
        // give [6, 4, 1]. Deletion needs this so that each removal leaves the positions still to
        // be handled valid.
        LinkedList<Integer> selectedIndex = new LinkedList<Integer>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelect()) {
                selectedIndex.add(0, i);
            }
        }
        // Returns null, never an empty list, after showing the select-a-file dialog; callers check
        // both cases.
        if (selectedIndex.isEmpty()) {
            confirmBuilderDialog(getString(R.string.select_a_file));
            return null;
        }
        return selectedIndex;
    }

    /**
     * Returns true; every subscription this activity starts is added to mDisposables.
     */
    @Override
    protected boolean needDisposable() {
        return true;
    }

    /**
     * Binds a ShareFile to the item_share_file row and keeps the row checkbox in step with the
     * item's selected flag.
     */
    class ShareFiledapter extends BaseQuickAdapter<ShareFile, BaseViewHolder> {
        private Context context;

        public ShareFiledapter(Context context, List<ShareFile> list) {
            super(R.layout.item_share_file, list);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareFile item) {
            // Rows are recycled, so the checked state is set from the item on every bind.
            helper.setChecked(R.id.rb_select, item.isSelect());
            Log.w(TAG, "convert ===>>> " + item.isSelect());

            // Concatenating with "" turns each value into a String, including a null one.
            helper.setText(R.id.tvFileName, "" + item.getFileName());
            helper.setText(R.id.tvMeasureDate, "" + item.getMeasureDate());

            // The checkbox handles its own click, toggling the item and redrawing every row so its
            // state matches the model. It doesn't touch selectedAll or the select-all button.
            helper.getView(R.id.rb_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                    Log.w(TAG, "convert ===>>>点击了 " + item.getFileName());
                }
            }

            );
        }

    }
}
