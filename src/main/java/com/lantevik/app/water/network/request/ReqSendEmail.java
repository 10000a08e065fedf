package com.lantevik.app.water.network.request;

/**
 * Mails the chosen cloud files to an address (send/sendEmailByFiles): the address and the file ids.
 */
public class ReqSendEmail {
    private String username;
    private String[] ids;

    public ReqSendEmail(String username, String[] ids) {
        this.username = username;
        this.ids = ids;
    }

    public String getUsername() {
        return username;
    }

    public String[] getIds() {
        return ids;
    }
}
