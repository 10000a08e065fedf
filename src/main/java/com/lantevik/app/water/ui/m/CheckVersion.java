package com.lantevik.app.water.ui.m;

/**
 * The newest app release (app/checkVersion): version "x.y.z", its notes, whether it is forced,
 * and where the APK is downloaded from and saved as.
 */
public class CheckVersion {
    private String verStr;
    private String verDesc;
    private boolean mustUpdate;
    private String url;
    private String apkName;

    public String getVerStr() {
        return verStr;
    }

    public void setVerStr(String verStr) {
        this.verStr = verStr;
    }

    public String getVerDesc() {
        return verDesc;
    }

    public void setVerDesc(String verDesc) {
        this.verDesc = verDesc;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }
}
