/*
 * Measurement records implement this contract: each can clone itself, order itself against other
 * records, and expose getters and setters for six fields, three int and three String.
 */
package com.lantevik.app.water.entity;

/*
 * 测量任务抽象接口，规定测量数据的方法
 */
public interface IMeasureData  extends Comparable<IMeasureData> {
    IMeasureData clone();

    int get测线编号();

    void set测线编号(int i);

    int get测点增量();

    void set测点增量(int i);

    int get测线间距();

    void set测线间距(int i);

    String get设备型号();

    void set设备型号(String s);

    String get测量时间();

    void set测量时间(String s);

    String get项目名称();

    void set项目名称(String s);
}
