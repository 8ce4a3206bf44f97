/*
 * Shows a device's friend applications in a RecyclerView and lets the user accept or reject each
 * pending one. notifyData replaces the whole list. onBindViewHolder draws the avatar, the name,
 * and either an action button or a status label. Tapping the button opens a two-choice dialog
 * whose answer is sent as an HTTP request built by devfriendUrl. When a reply arrives, the shared
 * SmartRefreshLayout is refreshed on the UI thread to reload the list.
 */
package com.evdenix.watch.fragments.new_more.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.http.HttpManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.evdenix.watch.R;
import com.evdenix.watch.fragments.new_more.bean.DeviceApplyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FriendApplyAdapter extends RecyclerView.Adapter<FriendApplyAdapter.ViewHolder> {
    /**
     * Backing list owned by the adapter; notifyData clears and refills it rather than keeping the
     * caller's list.
     */
    private List<DeviceApplyBean.ApplysBean> applys = new ArrayList<>();
    Activity activity;
    /**
     * Auto-refreshed after any server reply to a friend action, so the screen refetches the
     * applications.
     */
    SmartRefreshLayout refreshLayout;

    public FriendApplyAdapter(Activity context, SmartRefreshLayout refreshLayout) {
        this.activity = context;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_friend_apply_item, parent, false);
        ViewHolder holder = new ViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The head icon placeholder stays in place until the avatar loads.
        Glide.with(holder.itemView.getContext()).load(getItem(position).avatar).apply(new RequestOptions().placeholder(R.drawable.icon_adult_head)).into(holder.avatar);
        holder.name.setText(getItem(position).name);
        holder.add.setOnClickListener(v -> {
            apply(holder.itemView.getContext(), getItem(position));
        });
        // Status 0 means pending, and only then is the add button shown. Status 1 shows the 已添加
        // label, and any other value shows 已拒绝; for example, status 2 hides the button and shows
        // 已拒绝.
        holder.add.setVisibility(getItem(position).status == 0 ? View.VISIBLE : View.GONE);
        holder.state.setVisibility(getItem(position).status == 0 ? View.GONE : View.VISIBLE);
        holder.state.setText(getItem(position).status == 1 ? "已添加" : "已拒绝");
    }

    public DeviceApplyBean.ApplysBean getItem(int position) {
        return applys.get(position);
    }

    @Override
    public int getItemCount() {
        return applys.size();
    }

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the adapter; a
     * null list throws from addAll.
     */
    public void notifyData(List<DeviceApplyBean.ApplysBean> list) {
        applys.clear();
        applys.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView add;
        TextView state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            add = itemView.findViewById(R.id.add);
            state = itemView.findViewById(R.id.state);
        }
    }

    /**
     * The positive button is labelled 拒绝 and sends status 0. The negative button is labelled 添加
     * and sends status 1, the same value that later shows the 已添加 label.
     */
    private void apply(Context context, DeviceApplyBean.ApplysBean bean) {
        new MaterialDialog.Builder(context)
                .title("好友申请")
                .content("是否添加" + bean.name + "为好友？")
                .positiveText("拒绝")
                .negativeText("添加")
                .onNegative((dialog, which) -> {
                    devfriendaction(bean, 1);
                })
                .onPositive((dialog, which) -> {
                    devfriendaction(bean, 0);
                }).build().show();
    }

    /**
     * Reads the current device's openid, vendor and IMEI, and the user's access token, from a
     * fresh DataCache. If getDevice or getUser returns null, this throws a NullPointerException
     * before any request is sent.
     */
    private void devfriendaction(DeviceApplyBean.ApplysBean bean, int status) {
        DataCache dataCache = new DataCache(new GreenDaoManager());

        Map<String, String> parmas = new HashMap<>();
        parmas.put("openid", dataCache.getDevice().getOpenid());
        parmas.put("accesstoken", dataCache.getUser().getAccesstoken());
        parmas.put("fromimei", bean.fromimei);
        parmas.put("fromuid", bean.fromuid);
        parmas.put("friendnike", bean.name);
        parmas.put("status", String.valueOf(status));
        // Parameters travel in the query string. For example, vendor v and IMEI 123 give
        // devices/devfriendaction/v/123?status=1&..., with the other keys in HashMap order.
        HttpManager.getInstance().request(devfriendUrl("devices/devfriendaction/" + dataCache.getDevice().getVendor() + "/" + dataCache.getDevice().getImei(), parmas), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the OkHttp response. The body is never read, so the reply's
                // content decides nothing here.
                response.close();
                // The callback can arrive off the main thread, so the refresh that reloads the
                // list is posted to the UI thread.
                activity.runOnUiThread(() -> refreshLayout.autoRefresh());

            }
        });
    }

    /**
     * Builds a URL query from the map, for example base "a/b" with {status=1} gives
     * "a/b?status=1". Values are URL-encoded. A null key or null value is skipped. The key order
     * comes from HashMap and is not fixed. If every entry is skipped, no "?" is added.
     */
    private String devfriendUrl(String base, Map<String, String> parmas) {
        if (parmas != null && !parmas.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder(base);
            boolean first = true;
            for (String key : parmas.keySet()) {
                if (key == null || parmas.get(key) == null) {
                    continue;
                }
                if (first) {
                    first = false;
                    stringBuilder.append("?");
                } else {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(Uri.encode(parmas.get(key)));
            }
            return stringBuilder.toString();
        }
        return base;
    }
}
