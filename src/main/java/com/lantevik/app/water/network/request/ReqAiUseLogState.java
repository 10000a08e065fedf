/*
 * Plain request body pairing a validity state with a record id, both as strings, through getters
 * and setters.
 */
package com.lantevik.app.water.network.request;

public class ReqAiUseLogState {
    private String validState;
    private String id;

    public String getValidState() {
        return validState;
    }

    public void setValidState(String validState) {
        this.validState = validState;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

}
