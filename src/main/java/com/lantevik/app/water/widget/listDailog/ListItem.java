package com.lantevik.app.water.widget.listDailog;

/**
 * One row of ListSelectDialog: the name it shows, an id the caller matches on, an optional image
 * url (callers also keep a code there) and whether the row is selected.
 */
public class ListItem {
    private String id;
    private String name;
    private String imgUrl;
    private boolean selected;

    /**
     * A row that starts selected or not; it has no image url.
     */
    public ListItem(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * A row that starts unselected. Note the order: the name comes first here.
     */
    public ListItem(String name, String id, String imgUrl) {
        this.name = name;
        this.id = id;
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
