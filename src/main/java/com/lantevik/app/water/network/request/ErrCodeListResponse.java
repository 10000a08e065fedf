package com.lantevik.app.water.network.request;

import com.lantevik.app.water.network.response.AbstractPageResponse;
import com.lantevik.app.water.ui.m.ErrorCode;

/**
 * 【监管】错误代码信息返回数据
 */

public class ErrCodeListResponse extends AbstractPageResponse<ErrorCode> {
}
