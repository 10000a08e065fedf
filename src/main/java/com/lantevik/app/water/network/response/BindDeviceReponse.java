/*
 * Fixes the AbstractResponse payload type to a list of BindDevice objects.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.BindDevice;

import java.util.List;

public class BindDeviceReponse extends AbstractResponse<List<BindDevice>> {
}
