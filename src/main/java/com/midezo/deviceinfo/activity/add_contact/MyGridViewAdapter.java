/*
 * Backs a GridView with one cell per entry of names. Each cell shows icons[position] and
 * names[position], and the name is marked selected when its position equals clickPosition.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

/**
 * The relation choices of a contact: an icon and a name each. The icon array is read on every
 * bind, so swapping its entries (selected/unselected art) shows after notifyDataSetChanged.
 */
public class MyGridViewAdapter extends BaseAdapter {

    /**
     * Must have at least as many entries as names, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] icons;
    private final String[] names;
    private final Context context;
    /**
     * -1 means no cell is selected, because it never equals a position.
     */
    private int clickPosition = -1;

    public MyGridViewAdapter(int[] icons, String[] names, Context context) {
        this.icons = icons;
        this.names = names;
        this.context = context;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        // Redraws every cell, so both the old and the new selection update.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // names alone decides the count. icons is never checked against it.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as it is, so every view state must be set again on each
            // call, as below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_relation, parent, false);
        }
        ImageView ivIcon = convertView.findViewById(R.id.iv_relation_icon);
        TextView tvName = convertView.findViewById(R.id.tv_relation_name);
        ivIcon.setImageResource(icons[position]);
        tvName.setText(names[position]);
        // Set both ways so a recycled cell loses an earlier selection. For example, after
        // setClickPosition(2), only cell 2 is selected.
        tvName.setSelected(position == clickPosition);
        return convertView;
    }
}
