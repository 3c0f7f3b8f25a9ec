/*
 * Shows search-history keywords as one text row each in a list. setItems copies the given list
 * into the adapter's own list and refreshes the view. getView reuses rows through a ViewHolder
 * stored in the row tag.
 */
package com.zenbelia.mall.feature.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter{
    private Context       context;
    private LayoutInflater inflater;
    private ArrayList<String> items = new ArrayList<String>();

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies rather than keeps the caller's list, so later changes to that list don't reach the
     * adapter until setItems is called again.
     */
    public void setItems(ArrayList<String> historyItems) {
        this.items.clear();
        this.items.addAll(historyItems);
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
        // Position serves as the id since entries are plain strings with no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its TextView looked up once; recycled rows get the holder back
        // from their tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_history, null);
            viewHolder = new ViewHolder();
            viewHolder.keywordText = (TextView) view.findViewById(R.id.tv_keyword_ias);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.keywordText.setText(items.get(position));
        return view;
    }
    /**
     * 列表控件,内嵌控件ViewHolder
     */
    private class ViewHolder {
        TextView keywordText;
    }
}
