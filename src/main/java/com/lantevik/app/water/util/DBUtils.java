/*
 * Persists survey projects through ProjectInfoDbUtil, looked up by project name, and times each
 * operation in a debug log. createProInfoToDB is the main entry: it either inserts a new project
 * with one detail line, or compares the request against the stored record and returns a DBOpType
 * code for the first conflict found. When there is no conflict, it adds or updates the detail
 * line. updatePointNumToDB adds to the point count of an existing line, and deleteProInfoFromDB
 * removes a project. Records are converted to ProjectInfoEntity for editing and copied back into
 * the loaded ProjectInfoDbEntity before each write.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.configs.DeviceADMTOldVConfig;
import com.lantevik.app.water.configs.DeviceADMTRodConfig;
import com.lantevik.app.water.configs.DeviceADMTZnConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.DBOpType;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.ProjectDetailEntity;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DBUtils {
    private final static java.lang.String TAG = DBUtils.class.getSimpleName();

    /**
     * Returns whatever ProjectInfoDbUtil.getAll yields and logs the elapsed milliseconds around
     * that single call.
     */
    public static List<ProjectInfoDbEntity> getAllProjectInfo(Context context) {
        long startTime = System.currentTimeMillis();

        List<ProjectInfoDbEntity> entityList = ProjectInfoDbUtil.getAll(context);

        long endTime = System.currentTimeMillis();
        Log.d(TAG, "getAllProjectInfo 程序运行时间： " + (endTime - startTime) + "ms");
        return entityList;
    }

    /**
     * Adds pointCount to the point number of the detail line whose line number equals lineNum,
     * then stamps the project time and writes the record back. If the project has no detail lines
     * or none match lineNum, nothing is written.
     */
    public static void updatePointNumToDB(Context context, String projectName, String lineNum, int pointCount) {
        long startTime = System.currentTimeMillis();

        ProjectInfoDbEntity dbEntity = ProjectInfoDbUtil.getByProjectName(context, projectName);
        ProjectInfoEntity projectInfoEntity = new ProjectInfoEntity();
        projectInfoEntity.dbEntityToProjectInfoEntity(dbEntity);

        List<ProjectDetailEntity> list = projectInfoEntity.getDetailEntityList();
        if (list != null && list.size() > 0) {
            boolean isSameLine = false;

            List<String> strList = new ArrayList<>();

            // Only the first detail with a matching line number is incremented, because the loop
            // breaks there. For example, a stored count of 12 plus a pointCount of 3 gives 15.
            for (ProjectDetailEntity projectDetailEntity : list) {
                if (projectDetailEntity.getLineNo().equals(lineNum)) {
                    int numCount = projectDetailEntity.getPointNum() + pointCount;
                    projectDetailEntity.setPointNum(numCount);
                    isSameLine = true;
                    break;
                }
            }

            if (isSameLine) {
                projectInfoEntity.setTime(DateUtils.getSystemDateTime());

                // The edited ProjectInfoEntity is copied into the same loaded dbEntity, so
                // insertOne receives the existing record rather than a new one.
                dbEntity.projectInfoDbEntity2DBEntity(projectInfoEntity);
                ProjectInfoDbUtil.insertOne(context, dbEntity);
            }
        }

        long endTime = System.currentTimeMillis();
        Log.d(TAG, "updatePointNumToDB 程序运行时间： " + (endTime - startTime) + "ms");
    }

    /**
     * Returns code 1 when a new project is inserted or an existing one accepts the request. For an
     * existing project it returns an earlier code on the first mismatch. The checks run in this
     * order: device mode, measure type, probe type, the mode-specific configuration fields, and
     * finally whether a new line may be added.
     */
    public static DBOpType createProInfoToDB(Context context, String pro_name, String measureType,
                                             String probeType, String lineNum, String spaceGap,
                                             String kValueFileName, String configName, String dataVer) {
        long startTime = System.currentTimeMillis();

        // The device mode is read from preferences through the application context, not the
        // context parameter. DeviceModeMapConfig.getMode turns that raw value into the family name
        // that the branches below test.
        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String tmpDeviceMode = DeviceModeMapConfig.getMode(deviceMode);

        Log.w(TAG, String.format("createProInfoToDB - deviceModeCache: %s, deviceMode: %s", deviceMode, tmpDeviceMode));

        ProjectInfoDbEntity dbEntity = ProjectInfoDbUtil.getByProjectName(context, pro_name);
        if (dbEntity == null) {
            ProjectInfoEntity projectInfoEntity = new ProjectInfoEntity();
            projectInfoEntity.setProjectName(pro_name);

            // For the OLD, SX, AX and ZN families the raw cached mode is stored, and for any other
            // family the mapped name is stored. This is why the comparison further down accepts a
            // match with either form.
            if (!TextUtils.isEmpty(tmpDeviceMode) && (tmpDeviceMode.equals("OLD") || tmpDeviceMode.equals("SX") || tmpDeviceMode.equals("AX"))) {
                projectInfoEntity.setDeviceMode(deviceMode);

            } else if (!TextUtils.isEmpty(tmpDeviceMode) && tmpDeviceMode.equals("ZN")) {
                projectInfoEntity.setDeviceMode(deviceMode);

            } else {
                projectInfoEntity.setDeviceMode(tmpDeviceMode);

            }

            projectInfoEntity.setkValueFileName(kValueFileName);
            projectInfoEntity.setConfigName(configName);
            projectInfoEntity.setDataVer(dataVer);
            projectInfoEntity.setTime(DateUtils.getSystemDateTime());

            ProjectDetailEntity projectDetailEntity = new ProjectDetailEntity();
            projectDetailEntity.setLineNo(lineNum);
            projectDetailEntity.setLineSpace(spaceGap);

            List<ProjectDetailEntity> list = new ArrayList<>();
            list.add(projectDetailEntity);
            projectInfoEntity.setDetailEntityList(list);

            projectInfoEntity.setMeasureType(measureType);
            projectInfoEntity.setProbeType(probeType);

            // A fresh db entity is filled from the built ProjectInfoEntity, so the new project
            // starts with exactly one detail line, holding lineNum and spaceGap.
            ProjectInfoDbEntity tempDbEntity = new ProjectInfoDbEntity();
            tempDbEntity.projectInfoDbEntity2DBEntity(projectInfoEntity);

            ProjectInfoDbUtil.insertOne(context, tempDbEntity);
        } else {
            DeviceConfig config = null;

            DeviceADMTZnConfig mConfigDB = null;
            DeviceADMTZnConfig mConfigCur = null;

            DeviceADMTOldVConfig oldVConfigDB = null;
            DeviceADMTOldVConfig oldVConfigCur = null;

            DeviceADMTRodConfig mRodConfigDB = null;
            DeviceADMTRodConfig mRodConfigCur = null;

            // The stored configName holds DeviceConfig JSON, and it is parsed here so the
            // mode-specific branches below can pull the stored settings out of it.
            String configJsonDB = dbEntity.configName;
            if (!TextUtils.isEmpty(configJsonDB)) {
                config = new Gson().fromJson(configJsonDB, DeviceConfig.class);
            }

            // Code 10 is returned when the stored device mode equals neither the raw cached mode
            // nor its mapped family name.
            if (!deviceMode.equals(dbEntity.deviceMode) && !tmpDeviceMode.equals(dbEntity.deviceMode)) {
                return DBOpType.getType(10);
            }

            Log.w(TAG, String.format("createProInfoToDB - configName:\n %s", configName));
            Log.w(TAG, String.format("createProInfoToDB - configJsonDB:\n %s", configJsonDB));

            Log.w(TAG, String.format("createProInfoToDB dbEntity.measureType:%s ,mConfig measureType: %s", dbEntity.measureType, measureType));
            Log.w(TAG, String.format("createProInfoToDB dbEntity.probeType:%s ,mConfig probeType: %s", dbEntity.probeType, probeType));

            // A measure-type mismatch is decided before the probe type or any configuration is
            // looked at. Code 2 is returned when the requested type is "1", and code 3 for any
            // other requested type.
            if (!dbEntity.measureType.equals(measureType)) {
                if (measureType.equals("1")) {
                    return DBOpType.getType(2);
                } else {
                    return DBOpType.getType(3);
                }
            } else if (!dbEntity.probeType.equals(probeType)) {
                return DBOpType.getType(5);
            } else if (tmpDeviceMode.equals("ADMT-ROD")
                    || tmpDeviceMode.equals("GOLDEN_ROD_MULTIPLE") && !TextUtils.isEmpty(configName) && !TextUtils.isEmpty(configJsonDB)) {
                if (!TextUtils.isEmpty(configJsonDB)) {
                    if (config != null) {
                        // The stored rod settings must be taken from config before config is
                        // reassigned to the parsed current configName a few lines below.
                        mRodConfigDB = config.getRodConfig(tmpDeviceMode);
                        Log.w(TAG, String.format("createProInfoToDB - mConfigDB:\n %s", mRodConfigDB));
                    }
                } else {
                    Log.w(TAG, String.format(context.getString(R.string.please_set_configuration_parameters_first)));
                }

                if (!TextUtils.isEmpty(configName)) {
                    config = new Gson().fromJson(configName, DeviceConfig.class);
                    if (config != null) {
                        mRodConfigCur = config.getRodConfig(tmpDeviceMode);
                        Log.w(TAG, String.format("createProInfoToDB - mConfigCur:\n %s", mRodConfigCur));
                    }
                } else {
                    Log.w(TAG, String.format(context.getString(R.string.please_set_configuration_parameters_first)));
                }

                // Each field is compared only when both sides are non-empty, so a field that is
                // blank on either side never causes a conflict. The first differing field decides
                // the code: device mode cache gives 10, depth gap mode 11, start depth 6, end
                // depth 7 and measure depth 9.
                if (mRodConfigDB != null && mRodConfigCur != null) {
                    Log.w(TAG, String.format("createProInfoToDB - mConfigDB.getMeasureDepth()=%s, mConfigCur.getMeasureDepth()=%s", mRodConfigDB.getMeasureDepth(), mRodConfigCur.getMeasureDepth()));
                    if (!TextUtils.isEmpty(mRodConfigDB.getDeviceModeCache()) && !TextUtils.isEmpty(mRodConfigCur.getDeviceModeCache())
                            && !mRodConfigDB.getDeviceModeCache().equals(mRodConfigCur.getDeviceModeCache())) {
                        return DBOpType.getType(10);
                    } else if (!TextUtils.isEmpty(mRodConfigDB.getDepthGapMode()) && !TextUtils.isEmpty(mRodConfigCur.getDepthGapMode())
                            && !mRodConfigDB.getDepthGapMode().equals(mRodConfigCur.getDepthGapMode())) {
                        return DBOpType.getType(11);
                    } else if (!TextUtils.isEmpty(mRodConfigDB.getStartDepth()) && !TextUtils.isEmpty(mRodConfigCur.getStartDepth())
                            && !mRodConfigDB.getStartDepth().equals(mRodConfigCur.getStartDepth())) {
                        return DBOpType.getType(6);
                    } else if (!TextUtils.isEmpty(mRodConfigDB.getEndDepth()) && !TextUtils.isEmpty(mRodConfigCur.getEndDepth())
                            && !mRodConfigDB.getEndDepth().equals(mRodConfigCur.getEndDepth())) {
                        return DBOpType.getType(7);
                    } else if (!TextUtils.isEmpty(mRodConfigDB.getMeasureDepth()) && !TextUtils.isEmpty(mRodConfigCur.getMeasureDepth())
                            && !mRodConfigDB.getMeasureDepth().equals(mRodConfigCur.getMeasureDepth())) {
                        return DBOpType.getType(9);
                    }
                }
            } else if (tmpDeviceMode.equals("ZN") && !TextUtils.isEmpty(configName) && !TextUtils.isEmpty(configJsonDB)) {
                if (!TextUtils.isEmpty(configJsonDB)) {
                    if (config != null) {
                        // Unlike the rod branch, the ZN settings are looked up with the raw cached
                        // mode rather than the mapped family name.
                        mConfigDB = config.getZnConfig(deviceMode);
                        Log.w(TAG, String.format("createProInfoToDB - mConfigDB:\n %s", mConfigDB));
                    }
                } else {
                    Log.w(TAG, String.format(context.getString(R.string.please_set_configuration_parameters_first)));
                }

                if (!TextUtils.isEmpty(configName)) {
                    config = new Gson().fromJson(configName, DeviceConfig.class);
                    if (config != null) {
                        mConfigCur = config.getZnConfig(deviceMode);
                        Log.w(TAG, String.format("createProInfoToDB - mConfigCur:\n %s", mConfigCur));
                    }
                } else {
                    Log.w(TAG, String.format(context.getString(R.string.please_set_configuration_parameters_first)));
                }

                // The same both-non-empty rule applies here, tested in this order: start depth
                // gives 6, end depth 7, resolution 8 and depth gap mode 11.
                if (mConfigDB != null && mConfigCur != null) {
                    if (!TextUtils.isEmpty(mConfigDB.getStartDepth()) && !TextUtils.isEmpty(mConfigCur.getStartDepth())
                            && !mConfigDB.getStartDepth().equals(mConfigCur.getStartDepth())) {
                        return DBOpType.getType(6);
                    } else if (!TextUtils.isEmpty(mConfigDB.getEndDepth()) && !TextUtils.isEmpty(mConfigCur.getEndDepth())
                            && !mConfigDB.getEndDepth().equals(mConfigCur.getEndDepth())) {
                        return DBOpType.getType(7);
                    } else if (!TextUtils.isEmpty(mConfigDB.getResolution()) && !TextUtils.isEmpty(mConfigCur.getResolution())
                            && !mConfigDB.getResolution().equals(mConfigCur.getResolution())) {
                        return DBOpType.getType(8);
                    } else if (!TextUtils.isEmpty(mConfigDB.getDepthGapMode()) && !TextUtils.isEmpty(mConfigCur.getDepthGapMode())
                            && !mConfigDB.getDepthGapMode().equals(mConfigCur.getDepthGapMode())) {
                        return DBOpType.getType(11);
                    }
                }
            } else if (tmpDeviceMode.equals("OLD") || tmpDeviceMode.equals("SX") || tmpDeviceMode.equals("AX")
                    && !TextUtils.isEmpty(configName) && !TextUtils.isEmpty(configJsonDB)) {
                if (!TextUtils.isEmpty(configJsonDB)) {
                    if (config != null) {
                        oldVConfigDB = config.getOldVConfig(deviceMode);
                        Log.w(TAG, String.format("createProInfoToDB - mConfigDB:\n %s", oldVConfigDB));
                    }
                } else {
                    Log.w(TAG, String.format(context.getString(R.string.please_set_configuration_parameters_first)));
                }

                if (!TextUtils.isEmpty(configName)) {
                    config = new Gson().fromJson(configName, DeviceConfig.class);
                    if (config != null) {
                        oldVConfigCur = config.getOldVConfig(deviceMode);
                        Log.w(TAG, String.format("createProInfoToDB - mConfigCur:\n %s", oldVConfigCur));
                    }
                } else {
                    Log.w(TAG, String.format(context.getString(R.string.please_set_configuration_parameters_first)));
                }

                if (oldVConfigDB != null && oldVConfigCur != null) {
                    // Only the depth field is compared for these modes, and a difference returns
                    // code 9, the same code the rod branch uses for measure depth.
                    if(!TextUtils.isEmpty(oldVConfigDB.getDepth()) && !TextUtils.isEmpty(oldVConfigCur.getDepth())
                            && !oldVConfigDB.getDepth().equals(oldVConfigCur.getDepth())) {
                        Log.w(TAG, String.format("createProInfoToDB - mConfigDB.getDepth()=%s, mConfigCur.getDepth()=%s", oldVConfigDB.getDepth(), oldVConfigCur.getDepth()));
                        return DBOpType.getType(9);
                    }
                }
            }

            // All conflict checks have passed at this point, so the stored record is rebuilt as an
            // editable entity. The current configName is set on it, but it is saved only if the
            // line edits below mark the entity as changed.
            ProjectInfoEntity projectInfoEntity = new ProjectInfoEntity();
            projectInfoEntity.dbEntityToProjectInfoEntity(dbEntity);

            boolean isUpdateEntity = false;

            projectInfoEntity.setConfigName(configName);

            List<ProjectDetailEntity> detailEntityList = projectInfoEntity.getDetailEntityList();
            // When the stored project has no detail lines, nothing is written and the method still
            // returns code 1.
            if (detailEntityList != null && detailEntityList.size() > 0) {
                List<String> strList = new ArrayList<>();
                for (ProjectDetailEntity projectDetailEntity : detailEntityList) {
                    // An existing line with a different spacing takes the new spaceGap. The line
                    // number of every line is collected so the code can tell whether lineNum is
                    // new.
                    if (projectDetailEntity.getLineNo().equals(lineNum) && !projectDetailEntity.getLineSpace().equals(spaceGap)) {
                        projectDetailEntity.setLineSpace(spaceGap);
                        isUpdateEntity = true;
                    }

                    strList.add(projectDetailEntity.getLineNo());
                }

                if (!strList.contains(lineNum)) {
                    // A new line number is refused with code 4 when the measure type is "1" and at
                    // least one line already exists, so such projects keep a single line.
                    // Otherwise the line is appended with the requested spacing.
                    if (measureType.equals("1") && strList.size() >= 1) {
                        return DBOpType.getType(4);
                    } else {
                        ProjectDetailEntity tempProjectDetailEntity = new ProjectDetailEntity();
                        tempProjectDetailEntity.setLineNo(lineNum);
                        tempProjectDetailEntity.setLineSpace(spaceGap);
                        detailEntityList.add(tempProjectDetailEntity);

                        isUpdateEntity = true;
                    }
                }

                // The record is written back only when a spacing changed or a line was appended,
                // reusing the loaded dbEntity.
                if (isUpdateEntity) {
                    dbEntity.projectInfoDbEntity2DBEntity(projectInfoEntity);
                    ProjectInfoDbUtil.insertOne(context, dbEntity);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        Log.d(TAG, "createProInfoToDB 程序运行时间： " + (endTime - startTime) + "ms");
        return DBOpType.getType(1);
    }

    /**
     * Looks the project up by name and deletes it only when found, so an unknown name just logs
     * the timing.
     */
    public static void deleteProInfoFromDB(Context context, String pro_name) {
        long startTime = System.currentTimeMillis();

        ProjectInfoDbEntity dbEntity = ProjectInfoDbUtil.getByProjectName(context, pro_name);
        if (dbEntity != null) {
            ProjectInfoDbUtil.delete(context, dbEntity);
        }

        long endTime = System.currentTimeMillis();
        Log.d(TAG, "deleteProInfoFromDB 程序运行时间： " + (endTime - startTime) + "ms");
    }
}
