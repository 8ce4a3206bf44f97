/*
 * Backs a RecyclerView of FunctionBean rows. It keeps its own copy of the rows, inflates
 * item_watch_function for each holder, binds name and state on every bind, and forwards taps to
 * one optional listener. Callers change the rows either by passing a new list to refresh, or by
 * editing getManaerEntityList and then refreshing.
 */
package com.evdenix.watch.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdenix.watch.R;
import com.evdenix.watch.devicefunctions.FunctionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a watch's function rows (name, and the state on the right when the row has one); a tap on a
 * row tells the listener the row's function type.
 */
public class WatchRecyManagerAdapter extends RecyclerView.Adapter<WatchRecyManagerAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Owned copy: later edits to the list passed to the constructor are not seen until refresh is
     * called with it.
     */
    private final List<FunctionBean> manaerEntityList = new ArrayList<>();
    private OnFunctionItemClickListener onFunctionItemClickListener;

    public WatchRecyManagerAdapter(Activity activity, List<FunctionBean> list) {
        this.activity = activity;
        manaerEntityList.addAll(list);
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after refresh or
     * another notify.
     */
    public List<FunctionBean> getManaerEntityList() {
        return manaerEntityList;
    }

    /**
     * Shows the given rows in place of the ones shown (the list may be this adapter's own).
     */
    public void refresh(List<FunctionBean> list) {
        // Without this check, refresh(getManaerEntityList()) would clear the very list it is about
        // to copy: with 5 rows, clear leaves 0, addAll then adds 0, and the screen goes empty.
        if (list != manaerEntityList) {
            manaerEntityList.clear();
            manaerEntityList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnFunctionItemClickListener(OnFunctionItemClickListener listener) {
        onFunctionItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_watch_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FunctionBean bean = manaerEntityList.get(position);
        holder.name.setText(bean.getName());
        // Both visibility and text are set on every bind because holders are reused; a row without
        // needRight must hide a state left behind by an earlier row.
        holder.status.setVisibility(bean.isNeedRight() ? View.VISIBLE : View.GONE);
        holder.status.setText(bean.getStatusStr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies; with
                // none set, taps do nothing.
                if (onFunctionItemClickListener != null) {
                    onFunctionItemClickListener.onFunctionItemClick(bean.getFunctionType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return manaerEntityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView status;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_function_name);
            status = itemView.findViewById(R.id.tv_function_status);
        }
    }

    public interface OnFunctionItemClickListener {
        void onFunctionItemClick(String functionType);
    }
}
