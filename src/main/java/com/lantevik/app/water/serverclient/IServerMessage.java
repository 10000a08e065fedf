/*
 * Listener contract for server events: start and stop, bytes received from a client, and a client
 * connecting or disconnecting.
 */
package com.lantevik.app.water.serverclient;

public interface IServerMessage {

    /***
     * 服务器开启
     */
    void onServerStart();

    /***
     * 服务器关闭
     */
    void onServerStop();

    /***
     * 收到客户端请求
     */
    void onReceiveServerMessage(BaseClient baseClient, byte b[]);

    /***
     * 有客户端连接
     */
    void onClientConnected(BaseClient client, String clientId);

    /***
     * 有客户端断开
     */
    void onClientDisConnected();


}
