package com.lantevik.app.water.network.response;

import java.util.List;

/**
 * Holds one named description entry whose list of DataProcessParamConfig values is the leaf level
 * under DataProcessConfig, with plain accessors and a labelled toString.
 */
public class DataProcessDescConfig {

    private String name;

    private List<DataProcessParamConfig> configs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataProcessParamConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<DataProcessParamConfig> configs) {
        this.configs = configs;
    }

    /**
     * Labels differ from the fields: name prints as "dataProcessDescName" and configs as
     * "dataProcessParamList"; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "DataProcessDescConfig{" +
                "dataProcessDescName='" + name + '\'' +
                ", dataProcessParamList=" + configs +
                '}';
    }
}
