package com.lantevik.app.water.ui.m;

/**
 * An offline file entry (offline file list and upload); nothing reads its fields.
 */
public class FileStorage {
}
