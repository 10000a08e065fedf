package com.lantevik.app.water.network.call;

/**
 * A business error: the server answered, but with a non-zero code and its message.
 */
public class ResponseException extends RuntimeException {
    private final int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }

    public String message() {
        return getMessage();
    }
}
