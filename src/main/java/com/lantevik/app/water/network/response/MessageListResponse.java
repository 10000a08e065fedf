/*
 * Specializes AbstractPageResponse so its items are typed as Message model objects.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.Message;

public class MessageListResponse extends AbstractPageResponse<Message> {
}
