/*
 * Fixes the AbstractResponse payload type to a single ShareModel object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.ShareModel;

public class CreateShareResponse extends AbstractResponse<ShareModel> {

}
