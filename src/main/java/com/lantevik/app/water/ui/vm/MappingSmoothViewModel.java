/*
 * Loads a survey data file, converts it according to the device model into a smoothed xyz file
 * plus a "smooth_" plane copy, and reads the rows into SmoothEntity lists. From those rows it
 * builds selectors and chart payloads for several views: vertical sections (one line across
 * depths), plane sections (one depth across lines), stacked line charts, a 3D point cloud with
 * slices, and AI overlays. The asynchronous methods each run in an RxJava Flowable on the io
 * scheduler and observe on the main thread under a timeout. Each posts its result, or any error,
 * to a LiveData field. setPathAndData must complete first, because it fills mPath, planeFilePath,
 * datas, planeDatas and the depth, line and point collections that every later call reads.
 */
package com.lantevik.app.water.ui.vm;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.DrawDataList;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.widget.Draw3DWebViewInterface;
import com.lantevik.app.water.widget.DrawAIWebViewInterface;
import com.lantevik.app.water.widget.DrawLineViewInterface;
import com.lantevik.app.water.widget.DrawWebViewInterface;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * View model for the smoothed mapping screens. Several builders cache their output in fields
 * (selectItemsNewVertical, selectItemsNewPlane, lineDataSetsListMapping3, draw3dSlices) and
 * rebuild only while the field is null. setPathAndData nulls these caches so they follow the newly
 * loaded file.
 */
public class MappingSmoothViewModel extends BaseViewModel {

    /**
     * Log tag used when a line of the data file cannot be parsed.
     */
    private static final String TAG = MappingSmoothViewModel.class.getSimpleName();

    /**
     * Path of the data that is drawn. After dealByModel converts a raw .dat file, this points at
     * the converted xyz file, or at its wrapped copy when isWrapData is set.
     */
    public String mPath;

    /**
     * Files that match the current device mode. This list is filled only when setPathAndData is
     * called with an empty path, and selectFile turns it into list items.
     */
    private ArrayList<FileDbEntity> fileList;
    public String mRawFilePath;  //原始文件地址
    public String planeFilePath;  //平切后原始文件地址

    /**
     * Posted by selectFile with one item per file in fileList.
     */
    public MutableLiveData<List<ListItem>> selectFileItem = new MutableLiveData<>();
    /**
     * Database record of the loaded file, posted by setPathAndData. getPlaneXyzFile reads its line
     * count, so it must have been delivered before that call.
     */
    public MutableLiveData<FileDbEntity> fileDbEntity = new MutableLiveData<>();
    /**
     * Receives the xyz file written by getVerticalXyzFile or getPlaneXyzFile.
     */
    public MutableLiveData<File> xyzFile = new MutableLiveData<>();
    /**
     * Result of onMappingPlane. getPlaneXyzFile reads its current value.
     */
    public MutableLiveData<DrawDataList> drawPlaneDataList = new MutableLiveData<>();
    /**
     * Result of onMappingVertical. getVerticalXyzFile reads its current value, so
     * onMappingVertical must deliver first.
     */
    public MutableLiveData<DrawDataList> drawVerticalDataList = new MutableLiveData<>();

    /**
     * Shared error channel. The onError of every asynchronous method posts here.
     */
    public MutableLiveData<Throwable> throwable = new MutableLiveData<>();
    /**
     * Index of the depth shown by the stacked line chart. onMappingPlaneLineChart re-posts it once
     * the data sets exist.
     */
    public MutableLiveData<Integer> mapping3SelectIndex = new MutableLiveData<>();

    /**
     * Rows read from mPath. They are the source for initLineAndDepth, the selectors and the line
     * views.
     */
    public List<SmoothEntity> datas;
    /**
     * Rows read from planeFilePath. When non-empty, the plane, 3D, AI and vertical web views use
     * these rows in preference to datas.
     */
    public List<SmoothEntity> planeDatas;

    /**
     * Posted by onMappingNewLineVertical: per-point value series for one line.
     */
    public MutableLiveData<DrawLineViewInterface> drawNewLineVerticalInterface = new MutableLiveData<>();
    /**
     * Posted by onMappingNewLinePlane: per-line value series for one depth.
     */
    public MutableLiveData<DrawLineViewInterface> drawNewLinePlaneInterface = new MutableLiveData<>();
    /**
     * Posted by onMappingNewVertical: depth-by-point grid for one line.
     */
    public MutableLiveData<DrawWebViewInterface> drawNewVerticalInterface = new MutableLiveData<>();
    /**
     * Posted by onMappingNewPlane: line-by-point grid for one depth.
     */
    public MutableLiveData<DrawWebViewInterface> drawNewPlaneInterface = new MutableLiveData<>();
    /**
     * Posted by onMapping3D with the full filtered point cloud.
     */
    public MutableLiveData<Draw3DWebViewInterface> draw3dInterface = new MutableLiveData<>();

    /**
     * Point cloud cached by onMapping3DSlices. Each call reuses it and replaces only the slice
     * axis and slice positions.
     */
    public Draw3DWebViewInterface draw3dSlices;
    /**
     * Posted by onMapping3DSlices. It always holds the same object as draw3dSlices.
     */
    public MutableLiveData<Draw3DWebViewInterface> draw3dSlicesInterface = new MutableLiveData<>();
    /**
     * Posted by onMappingAIOffLine.
     */
    public MutableLiveData<DrawAIWebViewInterface> drawAIInterface = new MutableLiveData<>();

    /**
     * Largest depth in the file, as a string. filterDatasByDepth keeps depths up to and including
     * this value.
     */
    public MutableLiveData<String> startDepth = new MutableLiveData<>();
    /**
     * Smallest depth in the file, as a string. filterDatasByDepth keeps depths down to and
     * including this value.
     */
    public MutableLiveData<String> endDepth = new MutableLiveData<>();

    public List<String> filterPoints = new ArrayList<>();

    /**
     * Line selector for the vertical views, built by intiVertical. Each item's name is a line
     * number and its id is that line's distinct point count.
     */
    public ArrayList<ListItem> selectItemsNewVertical;
    /**
     * LineEntity per line, sorted ascending, in the same order as selectItemsNewVertical.
     */
    public List<LineEntity> linesMappingNewVertical;
    /**
     * Index into selectItemsNewVertical. An index out of range falls back to item 0 when it is
     * used.
     */
    public int mappingNewVerticalSelectLine;
    /**
     * Optional line number that intiVertical turns into mappingNewVerticalSelectLine the next time
     * it builds the selector. intiVertical clears it afterwards.
     */
    public String firstMappingNewVerticalSelectLineName;
    /**
     * Depth selector for the plane views, built by initPlane in descending depth order.
     */
    public ArrayList<ListItem> selectItemsNewPlane;
    /**
     * LineEntity per depth, in the same order as selectItemsNewPlane.
     */
    public List<LineEntity> linesMappingNewPlane;
    /**
     * Index into selectItemsNewPlane. It falls back to 0 when out of range.
     */
    public int mappingNewPlaneSelectLine;

    public long mappingAIIndex;

