/*
 * Backs an AdapterView with Area rows, each drawn as its area name in an item_area row. setAreas
 * replaces the contents and triggers a redraw.
 */
package com.zenbelia.mall.feature.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseAdapter {
	
	private Context context = null;
	private List<Area> areas = new ArrayList<>();

	public AreaAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Copies the items into the adapter's own list, so later changes to the caller's list are not
	 * seen here; passing null throws from addAll.
	 */
	public void setAreas(List<Area> areas) {
		this.areas.clear();
		this.areas.addAll(areas);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an area across setAreas calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is offered and inflates only otherwise; the name view is
		// looked up again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
		}
		
		Area area = areas.get(position);
		TextView area_name = (TextView) convertView.findViewById(R.id.area_name);
		area_name.setText(area.getAreaName());
		return convertView;
	}

}
