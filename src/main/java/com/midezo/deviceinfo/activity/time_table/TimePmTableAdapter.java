/*
 * Shows a list of ScheduleBeans as square grid cells and reports taps to an OnItemClickListener
 * along with the amOrpm tag. It has the same binding logic as TimeAmTableAdapter, with one
 * difference: tapping a named cell never changes the selection. An empty cell becomes selected
 * when tapped and then shows a flag layout with its own callback. clearFlagLayout drops the
 * selection, and refresh swaps in a new list.
 */
package com.midezo.deviceinfo.activity.time_table;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.ScheduleBean;

import java.util.List;

public class TimePmTableAdapter extends RecyclerView.Adapter<TimePmTableAdapter.ViewHolder> {

    private List<ScheduleBean> scheduleBeans;

    private OnItemClickListener onItemClickListener;

    private Context context;

    /**
     * Used for both width and height of each cell root, making cells square.
     */
    private int spanWidthSize = 0;

    /**
     * Selected index, or -1 so that no cell matches.
     */
    private int selectPosition = -1;

    /**
     * Set to selectPosition on each bind and read only in the comparison that follows.
     */
    private int lastPosition = -1;

    private String amOrpm;

    public TimePmTableAdapter(Context context, List<ScheduleBean> scheduleBeanList, int spanWidthSize, String amOrpm){
        this.context = context;
        this.scheduleBeans = scheduleBeanList;
        this.spanWidthSize = spanWidthSize;
        this.amOrpm = amOrpm;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TimePmTableAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_schedule_item,viewGroup,false);

        return new TimePmTableAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TimePmTableAdapter.ViewHolder viewHolder, final int pos) {

        if(scheduleBeans == null || scheduleBeans.size() == 0){
            return;
        }

        viewHolder.frameRoot.getLayoutParams().width = spanWidthSize;
        viewHolder.frameRoot.getLayoutParams().height = spanWidthSize;

        // Holders are recycled, so leftover name text and flag visibility from an earlier item are
        // cleared before the new item is applied.
        viewHolder.llFlag.setVisibility(View.GONE);
        viewHolder.tvClassContent.setText("");
        viewHolder.rlClassContent.setVisibility(View.GONE);

        final ScheduleBean scheduleBean = scheduleBeans.get(pos);

        // Null and empty names are both treated as an empty cell.
        if(scheduleBean.getScheduleName() == null || scheduleBean.getScheduleName().equals("")){

            // An empty slot shows the flag layout only when it is the selected one
            lastPosition = selectPosition;
            if(lastPosition == pos){
                viewHolder.llFlag.setVisibility(View.VISIBLE);
            }else{
                viewHolder.llFlag.setVisibility(View.GONE);
            }


            // A visible flag reports onFlagClick without touching the selection. A hidden one
            // leaves the whole cell as the target: onItemClick fires even without a listener check
            // on selection, then selectPosition becomes pos and every cell rebinds.
            if(viewHolder.llFlag.getVisibility() == View.VISIBLE){
                viewHolder.llFlag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener != null){
                            onItemClickListener.onFlagClick(pos,amOrpm);
                        }
                    }
                });
            }else{
                viewHolder.frameRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener != null){
                            onItemClickListener.onItemClick(pos,amOrpm);
                        }
                        selectPosition = pos;
                        notifyDataSetChanged();
                    }
                });
            }

        }else{
            viewHolder.llFlag.setVisibility(View.GONE);
            viewHolder.rlClassContent.setVisibility(View.VISIBLE);
            viewHolder.tvClassContent.setText(scheduleBean.getScheduleName());
            // Only reports onScheduleItemClick and leaves selectPosition alone, so a flag already
            // showing on an empty cell, say at position 2, stays visible after named cell 4 is
            // tapped.
            viewHolder.rlClassContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onScheduleItemClick(pos,amOrpm, scheduleBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return scheduleBeans == null ? 0 : scheduleBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        private FrameLayout frameRoot;

        private RelativeLayout rlClassContent;

        private TextView tvClassContent;

        private LinearLayout llFlag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frameRoot = itemView.findViewById(R.id.fl_schedule_root);
            rlClassContent = itemView.findViewById(R.id.rl_class_content);
            tvClassContent = itemView.findViewById(R.id.tv_class_content);
            llFlag = itemView.findViewById(R.id.ll_class_flag);
        }
    }

    /**
     * Resetting both positions to -1 and rebinding hides the flag on every cell.
     */
    public void clearFlagLayout(){
        selectPosition = -1;
        lastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Stores the list reference as given and keeps selectPosition, so the flag reappears on the
     * same index if that item in the new list is empty.
     */
    public void refresh(List<ScheduleBean> scheduleBeanList) {

        this.scheduleBeans = scheduleBeanList;

        notifyDataSetChanged();
    }
}
