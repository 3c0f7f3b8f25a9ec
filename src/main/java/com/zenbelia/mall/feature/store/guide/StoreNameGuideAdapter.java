/*
 * Fills each row of the store-name list with the item's name, and shows the check mark only when
 * the item is checked. The raw adapter passes items as Object, so convert casts each one to
 * StoreNames.StoreNameGuide, and any other item type throws ClassCastException.
 */
package com.zenbelia.mall.feature.store.guide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StoreNames;

public class StoreNameGuideAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertGuide(helper, (StoreNames.StoreNameGuide) item);
    }

    public StoreNameGuideAdapter() {
        super(R.layout.item_store_name_guide);
    }

    protected void convertGuide(BaseViewHolder helper, StoreNames.StoreNameGuide item) {
        helper.setText(R.id.tv_item_store_name,item.getName());
        // Both branches set visibility because row views are reused, so an unchecked item must
        // hide a mark left by an earlier checked one.
        if(item.isChecked()){
            helper.setVisible(R.id.iv_item_store_checked,true);
        }else {
            helper.setVisible(R.id.iv_item_store_checked,false);
        }
    }
}
