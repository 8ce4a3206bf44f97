/*
 * Shows the watch's voice reminders in a two-line list. onCreate injects the network API,
 * DataCache and RxHelper. onResume asks the server for the list using the cached device and user.
 * A successful response replaces the reminders list and rebuilds the adapter. The reminders field
 * feeds the rows and is also what the item click reads by position; the two stay aligned because
 * rows are rebuilt right after every change to it.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The current watch's voice reminders, read from the server whenever the screen shows. The title
 * bar's right button adds one; tapping one edits it (both in AddVoiceRemindActivity).
 */
public class VoiceRemindActivity extends BaseActivity {

    @BindView(R.id.lv_voice_remind)
    ListView lvVoiceRemind;

    @Inject
    JokeNetApi mNetApi;
    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;

    /**
     * Filled only in onSuccess. Row i of the list is reminders.get(i), which the click handler
     * relies on.
     */
    private final List<VoiceRemindInfo> reminders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_remind);
        // Injection has to happen here, before onResume dereferences mDataCache, mNetApi and
        // mRxHelper. Without it those fields would be null.
        DaggerVoiceRemindComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        lvVoiceRemind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VoiceRemindActivity.this, AddVoiceRemindActivity.class);
                // false opens AddVoiceRemindActivity in edit mode. The tapped reminder travels as
                // the "voice" extra, so VoiceRemindInfo must be a type an Intent extra can carry.
                intent.putExtra("add_or_edit", false);
                intent.putExtra("voice", reminders.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public int getTitleText() {
        titlebarView.setRightBtnText(true, R.string.deviceinfo_add);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                Intent intent = new Intent(VoiceRemindActivity.this, AddVoiceRemindActivity.class);
                // true opens AddVoiceRemindActivity in add mode with no reminder attached.
                intent.putExtra("add_or_edit", true);
                startActivity(intent);
            }
        });
        return R.string.title_voice_remind;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a reminder added or edited in
        // AddVoiceRemindActivity appears once the user comes back.
        DeviceInfo device = mDataCache.getDevice();
        // mRxHelper moves the request off the main thread, delivers onSuccess on it, and ties the
        // subscription to this activity's lifecycle. The arguments are the device's vendor and
        // IMEI and the user's openid and access token.
        mRxHelper.getFlowable(mNetApi.queryVoiceRemindList(
                device.getVendor(),
                device.getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), this)
                .subscribeWith(new ResponseSubscriber<VoiceRemindResponse>() {
                    @Override
                    public void onSuccess(VoiceRemindResponse response) {
                        reminders.clear();
                        // A null list from the server is treated as empty, so the list view is
                        // cleared rather than left showing stale rows.
                        if (response.getVoiceAlarms() != null) {
                            reminders.addAll(response.getVoiceAlarms());
                        }
                        showReminders();
                    }
                });
    }

    /**
     * Builds one map per reminder. For example, time "08:30" and text "Drink water" give the title
     * "08:30  Drink water", with two spaces between them. The week value goes through
     * DateRepetitionUtil.getRepetitionItemByBinary to form the second line.
     */
    private void showReminders() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (VoiceRemindInfo reminder : reminders) {
            Map<String, String> row = new HashMap<>();
            row.put("title", reminder.getTime() + "  " + reminder.getText());
            row.put("repetition", DateRepetitionUtil.getRepetitionItemByBinary(reminder.getWeek()));
            rows.add(row);
        }
        // A new adapter replaces all old rows at once. The key "title" fills text1 and
        // "repetition" fills text2 of the platform's two-line item layout.
        lvVoiceRemind.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "repetition"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
