/*
 * Downloads an APK on a pool thread as soon as the dialog starts, shows percent progress, and on
 * completion dismisses itself and hands the file to the system package installer. getInstance
 * stores the settings as arguments, onCreateView reads them back, and onStart sizes the window and
 * calls downloadApk. The worker and mUpdateHandler share the fields progress, apkDownPath,
 * interceptFlag and downloads: the worker writes them and posts only message codes, and the
 * Handler reads them on its own thread. A failed download shows the retry group, whose button
 * starts a fresh download, and onStop sets interceptFlag so a running loop ends after its current
 * chunk.
 */
package com.lantevik.app.water.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogUpdateProgressBinding;
import com.lantevik.app.water.util.MainThreadPoolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadApkDialog extends BaseDialogFragment implements View.OnClickListener {

    private static String TAG = DownloadApkDialog.class.getSimpleName();

    //apk 缓存路径
    private String rootPath;
    //apk 更新连接
    private String apkUrl = "";
    //保存apk的文件名
    private String apkName = "";
    //版本
    private String version = "";
    //版本描述
    private String verDesc = "";

    // 是否强制更新
    private boolean isMust = false;
    //下载apk绝对路径
    private String apkDownPath = "";
    //apk大小
    private int length;
    //当前下载进度，百分比
    private int progress;

    //下载中
    private static final int DOWN_UPDATE = 1;
    //下载结束
    private static final int DOWN_OVER = 2;
    //下载失败
    private static final int DOWN_ERR = 3;

    /**
     * Every value goes into the argument Bundle rather than into fields, so onCreateView can read
     * it back and the framework restores it if it recreates the fragment. The keys here must match
     * the ones read there; isMust is stored under "must".
     */
    public static DownloadApkDialog getInstance(String rootPath, String apkUrl, String apkName, String version,
                                                String verDesc, boolean isMust) {
        DownloadApkDialog dialog = new DownloadApkDialog();
        Bundle arguments = new Bundle();
        arguments.putString("rootPath", rootPath);
        arguments.putString("apkUrl", apkUrl);
        arguments.putString("apkName", apkName);
        arguments.putString("version", version);
        arguments.putString("verDesc", verDesc);
        arguments.putBoolean("must", isMust);
        dialog.setArguments(arguments);
        return dialog;
    }

    DialogUpdateProgressBinding mBinding = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Listener listener = null;
    //手动中断下载
    private volatile boolean interceptFlag = false;
    // Counts the downloads started, so an older download stops once a newer one starts.
    private volatile int downloads = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retry, tvCancel and buttonCancel share this dialog's onClick, which tells them apart by
        // comparing the clicked view with each binding field.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_progress, container, false);
        mBinding.tvRetry.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.buttonCancel.setOnClickListener(this);
        // Without arguments the string fields keep their empty defaults and isMust stays false.
        if (getArguments() != null) {
            rootPath = getArguments().getString("rootPath");
            apkUrl = getArguments().getString("apkUrl");
            apkName = getArguments().getString("apkName");
            version = getArguments().getString("version");
            verDesc = getArguments().getString("verDesc");
            isMust = getArguments().getBoolean("must");
        }
        // A forced update hides buttonCancel and removes the divider line. INVISIBLE keeps the
        // button's space in the layout, while GONE frees the line's space.
        if (isMust) {
            mBinding.buttonCancel.setVisibility(View.INVISIBLE);
            mBinding.line.setVisibility(View.GONE);
        }
        mBinding.tvVersion.setText("V" + version);
        mBinding.tvContent.setText(verDesc);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The width is 80% of the screen in portrait and 45% in landscape. For example, a
        // 1080×1920 screen gives 864 px, and a 1920×1080 screen also gives 864 px. The height
        // wraps the content.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.8);
        if (dm.widthPixels > dm.heightPixels) {
            w = (int) (dm.widthPixels * 0.45);
        }

        Window m_window = getDialog().getWindow();
        if (m_window != null) {
            m_window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Every onStart begins a new download from byte zero, so returning to the dialog after
        // onStop restarts it. The incremented downloads counter stops any older loop that is still
        // running.
        downloadApk();
    }

    /**
     * The flag is only checked at the end of each loop pass, so a download in progress finishes
     * its current read and write before it stops.
     */
    @Override
    public void onStop() {
        //关闭Dialog 结束下载
        interceptFlag = true;
        super.onStop();
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // downloadApk clears interceptFlag, which DOWN_ERR had set, so the progress text starts
        // updating again.
        if (v == mBinding.tvRetry) {
            downloadApk();
            mBinding.gpRetry.setVisibility(View.GONE);
        } else if (v == mBinding.buttonCancel) {
            dismiss();
        } else if (v == mBinding.tvCancel) {
            dismiss();
        }
    }

    public interface Listener {
        void onClickOK();
    }

    //更新UI
    @SuppressLint("HandlerLeak")
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can still arrive after the fragment is no longer added. getString would
            // then throw, so these messages are dropped.
            if (!isAdded()) {

                return;
            }
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Progress messages are ignored once the download is interrupted, so a late
                    // DOWN_UPDATE does not overwrite the label that DOWN_ERR left.
                    if (!interceptFlag) {
                        mBinding.buttonConfirm.setText(getString(R.string.down_progress, String.valueOf(progress)));
                    }
                    break;
                case DOWN_OVER:
                    // The installer receives the path that the worker stored in apkDownPath.
                    dismiss();
                    installApk();
                    break;
                case DOWN_ERR:
                    // Setting the flag blocks further DOWN_UPDATE text until retry clears it, and
                    // the label keeps showing the last percent reached.
                    interceptFlag = true;
                    mBinding.buttonConfirm.setText(getString(R.string.down_progress, String.valueOf(progress)));
                    mBinding.gpRetry.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    //下载apk的启动线程
    private void downloadApk() {
        // Clearing the flag and taking a new sequence number both happen on the calling thread
        // before the task is submitted. The worker keeps looping only while its captured number is
        // still the latest, so a retry ends any earlier loop after that loop's current chunk.
        interceptFlag = false;
        final int download = ++downloads;
        MainThreadPoolUtils.execute(new Runnable() {

            @Override
            public void run() {
                //下载文件
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    length = conn.getContentLength();
                    inputStream = conn.getInputStream();

                    // new File(rootPath, "/" + apkName) resolves the slashed name as a child of
                    // rootPath; for example, /data/cache and app.apk give /data/cache/app.apk. A
                    // null rootPath gives just /app.apk.
                    String filePath = "/" + apkName;
                    apkDownPath = new File(rootPath, filePath).getPath();
                    Log.w(TAG, "mdownApkRunnable apkDownPath= " + apkDownPath);
                    File file = new File(apkDownPath);
                    // An earlier file with the same name is removed before a new one is opened for
                    // writing.
                    if (file.exists()) {
                        file.delete();
                        Log.w(TAG, "mdownApkRunnable del apkDownPath= " + apkDownPath);
                    }
                    outputStream = new FileOutputStream(file);

                    int count;
                    int numread = 0;
                    // The loop reads 1 KB at a time and posts one DOWN_UPDATE per chunk. It stops
                    // when the stream ends, when interceptFlag is set, or when a newer download
                    // has incremented downloads.
                    byte buffer[] = new byte[1024];
                    // 读取流
                    do {
                        count = inputStream.read(buffer);
                        // numread accumulates the bytes read. progress is computed from it as a
                        // float and then truncated; for example, 1,024,000 of 2,048,000 bytes
                        // gives 50.
                        numread += count;
                        // 计算进度条位置
                        progress = (int) (numread / (float) length * 100);
                        mUpdateHandler.sendEmptyMessage(DOWN_UPDATE);
                        // At the end of the stream, read returns -1. The loop then posts DOWN_OVER
                        // and breaks before the write, so write never receives a negative count.
                        if (count <= 0) {
                            // 下载完成
                            mUpdateHandler.sendEmptyMessage(DOWN_OVER);
                            break;
                        }

                        // 写入
                        outputStream.write(buffer, 0, count);
                    } while (!interceptFlag && download == downloads);
                } catch (IOException e) {
                    // Any IOException from building the URL, connecting, opening the file, reading
                    // or writing ends this download and posts DOWN_ERR. A loop that simply stops
                    // because of the flag or a newer download posts nothing.
                    e.printStackTrace();
                    mUpdateHandler.sendEmptyMessage(DOWN_ERR);
                } finally {
                    // Each stream is closed in its own try, so a failing close of one stream does
                    // not skip closing the other.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The method returns without doing anything when no file exists at apkDownPath, for example if
     * an interrupted run never created it.
     */
    private void installApk() {
        Log.w(TAG, "installApk");
        File file = new File(apkDownPath);
        if (!file.exists()) {
            return;
        }
        // 跳转到新版本安装界面
        Intent intentnew = new Intent(Intent.ACTION_VIEW);
        intentnew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentnew.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
            contentUri = FileProvider.getUriForFile(IApplication.getAppContext(),
                    "com.lantevik.app.water.fileProvider", file);
            Log.w(TAG, "installApk contentUri = " + contentUri.toString());
        } else {
            contentUri = Uri.parse("file://" + file);
        }
        // The package-archive MIME type routes the view intent to the system installer.
        intentnew.setDataAndType(contentUri, "application/vnd.android.package-archive");
        requireActivity().startActivity(intentnew);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

}
