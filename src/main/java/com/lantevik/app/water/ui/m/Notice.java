package com.lantevik.app.water.ui.m;

/**
 * A notice of the paged misc/notice list; nothing reads its fields.
 */
public class Notice {
}
