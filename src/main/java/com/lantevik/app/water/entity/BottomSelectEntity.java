package com.lantevik.app.water.entity;

/**
 * One row of BottomSelectDialog: key is the text shown, value what the caller takes back, id an
 * optional record id, and isSelect marks the current choice.
 */
public class BottomSelectEntity {
    public int id;
    public String key;
    public String value;
    public boolean isSelect;

    public BottomSelectEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public BottomSelectEntity(int id, String key, String value) {
        this(key, value);
        this.id = id;
    }
}
