/*
 * Shows line charts of survey data on a WebView page for either the vertical or the plane view. On
 * start it shows a progress dialog and asks the shared MappingSmoothViewModel for data. The view
 * model publishes a DrawLineViewInterface through LiveData, and drawLines copies its values into
 * the single object registered with the page before loading or reloading it. The progress dialog
 * is closed when the page finishes, a load fails, the view model reports an error or onDone is
 * called. The save button writes a snapshot of the WebView to a picture file.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.LineAdapter;
import com.lantevik.app.water.databinding.FragmentMappingContourBinding;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.BitmapUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.view.InputNameDialog;
import com.lantevik.app.water.widget.DrawLineViewInterface;

public class MappingNewLineChartFragment extends BaseBindFragment<FragmentMappingContourBinding> {

    private String TAG = MappingNewLineChartFragment.class.getSimpleName();
    private LineAdapter lineAdapter;
    public MappingSmoothViewModel vm;
    private int mappingSelectLine = 0;

    public boolean isSmooth = false;
    private boolean isVertical = true;
    private boolean initWebView;

    public static MappingNewLineChartFragment newInstance(boolean isSmooth, boolean isVertial) {

        Bundle args = new Bundle();
        args.putBoolean("isSmooth", isSmooth);
        args.putBoolean("isVertical", isVertial);

        MappingNewLineChartFragment fragment = new MappingNewLineChartFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initVm() {
        // The view model is scoped to the activity, so this fragment shares its state with other
        // fragments of the same activity.
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);

    }

    @NonNull
    @Override
    public FragmentMappingContourBinding getViewBinding(ViewGroup parent) {
        return FragmentMappingContourBinding.inflate(LayoutInflater.from(getActivity()), parent,
                false);
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        // initListeners picks its LiveData from this flag, so it reflects the argument only if
        // this method runs first; otherwise the default of true applies.
        isVertical = getArguments().getBoolean("isVertical", true);
        bindView.tvSave.setText(getString(R.string.save));


        bindView.rvLine.setAdapter(lineAdapter);
        // This fragment reuses the contour layout but hides its chart1 view, so only the WebView
        // shows.
        bindView.webView.setVisibility(View.VISIBLE);
        bindView.chart1.setVisibility(View.GONE);

        if (isVertical) {
            bindView.tvTestCaption.setText(getString(R.string.survey_line));
            // Data is requested for the index stored in the view model, so the previous selection
            // is restored.
            onMappingVertical(vm.mappingNewVerticalSelectLine);
        } else {
            bindView.tvTestCaption.setText(getString(R.string.test_depth));
            onMappingPlane(vm.mappingNewPlaneSelectLine);
        }


    }

    @Override
    public void initListeners() {

        bindView.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs a loaded project name; project Lake in vertical mode, for example,
                // suggests Lake_vertical_ followed by the time text from DateUtils.
                if (vm.fileDbEntity.getValue() != null && vm.fileDbEntity.getValue().projectName != null) {
                    String baseFileName = vm.fileDbEntity.getValue().projectName + "_"
                            + (isVertical ? "vertical" : "plane") + "_"
                            + DateUtils.getyyyyMMddHHmmss();
                    InputNameDialog inputNameDialog = new InputNameDialog(baseFileName, new InputNameDialog.Listener() {
                        @Override
                        public void onClickOK(String inputName) {
                            // The snapshot is taken when OK is pressed, so it shows the page as it
                            // is at that moment.
                            Bitmap bitmapByView = BitmapUtils.getBitmapByView(bindView.webView);
                            BitmapUtils.savePicture(requireContext(), bitmapByView, inputName);
                        }
                    });
                    inputNameDialog.show(getChildFragmentManager(), "savepic");
                } else {
                    confirmBuilderDialog(getString(R.string.save_pic_file_failed));
                }

            }
        });

        // A view model error only closes the progress dialog.
        vm.throwable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progressDismiss();
            }
        });

        Log.d("sss", "isVertical:" + isVertical);
        if (isVertical) {
            // Both observers pass their result to drawLines, so vertical and plane results are
            // drawn the same way.
            vm.drawNewLineVerticalInterface.observe(this, new Observer<DrawLineViewInterface>() {
                @Override
                public void onChanged(DrawLineViewInterface drawLineViewInterface) {
                    drawLines(drawLineViewInterface);
                }
            });
        } else {
            vm.drawNewLinePlaneInterface.observe(this, new Observer<DrawLineViewInterface>() {
                @Override
                public void onChanged(DrawLineViewInterface drawLineViewInterface) {
                    Log.d("sss", "drawNewLinePlaneInterface onChanged");
                    drawLines(drawLineViewInterface);
                }
            });
        }
    }

    private void drawLines(DrawLineViewInterface drawLineViewInterface) {
        // A null result is shown as an error dialog, and nothing is drawn.
        if (drawLineViewInterface == null) {
            confirmBuilderDialog(getString(R.string.deal_error));
            return;
        }


        // All six values go into the instance registered with the page, because replacing the
        // field would not change the object the page already holds.
        this.drawLineViewInterface.xList = drawLineViewInterface.xList;
        this.drawLineViewInterface.yList = drawLineViewInterface.yList;
        this.drawLineViewInterface.zList = drawLineViewInterface.zList;
        this.drawLineViewInterface.highValue = drawLineViewInterface.highValue;
        this.drawLineViewInterface.lowValue = drawLineViewInterface.lowValue;
        this.drawLineViewInterface.lineCount = drawLineViewInterface.lineCount;

        Log.d("sss", "drawLines");
        // The first result registers the interface and loads the page; later results reload it so
        // the page picks up the new values.
        if (!initWebView) {
            initWebView();
        } else {
            showProgress();
            bindView.webView.reload();
        }
    }

    /**
     * Re-requests data for the stored selection of the current mode, going through the same
     * progress and observer path.
     */
    public void reLoadData(){
        if (isVertical) {
            onMappingVertical(vm.mappingNewVerticalSelectLine);
        } else {
            onMappingPlane(vm.mappingNewPlaneSelectLine);
        }
    }

    /**
     * This object is registered with the page as Android; when onDone is called it closes the
     * progress dialog, as the page callbacks do.
     */
    DrawLineViewInterface drawLineViewInterface = new DrawLineViewInterface() {
        @Override
        public void onDone() {
            progressDismiss();
        }
    };

    private void initWebView() {
        // The flag is set first so that later results reload the page instead of adding the
        // interface again.
        initWebView = true;
        android.webkit.WebSettings webSettings = bindView.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        bindView.webView.addJavascriptInterface(drawLineViewInterface, "Android");
        // Both a finished page and a load error close the progress dialog.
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
        bindView.webView.loadUrl("file:///android_asset/portrait_line.html");
    }

    private void onMappingVertical(int arrayIndex) {
        // The timeout in seconds is multiplied by 1000, so 10 becomes 10000.
        showProgress(getString(R.string.waiting),
                vm.timeOutSecond * 1000);
        // The vertical request passes the view model's filterPoints with the index, while the
        // plane request passes the context instead.
        vm.onMappingNewLineVertical(arrayIndex, vm.filterPoints);
    }

    private void onMappingPlane(int arrayIndex) {
        showProgress(getString(R.string.waiting),
                vm.timeOutSecond * 1000);
        vm.onMappingNewLinePlane(requireContext(), arrayIndex);
    }
}
