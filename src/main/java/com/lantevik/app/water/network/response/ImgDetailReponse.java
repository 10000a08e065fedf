/*
 * Fixes the AbstractResponse payload type to a single ImgDetail object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.ImgDetail;

public class ImgDetailReponse extends AbstractResponse<ImgDetail> {
}
