package com.lantevik.app.water.entity;

import java.util.List;

/**
 * One selectable line, depth or measure point of the mapping screens, named by its value as text,
 * with the data drawn for it.
 */
public class LineEntity {
    private String line;
    private boolean selected;
    private List<?> data;

    public LineEntity(String line) {
        this.line = line;
    }

    public LineEntity(String line, List<?> data) {
        this.line = line;
        this.data = data;
    }

    public String getLine() {
        return line;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getData() {
        return (List<T>) data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }
}
