package com.lantevik.app.water.ui.m;

/**
 * An instrument error code of the paged misc/errorcodes list; nothing reads its fields.
 */
public class ErrorCode {
}
