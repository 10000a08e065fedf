/*
 * Upload payload for one AI detection use: percentage bounds, target count, a file id and name,
 * the image as Base64 text and a list of marked regions. getInstanceWithAIRecord copies these from
 * an AiRecord. It reads the image file through fileToBase64Str, which loads the whole file into
 * memory before encoding it.
 */
package com.lantevik.app.water.network.request;

import android.os.Build;
import android.util.Log;

import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.ui.m.LogDetail;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class ReqAiUseLog {
    /**
     * 最小百分比
     */
    private String minPer;
    /**
     * 图片,base64字符串
     */
    private String fileData;
    /**
     * 目标个数
     */
    private String targetNum;
    /**
     * 最大百分比
     */
    private String maxPer;
    /**
     * 文件ID
     */
    private String fileId;
    /*标注区域*/
    private List<LogDetail> logDetails;

    private String fileName;


    public String getMinPer() {
        return minPer;
    }

    public void setMinPer(String minPer) {
        this.minPer = minPer;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getMaxPer() {
        return maxPer;
    }

    public void setMaxPer(String maxPer) {
        this.maxPer = maxPer;
    }

    public List<LogDetail> getLogDetails() {
        return logDetails;
    }

    public void setLogDetails(List<LogDetail> logDetails) {
        this.logDetails = logDetails;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }


    public ReqAiUseLog getInstanceWithAIRecord(AiRecord aiRecord) {
        // Fills and returns this same object rather than a new one, so calling it twice on one
        // instance overwrites the earlier values.
        ReqAiUseLog reqAiUseLog = this;
        reqAiUseLog.setFileId(aiRecord.getFileId());
        // If the file cannot be read or the device is below Android O, fileToBase64Str returns
        // null and fileData stays null.
        reqAiUseLog.setFileData(fileToBase64Str(new File(aiRecord.getImgPath())));
        LogDetail logDetail = new LogDetail();
        logDetail.setXaxisStart(aiRecord.getXaxisStart());
        logDetail.setXaxisEnd(aiRecord.getXaxisEnd());
        logDetail.setYaxisStart(aiRecord.getYaxisStart());
        logDetail.setYaxisEnd(aiRecord.getYaxisEnd());
        ArrayList<LogDetail> logDetails= new ArrayList<>();
        logDetails.add(logDetail);
        reqAiUseLog.setLogDetails(logDetails);
        // The name comes from getFilePath while the image bytes come from getImgPath; the two
        // paths are read separately.
        File file = new File(aiRecord.getFilePath());
        reqAiUseLog.setFileName(file.getName());
        // Stored percent values become fractions by float division: 30 gives 0.3f, written as the
        // string "0.3".
        reqAiUseLog.setMaxPer(String.valueOf(aiRecord.getMaxPer()/100f));
        reqAiUseLog.setMinPer(String.valueOf(aiRecord.getMinPer()/100f));
        reqAiUseLog.setTargetNum(String.valueOf(aiRecord.getTargetNum()));
        return reqAiUseLog;
    }

    public static String fileToBase64Str(File file){
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        ByteArrayOutputStream baos = null;

        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            baos = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(baos);
            // Reads in 1024-byte chunks until read returns -1; a 2500-byte file is read as 1024,
            // 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int r;
            r = bis.read(buffer);
            while (r != -1) {
                bos.write(buffer, 0, r);
                r = bis.read(buffer);
            }
            // flush pushes bytes still held in the BufferedOutputStream into baos; without it
            // toByteArray could miss the tail of the file.
            bos.flush();
            byte[] bytes = baos.toByteArray();

            // java.util.Base64 exists only from API 26, so older devices get null here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Base64.getEncoder().encodeToString(bytes).trim();
            }
            return null;

        }catch (IOException e) {
            // A read failure, including a missing file, is printed and the method falls through to
            // return null.
            e.printStackTrace();
        }finally {
            try {
                // 打开失败时部分流可能尚未创建
                if (fis != null) fis.close();
                if (bis != null) bis.close();
                if (bos != null) bos.close();
            }catch (Exception e) {
                // A close failure is only logged; it does not change the value returned.
                Log.d("sss",e.getMessage());
            }
        }
        return null;
    }
}
