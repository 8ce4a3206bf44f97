/*
 * Keeps its own list of friends, replaced as a whole by notifyData, and draws each row from the
 * friend item layout. The avatar is loaded by Glide into the row's image, with the default adult
 * head drawable shown while it loads, and the name is set as text.
 */
package com.evdenix.watch.fragments.new_more.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdenix.watch.R;
import com.evdenix.watch.fragments.new_more.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the watch's friends: avatar and name.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    /**
     * Owned by the adapter; the caller's items are copied in, so later changes to the caller's
     * list do not reach the rows until notifyData is called again.
     */
    private final List<FriendBean.FriendsBean> friends = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_friend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FriendBean.FriendsBean friend = friends.get(position);
        Glide.with(holder.itemView.getContext()).load(friend.avatar).apply(new RequestOptions().placeholder(R.drawable.icon_adult_head)).into(holder.avatar);
        holder.name.setText(friend.name);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Shows the given friends in place of the ones shown.
     */
    public void notifyData(List<FriendBean.FriendsBean> list) {
        friends.clear();
        friends.addAll(list);
        // The whole list is redrawn because the new items are not compared with the old ones; a
        // null list fails at addAll after the old items are already cleared.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time the row is bound to another
            // friend.
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
        }
    }
}
