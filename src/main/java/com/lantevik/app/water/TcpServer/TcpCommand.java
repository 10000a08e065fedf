/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantevik.app.water.TcpServer;

public class TcpCommand {
}
