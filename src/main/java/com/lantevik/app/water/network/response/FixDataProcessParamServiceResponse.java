/*
 * Fixes the AbstractResponse payload type to a list of FixDataProcessParamConfig items.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;

import java.util.List;

public class FixDataProcessParamServiceResponse extends AbstractResponse<List<FixDataProcessParamConfig>> {
}
