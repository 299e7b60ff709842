/*
 * Callback pair for ItemListLoader: the loaded items together with the level they were requested
 * for, or an error message with a code.
 */
package com.beldevex.smartfarm.account;

import com.beldevex.smartfarm.model.dataObject.ItemNameList;

import java.util.List;

public interface ItemListListener {

    public void onItemsLoaded(List<ItemNameList.DataBean> items, int level);
    public void onItemsError(String err, int code);
}
