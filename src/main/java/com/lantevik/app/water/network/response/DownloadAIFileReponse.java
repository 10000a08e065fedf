/*
 * Fixes the AbstractResponse payload to a nested list, each inner list holding strings.
 */
package com.lantevik.app.water.network.response;

import java.util.List;

public class DownloadAIFileReponse extends AbstractResponse<List<List<String>>> {
}
