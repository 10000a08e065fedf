package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.LoginResult;

public class AccountLoginResponse extends AbstractResponse<LoginResult> {
    /**
     * Prints only the data, or "null" if getData() returns null.
     */
    @Override
    public String toString() {
        return String.valueOf(getData());
    }
}
