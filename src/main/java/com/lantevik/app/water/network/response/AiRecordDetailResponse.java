/*
 * Fixes the AbstractResponse payload type to a single AiRecordDetail object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.AiRecordDetail;

public class AiRecordDetailResponse extends AbstractResponse<AiRecordDetail> {
}
