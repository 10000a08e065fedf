/*
 * Shows a settings dialog for a contour drawing: the user sets a min and max value and an area
 * count, picks a drawing type and picks one row from a list. The rows come from the
 * activity-scoped AiShowViewModel, tempLines for the vertical map and tempDepths for the plane
 * map, so that view model must be filled before the dialog opens. getInstance packs the starting
 * values into the arguments, and loadParam copies them into the fields when the view is created.
 * Confirm checks the numbers and passes everything to the OnDialogListener set through
 * setOnDialogListener, then closes the dialog.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.RadioSelectAdapter;
import com.lantevik.app.water.databinding.DialogAiSettingHistoryBinding;
import com.lantevik.app.water.entity.BottomSelectEntity;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AiShowSimpleDialog extends BaseDialogFragment implements LifecycleOwner {
    private static final String TAG = AiShowSimpleDialog.class.getSimpleName();
    /**
     * Replaced by the "fileId" argument in loadParam and passed back unchanged on confirm.
     */
    private String fileId = "null";
    private DialogAiSettingHistoryBinding mBinding;
    private OnDialogListener mlistener;
    /**
     * Holds LineEntity rows, and the row flagged as selected has its getLine() text shown in
     * tvLineS.
     */
    private RadioSelectAdapter settingAdapter = new RadioSelectAdapter();
    /**
     * Position picked in the draw-type sheet: 0 for the vertical contour map, 1 for the plane
     * contour map.
     */
    private int radioSelected = 0;
    private AiShowViewModel aiShowViewModel;

    /**
     * Stores min and max as floats and areaNum as a string, so loadParam shows them as text; for
     * example min 5 is shown as "5.0".
     */
    public static AiShowSimpleDialog getInstance(String fileId, long min, long max, long areaNum) {
        AiShowSimpleDialog dialog = new AiShowSimpleDialog();
        Bundle bundle = new Bundle();
        bundle.putString("fileId", fileId);
        bundle.putFloat("min", min);
        bundle.putFloat("max", max);
        bundle.putString("areaNum", String.valueOf(areaNum));
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_ai_setting_history, container, false);
        // Scoped to the activity rather than the dialog, so the dialog reads the lists the
        // activity's screens already filled.
        aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
        // Hides the tabs, the config and device labels and the button group, so the layout is left
        // with the value fields, the type picker and the row list.
        mBinding.rbSetting.setVisibility(View.GONE);
        mBinding.rbHistory.setVisibility(View.GONE);
        mBinding.tvConfig.setVisibility(View.GONE);
        mBinding.tvConfigKey.setVisibility(View.GONE);
        mBinding.tvDevice.setVisibility(View.GONE);
        mBinding.tvDeviceKey.setVisibility(View.GONE);
        mBinding.gpBtn.setVisibility(View.GONE);
        mBinding.rvSetting.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvSetting.setAdapter(settingAdapter);
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Clears only the first flagged row before flagging the tapped one, so exactly one
                // row stays selected if the list started with at most one.
                for (int i = 0; i < settingAdapter.getData().size(); i++) {
                    LineEntity lineEntity = settingAdapter.getData().get(i);
                    if (lineEntity.isSelected()) {
                        lineEntity.setSelected(false);
                        adapter1.notifyItemChanged(i);
                        break;
                    }
                }
                settingAdapter.getData().get(position).setSelected(true);
                adapter1.notifyItemChanged(position);
                mBinding.tvLineS.setText(settingAdapter.getData().get(position).getLine());
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float max;
                float min;
                try {
                    // Float.valueOf throws NumberFormatException on an empty field or text such as
                    // "-" or ".", which shows the range tip instead of crashing.
                    max = Float.valueOf(mBinding.etMax.getText().toString());
                    min = Float.valueOf(mBinding.etMin.getText().toString());
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_max_value_range));
                    return;
                }
                // Both bounds must lie strictly between 0 and 100, so 0 and 100 are themselves
                // rejected.
                if (min >= 100 || min <= 0) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_value_range));
                    return;
                }
                if (max >= 100 || max <= 0) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.max_value_range));
                    return;
                }
                // Equal bounds are rejected as well, for example min 20 and max 20.
                if (min >= max) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_max_value_range));
                    return;
                }
                //确认click start
                if (mlistener != null) {
                    // The area count is passed as raw text without checking, along with the chosen
                    // type and the text shown in tvLineS.
                    mlistener.simpleDialogClick(fileId, min, max, mBinding.etSliderAreaNum.getText().toString(),
                            radioSelected, mBinding.tvLineS.getText().toString());
                }
                dismiss();

            }
        });

        mBinding.etMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etMin);
            }
        });
        mBinding.etMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etMax);
            }
        });
        mBinding.etSliderAreaNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etSliderAreaNum);
            }
        });
        mBinding.tvDrawType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> lists = new ArrayList<>();
                BottomSelectEntity selectEntity1 = new BottomSelectEntity(getString(R.string.vertical_contour_map), getString(R.string.vertical_contour_map));
                BottomSelectEntity selectEntity2 = new BottomSelectEntity(getString(R.string.plane_contour_line_map), getString(R.string.plane_contour_line_map));

                // Marks the current type so the sheet can show it as selected.
                if (radioSelected == 0) {
                    selectEntity1.isSelect = true;
                } else {
                    selectEntity2.isSelect = true;
                }
                lists.add(selectEntity1);
                lists.add(selectEntity2);
                BottomSelectDialog bsd = new BottomSelectDialog(lists, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity entity, int num) {
                        //1表示平面等值线图，0 表示垂直等值线图
                        radioSelected = num;
                        // The sheet reports the tapped entry's position, and that position matches
                        // the 0 and 1 meaning of radioSelected only because the two entries are
                        // added in this order.
                        mBinding.tvDrawType.setText(entity.value);
                        // The list is chosen by comparing the label text, so both labels must stay
                        // distinct strings.
                        if (mBinding.tvDrawType.getText().toString().equals(getString(R.string.vertical_contour_map))) {
                            settingAdapter.setNewData(aiShowViewModel.tempLines);
                        } else {
                            settingAdapter.setNewData(aiShowViewModel.tempDepths);
                        }
                    }
                });
                // showNow adds the sheet at once, without waiting for the fragment transaction to
                // run later.
                bsd.showNow(getParentFragmentManager(), "select_scene");
            }
        });
        loadParam();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        // This value is used as the width: super.onStart first applies the base layout, and this
        // call then overrides it with 85% of the screen width and a wrapped height. For example, a
        // screen 1080 px wide gives a dialog 918 px wide.
        int windowHeight = (int) (windowWidth * 0.85);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(windowHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    public void setOnDialogListener(OnDialogListener listener) {
        this.mlistener = listener;
    }


    private void loadParam() {
        Bundle bundle = getArguments();
        Log.d("sss", "bundle:" + bundle);
        if (bundle != null) {
            // The fallback values 1, 20 and "1" apply only when a key is missing, because
            // getInstance always sets all four keys.
            mBinding.etMin.setText(String.valueOf(bundle.getFloat("min", 1)));
            mBinding.etMax.setText(String.valueOf(bundle.getFloat("max", 20)));
            mBinding.etSliderAreaNum.setText(bundle.getString("areaNum", "1"));
            fileId = bundle.getString("fileId", fileId);
        }
        // Every opening starts on the vertical type, so the check below always loads tempLines
        // here.
        radioSelected = 0;
        mBinding.tvDrawType.setText(getString(R.string.vertical_contour_map));
        Log.d("sss", "tempLines:" + aiShowViewModel.tempLines.size());
        Log.d("sss", "tempDepths:" + aiShowViewModel.tempDepths.size());
        if (mBinding.tvDrawType.getText().toString().equals(getString(R.string.vertical_contour_map))) {
            settingAdapter.setNewData(aiShowViewModel.tempLines);
        } else {
            settingAdapter.setNewData(aiShowViewModel.tempDepths);
        }
        // Does not stop at the first match: if several rows are flagged, the last one wins, and if
        // none is flagged, tvLineS keeps its layout text.
        for (int i = 0; i < settingAdapter.getData().size(); i++) {
            if (settingAdapter.getData().get(i).isSelected()) {
                mBinding.tvLineS.setText(settingAdapter.getData().get(i).getLine());
            }
        }
    }

    public interface OnDialogListener {

        /**
         * radio is 0 for vertical or 1 for plane, and value is the text of the chosen row.
         */
        void simpleDialogClick(String fileId, float min, float max, String areaNum, int radio, String value);
    }

    /**
     * Touching outside the dialog does not close it, but the back key still cancels it;
     * BaseDialogFragment.onStart applies both flags.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }
}
