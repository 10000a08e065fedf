/*
 * Shows the measurement records of one data file as a paged list that grows as the user scrolls.
 * initViews chooses a column header and row adapter from the device mode. initData hands
 * loadFileData to a worker thread, which reads the file, updates its database row and posts
 * message 2 (success) or 3 (failure) to mHandler on the UI thread. getList then copies slices of
 * 500 records from mFileEntity into the adapter: page 1 on load or pull-to-refresh, and the next
 * page each time the list is scrolled to its end.
 */
package com.lantevik.app.water.ui.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.MeasureRodMultipleAdapter;
import com.lantevik.app.water.databinding.ActivityMeasureDataviewBinding;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.entity.goldenrod.RodEntity;
import com.lantevik.app.water.entity.oldv.ADMTEntity;
import com.lantevik.app.water.entity.zn.ADMTZnEntity;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class MeasureADMTDataViewActivity extends AbstractBindActivity<ActivityMeasureDataviewBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = MeasureADMTDataViewActivity.class.getSimpleName();
    /**
     * Empty list that the chosen adapter starts with; getList puts each page into the adapter, not
     * into this list.
     */
    private List<IMeasureData> m_list;

    public final int[] LINE_COLOR = {ColorTemplate.rgb("#333")};
    @Override
    public ActivityMeasureDataviewBinding getViewBinding() {
        return ActivityMeasureDataviewBinding.inflate(getLayoutInflater());
    }

    /**
     * Stays "" unless the bundle carries a path, and initData only reads a file when it is
     * non-empty.
     */
    String mPath = "";
    String mDeviceMode = "";
    String mDeviceModeCache = "";
    private BaseQuickAdapter mAdapter;

    /**
     * One-based page number: page n covers record indices (n-1)*pageSize up to n*pageSize-1, so
     * page 2 is indices 500 to 999.
     */
    private int pageno = 1;   //第一页
    private int pageSize = 500; //每一页背的条数
    /**
     * Written on the worker thread in loadFileData and read on the UI thread in getList; it stays
     * null until a read succeeds.
     */
    private FileEntity mFileEntity = null;

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(getString(R.string.view_data));
        // All three bundle values are read only when a path is present; otherwise the modes stay
        // "", no branch below matches, and mAdapter stays null.
        if (!getBundleValue("path").equals("")) {
            mPath           = getBundleValue("path");
            mDeviceModeCache = getBundleValue("deviceModeCache");
            mDeviceMode     = getBundleValue("deviceMode");
        }
        Log.w(TAG, String.format("initViews - mDeviceModeCache : %s, mDeviceMode : %s", mDeviceModeCache, mDeviceMode));
        Log.w(TAG, String.format("initViews - mPath : %s", mPath));
        m_list = new ArrayList<>();

        bindView.llOldHead.setVisibility(View.GONE);
        bindView.llZnHead.setVisibility(View.GONE);
        bindView.llRodHead.setVisibility(View.GONE);
        bindView.llRodMultipleHead.setVisibility(View.GONE);

        // Since && binds tighter than ||, each branch tests the live mode or the cached mode. The
        // first matching branch wins, so deviceMode "OLD" with deviceModeCache "ZN" still picks
        // the ZN adapter.
        if (null != mDeviceMode && mDeviceMode.equals("ZN") || null != mDeviceModeCache && mDeviceModeCache.equals("ZN")) {
            bindView.llZnHead.setVisibility(View.VISIBLE);
            mAdapter = new MeasureZnAdapter(this, m_list);
        } else if (null != mDeviceMode && (mDeviceMode.equals("OLD")) || (null != mDeviceModeCache && (mDeviceModeCache.equals("OLD")))) {
            bindView.llOldHead.setVisibility(View.VISIBLE);
            mAdapter = new MeasureOldVAdapter(this, m_list);
        } else if (null != mDeviceMode && (mDeviceMode.equals("SX") || mDeviceMode.equals("AX")) || (null != mDeviceModeCache && (mDeviceModeCache.equals("SX") || mDeviceModeCache.equals("AX")))) {
            bindView.llOldHead.setVisibility(View.VISIBLE);
            mAdapter = new MeasureOldVAdapter(this, m_list);
        } else if (null != mDeviceMode && mDeviceMode.equals("ADMT-ROD") || null != mDeviceModeCache && mDeviceModeCache.equals("ADMT-ROD")) {
            bindView.llRodHead.setVisibility(View.VISIBLE);
            mAdapter = new MeasureRodAdapter(this, m_list);
        } else if (null != mDeviceMode && mDeviceMode.equals("GOLDEN_ROD_MULTIPLE") || null != mDeviceModeCache && mDeviceModeCache.equals("GOLDEN_ROD_MULTIPLE")) {
            bindView.llRodMultipleHead.setVisibility(View.VISIBLE);
            mAdapter = new MeasureRodMultipleAdapter(this, m_list);
        } else if (null != mDeviceMode && mDeviceMode.equals("SY") || null != mDeviceModeCache && mDeviceModeCache.equals("SY")) {
            // SY reuses the old header but hides the three columns that MeasureSYVAdapter does not
            // fill.
            bindView.llOldHead.setVisibility(View.VISIBLE);
            bindView.tvDeviceIdOld.setVisibility(View.GONE);
            bindView.tvChannelIdOld.setVisibility(View.GONE);
            bindView.tvSampleChannelCntOld.setVisibility(View.GONE);
            mAdapter = new MeasureSYVAdapter(this, m_list);
        }
        // The spinner stays on until getList shows page 1, getList finds nothing loaded or no
        // adapter, or a failed read arrives as message 3.
        bindView.mSwipeRefresh.setRefreshing(true);
        bindView.mSwipeRefresh.setOnRefreshListener(this);

        bindView.mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        //设置布局管理器
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));

        // With no adapter the list stays empty, and getList only stops the spinner.
        if (null != mAdapter) {
            bindView.rvList.setAdapter(mAdapter);
            //设置上拉加载
            mAdapter.setOnLoadMoreListener(this, bindView.rvList);
        }
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Log.w(TAG, "initData ===>>> ");
        // Without a path nothing is read, and the spinner set in initViews keeps turning until a
        // pull triggers getList, which stops it.
        if (!mPath.equals("")) {
            loadFileData();
        }
    }

    private void loadFileData() {
        Log.w(TAG, "loadFileData 上拉加载 pageno= " + pageno);
        // The read runs off the UI thread; the result reaches the UI only through mHandler.
        BizThreadPoolUtils.execute(new Thread() {
            @Override
            public void run() {
                try {
                    // The task waits one second before reading. An interrupt ends it with a
                    // RuntimeException before any message is sent, so the spinner is never
                    // stopped.
                    sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // The live mode decides the parse unless it is null or empty, in which case the
                // cached mode is used; the cached mode is also passed on its own.
                mFileEntity = DataFileUtils.readFile(mPath, (null != mDeviceMode && !mDeviceMode.isEmpty() ? mDeviceMode : mDeviceModeCache), mDeviceModeCache);
                Message message = new Message();
                if (null != mFileEntity) {
                    // The database row for the file is updated before message 2 is sent, so the
                    // row is written before the first page is shown.
                    FileDbEntity fileDbEntity = new FileDbEntity().fileEntity2DBEntity(mFileEntity);
                    FileDbUtil.update(MeasureADMTDataViewActivity.this, fileDbEntity);
                    message.what = 2;
                } else {
                    message.what = 3;
                }
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Builds page pageno from mFileEntity and pushes it into the adapter. With 1200 records and
     * pageno 3, i runs from 1000 to 1199; the loop exits with i == 1200, the record count, so
     * load-more is ended. With pageno 2, the break at i == 1000 leaves i below the count, so more
     * pages are offered.
     */
    private void getList() {
        // nothing has been loaded from the file
        if (mFileEntity == null) {
            bindView.mSwipeRefresh.setRefreshing(false);
            return;
        }
        int i = 0;
        List<IMeasureData> data = new ArrayList<>();
        i = (pageno - 1) * pageSize;
        for (; i < mFileEntity.getDatas().size(); i++) {
            if (i == pageno * pageSize) {
                break;
            }
            // Each page holds the result of clone() for a record, not the record stored in
            // mFileEntity.
            data.add(((IMeasureData) mFileEntity.getDatas().get(i)).clone());
        }
        Log.w(TAG, "getList - data=" + data.size());
        if (mAdapter == null) {
            bindView.mSwipeRefresh.setRefreshing(false);
            return;
        }
        // Page 1 replaces whatever the adapter showed and turns load-more on only when the file
        // has more than pageSize records: 500 records leave it off, 501 turn it on.
        if (pageno == 1) {
            mAdapter.setNewData(data);
            bindView.mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(mFileEntity.getDatas().size() > pageSize);
        } else {
            mAdapter.addData(data);
            // i equals the record count only when the last record has been copied; stopping at a
            // page boundary leaves i smaller.
            if (i == mFileEntity.getDatas().size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and, after a one-second delay, rebuilds it from the already
        // loaded mFileEntity; the file is not read again.
        pageno = 1;
        Log.w(TAG, "onRefresh  pageno= " + pageno);
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 1000);
    }

    //滚动更新
    @Override
    public void onLoadMoreRequested() {
        bindView.mSwipeRefresh.setEnabled(false);
        // The page number goes up before the delayed getList runs, so getList reads the next
        // slice.
        pageno += 1;  //+1
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 1000);
        bindView.mSwipeRefresh.setEnabled(true);
        Log.w(TAG, "onLoadMoreRequested 上拉加载 pageno= " + pageno);
    }

    /**
     * Rows for the OLD, SX and AX modes. Each item is cast to ADMTEntity, so the records read for
     * these modes must be of that type.
     */
    class MeasureOldVAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public MeasureOldVAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_admt_oldv, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, IMeasureData item) {
            ADMTEntity admtEntity = (ADMTEntity)item;
            holder.setText(R.id.tvNoOld, admtEntity.get测点增量() + "");
            holder.setText(R.id.tvDepthOld, admtEntity.getDepth() + "");
            // Raw data is shown with four decimals, and a decimal comma from the default locale
            // becomes a dot, so 1.23456 shows as "1.2346" in any locale.
            holder.setText(R.id.tvRawdataOld, String.format("%.4f", admtEntity.getRawData()).replace(",", "."));
            holder.setText(R.id.tvDeviceIdOld, admtEntity.get设备编号() + "");
            holder.setText(R.id.tvChannelIdOld, admtEntity.getChannelId() + "");
            holder.setText(R.id.tvSampleChannelCntOld, admtEntity.getSampleChannelCnt() + "");
            // Selected records get the blue background; the others get white.
            holder.setBackgroundRes(R.id.llBg, admtEntity.isSelect() ? R.color.blue_btn_bg_color :  R.color.c_FFFFFF);
        }
    }

    /**
     * Rows for the SY mode, with the same ADMTEntity cast but only the number, depth and raw-data
     * columns, which matches the columns kept visible in initViews.
     */
    class MeasureSYVAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public MeasureSYVAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_admt_sy, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, IMeasureData item) {
            ADMTEntity ADMTEntity = (ADMTEntity)item;
            holder.setText(R.id.tvNoOld, ADMTEntity.get测点增量() + "");
            holder.setText(R.id.tvDepthOld, ADMTEntity.getDepth() + "");
            holder.setText(R.id.tvRawdataOld, String.format("%.4f", ADMTEntity.getRawData()).replace(",", "."));
            holder.setBackgroundRes(R.id.llBg, ADMTEntity.isSelect() ? R.color.blue_btn_bg_color :  R.color.c_FFFFFF);
        }
    }

    /**
     * Rows for the ZN mode; each item is cast to ADMTZnEntity, and these rows have no selection
     * background.
     */
    class MeasureZnAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public MeasureZnAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_admt_zn, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, IMeasureData item) {
            ADMTZnEntity admtEntity = (ADMTZnEntity)item;
            holder.setText(R.id.tvNoZn, String.valueOf(admtEntity.get测点增量()));
            holder.setText(R.id.tvDepthZn, admtEntity.getDepth() + "");
            holder.setText(R.id.tvRawdataZn, String.format("%.4f", admtEntity.getRawData()).replace(",", "."));
            holder.setText(R.id.tvChannelIdZn, admtEntity.getChannelId() + "");
            holder.setText(R.id.tvSampleChannelCntZn, admtEntity.getSampleChannelCnt() + "");
        }
    }

    /**
     * Rows for ADMT-ROD: each item is cast to RodEntity, and depth is shown with one decimal using
     * the same comma-to-dot step.
     */
    class MeasureRodAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public MeasureRodAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_rod, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, IMeasureData item) {
            RodEntity rodEntity = (RodEntity)item;
            holder.setText(R.id.tvNoRod, rodEntity.get测点增量() + "");
            holder.setText(R.id.tvDepthRod, String.format("%.1f", rodEntity.getDepth()).replace(",", "."));
            holder.setText(R.id.tvERod, String.format("%.4f", rodEntity.getRawData()).replace(",", "."));
        }
    }

    /**
     * Created with the activity, so it handles messages on the UI thread. Message 2 builds page 1
     * after a successful read, message 3 stops the spinner after a failed one, and message 1 only
     * redraws the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            message.getData();
            switch (message.what) {
                case 1 :
                    if (null != mAdapter) mAdapter.notifyDataSetChanged();
                    break;
                case 2 :
                    getList();
                    if (null != mAdapter) mAdapter.notifyDataSetChanged();
                    break;
                case 3 :
                    bindView.mSwipeRefresh.setRefreshing(false);
                    if (null != mAdapter) mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
}
