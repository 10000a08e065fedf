package com.lantevik.app.water.network.response;

/**
 * The answer to confirming a QR-code login on another terminal (account/qrcodeLogin); code 0
 * means the login was accepted.
 */
public class QRCodeLoginResponse extends AbstractResponse<String> {
}
