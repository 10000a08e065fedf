/*
 * Holds one named group of description configs, forming the middle level of a tree:
 * DataProcessConfigFirst lists these, and each one lists DataProcessDescConfig entries that in
 * turn list DataProcessParamConfig values.
 */
package com.lantevik.app.water.network.response;

import java.util.List;

public class DataProcessConfig {

    private String name;


    private List<DataProcessDescConfig> descs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataProcessDescConfig> getDescs() {
        return descs;
    }

    public void setDescs(List<DataProcessDescConfig> descs) {
        this.descs = descs;
    }

    /**
     * The printed labels differ from the field names, so logs show "dataProcessName" and
     * "dataProcessDescList" rather than name and descs.
     */
    @Override
    public String toString() {
        return "DataProcessConfig{" +
                "dataProcessName='" + name + '\'' +
                ", dataProcessDescList=" + descs +
                '}';
    }
}
