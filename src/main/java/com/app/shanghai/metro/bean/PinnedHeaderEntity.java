package com.app.shanghai.metro.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a list with pinned headers: either a header (its name) or a data row, told apart by
 * its item type.
 */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    private final int itemType;
    private T data;
    private String pinnedHeaderName;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    public void setPinnedHeaderName(String pinnedHeaderName) {
        this.pinnedHeaderName = pinnedHeaderName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
