/*
 * Fixes the AbstractResponse payload type to a list of AIConfig items.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.AIConfig;

import java.util.List;

public class AIConfigResponse extends AbstractResponse<List<AIConfig>> {
}
