/*
 * Holds the rows of the invited-shops income list and binds each one to a three-text item view.
 * Rows change only through updateData, which appends unless a clear is asked for. getView reuses
 * recycled views through a ViewHolder kept in the view's tag.
 */
package com.zenbelia.mall.feature.invitation2shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.InvitationInCome;

import java.util.ArrayList;

/**
 * 收益list adapter
 *
 */
public class InviteShopAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Owned by the adapter; updateData copies incoming elements into it with addAll.
     */
    private ArrayList<InvitationInCome.InviteOpenShopListBean> items = new ArrayList<>();
    private Context context;

    public InviteShopAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * With isClear true the new data replaces the rows; with false it is appended. The activity
     * passes false, so after two pages of 20 the adapter holds 40 rows.
     */
    public void updateData(ArrayList<InvitationInCome.InviteOpenShopListBean> data, boolean isClear) {
        if (isClear)
            items.clear();
        items.addAll(data);
        // Without this call the ListView would keep drawing the old row count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it does not stay tied to a row once the list is cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The parent is passed with attachToRoot false, so the item's layout params are sized
            // for the list without adding the item to it here.
            convertView = inflater.inflate(R.layout.item_invitation_shoper_income, parent,false);
            holder.tvShoperName = (TextView) convertView.findViewById(R.id.tv_shoper_name);
            holder.tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.tvShoperIncome = (TextView) convertView.findViewById(R.id.tv_shoper_income);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every call, because a recycled view still shows the previous
        // row's text.
        InvitationInCome.InviteOpenShopListBean inviteOpenShopListBean = items.get(position);
        holder.tvShopName.setText(inviteOpenShopListBean.getShopName());
        holder.tvShoperName.setText(inviteOpenShopListBean.getShopUserName());
        holder.tvShoperIncome.setText(inviteOpenShopListBean.getTotalAmount());
        return convertView;
    }

    static class ViewHolder {
        TextView tvShoperName;
        TextView tvShopName;
        TextView tvShoperIncome;
    }
}
