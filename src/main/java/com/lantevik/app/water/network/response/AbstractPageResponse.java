package com.lantevik.app.water.network.response;

import java.util.List;

/**
 * The envelope of a paged list: the items in data, with the page number, page size, total item
 * count and total page count beside them.
 */
public class AbstractPageResponse<T> extends AbstractResponse<List<T>> {
    private int page;
    private int size;
    private long totalItem;
    private int totalPage;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(long totalItem) {
        this.totalItem = totalItem;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
