/*
 * Fixes the AbstractResponse payload type to a single Message object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.Message;

public class MessageResponse extends AbstractResponse<Message> {
}
