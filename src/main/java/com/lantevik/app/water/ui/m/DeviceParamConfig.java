package com.lantevik.app.water.ui.m;

/**
 * An instrument parameter set (device/config); nothing reads its fields.
 */
public class DeviceParamConfig {
}
