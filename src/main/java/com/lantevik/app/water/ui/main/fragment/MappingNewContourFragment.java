/*
 * Shows a contour plot of survey data in a WebView for either the vertical or the plane view, with
 * a list of lines to pick from. Opening the fragment or picking a line shows a progress dialog and
 * asks the shared MappingSmoothViewModel to compute data. The view model publishes the result
 * through a LiveData that this fragment observes. The observer marks the selected line, copies the
 * axis lists into the one DrawWebViewInterface object registered with the page, and then loads or
 * reloads the contour page, whose finish or error callback closes the progress dialog. The save
 * button writes a snapshot of the WebView to a picture file.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.LineAdapter;
import com.lantevik.app.water.databinding.FragmentMappingContourBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.BitmapUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.ScreenUtils;
import com.lantevik.app.water.view.InputNameDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.DrawWebViewInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MappingNewContourFragment extends BaseBindFragment<FragmentMappingContourBinding> {

    private String TAG = MappingNewContourFragment.class.getSimpleName();
    private LineAdapter lineAdapter;
    public MappingSmoothViewModel vm;
    private int mappingSelectLine = 0;

    public boolean isSmooth = false;
    private boolean isVertical = true;
    private boolean initWebView;

    /**
     * Both flags go into the argument bundle so they survive fragment re-creation; initViews reads
     * back isVertical and defaults to true when it is absent.
     */
    public static MappingNewContourFragment newInstance(boolean isSmooth, boolean isVertial) {

        Bundle args = new Bundle();
        args.putBoolean("isSmooth", isSmooth);
        args.putBoolean("isVertical", isVertial);

        MappingNewContourFragment fragment = new MappingNewContourFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initVm() {
        // The view model is scoped to the activity, so fragments of the same activity get the same
        // instance and share its selected indices and line lists.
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
        // initListeners chooses which LiveData to observe from this flag, so it sees the argument
        // only if this method runs first; otherwise the field's default of true applies.
        isVertical = getArguments().getBoolean("isVertical", true);
        bindView.tvSave.setText(getString(R.string.save));

        // A landscape screen lists the lines top to bottom, while portrait lists them in one
        // horizontal row.
        if (ScreenUtils.isLandscape(requireContext())){
            bindView.rvLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        }else {
            bindView.rvLine.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        }



        // The adapter starts with no data; setNewData fills it once the view model publishes a
        // result.
        lineAdapter = new LineAdapter(null);
        lineAdapter.setOnItemClickListener((new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LineEntity lineEntity = (LineEntity) lineAdapter.getItem(position);
                // Every entry whose line number equals the clicked one is marked and the rest are
                // cleared, so the highlight moves before the new data arrives.
                for (LineEntity entity : lineAdapter.getData()) {
                    entity.setSelected(entity.getLine() == lineEntity.getLine());
                }
                if (isVertical) {
                    onMappingVertical(position);
                } else {
                    onMappingPlane(position);
                }
            }
        }));
        bindView.rvLine.setAdapter(lineAdapter);

        bindView.webView.setVisibility(View.VISIBLE);

        if (isVertical) {
            bindView.tvTestCaption.setText(getString(R.string.survey_line));
            // Data is requested for the index kept in the view model, so reopening the fragment
            // restores the previous selection.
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
                // A default file name needs the project name, so saving is refused when no file
                // record or no project name is loaded.
                if (vm.fileDbEntity.getValue() != null && vm.fileDbEntity.getValue().projectName != null) {
                    // For example, project Lake in plane mode gives Lake_plane_ followed by the
                    // time text from DateUtils; the user can edit the name in the dialog.
                    String baseFileName = vm.fileDbEntity.getValue().projectName + "_"
                            + (isVertical ? "vertical" : "plane") + "_"
                            + DateUtils.getyyyyMMddHHmmss();
                    InputNameDialog inputNameDialog = new InputNameDialog(baseFileName, new InputNameDialog.Listener() {
                        @Override
                        public void onClickOK(String inputName) {
                            // The WebView is captured when OK is pressed, so the picture shows
                            // whatever the page displays at that moment.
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

        // An error from the view model only closes the progress dialog opened by onMappingVertical
        // or onMappingPlane.
        vm.throwable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progressDismiss();
            }
        });

        if (isVertical) {
            // Only one of the two LiveData is observed, and the observer is tied to this
            // fragment's lifecycle.
            vm.drawNewVerticalInterface.observe(this, new Observer<DrawWebViewInterface>() {
                @Override
                public void onChanged(DrawWebViewInterface drawWebViewInterface) {

                    // A null result counts as a failed computation and is shown as an error
                    // dialog.
                    if (drawWebViewInterface == null) {
                        confirmBuilderDialog(getString(R.string.deal_error));
                        return;
                    }

                    // All selections are cleared and then the stored index is selected; an index
                    // past the end resets to 0, so index 5 with a list of 3 lines becomes 0.
                    for (LineEntity lineEntity : vm.linesMappingNewVertical) {
                        lineEntity.setSelected(false);
                    }
                    if (vm.mappingNewVerticalSelectLine >= vm.linesMappingNewVertical.size()) {
                        vm.mappingNewVerticalSelectLine = 0;
                    }
                    vm.linesMappingNewVertical.get(vm.mappingNewVerticalSelectLine).setSelected(true);
                    lineAdapter.setNewData(vm.linesMappingNewVertical);



                    // A vertical contour is drawn only when there are at least 6 x values; with 5
                    // or fewer a tip appears and the page keeps its previous data.
                    if (drawWebViewInterface.xAxisList.size() < 6) {
                        TipDialog.getInstance(getString(R.string.need_more_points_to_draw)).show(getChildFragmentManager(), "tip");
                        progressDismiss();
                        return;
                    }

                    // The values are copied into the fragment's own object instead of replacing
                    // it, because that instance is the one registered with the WebView as Android,
                    // and the page reads it from there.
                    MappingNewContourFragment.this.drawWebViewInterface.xAxisList = drawWebViewInterface.xAxisList;
                    MappingNewContourFragment.this.drawWebViewInterface.yAxisList = drawWebViewInterface.yAxisList;
                    MappingNewContourFragment.this.drawWebViewInterface.zAxisList = drawWebViewInterface.zAxisList;

                    // The page receives "v" in landscape and "h" in portrait.
                    if (ScreenUtils.isLandscape(requireContext())){
                        MappingNewContourFragment.this.drawWebViewInterface.orientation = "v";
                    }else {
                        MappingNewContourFragment.this.drawWebViewInterface.orientation = "h";
                    }

                    Log.d(TAG, "drawWebViewInterface.xAxisList:" + MappingNewContourFragment.this.drawWebViewInterface.xAxisList);
                    Log.d(TAG, "drawWebViewInterface.yAxisList:" + MappingNewContourFragment.this.drawWebViewInterface.yAxisList);
                    Log.d(TAG, "drawWebViewInterface.zAxisList:" + MappingNewContourFragment.this.drawWebViewInterface.zAxisList);
                    // The first result sets up the WebView and loads the page; later results
                    // reload it so the page reads the new lists, and the page callbacks close the
                    // progress dialog again.
                    if (!initWebView) {
                        initWebView();
                    } else {
                        showProgress();
                        bindView.webView.reload();
                    }
                }
            });
        } else {
            vm.drawNewPlaneInterface.observe(this, new Observer<DrawWebViewInterface>() {
                @Override
                public void onChanged(DrawWebViewInterface drawWebViewInterface) {

                    if (drawWebViewInterface == null) {
                        confirmBuilderDialog(getString(R.string.deal_error));
                        return;
                    }

                    // This is the same selection reset as in the vertical branch; the plane branch
                    // has no minimum point count.
                    for (LineEntity lineEntity : vm.linesMappingNewPlane) {
                        lineEntity.setSelected(false);
                    }
                    if (vm.mappingNewPlaneSelectLine >= vm.linesMappingNewPlane.size()) {
                        vm.mappingNewPlaneSelectLine = 0;
                    }
                    vm.linesMappingNewPlane.get(vm.mappingNewPlaneSelectLine).setSelected(true);
                    lineAdapter.setNewData(vm.linesMappingNewPlane);

                    MappingNewContourFragment.this.drawWebViewInterface.xAxisList = drawWebViewInterface.xAxisList;
                    MappingNewContourFragment.this.drawWebViewInterface.yAxisList = drawWebViewInterface.yAxisList;
                    MappingNewContourFragment.this.drawWebViewInterface.zAxisList = drawWebViewInterface.zAxisList;
                    if (!initWebView) {
                        initWebView();
                    } else {
                        showProgress();
                        bindView.webView.reload();
                    }
                }
            });
        }
    }

    /**
     * Re-requests data for the stored selection of the current mode, going through the same
     * progress and observer path as a list click.
     */
    public void reLoadData(){
        if (isVertical) {
            onMappingVertical(vm.mappingNewVerticalSelectLine);
        } else {
            onMappingPlane(vm.mappingNewPlaneSelectLine);
        }
    }

    /**
     * This single object is handed to the page, and the observers overwrite its axis lists and
     * orientation in place before each load or reload.
     */
    DrawWebViewInterface drawWebViewInterface = new DrawWebViewInterface() {
        @Override
        public void onDone() {
        }
    };

    private void initWebView() {
        // The flag is set first so that later results reload the page instead of registering the
        // interface a second time.
        initWebView = true;
        android.webkit.WebSettings webSettings = bindView.webView.getSettings();
        // JavaScript must be enabled for the page to read the object exposed as Android.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        bindView.webView.addJavascriptInterface(drawWebViewInterface, "Android");
        // Both a finished page and a load error close the progress dialog, so a failed load does
        // not leave it open.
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
        bindView.webView.loadUrl("file:///android_asset/contour.html");
    }

    private void onMappingVertical(int arrayIndex) {
        // The view model gives the timeout in seconds and it is multiplied by 1000, so 10 becomes
        // 10000.
        showProgress(getString(R.string.waiting),
                vm.timeOutSecond * 1000);
        vm.onMappingNewVertical(requireContext(), arrayIndex);
    }

    private void onMappingPlane(int arrayIndex) {
        showProgress(getString(R.string.waiting),
                vm.timeOutSecond * 1000);
        vm.onMappingNewPlane(requireContext(), arrayIndex);
    }
}
