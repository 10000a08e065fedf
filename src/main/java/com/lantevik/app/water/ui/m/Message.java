package com.lantevik.app.water.ui.m;

/**
 * A user message (messages, message/{id}); nothing reads its fields.
 */
public class Message {
}
