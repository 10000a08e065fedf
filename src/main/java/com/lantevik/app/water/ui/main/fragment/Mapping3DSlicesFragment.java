/*
 * Shows 3D slice plots in a WebView, lets the user pick the slicing axis and filter which lines
 * are drawn, and saves a screen capture of the result. initViews and the axis dialog call
 * onMapping, which shows progress, sets the caption and asks the activity-scoped view model to
 * compute; the result comes back through draw3dSlicesInterface. Its observer copies the result
 * into the fragment's own JavaScript bridge, fills the line list and either loads slices.html for
 * the first time or reloads it, and page finish or error ends the progress. Tapping a line toggles
 * it and recomputes with the selected lines. Save asks for screen-capture consent, then starts
 * FloatWindowsService with a file name built from the project, caption, selected lines and a
 * timestamp.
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
import android.widget.AdapterView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.LineAdapter;
import com.lantevik.app.water.databinding.FragmentMappingContourBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.ScreenUtils;
import com.lantevik.app.water.view.FloatWindowsService;
import com.lantevik.app.water.widget.Draw3DWebViewInterface;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class Mapping3DSlicesFragment extends BaseBindFragment<FragmentMappingContourBinding> {

    /**
     * Request code that onActivityResult matches to recognise the answer from the screen-capture
     * consent screen.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 111;
    /**
     * Obtained with requireActivity() as owner, so the chosen axis, line lists and results are
     * shared with the host activity and survive view recreation.
     */
    public MappingSmoothViewModel vm;
    private String TAG = Mapping3DSlicesFragment.class.getSimpleName();
    private LineAdapter lineAdapter;
    /**
     * Single bridge object handed to the WebView; the observer overwrites its fields instead of
     * replacing it, because the page keeps reading the instance registered under "Android".
     */
    Draw3DWebViewInterface drawWebViewInterface = new Draw3DWebViewInterface() {
        @Override
        public void onDone() {
        }
    };
    /**
     * False until the first result has set up the WebView; decides between first load and reload.
     */
    private boolean initWebView;

    public static Mapping3DSlicesFragment newInstance(boolean isSmooth) {
        Bundle args = new Bundle();
        args.putBoolean("isSmooth", isSmooth);
        Mapping3DSlicesFragment fragment = new Mapping3DSlicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void initVm() {
        // Activity scope, so other fragments of the same activity see the same
        // MappingSmoothViewModel instance.
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);
    }

    @Override
    public FragmentMappingContourBinding getViewBinding(ViewGroup container) {
        return FragmentMappingContourBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        // Reset on each view creation so the newly inflated WebView gets its settings, bridge and
        // page when the first result arrives.
        initWebView = false;
        // Vertical list in landscape, horizontal in portrait, matching the "v"/"h" orientation
        // passed to the page.
        if (ScreenUtils.isLandscape(requireContext())) {
            bindView.rvLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            bindView.rvLine.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        }
        // Starts empty; the draw3dSlicesInterface observer fills it with the list for the current
        // axis.
        lineAdapter = new LineAdapter(null);
        lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item only flips its flag; reLoadData then sends every currently
                // selected line, not just this one.
                LineEntity lineEntity = lineAdapter.getItem(position);
                lineEntity.setSelected(!lineEntity.isSelected());
                lineAdapter.notifyItemChanged(position);
                reLoadData();
            }
        });
        bindView.rvLine.setAdapter(lineAdapter);
        bindView.switchWarp.setVisibility(View.VISIBLE);
        // First computation uses the axis stored in the view model and no line filter (null).
        onMapping(vm.sliceSelectType, null);
    }

    @Override
    public void initListeners() {
        // Shared by the switch and the caption; each option is marked selected when the caption
        // text equals its label, so the current axis is shown as chosen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("x", getString(R.string.measure_point_delta_point), bindView.tvTestCaption.getText().toString().equals(getString(R.string.measure_point_delta_point))));
                items.add(new ListItem("y", getString(R.string.test_line), bindView.tvTestCaption.getText().toString().equals(getString(R.string.test_line))));
                items.add(new ListItem("z", getString(R.string.test_depth), bindView.tvTestCaption.getText().toString().equals(getString(R.string.test_depth))));
                ListSelectDialog dialog = new ListSelectDialog(requireContext(), getString(R.string.select_tip), items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking the option that is already selected only stores its id and
                        // closes the dialog, with no progress and no recompute.
                        if (!items.get(position).isSelected()) showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
                        ListItem listItem = items.get(position);
                        // The ids "x", "y" and "z" are the same strings onMapping and the observer
                        // compare against.
                        vm.sliceSelectType = listItem.getId();
                        if (!listItem.isSelected()) onMapping(vm.sliceSelectType, null);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        };
        bindView.switchWarp.setOnClickListener(onClickListener);
        bindView.tvTestCaption.setOnClickListener(onClickListener);
        bindView.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCapturePermission();
            }
        });
        vm.throwable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Any error from the view model ends the waiting indicator started by onMapping.
                progressDismiss();
            }
        });
        vm.draw3dSlicesInterface.observe(this, new Observer<Draw3DWebViewInterface>() {
            @Override
            public void onChanged(Draw3DWebViewInterface draw3DWebViewInterface) {
                // A null result means the computation failed; an error dialog is shown and the
                // previous plot stays.
                if (draw3DWebViewInterface == null) {
                    confirmBuilderDialog(getString(R.string.deal_error));
                    return;
                }
                drawWebViewInterface.map3dXList = draw3DWebViewInterface.map3dXList;
                drawWebViewInterface.map3dYList = draw3DWebViewInterface.map3dYList;
                drawWebViewInterface.map3dZList = draw3DWebViewInterface.map3dZList;
                drawWebViewInterface.map3dValueList = draw3DWebViewInterface.map3dValueList;
                drawWebViewInterface.map3dLocationsList = draw3DWebViewInterface.map3dLocationsList;
                drawWebViewInterface.map3dSlicesAxis = draw3DWebViewInterface.map3dSlicesAxis;
                // Landscape sends "v", portrait sends "h" to the page.
                if (ScreenUtils.isLandscape(requireContext()))
                    drawWebViewInterface.map3dOrientation = "v";
                else
                    drawWebViewInterface.map3dOrientation = "h";
                List<LineEntity> lineEntities;
                // Chooses the line list for the axis the result reports; any value other than "x"
                // or "z" falls back to the Y list, e.g. "z" gives slicesEntityZ.
                if (draw3DWebViewInterface.map3dSlicesAxis.equals("x")) {
                    lineEntities = vm.slicesEntityX;
                } else if (draw3DWebViewInterface.map3dSlicesAxis.equals("z")) {
                    lineEntities = vm.slicesEntityZ;
                } else {
                    lineEntities = vm.slicesEntityY;
                }
                lineAdapter.setNewData(lineEntities);
                // The first result installs the bridge and loads the page; later results reload it
                // so the page reads the updated bridge fields.
                if (!initWebView)
                    initWebView();
                else {
                    showProgress();
                    bindView.webView.reload();
                }
            }
        });
    }

    /**
     * Collects names of selected lines in adapter order; with none selected an empty list, not
     * null, is passed on.
     */
    public void reLoadData() {
        List<String> lines = new ArrayList<>();
        for (LineEntity lineEntity : lineAdapter.getData()) {
            if(lineEntity.isSelected())
                lines.add(lineEntity.getLine());
        }
        onMapping(vm.sliceSelectType, lines);
    }

    private void initWebView() {
        // Set first so any later result takes the reload path instead of registering the bridge
        // again.
        initWebView = true;
        WebSettings settings = bindView.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The page's JavaScript reaches drawWebViewInterface under the name "Android".
        bindView.webView.addJavascriptInterface(drawWebViewInterface, "Android");
        bindView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("sss", "saveToLocalRecord");
                // Page finish and load error both end the progress shown by onMapping or the
                // reload.
                progressDismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                progressDismiss();
            }
        });
        bindView.webView.loadUrl("file:///android_asset/slices.html");
    }

    private void onMapping(String sliceSelectType, List<String> lines) {
        // Timeout is timeOutSecond converted to milliseconds, e.g. 30 becomes 30000; the plot
        // arrives later through draw3dSlicesInterface.
        showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
        String caption;
        // "x" maps to the delta-point caption, "z" to depth, and any other value, null included,
        // to the test-line caption.
        if ("x".equals(sliceSelectType))
            caption = getString(R.string.measure_point_delta_point);
        else if ("z".equals(sliceSelectType))
            caption = getString(R.string.test_depth);
        else
            caption = getString(R.string.test_line);
        bindView.tvTestCaption.setText(caption);
        vm.onMapping3DSlices(sliceSelectType, lines);
    }

    public void requestCapturePermission() {
        //android 5.0之后才允许使用屏幕截图
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Opens the system consent screen; the answer arrives in onActivityResult under
        // REQUEST_MEDIA_PROJECTION.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            // A denied request or missing data does nothing.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String fileName = getImageName();
                // Null means no project is loaded; getImageName has already shown the failure
                // dialog.
                if (fileName == null) return;
                Intent intent = new Intent(requireContext().getApplicationContext(), FloatWindowsService.class);
                intent.putExtra("fileName", fileName);
                // The consent result travels through a static field, not the service Intent, so it
                // must be set before the service starts.
                FloatWindowsService.mResultData = data;
                // From Android O onward the service is started with startForegroundService; older
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireContext().startForegroundService(intent);
                } else {
                    requireContext().startService(intent);
                }
            }
        }
    }

    /**
     * Example: project "P1", caption "Depth", selected lines "L1" and "L2" give "P1_Depth_L1L2_"
     * plus the slices label and DateUtils.getyyyyMMddHHmmss(); line names join with no separator,
     * and with none selected that segment is empty.
     */
    private String getImageName() {
        if (vm.fileDbEntity.getValue() == null || vm.fileDbEntity.getValue().projectName == null) {
            confirmBuilderDialog(getString(R.string.save_pic_file_failed));
            return null;
        }
        String projectName = vm.fileDbEntity.getValue().projectName;
        String filterLines = "";
        for (LineEntity entity : lineAdapter.getData()) {
            if (entity.isSelected())
                filterLines += entity.getLine();
        }
        String type = getString(R.string.three_d_slices);
        return projectName + "_" + bindView.tvTestCaption.getText().toString() + "_" + filterLines + "_" + type + "_" + DateUtils.getyyyyMMddHHmmss();
    }
}
