/*
 * Shows a grid of nine relation choices; tapping a cell swaps it to its "click" icon, and the
 * title bar's right button confirms. The screen's state is the icons array the adapter displays,
 * the selected index and the names array. onCreate must inject the fields and load names before
 * select can run. Preselection from the intent goes through the same select path as a tap. confirm
 * then chooses its action from the intent extras in a fixed priority: bind first, then add, then a
 * plain result.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.MyGridViewAdapter;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * The user's relation to the child (father, mother, ...; relation id 1..9). Confirming hands it
 * on as the opener asked:
 * "to_bind_watch" applies to the watch's admin for binding (getway/accounts/apply_bind),
 * "to_add_watch" opens AddWatchActivity to add the free watch, and otherwise the choice is
 * returned as the result ("name", "relation_id", "img_id").
 */
public class RelationshipActivity extends BaseActivity {

    @BindView(R.id.gv_relationship)
    GridView gvRelationship;

    @Inject
    JokeNetApi mNetApi;
    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;

    /**
     * Index-aligned with unclickIcons and names; index i stands for relation id i+1.
     */
    private final int[] clickIcons = {R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait, R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_relative_head_portrait};
    private final int[] unclickIcons = {R.mipmap.icon_unclick_father_head_portrait, R.mipmap.icon_unclick_mother_head_portrait,
            R.mipmap.icon_unclick_grandfatherr_head_portrait, R.mipmap.icon_unclick_grandmotherr_head_portrait,
            R.mipmap.icon_unclick_grandfa_head_portrait, R.mipmap.icon_unclick_grandmo_head_portrait, R.mipmap.icon_unclick_uncle_head_portrait,
            R.mipmap.icon_unclick_aunt_head_portrait, R.mipmap.icon_unclick_relative_head_portrait};
    /**
     * A copy of unclickIcons, so every cell starts unselected and later writes to icons leave
     * unclickIcons unchanged for restoring.
     */
    private final int[] icons = unclickIcons.clone();
    private String[] names;
    private MyGridViewAdapter adapter;
    /**
     * -1 means nothing is chosen; any other value is an index into the three icon arrays and
     * names.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);
        // Must run before mNetApi, mDataCache or mRxHelper are used. appComponent(...) rejects a
        // null AppComponent here.
        DaggerRelationshipComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        names = getResources().getStringArray(R.array.relationship_name);
        // The adapter draws from icons; select writes into that array and then reports the clicked
        // position to the adapter.
        adapter = new MyGridViewAdapter(icons, names, this);
        gvRelationship.setAdapter(adapter);
        gvRelationship.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        // Preselects the relation id sent by the opener. A missing extra gives 0, and any value
        // outside 1..names.length leaves nothing chosen. For example, 3 selects index 2.
        int relationId = getIntent().getIntExtra("relationship_image_id", 0);
        if (relationId >= 1 && relationId <= names.length) {
            select(relationId - 1);
        }
    }

    @Override
    public int getTitleText() {
        // Configures the right "OK" button and both title-bar clicks as a side effect of reporting
        // the title, so the setup runs whenever the base activity asks for it.
        titlebarView.setRightBtnText(true, R.string.deviceinfo_ok);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                confirm();
            }
        });
        return R.string.title_relationship;
    }

    /**
     * Restores the previous cell's plain icon before marking the new one, so at most one cell
     * shows a click icon. Tapping the already selected cell just reapplies its click icon.
     */
    private void select(int position) {
        if (selected >= 0) {
            icons[selected] = unclickIcons[selected];
        }
        selected = position;
        icons[position] = clickIcons[position];
        // icons is updated before this call so the adapter has the new images when it redraws.
        adapter.setClickPosition(position);
    }

    private void confirm() {
        // With nothing chosen, it only shows a toast and the screen stays open.
        if (selected < 0) {
            ToastUtil.showShortToast(getString(R.string.relationship_choose));
            return;
        }
        // Converts the 0-based index to the 1-based relation id; for example, the third cell
        // (index 2) gives id 3.
        int relationId = selected + 1;
        String name = names[selected];
        Intent intent = getIntent();
        // to_bind_watch is checked first, so if both flags are set, the bind request wins and
        // to_add_watch is ignored.
        if (intent.getBooleanExtra("to_bind_watch", false)) {
            applyBind(intent.getStringExtra("bind_imei"), intent.getStringExtra("admin_open_id"), name, relationId);
        } else if (intent.getBooleanExtra("to_add_watch", false)) {
            Intent add = new Intent(this, AddWatchActivity.class);
            // The add screen receives the watch IMEI, relation id and name, the user's phone and
            // the passed phone, and the relation's click icon. This screen finishes afterwards, so
            // Back skips it.
            add.putExtra("BIND_WATCH", true);
            add.putExtra("imei", intent.getStringExtra("bind_imei"));
            add.putExtra("relation_id", relationId);
            add.putExtra("name", name);
            add.putExtra("my_phone", mDataCache.getUser().getPhone());
            add.putExtra("phone", intent.getStringExtra("phone"));
            add.putExtra("relation_img_socurce", clickIcons[selected]);
            startActivity(add);
            finish();
        } else {
            // Plain result for a caller expecting one; img_id is the highlighted icon resource of
            // the chosen cell.
            Intent result = new Intent();
            result.putExtra("name", name);
            result.putExtra("relation_id", relationId);
            result.putExtra("img_id", clickIcons[selected]);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Sends the bind request with the user's openid, token and phone plus the chosen relation name
     * and id. The loading dialog opened here is dismissed on every outcome below.
     */
    private void applyBind(String imei, String adminOpenId, String relationship, int relationId) {
        showLoading(R.string.relationship_applying);
        mRxHelper.getFlowable(mNetApi.getDeviceManager(
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                imei,
                adminOpenId,
                mDataCache.getUser().getPhone(),
                relationship,
                relationId), this)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    // On success it shows a long toast saying the request is waiting for the
                    // admin's review, then closes the screen.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissLoadingDialog();
                        ToastUtil.showLongToast("您已申请对该设备的关注,请等待管理员的审核");
                        finish();
                    }

                    // Failures and errors dismiss the dialog first, then fall back to
                    // ResponseSubscriber's own handling. The screen stays open so the user can
                    // confirm again.
                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoadingDialog();
                        super.onError(t);
                    }
                });
    }
}
