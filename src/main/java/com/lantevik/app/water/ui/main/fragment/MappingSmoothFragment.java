/*
 * Loads a survey data file through the activity-scoped MappingSmoothViewModel and shows the result
 * as one of several child chart fragments inside mappingLayout. The view model's LiveData drives
 * the flow: once fileDbEntity arrives, initFileData dispatches on mMappingType, the tag of the
 * last chosen chart, and shows or reloads that chart. Type buttons open selector children, and
 * their confirm callbacks set mMappingType and call initFileData again. showFragment is the single
 * place that hides every child and then shows or creates the requested one by tag. The screen also
 * keeps a battery icon updated from a local broadcast and lets the user pick start and end depths,
 * which are written back to the view model.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentMappingSmoothBinding;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.ui.m.DrawDataList;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.view.MappingDialog;
import com.lantevik.app.water.view.NeedLoginDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.foo.SurfActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MappingSmoothFragment extends BaseBindFragment<FragmentMappingSmoothBinding> {
    private static final String TAG = MappingSmoothFragment.class.getSimpleName();
    /**
     * The SHOW_ tags are used only as child-fragment tags for the selector panels that
     * showFragment builds. The other tags serve both as child tags and as values of mMappingType.
     */
    public static final String SHOW_2DO_TAG = "show_2do_tag";
    public static final String SHOW_3D_TAG = "show_3d_tag";
    public static final String SHOW_LG_TAG = "show_lg_tag";
    public static final String SHOW_2DN_TAG = "show_2dn_tag";
    public static final String SHOW_AI_TAG = "show_ai_tag";
    /**
     * The OLD_ tags have no child fragment in showFragment. initFileData sends them through the
     * view model's vertical or plane data lists instead.
     */
    public static final String OLD_VERTICAL_CONTOUR_FRAGMENT_TAG = "old_vertical_contour_map";
    public static final String OLD_PLANE_CONTOUR_FRAGMENT_TAG = "old_plane_contour_map";
    public static final String VERTICAL_CONTOUR_FRAGMENT_TAG = "vertical_contour_map";
    public static final String PLANE_CONTOUR_FRAGMENT_TAG = "plane_contour_map";
    public static final String PLANE_LINE_CHART = "plane_line_chart";
    public static final String VERTICAL_LINE_CHART = "vertical_line_chart";
    public static final String AI_FRAGMENT_TAG = "mapping_ai";
    public static final String MAPPING_3D_FRAGMENT_TAG = "mapping_3d";
    public static final String MAPPING_3D_SLICES_FRAGMENT_TAG = "mapping_3d_slices";

    private MappingSmoothViewModel vm;

    @Override
    public void initVm() {
        // The instance is taken from the activity's store, so it is the same object that
        // showFragment hands to the selector children through their vm field.
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);
    }

    /**
     * A null or empty path enables file switching: the swap icon is shown and its click handler
     * calls vm.selectFile.
     */
    public static MappingSmoothFragment newInstance(String path, String lineName) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("lineName", lineName);
        MappingSmoothFragment fragment = new MappingSmoothFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentMappingSmoothBinding getViewBinding(ViewGroup container) {
        return FragmentMappingSmoothBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void initViews() {
        // This is written before initData calls setPathAndData, so the value is already in place
        // when loading begins.
        vm.firstMappingNewVerticalSelectLineName = getArguments().getString("lineName");
        String path = getArguments().getString("path");
        if (path != null && !path.isEmpty()) {
            path.endsWith(".dat");
        }
        // The swap icon is visible only when no path was passed. The click handler in
        // initListeners checks this visibility, so the icon also acts as the flag that allows file
        // switching.
        bindView.ivSwapFile.setVisibility(path == null || path.isEmpty() ? View.VISIBLE : View.GONE);
        bindView.ivProNameBg.setVisibility(bindView.ivSwapFile.getVisibility());
        DataFileUtils.getFixDataProcessParamConfig(requireContext());
        initData();
        // This only marks the 2Dn button. The first chart is shown later, by initFileData, once
        // fileDbEntity arrives, using the default VERTICAL_CONTOUR_FRAGMENT_TAG.
        setBtnSelect(bindView.tvType2Dn);
        initBatCurrent();
    }

    //电池电量变化
    private BroadcastReceiver broadcastReceiver;

    private void initBatCurrent() {
        // Sets the in and out animations and a 4000 ms switch period, starting with an empty text
        // array.
        bindView.tvBatCurrent
                .setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData(new String[0])
                .startSwitch(4000L);
        // The starting icon is read from MainActivity's static field. Later changes arrive only
        // through the broadcast below.
        bindView.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.aidu.battery".equals(action)) {
                    // If the broadcast carries no bgRes extra, the white battery drawable is used.
                    int intExtra = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.ivBatCurrent.setImageResource(intExtra);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.aidu.battery");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach
        // it. It is paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    private void initData() {
        // Each observer uses the fragment itself as lifecycle owner, so it stays registered until
        // the fragment is destroyed, not just its view.
        vm.startDepth.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String depth) {
                bindView.tvStartDepth.setText(depth);
            }
        });
        vm.endDepth.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String depth) {
                bindView.tvEndDepth.setText(depth);
            }
        });
        vm.fileDbEntity.observe(this, new
                Observer<FileDbEntity>() {
                    @Override
                    public void onChanged(FileDbEntity fileDbEntity) {
                        //创建完数据库后开始执行第一个map
                        progressDismiss();
                        // A null entity only dismisses the progress. A non-null one requires
                        // vm.datas to hold at least one entry, because the project name is read
                        // from index 0.
                        if (fileDbEntity != null) {
                            bindView.tvProjectName.setText(vm.datas.get(0).projectName);
                            bindView.gpDepth.setVisibility(View.GONE);
                            // This re-runs whatever chart mMappingType names. Loading a new file
                            // or toggling the switch therefore refreshes the chart currently shown
                            // rather than returning to the default.
                            initFileData();
                        }

                    }
                });
        vm.xyzFile.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                progressDismiss();
                // The xyz file is opened in a separate activity, not in a child fragment.
                onDraw2(file);
            }
        });
        vm.drawVerticalDataList.observe(this, new Observer<DrawDataList>() {
            @Override
            public void onChanged(DrawDataList itemEntityList) {
                progressDismiss();
                // A list with fewer than 6 points stops here with a tip. For example, 5 points
                // shows the dialog and draws nothing, while 6 points proceeds. mapping3SelectIndex
                // must hold an index that is valid in itemEntityList.
                if (itemEntityList.points < 6) {
                    confirmBuilderDialog(getString(R.string
                            .need_more_points_to_draw));
                    return;
                }
                showVerticalNoDialog(itemEntityList.itemEntityList.get(vm.mapping3SelectIndex.getValue()).getName());
            }
        });
        vm.drawPlaneDataList.observe(this, new Observer<DrawDataList>() {
            @Override
            public void onChanged(DrawDataList itemEntityList) {
                progressDismiss();
                // Unlike the vertical observer, this one applies no minimum point count before
                // requesting the plane file.
                showPlaneNoDialog(itemEntityList.itemEntityList.get(vm.mapping3SelectIndex.getValue()).getName());
            }
        });
        vm.throwable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progressDismiss();
                // Errors are recognised by comparing their message with localized strings. Any
                // other message, or a null one, only dismisses the progress.
                if (throwable.getMessage() != null) {
                    if (throwable.getMessage().equals(getString(R.string
                            .no_file_draw_measure_first))) {
                        TipDialog.getInstance(throwable.getMessage()).show
                                (getChildFragmentManager(), "tip");
                        // The no-file case disables the 2D, 2Dn, 3D and AI buttons while Lg and
                        // 2Do stay enabled. The four are re-enabled only when a file is picked
                        // from the selectFileItem list.
                        bindView.tvType.setEnabled(false);
                        bindView.tvType2Dn.setEnabled(false);
                        bindView.tvType3D.setEnabled(false);
                        bindView.tvTypeAI.setEnabled(false);
                    } else if (throwable.getMessage().equals(getString(R
                            .string
                            .need_more_points_to_draw))
                            || throwable.getMessage().equals(getString(R.string.need_more_lines_to_draw))) {
                        TipDialog.getInstance(throwable.getMessage())
                                .show
                                        (getChildFragmentManager(), "tip");
                    }
                }

            }
        });
        vm.selectFileItem.observe(this, new Observer<List<ListItem>>() {
            @Override
            public void onChanged(List<ListItem> list) {
                progressDismiss();
                ListSelectDialog dialog = new ListSelectDialog(requireContext(), getString(R.string.select_tip),
                        list, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View
                            view, int position, long id) {
                        // Picking a file re-enables the four buttons, then reloads using the
                        // item's id as the path with the current switch state. The progress
                        // timeout is vm.timeOutSecond times 1000, so 30 seconds gives 30000 ms.
                        bindView.tvType.setEnabled(true);
                        bindView.tvType2Dn.setEnabled(true);
                        bindView.tvType3D.setEnabled(true);
                        bindView.tvTypeAI.setEnabled(true);
                        showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
                        vm.setPathAndData(requireContext(), list.get(position).getId(), bindView.switchWarp.isChecked());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // The first load uses the path argument. Its result comes back through the fileDbEntity,
        // selectFileItem or throwable observers registered above.
        showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
        vm.setPathAndData(requireContext(), getArguments().getString("path"), bindView.switchWarp.isChecked());
    }

    /**
     * Holds the most recently created MappingDialog; each show call replaces it.
     */
    private MappingDialog selectDialog = null;

    /**
     * Lists the entries of data.itemEntityList. Choosing one requests the vertical xyz file for
     * its id, and the result reaches onDraw2 through the xyzFile observer. The switch callback
     * does nothing.
     */
    private void showVerticalDialog(DrawDataList data) {
        MappingDialog.Listener listener = new MappingDialog.Listener() {
            @Override
            public void onClickItem(ListItem bean) {
                showProgress();
                vm.getVerticalXyzFile(requireContext(), bean.getId());
            }

            @Override
            public void onSwitch(boolean isChecked) {
            }
        };
        selectDialog = new MappingDialog(mContext.getResources().getString(R.string.title_choose_line),
                data.itemEntityList, listener);
        selectDialog.showNow(getParentFragmentManager(), "mapping");
    }

    /**
     * Requests the file for the given name directly, with no selection dialog. The result again
     * arrives through the xyzFile observer.
     */
    private void showVerticalNoDialog(String lineNum) {
        vm.getVerticalXyzFile(requireContext(), lineNum);
    }

    /**
     * Same as showVerticalDialog, but it titles the list with depths and requests plane xyz files.
     */
    private void showPlaneDialog(DrawDataList data) {
        MappingDialog.Listener listener = new MappingDialog.Listener() {
            @Override
            public void onClickItem(ListItem bean) {
                showProgress();
                vm.getPlaneXyzFile(requireContext(), bean.getId());
            }

            @Override
            public void onSwitch(boolean isChecked) {
            }
        };
        selectDialog = new MappingDialog(mContext.getResources().getString(R.string.title_choose_depth),
                data.itemEntityList, listener);
        selectDialog.showNow(getParentFragmentManager(), "mapping");
    }

    private void showPlaneNoDialog(String lineNum) {
        vm.getPlaneXyzFile(requireContext(), lineNum);
    }

    @Override
    public void initListeners() {
        bindView.switchWarp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on requires a saved processing config. Without one, the
                // switch is set back to off, and that change re-enters this listener through the
                // else branch, which reloads with the switch off.
                FixDataProcessParamConfig
                        config = DataFileUtils.getFixDataProcessParamConfig(requireContext());
                if (isChecked && config == null) {
                    bindView.switchWarp.setChecked(false);
                    String content = getString(R.string.save_data_processing_config);
                    String btnTxt = getString(R.string.confirm);
                    // Only when hosted by MainActivity does the confirm button read "to set" and
                    // navigate to the PROCESSING screen. In other hosts, confirm just closes the
                    // tip.
                    if (requireActivity() instanceof MainActivity) {
                        btnTxt = getString(R.string.to_set);
                    }
                    DialogUtils.showTipDialog(requireContext(), null, content,
                            btnTxt, getString(R.string.cancel), new DialogUtils.IAiduDialogListener() {
                                @Override
                                public void onConfirmClick(View view) {
                                    if (requireActivity() instanceof MainActivity) {
                                        ((MainActivity) requireActivity()).changeFragmentWithBg
                                                (FragmentTypeEnum.PROCESSING);
                                    }
                                }

                                @Override
                                public void onCancelClick(View view) {
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                } else {
                    showProgress();
                    // Reloads the raw file with the new switch state. When fileDbEntity arrives
                    // again, initFileData refreshes the current chart.
                    vm.setPathAndData(requireContext(), vm.mRawFilePath, bindView.switchWarp.isChecked());
                }
            }
        });
        bindView.tvType3D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(SHOW_3D_TAG);
                setBtnSelect(bindView.tvType3D);
                // The 3D button shows the depth group, Lg hides it, and 2Dn and 2Do leave it as it
                // was.
                bindView.gpDepth.setVisibility(View.VISIBLE);
            }
        });
        bindView.tvType2Dn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelect(bindView.tvType2Dn);
                showFragment(SHOW_2DN_TAG);
            }
        });
        bindView.tvTypeLg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelect(bindView.tvTypeLg);
                showFragment(SHOW_LG_TAG);
                bindView.gpDepth.setVisibility(View.GONE);
            }
        });
        bindView.tvType2Do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelect(bindView.tvType2Do);
                showFragment(SHOW_2DO_TAG);
            }
        });
        bindView.tvTypeAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnSelect(bindView.tvTypeAI);
                // showFragment commits synchronously, so the AI child can be looked up right after
                // this call. No login check is made here, unlike the AI branch of initFileData.
                onMappingAI();
                MappingAIOffLineFragment fragment = (MappingAIOffLineFragment) getChildFragmentManager().findFragmentByTag(AI_FRAGMENT_TAG);
                if (fragment != null) {
                    fragment.initDepthVisiable();
                    fragment.showSettingDialog();
                }
            }
        });
        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any path argument other than the empty string, null included, finishes the host
                // activity. Only an empty path returns to the HOME screen inside MainActivity.
                if (!"".equals(getArguments().getString("path"))) {
                    getActivity().finish();
                    return;
                }
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when no path argument was given. The selected line indexes are reset
                // to 0 before picking, so the new file starts at its first line.
                if (bindView.ivSwapFile.getVisibility() == View.VISIBLE) {
                    vm.mappingNewVerticalSelectLine = 0;
                    vm.mappingNewPlaneSelectLine = 0;
                    vm.selectFile();
                }
            }
        };
        bindView.tvPro.setOnClickListener(onClickListener);
        bindView.ivProNameBg.setOnClickListener(onClickListener);
        bindView.tvStartDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepthDialog(bindView.tvStartDepth, vm.startDepth);
            }
        });
        bindView.tvEndDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepthDialog(bindView.tvEndDepth, vm.endDepth);
            }
        });
    }

    /**
     * Keeps exactly one of the five type buttons selected, by clearing all of them first.
     */
    private void setBtnSelect(View view) {
        bindView.tvType2Do.setSelected(false);
        bindView.tvType2Dn.setSelected(false);
        bindView.tvType3D.setSelected(false);
        bindView.tvTypeLg.setSelected(false);
        bindView.tvTypeAI.setSelected(false);
        view.setSelected(true);
    }

    private void onMappingPlane() {
        // Plane mapping needs at least 2 lines; for example, a file with 1 line gets the tip and
        // stops. The plane list is requested from the view model only once, and later calls reuse
        // the cached value.
        if (vm.fileDbEntity.getValue().lines < 2) {
            confirmBuilderDialog(getString(R.string.need_more_lines_to_draw));
            return;
        }
        if (vm.drawPlaneDataList.getValue() == null) {
            showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
            vm.onMappingPlane();
        } else {
            showPlaneNoDialog(vm.drawPlaneDataList.getValue().itemEntityList.get(vm.mapping3SelectIndex.getValue())
                    .getName());
        }
    }

    private void onMappingVertical() {
        // Vertical mapping needs at least 1 line. After the first request, the cached list is
        // reused just as on the plane path.
        if (vm.fileDbEntity.getValue().lines < 1) {
            confirmBuilderDialog(getString(R.string.need_more_lines_to_draw));
            return;
        }
        if (vm.drawVerticalDataList.getValue() == null) {
            showProgress(getString(R.string.waiting), vm.timeOutSecond * 1000);
            vm.onMappingVertical();
        } else {
            showVerticalNoDialog(vm.drawVerticalDataList.getValue().itemEntityList.get(vm.mapping3SelectIndex.getValue
                    ()).getName());
        }
    }

    /**
     * This is the tag of the chart to show on each load and selector confirm. Each onMapping
     * method updates it before showing its chart.
     */
    private String mMappingType = VERTICAL_CONTOUR_FRAGMENT_TAG;

    private void initFileData() {
        Log.d(TAG, "mMappingType:" + mMappingType);
        // When a child already exists, it is reloaded before being shown. A child that
        // showFragment creates new needs no reload. Tags without a case, such as the SHOW_ ones,
        // fall through and do nothing.
        switch (mMappingType) {
            case OLD_VERTICAL_CONTOUR_FRAGMENT_TAG:
                onMappingVertical();
                break;
            case OLD_PLANE_CONTOUR_FRAGMENT_TAG:
                onMappingPlane();
                break;
            case PLANE_LINE_CHART:
                Fragment fragment = getChildFragmentManager().findFragmentByTag
                        (PLANE_LINE_CHART);
                if (fragment != null) {
                    ((MappingPlaneLineChartFragment) fragment).reLoadData();
                }
                onMappingPlaneLine();
                break;
            case VERTICAL_LINE_CHART:
                fragment = getChildFragmentManager().findFragmentByTag
                        (VERTICAL_LINE_CHART);
                if (fragment != null) {
                    ((MappingNewLineChartFragment) fragment).reLoadData();
                }
                onMappingVerticalLine();
                break;
            case VERTICAL_CONTOUR_FRAGMENT_TAG:
                fragment = getChildFragmentManager().findFragmentByTag
                        (VERTICAL_CONTOUR_FRAGMENT_TAG);
                if (fragment != null) {
                    ((MappingNewContourFragment) fragment).reLoadData();
                }
                onMappingNewVertical();
                break;
            case PLANE_CONTOUR_FRAGMENT_TAG:
                fragment = getChildFragmentManager().findFragmentByTag
                        (PLANE_CONTOUR_FRAGMENT_TAG);
                if (fragment != null) {
                    ((MappingNewContourFragment) fragment).reLoadData();
                }
                onMappingNewPlane();
                break;
            case AI_FRAGMENT_TAG:
                // Without a login, a dialog is shown and the current child stays on screen.
                // mMappingType still holds AI_FRAGMENT_TAG, so the next load asks again.
                if (!Session.isLogin(requireContext())) {
                    NeedLoginDialog.getInstance(getString(R.string.login_first_to_use)).show(getChildFragmentManager(),
                            "NeedLoginDialog");
                    return;
                }
                onMappingAI();
                break;
            case MAPPING_3D_FRAGMENT_TAG:
                fragment = getChildFragmentManager().findFragmentByTag
                        (MAPPING_3D_FRAGMENT_TAG);
                // The 3D chart is refreshed through onMapping rather than reLoadData.
                if (fragment != null) {
                    ((Mapping3DFragment) fragment).onMapping();
                }
                onMapping3D();
                break;
            case MAPPING_3D_SLICES_FRAGMENT_TAG:
                fragment = getChildFragmentManager().findFragmentByTag
                        (MAPPING_3D_SLICES_FRAGMENT_TAG);
                if (fragment != null) {
                    ((Mapping3DSlicesFragment) fragment).reLoadData();
                }
                onMapping3DSlices();
                break;
        }
    }

    private void onDraw2(File target) {
        Log.d(TAG, "onDraw= " + target);
        Intent intent = new Intent(mContext, SurfActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(target);
        intent.setDataAndType(uri, "*/dat");
        startActivity(intent);
    }


    private void onMappingPlaneLine() {
        // Each of these methods records its tag first, so later reloads and switch toggles return
        // to this chart, and then makes the container visible.
        mMappingType = PLANE_LINE_CHART;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(PLANE_LINE_CHART);
    }

    private void onMappingVerticalLine() {
        mMappingType = VERTICAL_LINE_CHART;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(VERTICAL_LINE_CHART);
    }

    private void onMappingNewVertical() {
        mMappingType = VERTICAL_CONTOUR_FRAGMENT_TAG;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(VERTICAL_CONTOUR_FRAGMENT_TAG);
    }

    private void onMappingNewPlane() {
        mMappingType = PLANE_CONTOUR_FRAGMENT_TAG;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(PLANE_CONTOUR_FRAGMENT_TAG);
    }

    private void onMappingAI() {
        mMappingType = AI_FRAGMENT_TAG;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(AI_FRAGMENT_TAG);
    }

    private void onMapping3D() {
        mMappingType = MAPPING_3D_FRAGMENT_TAG;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(MAPPING_3D_FRAGMENT_TAG);
    }

    private void onMapping3DSlices() {
        mMappingType = MAPPING_3D_SLICES_FRAGMENT_TAG;
        bindView.mappingLayout.setVisibility(View.VISIBLE);
        showFragment(MAPPING_3D_SLICES_FRAGMENT_TAG);
    }

    /**
     * Show/Hide fragment by type
     */
    private void showFragment(String type) {
        // Every child is hidden in the same transaction, so only the requested one is visible
        // after the commit.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(type);
        // A child is created only on first request, and it takes the switch state at that moment.
        // Later switch changes reach it through reLoadData or onMapping in initFileData, not
        // through a new instance.
        if (fragment == null) {
            if (AI_FRAGMENT_TAG.equals(type)) {
                fragment = MappingAIOffLineFragment.newInstance(bindView.switchWarp.isChecked());
            } else if (VERTICAL_CONTOUR_FRAGMENT_TAG.equals(type)) {
                fragment = MappingNewContourFragment.newInstance(bindView.switchWarp.isChecked(), true);
            } else if (PLANE_CONTOUR_FRAGMENT_TAG.equals(type)) {
                fragment = MappingNewContourFragment.newInstance(bindView.switchWarp.isChecked(), false);
            } else if (PLANE_LINE_CHART.equals(type)) {
                fragment = MappingPlaneLineChartFragment.newInstance(bindView.switchWarp.isChecked(), 0);
            } else if (VERTICAL_LINE_CHART.equals(type)) {
                fragment = MappingNewLineChartFragment.newInstance(bindView.switchWarp.isChecked(), true);
            } else if (MAPPING_3D_FRAGMENT_TAG.equals(type)) {
                fragment = Mapping3DFragment.newInstance(bindView.switchWarp.isChecked());
            } else if (MAPPING_3D_SLICES_FRAGMENT_TAG.equals(type)) {
                fragment = Mapping3DSlicesFragment.newInstance(bindView.switchWarp.isChecked());
            } else if (SHOW_2DN_TAG.equals(type)) {
                // Each selector gets the shared view model and a starting tag. 2Dn starts on
                // VERTICAL_CONTOUR_FRAGMENT_TAG, 3D on the current mMappingType, 2Do on
                // OLD_VERTICAL_CONTOUR_FRAGMENT_TAG and Lg on VERTICAL_LINE_CHART. The starting
                // tag is set only when the selector is first created.
                Select2DFragment select2DFragment = new Select2DFragment();
                select2DFragment.setListener(new Select2DFragment.Listener() {
                    @Override
                    public void onClickConfirm(String type) {
                        mMappingType = type;
                        bindView.gpDepth.setVisibility(View.GONE);
                        initFileData();
                    }
                });
                select2DFragment.vm = vm;
                select2DFragment.type = VERTICAL_CONTOUR_FRAGMENT_TAG;
                fragment = select2DFragment;
            } else if (SHOW_3D_TAG.equals(type)) {
                Select3DFragment select3DFragment = new Select3DFragment();
                select3DFragment.setListener(new Select3DFragment.Listener() {
                    @Override
                    public void onClickConfirm(String type) {
                        mMappingType = type;
                        bindView.gpDepth.setVisibility(View.GONE);
                        initFileData();
                    }
                });
                select3DFragment.vm = vm;
                select3DFragment.type = mMappingType;
                fragment = select3DFragment;
            } else if (SHOW_2DO_TAG.equals(type)) {
                Select2DFragment select2DFragment = new Select2DFragment();
                select2DFragment.setListener(new Select2DFragment.Listener() {
                    @Override
                    public void onClickConfirm(String type) {
                        // The 2Do confirm leaves the depth group as it is, while the other
                        // selectors hide it.
                        mMappingType = type;
                        initFileData();
                    }
                });
                select2DFragment.vm = vm;
                select2DFragment.type = OLD_VERTICAL_CONTOUR_FRAGMENT_TAG;
                fragment = select2DFragment;
            } else if (SHOW_LG_TAG.equals(type)) {
                Select2DFragment select2DFragment = new Select2DFragment();
                select2DFragment.setListener(new Select2DFragment.Listener() {
                    @Override
                    public void onClickConfirm(String type) {
                        mMappingType = type;
                        bindView.gpDepth.setVisibility(View.GONE);
                        initFileData();
                    }
                });
                select2DFragment.vm = vm;
                select2DFragment.type = VERTICAL_LINE_CHART;
                fragment = select2DFragment;
            }
            // For an unknown tag, the method returns without committing, so the hides are dropped
            // and the current children stay visible.
            if (fragment == null) {
                return;
            }
            // The child is added under its tag, so later findFragmentByTag calls in this class
            // find it.
            transaction.add(bindView.mappingLayout.getId(), fragment, type);
        }
        // commitNow applies the change synchronously, so callers can look the fragment up right
        // after this call.
        transaction.show(fragment).commitNow();
    }

    /**
     * This is public so child fragments can show or hide the depth group.
     */
    public void setDepthVisiable(int visiable) {
        bindView.gpDepth.setVisibility(visiable);
    }

    /**
     * Returns true only when the start depth is strictly greater than the end depth; otherwise it
     * shows a tip and returns false. For example, start 5 and end 3 returns true, while 3 and 5,
     * or 4 and 4, shows the tip. Text that does not parse as a float makes Float.valueOf throw
     * NumberFormatException.
     */
    public boolean checkDepth() {
        float startDepth = Float.valueOf(bindView.tvStartDepth.getText().toString());
        float endDepth = Float.valueOf(bindView.tvEndDepth.getText().toString());
        Log.d("sss", "startDepth:" + startDepth + " endDepth:" + endDepth);
        if (startDepth <= endDepth) {
            confirmBuilderDialog(getString(R.string.end_depth_must_more_big));
        }
        return startDepth > endDepth;
    }

    private void showDepthDialog(TextView tv, MutableLiveData<String> liveData) {
        List<ListItem> items = new ArrayList<>();
        // Each depth string is used as both the id and the name of its list item.
        for (String s : vm.depthList) {
            items.add(new ListItem(String.valueOf(s), String.valueOf(s), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv.setText(items.get(position).getName());
                // Writing the LiveData also fires the observer from initData, which sets the same
                // text on the view again.
                liveData.setValue(tv.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration from initBatCurrent; the null check covers the case where
        // it never ran.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
    }
}
