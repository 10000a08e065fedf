package com.lantevik.app.water.network.response;

/**
 * The version object beside the data-processing configs (DataProcessConfigFirst); nothing reads
 * its fields.
 */
public class DataProcessConfigVersion {
}
