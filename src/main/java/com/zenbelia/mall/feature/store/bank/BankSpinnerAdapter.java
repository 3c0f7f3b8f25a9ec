/*
 * Feeds a list of banks to a Spinner, showing each bank's name in a one-TextView row. The activity
 * replaces the whole list through setBanks, which copies the entries in and refreshes the spinner.
 * getView reuses row views by keeping a ViewHolder in each view's tag.
 */
package com.zenbelia.mall.feature.store.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.BankList;

import java.util.ArrayList;

public class BankSpinnerAdapter extends BaseAdapter {
    /**
     * Never null: it starts empty and setBanks only clears and refills it, so getCount is 0 until
     * the first setBanks call.
     */
    private ArrayList<BankList.BankBean> bankBeans = new ArrayList<>();

    private Context context;

    public BankSpinnerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return bankBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setBanks runs again.
     */
    public void setBanks(ArrayList<BankList.BankBean> banks) {
        bankBeans.clear();
        bankBeans.addAll(banks);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_bank_spinner, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_bank_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (bankBeans != null && bankBeans.size() > 0) {
            BankList.BankBean bank = bankBeans.get(i);
            holder.nameView.setText(bank.getBankName());
        } else {
            holder.nameView.setText("请选择银行");
        }

        return view;
    }

    static class ViewHolder {
        TextView nameView;   //银行名字
    }

}
