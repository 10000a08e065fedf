package com.lantevik.app.water.ui.m;

/**
 * An app setting of the paged misc/app/config list; nothing reads its fields.
 */
public class Config {
}
