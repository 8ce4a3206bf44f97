/*
 * Shows a list of ScheduleBeans as square grid cells and reports taps to an OnItemClickListener,
 * passing along the amOrpm tag given at construction. A cell with a schedule name shows that name.
 * An empty cell shows nothing until tapped; it then becomes the selected cell and shows a flag
 * layout, and taps on the flag are reported separately. Selection lives in selectPosition, and
 * every change rebinds the whole list.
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

public class TimeAmTableAdapter extends RecyclerView.Adapter<TimeAmTableAdapter.ViewHolder> {

    private List<ScheduleBean> scheduleBeans;

    private OnItemClickListener onItemClickListener;

    private Context context;

    /**
     * Pixel size applied to both the width and height of each cell's root, so every cell is
     * square.
     */
    private int spanWidthSize = 0;

    /**
     * Index of the selected cell, or -1 for none; positions start at 0, so -1 matches no cell.
     */
    private int selectPosition = -1;

    /**
     * Only mirrors selectPosition during binding; nothing else reads it.
     */
    private int lastPosition = -1;

    private String amOrpm;

    public TimeAmTableAdapter(Context context, List<ScheduleBean> scheduleBeanList, int spanWidthSize, String amOrpm){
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
    public TimeAmTableAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_schedule_item,viewGroup,false);

        return new TimeAmTableAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeAmTableAdapter.ViewHolder viewHolder, final int pos) {

        if(scheduleBeans == null || scheduleBeans.size() == 0){
            return;
        }

        viewHolder.frameRoot.getLayoutParams().width = spanWidthSize;
        viewHolder.frameRoot.getLayoutParams().height = spanWidthSize;

        // Resets every view first because holders are recycled; otherwise a holder that showed a
        // name or flag would keep it when rebound to an empty item.
        viewHolder.llFlag.setVisibility(View.GONE);
        viewHolder.tvClassContent.setText("");
        viewHolder.rlClassContent.setVisibility(View.GONE);

        final ScheduleBean scheduleBean = scheduleBeans.get(pos);

        // A null or empty name counts as an empty cell.
        if(scheduleBean.getScheduleName() == null || scheduleBean.getScheduleName().equals("")){

            // An empty slot shows the flag layout only when it is the selected one
            lastPosition = selectPosition;
            if(lastPosition == pos){
                viewHolder.llFlag.setVisibility(View.VISIBLE);
            }else{
                viewHolder.llFlag.setVisibility(View.GONE);
            }


            // When the flag shows, a tap on it reports onFlagClick. Otherwise a tap on the cell
            // reports onItemClick, selects this position and rebinds everything, which moves the
            // flag to this cell.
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
            // Selection here happens only when a listener is set. Flags show only on empty cells,
            // so this hides any visible flag: with selectPosition 3 on an empty cell, tapping
            // named cell 5 sets it to 5 and no flag remains.
            viewHolder.rlClassContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onScheduleItemClick(pos,amOrpm, scheduleBean);
                        selectPosition = pos;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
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
     * Setting -1 matches no position, so the rebind hides every flag.
     */
    public void clearFlagLayout(){
        selectPosition = -1;
        lastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list reference and the current selection, so if the new list has an empty
     * item at the selected index, that item shows the flag.
     */
    public void refresh(List<ScheduleBean> scheduleBeanList) {

        this.scheduleBeans = scheduleBeanList;

        notifyDataSetChanged();
    }
}
