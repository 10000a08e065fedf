/*
 * Fixes the AbstractResponse payload to the DataProcessConfigFirst tree of processing configs.
 */
package com.lantevik.app.water.network.response;

public class DataProcessParamServiceResponse extends AbstractResponse<DataProcessConfigFirst> {


}
