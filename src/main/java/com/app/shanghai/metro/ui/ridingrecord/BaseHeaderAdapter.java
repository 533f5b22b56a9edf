package com.app.shanghai.metro.ui.ridingrecord;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A list of header rows and data rows (told apart by their item type, as the pinned header
 * decoration expects). A subclass registers a layout for each type in addItemTypes().
 */
public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        addItemTypes();
    }

    /**
     * Registers each item type with its layout through addItemType(type, layoutResId).
     */
    protected abstract void addItemTypes();
}
