package com.app.shanghai.metro.ui.user.country;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of the country list: a letter header (item type 1, its name) or a country (item type 2,
 * its data). Serializable, since the chosen row goes back to the caller under "entity".
 */
public class PinnedHeaderCountryEntity<T extends Serializable> implements MultiItemEntity, Serializable {

    private final int itemType;
    private T data;
    private String pinnedHeaderName;

    public PinnedHeaderCountryEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
