/*
 * Forms the top of the data-process tree, pairing a list of DataProcessConfig groups with a
 * version object; it is the payload of DataProcessParamServiceResponse and has plain accessors
 * only.
 */
package com.lantevik.app.water.network.response;

import java.util.List;

public class DataProcessConfigFirst {

    private List<DataProcessConfig> configs;
    private DataProcessConfigVersion version;

    public List<DataProcessConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<DataProcessConfig> configs) {
        this.configs = configs;
    }

    public DataProcessConfigVersion getVersion() {
        return version;
    }

    public void setVersion(DataProcessConfigVersion version) {
        this.version = version;
    }
}
