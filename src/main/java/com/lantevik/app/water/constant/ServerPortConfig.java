/*
 * Holds one fixed int port, 8002, as a compile-time constant.
 */
package com.lantevik.app.water.constant;

public class ServerPortConfig {
    public static final int port = 8002;

}
