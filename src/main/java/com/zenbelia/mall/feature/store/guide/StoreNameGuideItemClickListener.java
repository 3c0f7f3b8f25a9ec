/*
 * Handles taps on the store-name list by moving the single check mark to the tapped item and
 * copying its name into the activity's edit box. It reads and writes the activity's
 * selectedPosition, initialSelection, guides and adapter directly.
 */
package com.zenbelia.mall.feature.store.guide;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class StoreNameGuideItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreNameGuideActivity activity;

    StoreNameGuideItemClickListener(StoreNameGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected does nothing, unless initialSelection is still
        // set; in that case the body runs once so the name is copied into the box. For example,
        // with row 0 selected, a tap on row 2 unchecks and refreshes row 0, checks and refreshes
        // row 2, and fills in row 2's name.
        if (activity.selectedPosition != position || activity.initialSelection) {
            activity.guides.get(activity.selectedPosition).setChecked(false);
            activity.adapter.notifyItemChanged(activity.selectedPosition);
            activity.selectedPosition = position;
            activity.guides.get(activity.selectedPosition).setChecked(true);
            activity.adapter.notifyItemChanged(activity.selectedPosition);
            activity.etStoreGuideName.setText(activity.guides.get(activity.selectedPosition).getName());
            // Puts the cursor at the end of the inserted name.
            activity.etStoreGuideName.setSelection(activity.guides.get(activity.selectedPosition).getName().length());
            activity.initialSelection = false;
        }
    }
}
