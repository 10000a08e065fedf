/*
 * Holds one GPS fix (longitude, latitude, altitude, satellite count, mode and time) together with
 * device identity and upgrade fields, as a mutable bean. Coordinates arrive either as numbers or
 * as one '#'-separated text of three values, which the constructors parse. Everything else is set
 * through the plain accessors. The hemisphere flags are kept as separate strings, and nothing here
 * applies them to the signs of the stored coordinates.
 */
package com.lantevik.app.water.entity;

public class GpsEntity {
    private String deviceId = "";
    private String samplingModel = ""; //设备名称(ADCP, DVL, Radar)
    private String deviceType = "";//设备组合类型，例如：考虑方向姿态的ADCP，定位可移动的便携式ADCP测量设备等
    private String version = "";//项目版本号
    private String desc = "";
    private String updateStatus = "";//0/1  0；不需要升级 1；需要升级
    private int gpsMode = 0;//GPS模式，0：单点定位  1：SBAS定位 2：RTK定位
    private int satelliteNum = 0;//使用的卫星数目 0-12

    /**
     * Stored apart from longitude, and no code here changes the coordinate's sign from it, so
     * readers have to combine the two themselves.
     */
    private String dirEW = "";//东、西经方向，0=东经，1=西经
    private double longitude = 0;
    private String dirSN = "";//南、北纬方向，0=南纬，1=北纬
    private double latitude = 0;
    private double altitude = 0;

    private String time = "";

    public GpsEntity(){
    }

    /**
     * Sets the position and satellite count directly; the device fields keep their empty-string
     * defaults and gpsMode stays 0.
     */
    public GpsEntity(double longtitude, double latitude, double altitude, int satelliteNum){
        this.longitude = longtitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.satelliteNum = satelliteNum;
    }

    /**
     * Splits on '#' and assigns values only when exactly three parts come back. For example,
     * "120.5#30.2#15" gives longitude 120.5, latitude 30.2 and altitude 15. Both "120.5#30.2" and
     * "1#2#" leave all three at 0, because split drops the trailing empty part of the second. A
     * part that is not a number throws NumberFormatException.
     */
    public GpsEntity(String longtitude_latitued_altitude){
        String[] array = longtitude_latitued_altitude.split("#");
        if(array.length == 3){
            this.longitude = Double.parseDouble(array[0]);
            this.latitude = Double.parseDouble(array[1]);
            this.altitude = Double.parseDouble(array[2]);
        }
    }

    /**
     * Parses the text the same way as the one-argument constructor, but satelliteNum is assigned
     * even when the text has the wrong number of parts and the coordinates stay 0.
     */
    public GpsEntity(String longtitude_latitued_altitude, int satelliteNum){
        String[] array = longtitude_latitued_altitude.split("#");
        if(array.length == 3){
            this.longitude = Double.parseDouble(array[0]);
            this.latitude = Double.parseDouble(array[1]);
            this.altitude = Double.parseDouble(array[2]);
        }

        this.satelliteNum = satelliteNum;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getGpsMode() {
        return gpsMode;
    }

    public void setGpsMode(int gpsMode) {
        this.gpsMode = gpsMode;
    }

    public int getSatelliteNum() {
        return satelliteNum;
    }

    public void setSatelliteNum(int satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    public String getDirEW() {
        return dirEW;
    }

    public void setDirEW(String dirEW) {
        this.dirEW = dirEW;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getDirSN() {
        return dirSN;
    }

    public void setDirSN(String dirSN) {
        this.dirSN = dirSN;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSamplingModel() {
        return samplingModel;
    }

    public void setSamplingModel(String samplingModel) {
        this.samplingModel = samplingModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Lists only the device and upgrade fields; coordinates, satellites, mode and time are left
     * out, so a logged instance does not show the fix itself.
     */
    @Override
    public String toString() {
        return "GpsEntity{" +
                "deviceId='" + deviceId + '\'' +
                ", samplingModel='" + samplingModel + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", version='" + version + '\'' +
                ", desc='" + desc + '\'' +
                ", updateStatus='" + updateStatus + '\'' +
                '}';
    }
}
