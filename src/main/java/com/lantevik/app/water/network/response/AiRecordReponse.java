/*
 * Fixes the AbstractResponse payload type to a list of AiRecord database entities.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.db.Entity.AiRecord;

import java.util.List;

public class AiRecordReponse extends AbstractResponse<List<AiRecord>> {
}
