package com.dorrelix.mine.function.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrelix.mine.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.UserInfo;

/**
 * The mine tab: the signed-in user, and the entries to the user's own screens.
 */
public class MineFragment extends BaseFragment {

    private TextView tvUser;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        tvUser = view.findViewById(R.id.tv_mine_user);
        view.findViewById(R.id.tv_mine_invite).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClassName(v.getContext(), "com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity");
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        if (user != null) {
            tvUser.setText(getString(R.string.mine_user, TextUtils.isEmpty(user.getPhone()) ? user.getOpenid() : user.getPhone()));
        }
    }
}
