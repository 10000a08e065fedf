/*
 * Shows 3D mapping data from the activity-scoped MappingSmoothViewModel in a WebView page loaded
 * from app assets. When the view model posts a Draw3DWebViewInterface, its coordinate and value
 * lists are copied into a local interface object exposed to the page's script as "Android". The
 * first result loads the page and later ones reload it. A screen capture flow asks for
 * MediaProjection permission and hands the granted result to FloatWindowsService, with a file name
 * built from the project name.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.FragmentMappingContourBinding;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.ScreenUtils;
import com.lantevik.app.water.view.FloatWindowsService;
import com.lantevik.app.water.widget.Draw3DWebViewInterface;

public class Mapping3DFragment extends BaseBindFragment<FragmentMappingContourBinding> {
    private String TAG = Mapping3DFragment.class.getSimpleName();

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with anything
     * else in that activity that requests it.
     */
    public MappingSmoothViewModel vm;
    /**
     * 截屏的请求码
     */
    private static final int REQUEST_MEDIA_PROJECTION = 111;
    /**
     * True once the WebView has been set up; it chooses between a first load and a reload when new
     * data arrives.
     */
    private boolean initWebView;

    /**
     * Stores the flag under the "isSmooth" argument key; no other state is set here.
     */
    public static Mapping3DFragment newInstance(boolean isSmooth) {
        Bundle args = new Bundle();
        args.putBoolean("isSmooth", isSmooth);
        Mapping3DFragment fragment = new Mapping3DFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVm() {
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);
    }

    @Override
    public FragmentMappingContourBinding getViewBinding(ViewGroup container) {
        return FragmentMappingContourBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        // Starts mapping and shows the waiting dialog as soon as the views exist.
        onMapping();
        // While tvSave is hidden, the capture flow wired to its click cannot be started from that
        // button.
        bindView.tvSave.setVisibility(View.GONE);
    }


    @Override
    protected boolean needDisposable() {
        return true;
    }


    @Override
    public void initListeners() {
        bindView.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCapturePermission();
            }
        });
        vm.throwable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Any error posted by the view model only closes the waiting dialog.
                progressDismiss();
            }
        });

        vm.draw3dInterface.observe(this, new Observer<Draw3DWebViewInterface>() {
            @Override
            public void onChanged(Draw3DWebViewInterface draw3DWebViewInterface) {
                // A null result means the mapping could not be drawn, so an error dialog is shown
                // and the page is left as it is.
                if (draw3DWebViewInterface == null) {
                    confirmBuilderDialog(getString(R.string.deal_error));
                    return;
                }
                // Values are copied into drawWebViewInterface because that object, not the posted
                // one, is the one registered with the WebView.
                drawWebViewInterface.map3dXList = draw3DWebViewInterface.map3dXList;
                drawWebViewInterface.map3dYList = draw3DWebViewInterface.map3dYList;
                drawWebViewInterface.map3dZList = draw3DWebViewInterface.map3dZList;
                drawWebViewInterface.map3dValueList = draw3DWebViewInterface.map3dValueList;
                // Orientation is passed to the page as "v" in landscape and "h" in portrait.
                if (ScreenUtils.isLandscape(requireContext())) {
                    drawWebViewInterface.map3dOrientation = "v";
                } else {
                    drawWebViewInterface.map3dOrientation = "h";
                }

                Log.d(TAG, "drawWebViewInterface.map3dXList:" + drawWebViewInterface.map3dXList);
                Log.d(TAG, "drawWebViewInterface.map3dYList:" + drawWebViewInterface.map3dYList);
                Log.d(TAG, "drawWebViewInterface.map3dZList:" + drawWebViewInterface.map3dZList);
                Log.d(TAG, "drawWebViewInterface.map3dValueList:" + drawWebViewInterface.map3dValueList);
                // The first result sets up and loads the page. Later results reload it so the
                // script reads the new values, behind a progress dialog that the page-finished or
                // error callback dismisses.
                if (!initWebView) {
                    initWebView();
                } else {
                    showProgress();
                    bindView.webView.reload();
                }

            }
        });
    }


    Draw3DWebViewInterface drawWebViewInterface = new Draw3DWebViewInterface() {
        @Override
        public void onDone() {

        }
    };

    private void initWebView() {
        // Set first, so every later data update reloads the page instead of registering the
        // interface again.
        initWebView = true;
        WebSettings webSettings = bindView.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // JavaScript is enabled before the page loads so that its script can reach this object as
        // "Android".
        bindView.webView.addJavascriptInterface(drawWebViewInterface, "Android");

        bindView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("sss", "saveToLocalRecord");
                progressDismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                progressDismiss();
            }
        });


        bindView.webView.loadUrl("file:///android_asset/3d.html");
    }


    public void onMapping() {
        // The dialog timeout passed is timeOutSecond multiplied by 1000; a value of 30 becomes
        // 30000.
        showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
        vm.onMapping3D();

    }

    public void requestCapturePermission() {
        //5.0 之后才允许使用屏幕截图
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        //这其实是一个 Intent 调用后会出现 允许或取消 的弹框
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            //得到 允许 的返回吗，
            //这里没有去处理 用户选择了取消 这个逻辑
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only an OK result that carries data starts the capture service; any other result
                // is ignored.
                Intent s = new Intent(requireContext().getApplicationContext(), FloatWindowsService.class);
                s.putExtra("fileName", getImageName());
                // The granted result is handed over through a static field before the service
                // starts. From Android 8.0 the service is started as a foreground service.
                FloatWindowsService.mResultData = data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireContext().startForegroundService(s);//启动前台服务
                } else {
                    requireContext().startService(s);
                }
            }
        }
    }

    /**
     * Builds "projectName_<3D label>_timestamp". With no file entity or project name, it shows an
     * error dialog and returns null, which is then passed on as the "fileName" extra.
     */
    private String getImageName() {
        if (vm.fileDbEntity.getValue() == null || vm.fileDbEntity.getValue().projectName == null) {
            confirmBuilderDialog(getString(R.string.save_pic_file_failed));
            return null;
        }
        return vm.fileDbEntity.getValue().projectName + "_" + getString(R.string.three_d) + "_" + DateUtils.getyyyyMMddHHmmss();
    }


}
