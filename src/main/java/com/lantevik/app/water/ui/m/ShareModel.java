package com.lantevik.app.water.ui.m;

/**
 * The answer to creating a share (CreateShareResponse); nothing reads its fields.
 */
public class ShareModel {
}
