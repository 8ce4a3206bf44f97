/*
 * Lists the current watch's contacts and opens AddContactActivity for adding or editing one.
 * onCreate sets the layout, injects the net API, data cache and RxHelper, and hooks up row taps.
 * onResume re-queries the contacts with the user's openid and access token, so edits made in the
 * other screen show on return. The fetched contacts are kept in a list whose order matches the
 * displayed rows, which lets a tap map its position straight back to a contact.
 */
package com.midezo.deviceinfo.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The current watch's contacts, read from the server whenever the screen shows. The title bar's
 * right button adds one; tapping one edits it (both in AddContactActivity).
 */
public class DeviceContactActivity extends BaseActivity {

    @BindView(R.id.lv_device_contact)
    ListView lvContact;

    @Inject
    JokeNetApi mNetApi;
    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;

    /**
     * Holds the last fetched contacts in row order; it is emptied and refilled on each successful
     * query.
     */
    private final List<QueryContactResponse.Contact> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_contact);
        // Injection happens in onCreate, before onResume first reads mNetApi, mDataCache and
        // mRxHelper.
        DaggerDeviceContactComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        lvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with contacts because showContacts builds exactly one row per
                // contact, in list order.
                QueryContactResponse.Contact contact = contacts.get(position);
                Intent intent = new Intent(DeviceContactActivity.this, AddContactActivity.class);
                // The edit extras are "type" 2 plus the contact's own fields, whereas the add
                // button sends only the imei.
                intent.putExtra("type", 2);
                intent.putExtra("type2", contact.getType());
                intent.putExtra("id", contact.getId());
                intent.putExtra("imei", mDataCache.getDevice().getImei());
                intent.putExtra("name", contact.getName());
                intent.putExtra("phone", contact.getPhone());
                intent.putExtra("relationship_image_id", contact.getRelationship_image_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getTitleText() {
        // Configures the title bar as a side effect of supplying the title: the right-hand button
        // adds a contact and the left one closes the screen.
        titlebarView.setRightBtnText(true, R.string.deviceinfo_add);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                Intent intent = new Intent(DeviceContactActivity.this, AddContactActivity.class);
                intent.putExtra("imei", mDataCache.getDevice().getImei());
                startActivity(intent);
            }
        });
        return R.string.title_device_contact;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRxHelper.getFlowable(mNetApi.queryDeviceContact(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), this)
                .subscribeWith(new ResponseSubscriber<QueryContactResponse>() {
                    @Override
                    public void onSuccess(QueryContactResponse response) {
                        contacts.clear();
                        // A null contact list from the server is treated as empty, so the list is
                        // cleared rather than left stale.
                        if (response.getContacts() != null) {
                            contacts.addAll(response.getContacts());
                        }
                        showContacts();
                    }
                });
    }

    private void showContacts() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (QueryContactResponse.Contact contact : contacts) {
            Map<String, String> row = new HashMap<>();
            row.put("name", contact.getName());
            row.put("phone", contact.getPhone());
            rows.add(row);
        }
        // A new adapter replaces the old one each time. Each row shows the name on its first line
        // and the phone on its second.
        lvContact.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "phone"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
