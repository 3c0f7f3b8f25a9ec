/*
 * Shows a three-level category tree in one list, built on BaseMultiItemQuickAdapter. View types 0,
 * 1 and 2 map to level-1, level-2 and level-3 rows, and convert passes every row to bindItem.
 * Level-1 and level-2 rows expand or collapse their children at the tapped position, while level-3
 * rows are selectable leaves. Selection is kept in three places at once: each Level3Item's
 * isSelected flag, the selectedLevel3Items list with its parallel itemViews list of row views, and
 * selectedLevel2Id. getSelectedCategaryIds reads only the list.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Level1Item;
import com.zenbelia.mall.bean.Level2Item;
import com.zenbelia.mall.bean.Level3Item;

import java.util.ArrayList;

public class CategaryItemAdapter extends BaseMultiItemQuickAdapter {

    private static final String logTag = CategaryItemAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<View> itemViews = new ArrayList<>();
    private ArrayList<Level3Item> selectedLevel3Items = new ArrayList<>();
    /**
     * Starts at -1. After a tap that begins a new selection, it holds the categary2Id of that
     * level-3 item.
     */
    private int selectedLevel2Id = -1;

    public CategaryItemAdapter(Context context, ArrayList<MultiItemEntity> data) {
        super(data);
        this.context = context;
        // These keys must equal the item type each data entity reports, because the library picks
        // the row layout by that value.
        addItemType(0, R.layout.item_goods_manage_list_category_lv1);
        addItemType(1, R.layout.item_goods_manage_list_category_lv2);
        addItemType(2, R.layout.item_goods_manage_list_category_lv3);
    }


    /**
     * Builds a new list on every call, in tap order, and returns an empty list when nothing is
     * selected.
     */
    public ArrayList<Integer> getSelectedCategaryIds() {
        ArrayList<Integer> categaryIds = new ArrayList<>();
        for (Level3Item item : selectedLevel3Items) {
            categaryIds.add(item.categary3Id);
        }
        return categaryIds;
    }

    /**
     * Only the two lists are emptied. Each item's isSelected flag, the row views' selected state
     * and selectedLevel2Id keep their values.
     */
    public void clearSelection() {
        itemViews.clear();
        selectedLevel3Items.clear();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast relies on the adapter's data holding MultiItemEntity objects, which is the
        // constructor's data type.
        bindItem(baseViewHolder, (MultiItemEntity) o);

    }

    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final Level1Item level1Item = (Level1Item) item;
                // The arrow drawable follows the expanded state, so a rebind after expand or
                // collapse shows the matching arrow.
                holder.setText(R.id.tv_categary_name, level1Item.categary1Name)
                        .setImageResource(R.id.iv, level1Item.isExpanded() ? R.drawable.activity_goods_chack_arrow_down : R.drawable.activity_goods_chack_arrow_right);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing rows above this one shifts its index.
                        int pos = holder.getAdapterPosition();
                        if (level1Item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                final Level2Item level2Item = (Level2Item) item;
                holder.setText(R.id.tv_categary_name, level2Item.categary2Name)
                        .setImageResource(R.id.iv, level2Item.isExpanded() ? R.drawable.activity_goods_chack_arrow_down : R.drawable.activity_goods_chack_arrow_right);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();

                        if (level2Item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 2:
                final Level3Item level3Item = (Level3Item) item;

                // The listener is replaced on every bind, so the captured level3Item is always the
                // item this row currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row view's selected state decides the toggle. Deselecting undoes all
                        // three records: the flag, the view entry and the list entry.
                        if (holder.itemView.isSelected()) {
                            level3Item.isSelected = false;
                            holder.itemView.setSelected(false);
                            itemViews.remove(holder.itemView);
                            selectedLevel3Items.remove(level3Item);
                        } else {
                            // When selectedLevel2Id is 1 or equals this item's categary2Id, the
                            // item joins the current multi-selection. Any other case starts a
                            // fresh selection.
                            if (selectedLevel2Id == 1 || selectedLevel2Id == level3Item.categary2Id) {
                                //只能同时选择同一二级分类下的3级分类
                                level3Item.isSelected = true;
                                itemViews.add(holder.itemView);
                                selectedLevel3Items.add(level3Item);
                                holder.itemView.setSelected(true);
                            } else {
                                //否则就清空已选步前面多选中的
                                for (View itemView : itemViews) {
                                    itemView.setSelected(false);
                                }
                                for (Level3Item item : selectedLevel3Items) {
                                    item.isSelected = false;
                                }
                                itemViews.clear();
                                selectedLevel3Items.clear();

                                //选择新的二级分类下的三级分类
                                selectedLevel2Id = level3Item.categary2Id;
                                level3Item.isSelected = true;
                                itemViews.add(holder.itemView);
                                selectedLevel3Items.add(level3Item);
                                holder.itemView.setSelected(true);
                            }
                        }
                    }
                });


                // Recycled row views keep their last selected state, so it is reset from the
                // item's own flag on each bind.
                if (level3Item.isSelected) {
                    holder.itemView.setSelected(true);
                    level3Item.isSelected = true;
                } else {
                    holder.itemView.setSelected(false);
                    level3Item.isSelected = false;
                }

                holder.setText(R.id.tv_categary_name, level3Item.categary3Name);
                break;
        }
    }
}