    /**
     * Distinct depths in datas, as strings. Filled by initLineAndDepth along with the two sets and
     * the lists below.
     */
    public Set<String> depthSet;
    /**
     * Distinct line numbers in datas.
     */
    public Set<Integer> lineSet;
    /**
     * Distinct measure points in datas, as String.valueOf of the float value.
     */
    public Set<String> pointSet;
    /**
     * Distinct depths sorted in descending numeric order.
     */
    public List<String> depthList;
    /**
     * Distinct line numbers sorted ascending. onMappingPlaneLineChart makes one data set per
     * entry.
     */
    public List<Integer> lineList;
    /**
     * One LineEntity per depth, in descending order. onMappingPlaneLineChart attaches each depth's
     * data sets to its entry.
     */
    public List<LineEntity> depths = null;
    /**
     * One LineEntity per line, in ascending order. The first entry is preselected.
     */
    public List<LineEntity> lines = null;
    /**
     * One LineEntity per measure point, in HashSet order.
     */
    public List<LineEntity> points = null;
    /**
     * Distinct measure points, unsorted.
     */
    public List<String> pointList;
    /**
     * Timeout for the asynchronous calls. setPathAndData raises it to 120 seconds below API level
     * 26 (O).
     */
    public int timeOutSecond = 60;

    // 设置线的颜色，如果需要一条线的话，此数组中只设置一个颜色值
    public final int[] LINE_COLOR = new int[]{
            ColorTemplate.rgb("#333")
    };

    // 曲线的数据
    private LineData mLineData;
    // 每一条线的数据，线的数目是由深度的数目决定的
    public List<List<ILineDataSet>> lineDataSetsListMapping3 = null;
    // 切片的位置
    public List<String> slicesLocationX;
    /**
     * Slice positions on the Y axis: line numbers, ascending.
     */
    public List<String> slicesLocationY;
    /**
     * Slice positions on the Z axis: depths, descending.
     */
    public List<String> slicesLocationZ;
    /**
     * Selectable X slices (measure points). setSliceSelect preselects up to three of them.
     */
    public List<LineEntity> slicesEntityX;
    /**
     * Selectable Y slices (lines).
     */
    public List<LineEntity> slicesEntityY;
    /**
     * Selectable Z slices (depths).
     */
    public List<LineEntity> slicesEntityZ;
    /**
     * Default slice axis. onMapping3DSlices treats any type other than "x" or "z" as the Y axis.
     */
    public String sliceSelectType = "y";

    /**
     * Builds a new LineData from the given sets each time, replacing the previous chart data.
     */
    public void setLineData(List<ILineDataSet> sets) {
        mLineData = new LineData(sets);
    }

    public LineData getLineData() {
        return mLineData;
    }

