package com.lantevik.app.water.ui.m;

/**
 * A banner of the paged misc/banners list; nothing reads its fields.
 */
public class Banner {
}
