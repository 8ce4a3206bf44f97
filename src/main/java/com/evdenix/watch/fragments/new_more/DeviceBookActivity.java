/*
 * Shows a device's contact list with pending contact applications in a header above it, both
 * loaded from the server on pull-to-refresh. onCreate reads the vendor, IMEI and user credentials
 * from a DataCache it creates itself and wires the two adapters. It then calls autoRefresh, which
 * lands in onRefresh; that starts two independent HTTP requests whose callbacks parse JSON with
 * Gson and hand the lists to the adapters on the UI thread. Both request URLs are built by
 * devfriendUrl from a path plus openid and accesstoken query parameters.
 */
package com.evdenix.watch.fragments.new_more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.http.HttpManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.L;
import com.lk.baselibrary.utils.ToastUtil;
import com.evdenix.watch.R;
import com.evdenix.watch.fragments.new_more.adapter.FriendAdapter;
import com.evdenix.watch.fragments.new_more.adapter.FriendApplyAdapter;
import com.evdenix.watch.fragments.new_more.bean.DeviceApplyBean;
import com.evdenix.watch.fragments.new_more.bean.FriendBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DeviceBookActivity extends RxBaseActivity implements OnRefreshListener {

    @Inject
    DataCache dataCache;

    @BindView(R.id.friendList)
    SwipeRecyclerView friendList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FriendApplyAdapter applyAdapter;
    private TextView txt_apply;
    FriendAdapter friendAdapter;

    private String imei, openid, accesstoken;
    private int vendor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_contact);
        ButterKnife.bind(this);
        // The field is assigned here rather than by injection, since daggerInit is empty. The
        // vendor and IMEI are kept in fields for the request paths, while the requests re-read
        // openid and accesstoken from dataCache each time.
        dataCache = new DataCache(new GreenDaoManager());
        vendor = dataCache.getDevice().getVendor();
        imei = dataCache.getDevice().getImei();
        openid = dataCache.getUser().getOpenid();
        accesstoken = dataCache.getUser().getAccesstoken();
        applyAdapter = new FriendApplyAdapter(this, refreshLayout);
        friendAdapter = new FriendAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        friendList.setLayoutManager(manager);
        friendList.setAdapter(friendAdapter);
        // The header is inflated without a parent and added to the contact list before the apply
        // list inside it is looked up, so the applications scroll above the contacts in the same
        // list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_device_friend_head, null);
        friendList.addHeaderView(view);
        SwipeRecyclerView applyList = view.findViewById(R.id.applyList);
        txt_apply = view.findViewById(R.id.txt_apply);
        applyList.setLayoutManager(new LinearLayoutManager(this));
        applyList.setAdapter(applyAdapter);

        // Only pull-to-refresh is used. autoRefresh fires onRefresh right away, so the first load
        // needs no separate call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle("设备通讯录");
        titlebarSetLeftFinish();
    }

    @Override
    public void daggerInit() {
    }

    private void friendList() {
        Map<String, String> params = new HashMap<>();
        params.put("openid", dataCache.getUser().getOpenid());
        params.put("accesstoken", dataCache.getUser().getAccesstoken());
        HttpManager.getInstance().request(devfriendUrl("devices/devfriend/" + vendor + "/" + imei, params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.toastShort("请检查您的网络设置");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread, so parsing happens here and only the adapter
                // update is posted to the UI thread. This request never ends the refresh
                // animation.
                String json = response.body().string();
                FriendBean bean = new Gson().fromJson(json, FriendBean.class);
                runOnUiThread(()-> friendAdapter.notifyData(bean.friends));
            }
        });
    }

    private void friendApply() {
        Map<String, String> params = new HashMap<>();
        params.put("openid", dataCache.getUser().getOpenid());
        params.put("accesstoken", dataCache.getUser().getAccesstoken());
        HttpManager.getInstance().request(devfriendUrl("devices/devfriendapply/" + vendor + "/" + imei, params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed apply request still ends the refresh; otherwise the spinner would stay
                // up.
                runOnUiThread(() -> refreshLayout.finishRefresh());
                ToastUtil.toastShort("请检查您的网络设置");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                DeviceApplyBean applys = new Gson().fromJson(json, DeviceApplyBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the apply request ends the refresh animation. The label is hidden
                        // when there are no applications.
                        refreshLayout.finishRefresh();
                        txt_apply.setVisibility(applys.applys.size() == 0 ? View.GONE : View.VISIBLE);
                        applyAdapter.notifyData(applys.applys);
                    }
                });
            }
        });
    }

    /**
     * Appends the non-null parameters to the url as a query string.
     */
    private String devfriendUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder urlBuilder = new StringBuilder(url);
        boolean isFirst = true;
        // Entries with a null key or value are skipped, and the first kept entry gets "?" so
        // skipped ones don't shift the separator. For example, "devices/devfriend/1/86" with
        // openid=a and accesstoken=b gives "devices/devfriend/1/86?openid=a&accesstoken=b", though
        // HashMap may yield the pair in the other order. Values go in as they are, without
        // encoding.
        for (String key : params.keySet()) {
            if (key != null && params.get(key) != null) {
                if (isFirst) {
                    urlBuilder.append("?");
                    isFirst = false;
                } else {
                    urlBuilder.append("&");
                }
                urlBuilder.append(key);
                urlBuilder.append("=");
                urlBuilder.append(params.get(key));
            }
        }
        // the query holds the access token, so only the path is logged
        L.TempL(url);
        return urlBuilder.toString();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The two requests run in parallel with no ordering between them, so the contact list may
        // update before or after the refresh finishes.
        friendList();
        friendApply();
    }
}