    /**
     * Resets the cached selectors and then, on the io thread, resolves a file, converts it if it
     * is a raw .dat file, and reads its rows. It then records the line and point counts in the
     * database and posts the record to fileDbEntity. If no path can be resolved, or the file
     * yields no rows and has no record, an exception carrying a "measure first" message goes to
     * throwable.
     */
    public void setPathAndData(Context context, String path, boolean isWrapData) {
        this.mPath = path;
        // Nulling these caches forces intiVertical, initPlane, onMappingPlaneLineChart and
        // onMapping3DSlices to rebuild from the new file. Without this they would keep showing the
        // previous file.
        selectItemsNewVertical = null;
        selectItemsNewPlane = null;
        lineDataSetsListMapping3 = null;
        draw3dSlices = null;
        planeFilePath = null;
        planeDatas = null;
        // Below API level 26 (O) the timeout is doubled to 120 seconds for every call made after
        // this one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            timeOutSecond = 120;
        }
        Flowable.fromCallable(() -> {
            // With no path given, the method scans the stored files and picks one that belongs to
            // the current device mode.
            if (TextUtils.isEmpty(mPath)) {
                List<FileDbEntity> fileDbEntities = DataFileUtils.loadAndInsertFile(context);
                fileList = new ArrayList<>();
                String curModel = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
                if (fileDbEntities != null && !fileDbEntities.isEmpty()) {
                    for (FileDbEntity fileDbEntity : fileDbEntities) {
                        // Images and already generated "_xyz.dat" outputs are skipped, so only raw
                        // data files are matched against the mode.
                        if (fileDbEntity.filePath.endsWith("jpg") || fileDbEntity.filePath.endsWith("_xyz.dat")) {
                            continue;
                        }
                        String model = DataFileUtils.getModelByFileContent(fileDbEntity.filePath);
                        if (curModel.equals(model)) fileList.add(fileDbEntity);
                    }
                }

                if (fileList != null && !fileList.isEmpty()) {
                    // Takes the last matching entry in the order that loadAndInsertFile returned.
                    mPath = fileList.get(fileList.size() - 1).filePath;
                }
            }
            // A raw .dat file is converted first. dealByModel repoints mPath at the converted xyz
            // file and sets planeFilePath, so the reads below use the converted output.
            if (mPath != null && mPath.endsWith(".dat")) {
                mRawFilePath = mPath;
                FileEntity fileEntity = dealByModel(context, mRawFilePath, isWrapData);
                // The plane rows come from the "smooth_" copy that dealByModel made.
                planeDatas = DataFileUtils.readXyzFile(planeFilePath);
                FileDbEntity entity = new FileDbEntity().fileEntity2DBEntity(fileEntity);
                List<FileDbEntity> fileDbEntitys = FileDbUtil.findByPath(context, mRawFilePath);
                if (fileDbEntitys != null && !fileDbEntitys.isEmpty()) {
                    // Copies time and aiFileId from the stored record into the freshly built
                    // entity so that the update below keeps them.
                    entity.time = fileDbEntitys.get(0).time;
                    entity.aiFileId = fileDbEntitys.get(0).aiFileId;
                }


                FileDbUtil.update(context, entity);
            }
            Log.d("sss", "mPath:" + mPath);
            if (!TextUtils.isEmpty(mPath)) {
                // Reads the rows from mPath, which is now the xyz file when a conversion ran.
                // initLineAndDepth needs datas to be set.
                datas = DataFileUtils.readXyzFile(mPath);
                initLineAndDepth();
                List<FileDbEntity> fileDbEntitys = FileDbUtil.findByPath(context, mPath);


                // Counts distinct lines and distinct line_depth_point triples. For example, 2
                // lines with 3 depths of 10 points each give lines = 2 and points = 60.
                Set<Integer> lines = new HashSet<>();
                Set<String> points = new HashSet<>();
                for (SmoothEntity entity : datas) {
                    lines.add(entity.line);
                    points.add(entity.line + "_" + entity.depth + "_" + entity.measurePoint);

                }
                Log.d("sss", "points:" + points);
                Log.d("sss", "fileDbEntitys:" + fileDbEntitys);
                Log.d("sss", "mRawFilePath:" + mRawFilePath);

                // An existing record gets the project name of the first row plus the fresh counts,
                // and is saved. Otherwise a new entity for mRawFilePath is returned without being
                // saved.
                if (fileDbEntitys != null && !fileDbEntitys.isEmpty()) {
                    SmoothEntity sd = datas.get(0);
                    FileDbEntity fileDbEntity = fileDbEntitys.get(0);
                    fileDbEntity.projectName = sd.projectName;
                    fileDbEntity.lines = lines.size();
                    fileDbEntity.points = points.size();
                    FileDbUtil.update(context, fileDbEntity);
                    return fileDbEntity;
                } else if (mRawFilePath != null && datas != null && !datas.isEmpty()) {
                    FileDbEntity fileDbEntity = new FileDbEntity();
                    fileDbEntity.projectName = datas.get(0).projectName;
                    fileDbEntity.fileName = new File(mRawFilePath).getName();
                    fileDbEntity.filePath = mRawFilePath;
                    fileDbEntity.lines = lines.size();
                    fileDbEntity.points = points.size();
                    return fileDbEntity;
                }
            }

            // Reached when no path was found, or when there are no rows and no record. The
            // exception is delivered to onError.
            throw new Exception(context.getString(R.string.no_file_draw_measure_first));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<FileDbEntity>() {
                    @Override
                    public void onNext(FileDbEntity smoothData) {
                        fileDbEntity.postValue(smoothData);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Derives every depth, line and point collection from datas, preselects the first entries,
     * posts the depth range, and builds the three slice axes. It runs on the io thread inside
     * setPathAndData.
     */
    private void initLineAndDepth() {
        if (datas == null) {
            return;
        }
        // New sets on every call, so nothing carries over from a previously loaded file.
        depthSet = new HashSet<>();
        lineSet = new HashSet<>();
        pointSet = new HashSet<>();
        depths = new ArrayList<>();
        lines = new ArrayList<>();
        points = new ArrayList<>();
        for (SmoothEntity entity : datas) {
            depthSet.add(String.valueOf(entity.depth));
            lineSet.add(entity.line);
            pointSet.add(String.valueOf(entity.measurePoint));
        }
        // depths is filled in HashSet order here and sorted in descending order further down.
        for (String depth : depthSet) {
            LineEntity lineEntity = new LineEntity(depth, new ArrayList<>());
            depths.add(lineEntity);
        }
        // The TreeSet gives lines in ascending numeric order, so lines.get(0) is the lowest line
        // number.
        for (Integer line : new TreeSet<>(lineSet)) {
            LineEntity lineEntity = new LineEntity(String.valueOf(line), new ArrayList<>());
            lines.add(lineEntity);
        }
        for (String point : pointSet) {
            LineEntity lineEntity = new LineEntity(String.valueOf(point), new ArrayList<>());
            points.add(lineEntity);
        }
        depthList = new ArrayList<>(depthSet);
        lineList = new ArrayList<>(lineSet);
        pointList = new ArrayList<>(pointSet);
        // 深度排序
        Collections.sort(depthList, new Comparator<String>() {
            @Override
            public int compare(String f1, String f2) {
                double d1 = Double.valueOf(f2);
                double d2 = Double.valueOf(f1);
                return Double.compare(d1, d2);
            }
        });
        // 线排序
        Collections.sort(lineList, new Comparator<Integer>() {
            @Override
            public int compare(Integer f1, Integer f2) {
                // Plain ascending order of line numbers.
                int d1 = Integer.valueOf(f1);
                int d2 = Integer.valueOf(f2);
                return Integer.compare(d1, d2);
            }
        });

        // 构造一个深度对象链表用于显示
        Collections.sort(depths, new Comparator<LineEntity>() {

            @Override
            public int compare(LineEntity entity1, LineEntity entity2) {
                // Descending by float value, so depths matches the order of depthList.
                return Float.compare(Float.valueOf(entity2.getLine()), Float.valueOf(entity1.getLine()));
            }
        });
        // depths and lines are sorted, so the first depth and the lowest line are preselected.
        // points keep HashSet iteration order, so their first entry is not necessarily the
        // smallest.
        depths.get(0).setSelected(true);
        // The list entries are already sorted here, so the preselection matches the order the user
        // sees.
        lines.get(0).setSelected(true);
        points.get(0).setSelected(true);
        // 起始深度和结束深度
        startDepth.postValue(depthList.get(0));
        // With depthList descending, startDepth is the largest depth and endDepth the smallest.
        // For depths 10, 2 and 0.5 these are "10" and "0.5", so filterDatasByDepth initially keeps
        // every row.
        endDepth.postValue(depthList.get(depthList.size() - 1));


        // Slice axes: X holds measure points and is sorted ascending below, Y holds lines
        // ascending, and Z holds depths descending.
        slicesLocationX = new ArrayList<>(pointSet);
        slicesLocationY = new ArrayList<>();
        for (Integer line : lineSet) {
            slicesLocationY.add(String.valueOf(line));
        }
        slicesLocationZ = new ArrayList<>(depthSet);
        Collections.sort(slicesLocationX, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Measure points are compared as floats, so "10.0" sorts after "5.0" rather than
                // before it.
                float p1 = Float.valueOf(o1);
                float p2 = Float.valueOf(o2);
                return Float.compare(p1, p2);
            }
        });

        Collections.sort(slicesLocationY, new Comparator<String>() {
            @Override
            public int compare(String l1, String l2) {
                int p1 = Integer.valueOf(l1);
                int p2 = Integer.valueOf(l2);
                return Integer.compare(p1, p2);
            }
        });

        Collections.sort(slicesLocationZ, new Comparator<String>() {
            @Override
            public int compare(String d1, String d2) {
                // Arguments are swapped, giving descending depths to match depthList.
                double p1 = Double.valueOf(d2);
                double p2 = Double.valueOf(d1);
                return Double.compare(p1, p2);
            }
        });

        // A fresh LineEntity per slice position, so earlier selections are not kept.
        this.slicesEntityX = new ArrayList<>();
        this.slicesEntityY = new ArrayList<>();
        this.slicesEntityZ = new ArrayList<>();

        for (String p : slicesLocationX) {
            LineEntity lineEntity = new LineEntity(p, new ArrayList<>());
            slicesEntityX.add(lineEntity);
        }
        for (String l : slicesLocationY) {
            LineEntity lineEntity = new LineEntity(l, new ArrayList<>());
            slicesEntityY.add(lineEntity);
        }
        for (String d : slicesLocationZ) {
            LineEntity lineEntity = new LineEntity(d, new ArrayList<>());
            slicesEntityZ.add(lineEntity);
        }
        // Preselects up to three slices on each axis before any slice view is requested.
        setSliceSelect(slicesEntityX);
        setSliceSelect(slicesEntityY);
        setSliceSelect(slicesEntityZ);
    }

    /**
     * Marks every entry when there are fewer than three. Otherwise it marks the first, the middle
     * one at index size/2, and the last. For 5 entries that is indices 0, 2 and 4; for 4 entries
     * it is 0, 2 and 3. An empty list marks nothing.
     */
    private void setSliceSelect(List<LineEntity> entityList) {
        if (entityList.size() < 3) {
            for (LineEntity lineEntity : entityList) {
                lineEntity.setSelected(true);
            }
        } else {
            entityList.get(0).setSelected(true);
            entityList.get(entityList.size() / 2).setSelected(true);
            entityList.get(entityList.size() - 1).setSelected(true);
        }
    }


    /**
     * Parses the plane file line by line into rows plus one list item per distinct depth, in
     * first-seen order. Lines that fail to parse are logged and skipped. An IO error is posted to
     * throwable.
     */
    public void onMappingPlane() {
        Flowable.fromCallable(() -> {
            DrawDataList drawDataList = new DrawDataList();
            ArrayList<SmoothEntity> smoothEntityList = new ArrayList<>();
            List<String> depthList = new ArrayList<>();
            List<ListItem> itemEntityList = new ArrayList<>();

            // Reads the "smooth_" plane copy when it exists, and otherwise mPath.
            String path = planeFilePath != null && !planeFilePath.isEmpty() ? planeFilePath : mPath;
            try (BufferedReader br = new BufferedReader(new FileReader(path))) {
                String line;
                while ((line = br.readLine()) != null) {
                    try {
                        SmoothEntity entity = new SmoothEntity(line.trim()); // 尝试将line转换为SmoothEntity类型
                        smoothEntityList.add(entity);
                        // Depths are compared as strings, so "1" and "1.0" would count as two
                        // separate items.
                        if (!depthList.contains(entity.depth)) {
                            depthList.add(entity.depth);
                            itemEntityList.add(new ListItem(String.valueOf(entity.depth), String.valueOf(entity.depth), ""));
                        }

                    } catch (Exception e) {
                        // 处理异常，例如记录日志或丢弃无效数据
                        Log.e(TAG, "数据转换失败：" + line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown so that the Flowable ends in onError and the failure is posted to
                // throwable.
                throw e;
            }
            drawDataList.smoothEntityList = smoothEntityList;
            drawDataList.itemEntityList = itemEntityList;

            return drawDataList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawDataList>() {
                    @Override
                    public void onNext(DrawDataList drawDataList) {
                        drawPlaneDataList.postValue(drawDataList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Writes the rows from the last onMappingVertical result to an xyz file under fileName and
     * posts it to xyzFile. drawVerticalDataList must already hold a value.
     */
    public void getVerticalXyzFile(Context context, String fileName) {
        Flowable.fromCallable(() -> {
            File file = DataFileUtils.createXYZFileVerticalSmoothFile(context, drawVerticalDataList.getValue().smoothEntityList, fileName);
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        Log.d("sss", "file:" + file);
                        xyzFile.postValue(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the rows from the last onMappingPlane result to an xyz file and posts it to xyzFile.
     * It passes the file's line count from fileDbEntity, so both LiveData fields must already hold
     * values.
     */
    public void getPlaneXyzFile(Context context, String fileName) {
        Flowable.fromCallable(() -> {
            File file = DataFileUtils.createXYZFilePlaneSmoothFile(context, drawPlaneDataList.getValue().smoothEntityList, fileName, fileDbEntity.getValue().lines);
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        Log.d("sss", "file:" + file);
                        xyzFile.postValue(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses the same file as onMappingPlane but builds one selector item per distinct line, in
     * first-seen order. It also counts distinct measure points and keeps only rows inside the
     * current depth range. The result is posted to drawVerticalDataList.
     */
    public void onMappingVertical() {
        Flowable.fromCallable(() -> {
            DrawDataList drawDataList = new DrawDataList();
            ArrayList<SmoothEntity> smoothEntityList = new ArrayList<>();
            List<Integer> lineList = new ArrayList<>();

            List<Float> pointList = new ArrayList<>();
            List<ListItem> itemEntityList = new ArrayList<>();

            String path = planeFilePath != null && !planeFilePath.isEmpty() ? planeFilePath : mPath;
            try (BufferedReader br = new BufferedReader(new FileReader(path))) {
                String line;
                while ((line = br.readLine()) != null) {
                    try {
                        SmoothEntity entity = new SmoothEntity(line.trim()); // 尝试将line转换为SmoothEntity类型
                        smoothEntityList.add(entity);
                        // Measure points are boxed Float values here, so they are deduplicated by
                        // numeric value.
                        if (!pointList.contains(entity.measurePoint)) {
                            pointList.add(entity.measurePoint);
                        }
                        if (!lineList.contains(entity.line)) {
                            lineList.add(entity.line);
                            itemEntityList.add(new ListItem(String.valueOf(entity.line), String.valueOf(entity.line), ""));
                        }

                    } catch (Exception e) {
                        // 处理异常，例如记录日志或丢弃无效数据
                        Log.e(TAG, "数据转换失败：" + line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            // filterDatasByDepth builds an ArrayList, so this cast holds.
            smoothEntityList = (ArrayList<SmoothEntity>) filterDatasByDepth(smoothEntityList);
            drawDataList.smoothEntityList = smoothEntityList;
            // The point count covers every parsed row, including rows that the depth filter
            // removed.
            drawDataList.points = pointList.size();
            drawDataList.itemEntityList = itemEntityList;
            return drawDataList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawDataList>() {
                    @Override
                    public void onNext(DrawDataList drawDataList) {
                        drawVerticalDataList.postValue(drawDataList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onMappingPlaneLineChart() {
        Flowable.fromCallable(() -> {
            // A non-null cache means the data sets already exist, and the call goes straight to
            // re-posting the index.
            if (lineDataSetsListMapping3 == null) {
                if (datas == null) {
                    throw new Exception("SmoothEntity list is null");
                }
                lineDataSetsListMapping3 = new ArrayList<>();
                for (LineEntity lineEntity : depths) {
                    List<ILineDataSet> lineDataSets = new ArrayList<>();
                    for (int line : lineList) {


                        List<Entry> values2 = new ArrayList<>();
                        for (SmoothEntity entity : datas) {
                            // The depth is matched as the same string that initLineAndDepth stored
                            // in the LineEntity. The whole of datas is scanned once for every
                            // depth and line pair.
                            if (entity.line == line && entity.depth.equals(lineEntity.getLine())) {
                                float y = (float) entity.value;
                                values2.add(new Entry(entity.measurePoint, y + line));
                            }
                        }

                        // create a dataset and give it a type
                        LineDataSet set1 = createDataSet(values2, "");
                        lineDataSets.add(set1);
                    }

                    // Each depth's LineEntity keeps its own data sets, and
                    // lineDataSetsListMapping3 holds them in the same order as depths.
                    lineEntity.setData(lineDataSets);
                    lineDataSetsListMapping3.add(lineDataSets);
                }
            }
            return 0;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer ignored) {
                        // The current index is re-posted, even when it is unchanged, so that
                        // observers redraw with the new data sets. It defaults to 0 when nothing
                        // is set.
                        if (mapping3SelectIndex.getValue() != null) {
                            mapping3SelectIndex.postValue(mapping3SelectIndex.getValue());
                        } else {
                            mapping3SelectIndex.postValue(0);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds or reuses the line selector, then the depth-by-point grid for the chosen line. It
     * uses plane rows when present and respects the depth range. An index beyond the selector
     * falls back to the first line.
     */
    public void onMappingNewVertical(Context context, int index) {
        Flowable.fromCallable(() -> {
            // Set before intiVertical because intiVertical may replace it with the line named by
            // firstMappingNewVerticalSelectLineName on its first build.
            mappingNewVerticalSelectLine = index;
            intiVertical();
            ListItem depthItem = selectItemsNewVertical.get(mappingNewVerticalSelectLine < selectItemsNewVertical.size() ? mappingNewVerticalSelectLine : 0);
            return getDataVertical(filterDatasByDepth(planeDatas != null && !planeDatas.isEmpty() ? planeDatas : datas), depthItem);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawWebViewInterface>() {
                    @Override
                    public void onNext(DrawWebViewInterface ddwvi) {
                        drawNewVerticalInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same selection as onMappingNewVertical, but it builds per-point value series from datas. It
     * can be limited to pointNumbers and ignores planeDatas and the depth range.
     */
    public void onMappingNewLineVertical(int index, List<String> pointNumbers) {
        Flowable.fromCallable(() -> {
            mappingNewVerticalSelectLine = index;
            intiVertical();
            ListItem depthItem = selectItemsNewVertical.get(mappingNewVerticalSelectLine < selectItemsNewVertical.size() ? mappingNewVerticalSelectLine : 0);
            return getNewDataLineVertical(depthItem, pointNumbers);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawLineViewInterface>() {
                    @Override
                    public void onNext(DrawLineViewInterface ddwvi) {
                        drawNewLineVerticalInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds the line selector once. A null selectItemsNewVertical means it is not built yet. Each
     * item's name is the line number and its id is that line's count of distinct points across all
     * depths. Items are in ascending line order, as linesMappingNewVertical.
     */
    private void intiVertical() {
        if (selectItemsNewVertical == null) {
            selectItemsNewVertical = new ArrayList<>();
            Set<String> lineSets = new HashSet<>();
            linesMappingNewVertical = new ArrayList<>();
            Map<String, Integer> lineMap = new HashMap<>();
            HashSet<String> pointSetItem = new HashSet<>();

            for (SmoothEntity entity : datas) {
                lineSets.add(String.valueOf(entity.line));
                // The key line_point counts each point once per line, whatever the number of
                // depths.
                pointSetItem.add(entity.line + "_" + entity.measurePoint);

            }
            for (String lineStr : lineSets) {
                linesMappingNewVertical.add(new LineEntity(lineStr));
            }
            Collections.sort(linesMappingNewVertical, new Comparator<LineEntity>() {
                @Override
                public int compare(LineEntity line1, LineEntity line2) {
                    int p1 = Integer.valueOf(line1.getLine());
                    int p2 = Integer.valueOf(line2.getLine());
                    return Integer.compare(p1, p2);
                }
            });
            for (String s1 : pointSetItem) {
                String[] s = s1.split("_");
                String line = s[0];
                if (lineMap.get(line) == null) {

                    lineMap.put(line, 1);
                } else {

                    lineMap.put(line, lineMap.get(line) + 1);
                }
            }

            for (LineEntity sortedLine : linesMappingNewVertical) {
                String key = sortedLine.getLine();
                selectItemsNewVertical.add(new ListItem(key, "" + lineMap.get(key), ""));
            }

            // The stored line name and the item names are compared as integers. When a line
            // matches, its position becomes the selection. The name is cleared afterwards, so it
            // only takes effect on this build.
            if (firstMappingNewVerticalSelectLineName != null && !firstMappingNewVerticalSelectLineName.isEmpty()) {
                for (int i = 0; i < selectItemsNewVertical.size(); i++) {
                    ListItem listItem = selectItemsNewVertical.get(i);
                    if (Integer.valueOf(firstMappingNewVerticalSelectLineName).equals(Integer.valueOf(listItem.getName()))) {
                        mappingNewVerticalSelectLine = i;

                    }
                }
            }
            firstMappingNewVerticalSelectLineName = null;

        }


    }

    /**
     * Takes the rows of one line, keeps only the points present at every depth, and sorts by depth
     * descending, then point ascending. The x axis collects distinct points, the y axis distinct
     * depths, and z one value per row in that order. For 2 depths × 3 points: x has 3 entries, y
     * has 2, and z has 6, grouped by depth.
     */
    private DrawWebViewInterface getDataVertical(List<SmoothEntity> datas, ListItem listItem) {
        List<SmoothEntity> currentData = organizePointByDepth(datas, listItem.getName(), null);
        DrawWebViewInterface drawWebViewInterface = new DrawWebViewInterface();
        drawWebViewInterface.xAxisList = new ArrayList<>();
        drawWebViewInterface.yAxisList = new ArrayList<>();
        drawWebViewInterface.zAxisList = new ArrayList<>();
        Collections.sort(currentData, new Comparator<SmoothEntity>() {
            @Override
            public int compare(SmoothEntity i1, SmoothEntity i2) {
                int d = Double.compare(Double.valueOf(i2.depth), Double.valueOf(i1.depth)); // 按深度降序
                return d == 0 ? Double.compare(i1.measurePoint, i2.measurePoint) : d; // 深度相同则按测点升序
            }
        });

        for (SmoothEntity pwvNode : currentData) {
            String xAxis = String.valueOf(pwvNode.measurePoint);
            String yAxis = String.valueOf(pwvNode.depth);
            if (!drawWebViewInterface.xAxisList.contains(xAxis)) {
                drawWebViewInterface.xAxisList.add(xAxis);
            }
            if (!drawWebViewInterface.yAxisList.contains(yAxis)) {
                drawWebViewInterface.yAxisList.add(yAxis);
            }
            String zAxis = String.valueOf(pwvNode.value);
            drawWebViewInterface.zAxisList.add(zAxis);

        }
        // The item id is the line's point count from intiVertical. A line with fewer than 6 points
        // gets an empty x axis.
        if (Integer.valueOf(listItem.getId()) < 6) {
            drawWebViewInterface.xAxisList.clear();
        }
        return drawWebViewInterface;
    }

    /**
     * Builds one value series per measure point for a single line, running from the deepest to the
     * shallowest depth. A null pointNumbers keeps every point. Otherwise only points whose
     * String.valueOf form, such as "5.0", is in the list are kept.
     */
    private DrawLineViewInterface getNewDataLineVertical(ListItem listItem, List<String> pointNumbers) {
        List<SmoothEntity> currentData = organizePointByDepth(datas, listItem.getName(), pointNumbers);
        DrawLineViewInterface drawLineViewInterface = new DrawLineViewInterface();
        drawLineViewInterface.xList = new ArrayList<>();
        drawLineViewInterface.yList = new ArrayList<>();
        drawLineViewInterface.zList = new ArrayList<>();
        Collections.sort(currentData, new Comparator<SmoothEntity>() {
            @Override
            public int compare(SmoothEntity i1, SmoothEntity i2) {
                int d = Double.compare(Double.valueOf(i2.depth), Double.valueOf(i1.depth)); // 按深度降序
                return d == 0 ? Double.compare(i1.measurePoint, i2.measurePoint) : d; // 深度相同则按测点升序
            }
        });
        // LinkedHashMap keeps points in first-seen order. After the sort this matches the order of
        // xList.
        Map<Float, ArrayList<String>> linesMap = new LinkedHashMap<>();
        for (SmoothEntity pwvNode : currentData) {
            String xAxis = String.valueOf(pwvNode.measurePoint);
            String yAxis = String.valueOf(pwvNode.depth);
            if (!drawLineViewInterface.xList.contains(xAxis)) {
                drawLineViewInterface.xList.add(xAxis);
            }
            if (!drawLineViewInterface.yList.contains(yAxis)) {
                drawLineViewInterface.yList.add(yAxis);
            }

            ArrayList<String> pointList = linesMap.get(pwvNode.measurePoint);
            if (pointList == null) {
                pointList = new ArrayList<>();
                linesMap.put(pwvNode.measurePoint, pointList);
            }
            pointList.add(String.valueOf(pwvNode.value));

        }
        // Fixed bounds for the drawn value range: "1.0" high and "0.85" low.
        drawLineViewInterface.highValue = String.valueOf(1f);
        drawLineViewInterface.lowValue = String.valueOf(0.85f);
        // One series per distinct measure point.
        drawLineViewInterface.lineCount = String.valueOf(linesMap.keySet().size());
        // zList is in the order of xList. Each entry looks like "[0.91, 0.88]".
        for (Float point : linesMap.keySet()) {
            if (linesMap.get(point) == null) {
                continue;
            }
            // Arrays.toString gives the bracketed, comma-separated form, such as "[0.91, 0.88]".
            String pointValues = Arrays.toString(linesMap.get(point).toArray(new String[linesMap.get(point).size()]));
            drawLineViewInterface.zList.add(pointValues);

        }
        return drawLineViewInterface;
    }

    /**
     * Builds one value series per line for a single depth, using only the points that every line
     * shares at that depth. Rows are sorted by line descending, then by point ascending. It reads
     * datas and ignores planeDatas.
     */
    private DrawLineViewInterface getDataLinePlane(ListItem listItem) {
        List<SmoothEntity> currentData = organizePointByLine(datas, listItem.getName());
        DrawLineViewInterface drawLineViewInterface = new DrawLineViewInterface();
        drawLineViewInterface.xList = new ArrayList<>();
        drawLineViewInterface.yList = new ArrayList<>();
        drawLineViewInterface.zList = new ArrayList<>();
        Collections.sort(currentData, new Comparator<SmoothEntity>() {
            @Override
            public int compare(SmoothEntity i1, SmoothEntity i2) {

                int d = Integer.compare(i2.line, i1.line); // 按测线降序
                return d == 0 ? Double.compare(i1.measurePoint, i2.measurePoint) : d; // 测线相同则按测点升序
            }
        });
        Map<Integer, ArrayList<String>> linesMap = new LinkedHashMap<>();
        Log.d("sss", "currentData.size:" + currentData.size());

        for (SmoothEntity pwvNode : currentData) {
            String xAxis = String.valueOf(pwvNode.measurePoint);
            String yAxis = String.valueOf(pwvNode.line);
            // xList receives line numbers and yList receives measure points, the reverse of the
            // local variable names.
            if (!drawLineViewInterface.xList.contains(yAxis)) {
                drawLineViewInterface.xList.add(yAxis);
            }
            if (!drawLineViewInterface.yList.contains(xAxis)) {
                drawLineViewInterface.yList.add(xAxis);
            }
            // Values are grouped per line in point order. Because of the line-descending sort, the
            // first series belongs to the highest line.
            ArrayList<String> pointList = linesMap.get(pwvNode.line);
            if (pointList == null) {
                pointList = new ArrayList<>();
                linesMap.put(pwvNode.line, pointList);
            }
            pointList.add(String.valueOf(pwvNode.value));

        }
        drawLineViewInterface.highValue = String.valueOf(1f);
        drawLineViewInterface.lowValue = String.valueOf(0.85f);

        Log.d("sss", "linesMap size:" + linesMap.keySet().size());
        // One series per line that has rows at this depth.
        drawLineViewInterface.lineCount = String.valueOf(linesMap.keySet().size());
        // One zList entry per line, holding that line's values in point order, in the order of
        // xList.
        for (int line : linesMap.keySet()) {
            if (linesMap.get(line) == null) {
                continue;
            }
            String pointValues = Arrays.toString(linesMap.get(line).toArray(new String[linesMap.get(line).size()]));
            drawLineViewInterface.zList.add(pointValues);

        }
        return drawLineViewInterface;
    }

    /**
     * Builds or reuses the depth selector, then the per-line series for the chosen depth. An index
     * beyond the selector falls back to the first depth. initPlane throws when the file has fewer
     * than two lines.
     */
    public void onMappingNewLinePlane(Context context, int index) {
        Flowable.fromCallable(() -> {
            mappingNewPlaneSelectLine = index;
            initPlane(context);
            ListItem listItem = index < selectItemsNewPlane.size() ? selectItemsNewPlane.get(index) : selectItemsNewPlane.get(0);

            return getDataLinePlane(listItem);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawLineViewInterface>() {
                    @Override
                    public void onNext(DrawLineViewInterface ddwvi) {
                        Log.d("sss", "drawNewLinePlaneInterface.postValue");

                        drawNewLinePlaneInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds or reuses the depth selector, then the line-by-point grid for the chosen depth. It
     * prefers plane rows and applies no depth-range filter.
     */
    public void onMappingNewPlane(Context context, int index) {
        Flowable.fromCallable(() -> {
            mappingNewPlaneSelectLine = index;
            initPlane(context);
            ListItem listItem = index < selectItemsNewPlane.size() ? selectItemsNewPlane.get(index) : selectItemsNewPlane.get(0);

            return getDataPlane(planeDatas != null && !planeDatas.isEmpty() ? planeDatas : datas, listItem);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawWebViewInterface>() {
                    @Override
                    public void onNext(DrawWebViewInterface ddwvi) {

                        drawNewPlaneInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds the depth selector once. It needs at least two distinct lines in datas; otherwise it
     * throws with a localized message before selectItemsNewPlane is assigned, so the next call
     * checks again.
     */
    private void initPlane(Context context) throws Exception {
        if (selectItemsNewPlane == null) {
            Set<Integer> lineSets = new HashSet<>();
            HashSet<String> depthSetItem = new HashSet<>();

            for (SmoothEntity entity : datas) {
                lineSets.add(entity.line);
                depthSetItem.add(entity.depth);


            }
            List<String> depthSortList = new ArrayList<>(depthSetItem);
            if (lineSets.size() < 2) {
                throw new Exception(context.getString(R.string.need_more_lines_to_draw));
            }
            // Arguments are swapped, giving descending depths. Each item's name and id are both
            // the depth string.
            Collections.sort(depthSortList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    double p1 = Double.valueOf(o2);
                    double p2 = Double.valueOf(o1);
                    return Double.compare(p1, p2);
                }
            });

            selectItemsNewPlane = new ArrayList<>();
            linesMappingNewPlane = new ArrayList<>();
            for (String lineStr : depthSortList) {
                linesMappingNewPlane.add(new LineEntity(lineStr));
                selectItemsNewPlane.add(new ListItem(String.valueOf(lineStr), String.valueOf(lineStr), ""));
            }
        }
    }

    /**
     * Builds a grid for one depth: the x axis holds distinct points, the y axis distinct lines in
     * descending order, and z one value per row, line after line. For 3 lines × 4 shared points, z
     * has 12 values.
     */
    private DrawWebViewInterface getDataPlane(List<SmoothEntity> datas, ListItem listItem) {
        List<SmoothEntity> currentData = organizePointByLine(datas, listItem.getName());
        DrawWebViewInterface drawWebViewInterface = new DrawWebViewInterface();
        drawWebViewInterface.xAxisList = new ArrayList<>();
        drawWebViewInterface.yAxisList = new ArrayList<>();
        drawWebViewInterface.zAxisList = new ArrayList<>();
        Collections.sort(currentData, new Comparator<SmoothEntity>() {
            @Override
            public int compare(SmoothEntity i1, SmoothEntity i2) {
                int d = Integer.compare(i2.line, i1.line); // 按测线降序
                return d == 0 ? Double.compare(i1.measurePoint, i2.measurePoint) : d; // 测线相同则按测点升序
            }
        });

        for (SmoothEntity pwvNode : currentData) {
            String xAxis = String.valueOf(pwvNode.measurePoint);
            String yAxis = String.valueOf(pwvNode.line);
            if (!drawWebViewInterface.xAxisList.contains(xAxis)) {
                drawWebViewInterface.xAxisList.add(xAxis);
            }
            if (!drawWebViewInterface.yAxisList.contains(yAxis)) {
                drawWebViewInterface.yAxisList.add(yAxis);
            }
            String zAxis = String.valueOf(pwvNode.value);
            drawWebViewInterface.zAxisList.add(zAxis);


        }

        return drawWebViewInterface;
    }

    /**
     * Produces the point cloud from rows inside the depth range. It keeps only depths found on
     * every line and points found in every line/depth group. The result is four parallel lists
     * with one entry per remaining row, in row order.
     */
    public void onMapping3D() {
        Flowable.fromCallable(() -> {
            Draw3DWebViewInterface ddwvi = new Draw3DWebViewInterface();
            ddwvi.map3dXList = new ArrayList<>();
            ddwvi.map3dYList = new ArrayList<>();
            ddwvi.map3dZList = new ArrayList<>();
            ddwvi.map3dValueList = new ArrayList<>();
            List<SmoothEntity> curDatas = filterDatasByDepth(planeDatas != null && !planeDatas.isEmpty() ? planeDatas : datas);
            List<SmoothEntity> currentData = organizePointByDepthAndLine(curDatas);
            for (SmoothEntity pwvNode : currentData) {
                ddwvi.map3dXList.add(String.valueOf(pwvNode.measurePoint));
                ddwvi.map3dYList.add(String.valueOf(pwvNode.line));
                ddwvi.map3dZList.add(pwvNode.depth);
                ddwvi.map3dValueList.add(String.valueOf(pwvNode.value));
            }
            return ddwvi;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<Draw3DWebViewInterface>() {
                    @Override
                    public void onNext(Draw3DWebViewInterface ddwvi) {
                        draw3dInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the 3D point cloud once and caches it. Each call then lists the slice positions
     * currently selected on the requested axis: "x" gives measure points, "z" gives depths, and
     * any other value gives lines. The same cached object is posted every time.
     */
    public void onMapping3DSlices(String sliceType, List<String> sliceValues) {


        Flowable.fromCallable(() -> {
            // The cloud is reused even if the depth range changed since it was built. Only
            // setPathAndData clears it.
            if (draw3dSlices == null) {
                draw3dSlices = new Draw3DWebViewInterface();
                draw3dSlices.map3dXList = new ArrayList<>();
                draw3dSlices.map3dYList = new ArrayList<>();
                draw3dSlices.map3dZList = new ArrayList<>();
                draw3dSlices.map3dValueList = new ArrayList<>();
                List<SmoothEntity> curDatas = filterDatasByDepth(planeDatas != null && !planeDatas.isEmpty() ? planeDatas : datas);
                List<SmoothEntity> currentData = organizePointByDepthAndLine(curDatas);

                for (SmoothEntity pwvNode : currentData) {
                    draw3dSlices.map3dXList.add(String.valueOf(pwvNode.measurePoint));
                    draw3dSlices.map3dYList.add(String.valueOf(pwvNode.line));
                    draw3dSlices.map3dZList.add(pwvNode.depth);
                    draw3dSlices.map3dValueList.add(String.valueOf(pwvNode.value));
                }
            }


            List<String> selectSliceValues = new ArrayList<>();
            List<LineEntity> slicesEntities = slicesEntityY;
            if (sliceType.equals("x")) {
                slicesEntities = slicesEntityX;
            } else if (sliceType.equals("z")) {
                slicesEntities = slicesEntityZ;
            }
            // Selections come from setSliceSelect or from the caller toggling isSelected on these
            // entities.
            for (LineEntity entity : slicesEntities) {
                if (entity.isSelected()) {
                    selectSliceValues.add(entity.getLine());
                }
            }


            draw3dSlices.map3dLocationsList = selectSliceValues;
            draw3dSlices.map3dSlicesAxis = sliceType;
            return draw3dSlices;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<Draw3DWebViewInterface>() {
                    @Override
                    public void onNext(Draw3DWebViewInterface ddwvi) {
                        draw3dSlicesInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Model 0 draws a vertical section for the line matching curParam's line number. Any other
     * model draws a plane section for the matching depth. Matching is by exact string, and the
     * first item is the fallback. The max and min percentages are divided by 100, so 85 becomes
     * "0.85". The timeout here is a fixed 30 seconds.
     */
    public void onMappingAIOffLine(AiParamModel curParam, boolean isInArea, Context context) {
        Flowable.fromCallable(() -> {
            DrawAIWebViewInterface drawAIWebViewInterface = new DrawAIWebViewInterface();
            if (curParam.getModel() == 0) {
                intiVertical();
                ListItem listItem = selectItemsNewVertical.get(0);
                for (ListItem item : selectItemsNewVertical) {
                    if (item.getName().equals(String.valueOf(curParam.getLineNo()))) {
                        listItem = item;
                        break;
                    }
                }
                drawAIWebViewInterface.fromDrawWebViewInterface(getDataVertical(filterDatasByDepth(planeDatas != null && !planeDatas.isEmpty() ? planeDatas : datas), listItem));
            } else {

                // initPlane may throw when the file has fewer than two lines, and that error goes
                // to throwable.
                initPlane(context);
                ListItem listItem = selectItemsNewPlane.get(0);
                for (ListItem item : selectItemsNewPlane) {
                    if (item.getName().equals(String.valueOf(curParam.getDepth()))) {
                        listItem = item;
                        break;
                    }
                }
                drawAIWebViewInterface.fromDrawWebViewInterface(getDataPlane(planeDatas != null && !planeDatas.isEmpty() ? planeDatas : datas, listItem));

            }
            drawAIWebViewInterface.max = String.valueOf(curParam.getMaxPer().floatValue() / 100f);
            drawAIWebViewInterface.min = String.valueOf(curParam.getMinPer().floatValue() / 100f);
            drawAIWebViewInterface.area = String.valueOf(curParam.getAreaNum());
            return drawAIWebViewInterface;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawAIWebViewInterface>() {
                    @Override
                    public void onNext(DrawAIWebViewInterface ddwvi) {
                        drawAIInterface.postValue(ddwvi);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one chart data set in the single color of LINE_COLOR on the left axis. Values,
     * circles and circle holes are turned off, and points are joined with straight segments.
     */
    private LineDataSet createDataSet(List<Entry> values, String name) {

        LineDataSet set1 = new LineDataSet(values, name);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(LINE_COLOR[0]);

        set1.setCircleColor(LINE_COLOR[0]);
        set1.setLineWidth(0.8f);
        set1.setCircleRadius(2f);
        set1.setFillAlpha(65);
        set1.setDrawValues(false);
        set1.setValueTextSize(9f);
        set1.setDrawCircles(false);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        return set1;
    }

    /**
     * Reads the raw file and picks a converter by the model string found in its content. It then
     * repoints mPath and planeFilePath at the generated files. An unrecognized model produces no
     * file, so both paths keep their previous values, and the parsed FileEntity is still returned.
     */
    private FileEntity dealByModel(Context context, String path, boolean isWrapData) {
        Log.d("sss", "dealByModel:" + path);
        String model = DataFileUtils.getModelByFileContent(path);
        FileEntity fileEntity = DataFileUtils.readFileByFileContent(path);
        Log.d("sss", "fileEntity:" + fileEntity);
        File file = null;
        // The four codes OLD, SX, SY and AX share one converter.
        if (model.equals("OLD") || model.equals("SX") || model.equals("SY") || model.equals("AX")) {
            file = DataFileUtils.createOLDXYZFileSmooth(context, fileEntity);
        } else if (model.equals("ZN")) {
            file = DataFileUtils.createZNXYZFileSmooth(context, fileEntity);
        } else if (model.equals("ADMT-ROD")) {
            file = DataFileUtils.createJGBXYZFileSmooth(context, fileEntity);
        } else if (model.equals("GOLDEN_ROD_MULTIPLE")) {
            file = DataFileUtils.createGoldenRodMultipleFileSmooth(context, fileEntity);
        }

        if (file != null && file.getPath() != null) {
            mPath = file.getPath();
            // The plane file is always a wrapped copy under a "smooth_" name, whatever isWrapData
            // says. It is made before the converted file is wrapped in place below.
            planeFilePath = DataFileUtils.dealAdxyzVoWrap(file.getPath(), "smooth_" + file.getName(), FilePath.getPathByDevice(context)).getPath();
            // With wrapping on, mPath moves to a wrapped copy written under the converted file's
            // own name.
            if (isWrapData) {
                mPath = DataFileUtils.dealAdxyzVoWrap(file.getPath(), file.getName(), FilePath.getPathByDevice(context)).getPath();
            }

        }
        return fileEntity;
    }

    /**
     * Turns fileList into list items: the id is the file path, the name is the project name read
     * from the file, and the item is unselected. The list is empty when fileList is null, which
     * happens when setPathAndData was given a path.
     */
    public void selectFile() {
        Flowable.fromCallable(() -> {
            List<ListItem> items = new ArrayList<>();
            if (fileList != null && !fileList.isEmpty()) {
                for (FileDbEntity fde : fileList) {
                    ListItem listItem = new ListItem(fde.filePath, DataFileUtils.getProjectNameByFileContent(fde.filePath), false);

                    items.add(listItem);
                }
            }


            return items;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<List<ListItem>>() {
                    @Override
                    public void onNext(List<ListItem> listItems) {
                        selectFileItem.postValue(listItems);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        MappingSmoothViewModel.this.throwable.postValue(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private List<SmoothEntity> organizePointByLine(List<SmoothEntity> datas, String depthStr) {
        Map<String, ArrayList<String>> pointMap = new ArrayMap<>();
        List<SmoothEntity> organizePoint = new LinkedList<>();
        for (SmoothEntity item : datas) {
            String line = String.valueOf(item.line);
            String point = String.valueOf(item.measurePoint);
            if (depthStr.equals(item.depth)) {
                if (pointMap.get(line) == null) {
                    pointMap.put(line, new ArrayList<>());
                }
                if (pointMap.get(line) != null && !pointMap.get(line).contains(point)) {
                    pointMap.get(line).add(point);
                }
                organizePoint.add(item);
            }
        }
        // 只保留所有测线共有的测点
        ArrayList point = null;
        // retainAll narrows the first line's list in place, leaving the intersection of all lines.
        // The map's iteration order does not change the result.
        for (String key : pointMap.keySet()) {
            if (point == null) {
                point = pointMap.get(key);
            } else {
                point.retainAll(pointMap.get(key));
            }
        }
        List<SmoothEntity> datas1 = new LinkedList<>();
        for (SmoothEntity item : organizePoint) {
            String p = String.valueOf(item.measurePoint);
            if (point.contains(p)) {
                datas1.add(item);
            }
        }
        return datas1;
    }

    /**
     * Keeps the rows of one line whose measure point appears at every depth of that line, after
     * the optional pointStrs filter. The line is matched as a string, such as "3". Points are
     * compared as String.valueOf of the float, such as "5.0".
     */
    private List<SmoothEntity> organizePointByDepth(List<SmoothEntity> datas, String lineStr, List<String> pointStrs) {
        Map<String, ArrayList<String>> pointMap = new ArrayMap<>();
        List<SmoothEntity> organizePoint = new LinkedList<>();
        for (SmoothEntity item : datas) {
            String line = String.valueOf(item.line);
            String point = String.valueOf(item.measurePoint);
            if (pointStrs != null && !pointStrs.contains(point)) {
                continue;
            }
            if (lineStr.equals(line)) {
                if (pointMap.get(item.depth) == null) {
                    pointMap.put(item.depth, new ArrayList<>());
                }
                if (pointMap.get(item.depth) != null && !pointMap.get(item.depth).contains(point)) {
                    pointMap.get(item.depth).add(point);
                }
                organizePoint.add(item);
            }
        }
        // 只保留所有深度共有的测点
        ArrayList point = null;
        // The first depth's list becomes the running intersection across all depths.
        for (String key : pointMap.keySet()) {
            if (point == null) {
                point = pointMap.get(key);
            } else {
                point.retainAll(pointMap.get(key));
            }
        }
        List<SmoothEntity> datas1 = new LinkedList<>();
        for (SmoothEntity item : organizePoint) {
            String p = String.valueOf(item.measurePoint);
            if (point.contains(p)) {
                datas1.add(item);
            }
        }
        return datas1;
    }

    private List<SmoothEntity> organizePointByDepthAndLine(List<SmoothEntity> datas) {
        Map<String, ArrayList<String>> pointMap = new ArrayMap<>();
        Map<String, ArrayList<String>> depthMap = new ArrayMap<>();


        for (SmoothEntity item : datas) {
            String line = String.valueOf(item.line);
            String point = String.valueOf(item.measurePoint);

            // The key line_depth gives one point list per line and depth pair.
            if (pointMap.get(line + "_" + item.depth) == null) {
                pointMap.put(line + "_" + item.depth, new ArrayList<>());
            }
            if (pointMap.get(line + "_" + item.depth) != null && !pointMap.get(line + "_" + item.depth).contains(point)) {
                pointMap.get(line + "_" + item.depth).add(point);
            }

            // One depth list per line, intersected below to give the depths every line shares.
            if (depthMap.get(line) == null) {
                depthMap.put(line, new ArrayList<>());
            }
            if (depthMap.get(line) != null && !depthMap.get(line).contains(item.depth)) {
                depthMap.get(line).add(item.depth);
            }


        }
        ArrayList pointList = null;
        for (String key : pointMap.keySet()) {
            if (pointList == null) {
                pointList = pointMap.get(key);
            } else {
                pointList.retainAll(pointMap.get(key));
            }
        }
        Log.d("sss", "pointList:" + pointList);

        ArrayList depthList = null;
        for (String key : depthMap.keySet()) {
            if (depthList == null) {
                depthList = depthMap.get(key);
            } else {
                depthList.retainAll(depthMap.get(key));
            }
        }
        Log.d("sss", "depthList:" + depthList);


        List<SmoothEntity> datas1 = new ArrayList<>();
        for (SmoothEntity item : datas) {
            String point = String.valueOf(item.measurePoint);
            if (depthList.contains(item.depth) && pointList.contains(point)) {
                datas1.add(item);
            }
        }
        return datas1;
    }

    /**
     * Keeps rows whose depth, parsed as a float, lies between endDepth and startDepth inclusive.
     * With start "10" and end "2", a depth of 5 is kept and 0.5 is dropped. If either bound is an
     * empty string, every row is kept.
     */
    private List<SmoothEntity> filterDatasByDepth(List<SmoothEntity> datas) {


        List<SmoothEntity> datas1 = new ArrayList<>();
        for (SmoothEntity pwvNode : datas) {
            if (startDepth == null || startDepth.getValue().isEmpty() || endDepth == null || endDepth.getValue().isEmpty() ||
                    (Float.valueOf(pwvNode.depth) <= Float.valueOf(startDepth.getValue()) && Float.valueOf(pwvNode.depth) >= Float.valueOf(endDepth.getValue()))) {
                datas1.add(pwvNode);
            }
        }
        return datas1;
    }
}
