/*
 * Keeps its own copy of the family list, so later changes to the caller's list don't reach the
 * RecyclerView until setFamilies is called again. Each row is one inflated item layout holding a
 * name TextView.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The family members who may video call the watch, one name a row.
 */
public class VideoFamilyAdapter extends RecyclerView.Adapter<VideoFamilyAdapter.Holder> {

    private final List<VideoFamilyResponse.VideoFamily> families = new ArrayList<>();

    /**
     * Clears before adding, so a null or empty list leaves zero rows. notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void setFamilies(List<VideoFamilyResponse.VideoFamily> list) {
        families.clear();
        if (list != null) {
            families.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_family, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions come from getItemCount, so the index always falls within the current copy.
        holder.name.setText(families.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return families.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only has to set the text.
            name = itemView.findViewById(R.id.tv_video_family_name);
        }
    }
}
