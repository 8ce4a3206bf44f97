/*
 * Shows one screen in two modes, picked by the "BIND_WATCH" intent extra: binding a new watch with
 * default profile values, or showing an existing device's profile and editing it. Taps on the
 * KeyValueView fields go through onValueClick into input or picker dialogs, which write back to
 * the views and set isDataChange. The presenter pulls the form through the IView getters such as
 * getNameValue and getSexValue. It reports results through callbacks like addDevicesSuccess and
 * modifyDevicesSuccess, which hide the loading dialog after 800 ms and usually close the screen.
 * Avatar and relationship choices come back through onActivityResult. Which fields are editable
 * depends on the cached device identity, the set-child-phone entry and the stored login type.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.L;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 添加设备 / 设备资料
 */

public class AddWatchActivity extends BasePresenterActivity<AddWatchPersenter> implements AddWatchContract.IView , KeyValueView.OnValueClickListener {


    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_right_control)
    TextView tvRightControl;
    @BindView(R.id.ll_add_watch)
    LinearLayout llAddWatch;
    @BindView(R.id.ll_child_head)
    LinearLayout llChildHeader;
    @BindView(R.id.ll_finish_data)
    LinearLayout llFinishData;
    @BindView(R.id.watch_data_title)
    TextView watchDataTitle;
    @BindView(R.id.riv_child_head)
    RoundedImageView rivChildHeader;
    @BindView(R.id.mine_msg_riv_head)
    RoundedImageView childHeader;
    @BindView(R.id.ll_right_control)
    LinearLayout llRightControl;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_tool_watch)
    RelativeLayout rlToolWatch;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_bottom_control)
    LinearLayout llBottonControl;
    @BindView(R.id.ll_watch_msg)
    LinearLayout llWatchMsg;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrCode;
    @BindView(R.id.fb_watch_unbind)
    FilletButton fbWatchUnbind;
    @BindView(R.id.kv_watch_name)
    KeyValueView kvWatchName;
    @BindView(R.id.kv_watch_sex)
    KeyValueView kvWatchSeX;
    @BindView(R.id.kv_watch_birthday)
    KeyValueView kvWatchBirthday;
    @BindView(R.id.kv_watch_phone_num)
    KeyValueView kvWatchPhoneNumber;
    @BindView(R.id.kv_watch_height)
    KeyValueView kvWatchHeight;
    @BindView(R.id.kv_watch_weight)
    KeyValueView kvWatchWeight;
    /**
     * 是否为添加手表操作
     */
    private boolean isAddWatch = false;
    /**
     * True in view mode and after a new avatar or relationship is picked; together with
     * editMessage it makes the back key ask whether to save.
     */
    private boolean modifyWatch = false;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    /**
     * Comes from the intent; getDevicesValue shows only the record whose IMEI equals this value.
     */
    private String imei = null;
    /**
     * Remote avatar of the loaded device; a null from the server is stored as "", so later checks
     * only need the empty test.
     */
    private String avator = "";
    /**
     * Set when the edit button is tapped, cleared after a successful modify and set again on
     * failure so the user can retry.
     */
    private boolean editMessage = false;
    /**
     * Set only by showBindWatch in add mode; together with editMessage it decides whether the
     * field dialogs open at all.
     */
    private boolean addWatch = false;
    /**
     * 从设置设备号码入口进入时，修改成功后回传设备号码
     */
    private boolean setChildPhone = false;
    @BindView(R.id.rl_watch_relation)
    RelativeLayout rlWatchRelation;
    @BindView(R.id.ll_child_msg)
    LinearLayout llChildMsg;
    @BindView(R.id.ll_watch_msg_return)
    LinearLayout llWatchMsgReturn;
    @BindView(R.id.riv_watch_relation)
    RoundedImageView rivWatchRelation;
    @BindView(R.id.relation_nick_tv)
    TextView relationNickTv;
    /**
     * Parsed from the views and passed to the number picker as its starting value.
     */
    private int height;
    private int weight;
    @Inject
    Picasso mPicasso;
    /**
     * Read from default SharedPreferences, -1 when absent; the value 3 grants the same editing
     * rights as an admin.
     */
    private int loginType;

    private AvatarUtil mAvatarUtil;
    /**
     * Holds the sex tag ("girl" or "boy") used to preselect the sex dialog, not the displayed
     * text.
     */
    String sexText = "";
    private int color_2 = 0;
    /**
     * Set true only when a dialog accepts input; read only by the top-left return button.
     */
    private boolean isDataChange = false;
    private String relation_name = "爸爸";
    /**
     * 默认关系为爸爸，给个初始ID值
     */
    private int relation_id = 1;
    /**
     * Local phone used only in add mode; in view mode getLocalPhoneValue reads the cached user
     * instead.
     */
    private String myPhone = "";
    /**
     * Nine relationship icons; relationship image id n (1 to 9) selects click_map[n - 1], so id 1
     * gives the first icon and id 9 the last.
     */
    private int[] click_map = {R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait, R.mipmap.icon_click_uncle_head_portrait
            , R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_relative_head_portrait};
    /**
     * hideLoading sets this to null, so showWaitDialog creates a new one when it is needed again.
     */
    private LoadingDialog myLoadDialog;
    /**
     * When non-empty, getSmsPhone reports 1 and sendSms opens an SMS composer after a successful
     * bind.
     */
    private String smsPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_watch_data);
        // Injection must run before anything reads cache, mPicasso or mPresenter; showBindWatch
        // calls the presenter in view mode.
        DaggerAddWatchComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        // Views must be bound before showBindWatch touches them.
        ButterKnife.bind(this);
        myLoadDialog = new LoadingDialog(this);

        isAddWatch = getIntent().getBooleanExtra("BIND_WATCH", false);
        imei = getIntent().getStringExtra("imei");
        // Defaults to 0 when the extra is missing, which replaces the field's initial value of 1.
        relation_id = getIntent().getIntExtra("relation_id", 0);
        relation_name = getIntent().getStringExtra("name");
        myPhone = getIntent().getStringExtra("my_phone");
        setChildPhone = getIntent().getBooleanExtra("set_child_phone", false);
        relationshipImageSource = getIntent().getIntExtra("relation_img_socurce", 0);
        smsPhone = getIntent().getStringExtra("phone");
        // In add mode the picker's preselected image follows the relation id passed in.
        if (isAddWatch) {
            relationshipImageId = relation_id;
        }
        spHelper = SpHelper.init(this);
        mAvatarUtil = new AvatarUtil(this);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        loginType = defaultSharedPreferences.getInt("LOGIN_TYPE", -1);
        // showBindWatch sets addWatch, which initListeners reads, so this order matters.
        showBindWatch(isAddWatch);
        initListeners();
    }

    /**
     * In add mode all six fields get listeners. Otherwise listeners are set only when a cached
     * device exists, and name, sex and phone are added only for admins, the set-phone entry or
     * login type 3. onValueClick still requires editMessage or addWatch before it opens any
     * dialog.
     */
    private void initListeners() {
        if (addWatch) {
            kvWatchName.setOnValueClickListener(this);
            kvWatchSeX.setOnValueClickListener(this);
            kvWatchPhoneNumber.setOnValueClickListener(this);
            kvWatchBirthday.setOnValueClickListener(this);
            kvWatchHeight.setOnValueClickListener(this);
            kvWatchWeight.setOnValueClickListener(this);
        } else {
            if (cache.getDevice() != null) {
                /**
                 * 管理员、修改设备号码入口或登录类型为3时，才能修改名称、性别和号码
                 */
                if ((cache.getDevice().getIdentity() != null && cache.getDevice().getIdentity().equals("admin"))
                        || setChildPhone || loginType == 3) {
                    kvWatchName.setOnValueClickListener(this);
                    kvWatchSeX.setOnValueClickListener(this);
                    kvWatchPhoneNumber.setOnValueClickListener(this);
                }
                kvWatchBirthday.setOnValueClickListener(this);
                kvWatchHeight.setOnValueClickListener(this);
                kvWatchWeight.setOnValueClickListener(this);
            }
        }
    }

    /**
     * In both modes each field shows its editable view and hides its plain text view; the branch
     * then sets the title button, the visible panels and the initial values.
     */
    private void showBindWatch(boolean isAddWatch) {
        watchDataTitle.setText(isAddWatch ? "添加设备" : "设备资料");
        kvWatchName.setTvValueVisible(View.GONE);
        kvWatchName.setEtValueVisible(View.VISIBLE);
        kvWatchSeX.setTvValueVisible(View.GONE);
        kvWatchSeX.setEtValueVisible(View.VISIBLE);
        kvWatchBirthday.setTvValueVisible(View.GONE);
        kvWatchBirthday.setEtValueVisible(View.VISIBLE);
        kvWatchPhoneNumber.setTvValueVisible(View.GONE);
        kvWatchPhoneNumber.setEtValueVisible(View.VISIBLE);
        relationNickTv.setTextColor(getResources().getColor(R.color.c_333333));

        kvWatchHeight.setTvValueVisible(View.GONE);
        kvWatchHeight.setEtValueVisible(View.VISIBLE);
        kvWatchWeight.setTvValueVisible(View.GONE);
        kvWatchWeight.setEtValueVisible(View.VISIBLE);
        // Add mode fills default values locally and shows the text button labelled for adding; no
        // server fetch is made.
        if (isAddWatch) {
            addWatch = true;
            initDevicesData();
            tvRightControl.setVisibility(View.VISIBLE);
            llRightControl.setVisibility(View.GONE);
            llChildMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);

            tvRightControl.setText("添加");
            rivWatchRelation.setImageResource(relationshipImageSource);
            relationNickTv.setText(relation_name);
        } else {
            modifyWatch = true;
            // The fetch is asynchronous; the records arrive later in getDevicesValue.
            mPresenter.getDevicesValue(); //获取设备资料
            tvRightControl.setVisibility(View.GONE);
            llWatchMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            // Values start grey and turn dark only when the edit button is tapped.
            setValueStatus(R.color.c_999999);

            /**
             * 不是admin时，不能修改设备号码和头像
             */
            if (cache.getDevice() != null) {
                // Restrictions apply only when the identity is present and not "admin"; a null
                // identity leaves everything enabled.
                if (cache.getDevice().getIdentity() != null && !cache.getDevice().getIdentity().equals("admin")) {
                    kvWatchPhoneNumber.setEnabled(false);
                    kvWatchPhoneNumber.setClickable(false);
                    kvWatchName.setValueColor(getResources().getColor(R.color.c_999999));
                    kvWatchPhoneNumber.setValueColor(getResources().getColor(R.color.c_999999));
                    llChildHeader.setEnabled(false);
                }
            }

            tvRightControl.setText("保存");
        }
    }

    /**
     * Applies one color to all six field values and to the relationship nickname.
     */
    private void setValueStatus(int color) {
        kvWatchName.setValueColor(getResources().getColor(color));
        kvWatchSeX.setValueColor(getResources().getColor(color));
        kvWatchPhoneNumber.setValueColor(getResources().getColor(color));
        relationNickTv.setTextColor(getResources().getColor(color));
        kvWatchBirthday.setValueColor(getResources().getColor(color));
        kvWatchHeight.setValueColor(getResources().getColor(color));
        kvWatchWeight.setValueColor(getResources().getColor(color));

    }

    @Override
    public void onBackPressed() {
        // Prompts only in modify mode after editing has started; otherwise closes and removes the
        // activity from AppManager's stack.
        if (modifyWatch && editMessage) {
            isSave();
        } else {
            finish();
            AppManager.removeActivity(this);
        }
    }

    /**
     * The positive button sends a modify request, and the screen closes later in the modify
     * callbacks; the negative button closes without saving.
     */
    public void isSave() {
        if (editMessage || addWatch) {
            DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mPresenter.modifyDevicesValue();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finishSelf();
                    AppManager.removeActivity(AddWatchActivity.this);
                }
            });
        } else {
            finishSelf();
            AppManager.removeActivity(AddWatchActivity.this);
        }
    }

    @OnClick({R.id.iv_return, R.id.ll_watch_msg_return,
            R.id.fb_watch_unbind, R.id.ll_edit, R.id.ll_qrcode, R.id.mine_msg_riv_head, R.id.rl_watch_relation, R.id.ll_save, R.id.ll_add_watch, R.id.ll_finish_data, R.id.ll_child_head})
    public void optionClick(View view) {
        // The branches are separate ifs, but the ids are distinct, so at most one runs per click.
        int id = view.getId();
        if (id == R.id.iv_return) {     //左上角返回

            // Asks to save only when in modify mode, a dialog accepted a change, and editing was
            // started; every other case just closes.
            if (modifyWatch && isDataChange) {
                if (editMessage) {
                    isSave();
                } else {
                    finish();
                    AppManager.removeActivity(this);
                }
            } else {
                finish();
                AppManager.removeActivity(this);
            }

        }
        if (id == R.id.ll_watch_msg_return) {
            finish();
            AppManager.removeActivity(this);
        }
        if (id == R.id.ll_add_watch) {
            mPresenter.addDevicesValue();
        }
        // Index 1 opens the camera and index 2 the album; the cropped result returns through
        // onActivityResult with codes 10, 20 or 203.
        if (id == R.id.ll_child_head) {
            if (editMessage || addWatch) {
                new PopupWindowUtils(this, new PopupWindowUtils.PopupWindowOnClickListener() {
                    @Override
                    public void onClick(int index) {
                        if (index == 1) {
                            getPhotoFromCamera();
                        } else if (index == 2) {
                            getPhotoFromAlbum();
                        }
                    }
                }).showPopWin(R.layout.activity_equipment_data);
            }
        }
        // Swaps the edit button for the save button. Admins, the set-phone entry and login type 3
        // get every value darkened; others get only relationship, birthday, height and weight.
        if (id == R.id.ll_edit) {
            llEdit.setVisibility(View.GONE);
            llSave.setVisibility(View.VISIBLE);
            editMessage = true;
            if ((cache.getDevice().getIdentity() != null && cache.getDevice().getIdentity().equals("admin"))
                    || setChildPhone || loginType == 3) {
                setValueStatus(R.color.c_131313);
            } else {
                relationNickTv.setTextColor(getResources().getColor(R.color.c_131313));
                kvWatchBirthday.setValueColor(getResources().getColor(R.color.c_131313));
                kvWatchHeight.setValueColor(getResources().getColor(R.color.c_131313));
                kvWatchWeight.setValueColor(getResources().getColor(R.color.c_131313));
            }
            ToastUtil.showShortToast("修改信息");
        }
        if (id == R.id.ll_qrcode) {
            jump2activity(new Intent(this, ShowCodeActivity.class));
            // Stays disabled until onResume runs again, so further taps before returning do
            // nothing.
            llQrCode.setEnabled(false);
        }
        if (id == R.id.ll_finish_data) {
            llChildMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
        }
        // Sends the current phone, nickname and image id to the picker; request code 123 is
        // matched in onActivityResult.
        if (id == R.id.rl_watch_relation) {
            if (editMessage || addWatch) {
                Intent intent = new Intent(this, RelationshipActivity.class);
                intent.putExtra("phone", getLocalPhoneValue().trim());
                intent.putExtra("relation_name", relationNickTv.getText().toString().trim());
                intent.putExtra("relationship_image_id", relationshipImageId);
                LogUtil.d("relationshipImageId", "relationshipImageId:" + relationshipImageId);
                startActivityForResult(intent, 123);
            }
        }
        // Sends a modify request only once editing has started; otherwise shows a "nothing
        // changed" toast.
        if (id == R.id.ll_save) {
            if (editMessage) {
                modifyOrAddDevicesValue(true);
            } else {
                ToastUtil.showShortToast("没有修改的内容");
            }
        }
    }

    /**
     * Image id sent to the relationship picker. In add mode it comes from the intent's relation
     * id; otherwise it comes from the server record or the picker result.
     */
    private int relationshipImageId;
    /**
     * Drawable resource from the intent, shown as the relationship icon in add mode.
     */
    private int relationshipImageSource;

    /**
     * Scans the list for the record matching imei and copies its fields into the views and fields;
     * a null list leaves the screen unchanged.
     */
    @Override
    public void getDevicesValue(ArrayList<DevicesValue> devicesValues, ArrayList<DevicesValue> cmds) {
        if (devicesValues != null) {
            for (int i = 0; i < devicesValues.size(); i++) {
                if (devicesValues.get(i).getImei().equals(imei)) {
                    DevicesValue devicesValue = devicesValues.get(i);
                    String s = new Gson().toJson(devicesValue);
                    L.HttpL(s);
                    kvWatchName.setValue(devicesValue.getName());
                    // "girl" shows 女, and any other value shows 男.
                    kvWatchSeX.setValue((devicesValue.getSex().equals("girl")) ? "女" : "男");
                    kvWatchPhoneNumber.setValue(devicesValue.getPhone());
                    kvWatchBirthday.setValue(devicesValue.getBirthday());
                    kvWatchHeight.setValue(devicesValue.getHeight());
                    kvWatchWeight.setValue(devicesValue.getWeight());
                    // Height and weight must be integer strings, since Integer.parseInt throws
                    // otherwise; they seed the pickers.
                    weight = Integer.parseInt(devicesValue.getWeight());
                    height = Integer.parseInt(devicesValue.getHeight());
                    relation_name = devicesValue.getRelationship();
                    relationNickTv.setText(devicesValue.getRelationship());
                    String relationshipImage = devicesValue.getRelationship_image();
                    // An empty image falls back to the last icon with id 9. Otherwise "3", for
                    // example, sets relation_id 3 and shows click_map[2].
                    if (TextUtils.isEmpty(relationshipImage)) {
                        rivWatchRelation.setImageResource(click_map[8]);
                        relationshipImageId = 9;
                    } else {
                        relation_id = Integer.parseInt(relationshipImage);
                        relationshipImageId = relation_id;
                        rivWatchRelation.setImageResource(click_map[Integer.parseInt(relationshipImage) - 1]);
                    }
                    LogUtil.d("relationshipImageId", " getDeviceValue relationshipImageId:" + relationshipImageId);
                    String avat = devicesValue.getAvator();
                    if (avat == null) {
                        avat = "";
                    }
                    avator = avat;
                    sexText = devicesValue.getSex();
                    // The tag, not the displayed text, is what getSexValue returns to the
                    // presenter.
                    kvWatchSeX.setTag(devicesValue.getSex());
                    String sex = devicesValue.getSex();
                    // Shows the sex-based default head both while loading and if the load fails.
                    Picasso.with(this)
                            .load(devicesValue.getAvator())
                            .error(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                            .placeholder(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                            .noFade()
                            .fit()
                            .into(rivChildHeader);

                }
            }
        }
    }

    @Override
    @Deprecated
    public void getDevicesData(DevicesData devicesValues) {
    }

    /**
     * Takes the nickname from the text view unless it is blank, so getRelationshipValue matches
     * what is displayed.
     */
    private void modifyOrAddDevicesValue(boolean modify) {
        String relationName = relationNickTv.getText().toString().trim();
        if (!TextUtils.isEmpty(relationName)) {
            relation_name = relationName;
        }
        if (modify) {
            mPresenter.modifyDevicesValue();
        } else {
            mPresenter.addDevicesValue();
        }
    }

    /**
     * 绑定完成消息
     */
    @Override
    public void addDevicesSuccess() {
        // postDelayed on a bound view runs the block on the main thread after 800 ms.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Intent intent = new Intent();
                // Opens the main activity of this app's own package by class name before closing
                // this screen.
                intent.setClassName(ApkUtils.getAppInfo(AddWatchActivity.this).getPkName(), "com.evdenix.watch.activities.main.MainActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
                ToastUtil.showLongToast("已提交添加设备请求，等待设备确认。");
                finish();
                AppManager.removeActivity(AddWatchActivity.this);


                // Runs after finish; it only starts the composer when an SMS phone was supplied.
                sendSms();
            }
        }, 800);
    }

    @Override
    public int getTitleText() {
        return 0;
    }

    @Override
    public void addDevicesFailure() {
        // Failure just hides the dialog and closes the screen after the same 800 ms delay.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);

    }


    @Override
    public void addDevicesErorr() {
        // Same close-after-delay handling as a failure.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void modifyDevicesSuccess() {
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                editMessage = false;
                ToastUtil.showShortToast("设备信息修改成功");
                ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                changeBindDeviceEvent.setChange(true);
                // Tells EventBus subscribers that the bound device's data changed.
                EventBus.getDefault().post(changeBindDeviceEvent);
                if (setChildPhone) {
                    Intent intent = new Intent();
                    intent.putExtra("child_phone", kvWatchPhoneNumber.getValue());
                    // The new device phone goes back only when the screen was opened from the
                    // set-device-phone entry.
                    setResult(RESULT_OK, intent);
                }
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);

    }

    @Override
    public void modifyFailure() {
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Keeps editing enabled and restores the title bar's save text so the user can try
                // again.
                editMessage = true;
                titlebarView.setRightBtnText(true, R.string.device_data_save);
            }
        }, 800);
    }

    /**
     * 初始化此设备的资料
     */
    private void initDevicesData() {
        Date date = new java.util.Date();
        // Birthday defaults to the current date, formatted as yyyy-MM-dd.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
        kvWatchName.setValue("");
        // The tag "girl" is the value sent to the presenter; "女性" is display text only.
        kvWatchSeX.setTag("girl");
        kvWatchSeX.setValue("女性");
        kvWatchBirthday.setValue(dateStr);
        // Default height 100 and weight 20 lie inside the picker ranges of 50 to 200 and 10 to
        // 100.
        kvWatchHeight.setValue("100");
        kvWatchWeight.setValue("20");

    }

    @Override
    public String getImeiValue() {
        return imei;
    }

    @Override
    public String getNameValue() {
        return kvWatchName.getValue().trim();
    }

    @Override
    public String getSexValue() {
        // Returns the tag ("girl" or "boy"), not the displayed Chinese text.
        return (String) kvWatchSeX.getTag();
    }

    @Override
    public String getBirthdayValue() {
        return kvWatchBirthday.getValue().toString().trim();
    }

    @Override
    public String getHeightValue() {
        return kvWatchHeight.getValue().toString().trim();
    }

    @Override
    public String getWeightValue() {
        return kvWatchWeight.getValue().toString().trim();
    }

    @Override
    public String getDevicePhoneValue() {
        return kvWatchPhoneNumber.getValue().trim();
    }

    /**
     * Add mode uses the phone passed in the intent; view mode uses the cached user's phone.
     */
    @Override
    public String getLocalPhoneValue() {
        if (isAddWatch) {
            return myPhone;
        } else {
            return cache.getUser().getPhone();
        }
    }

    @Override
    public String getRelationshipValue() {
        return relation_name;
    }

    @Override
    public int getRelationshipId() {
        return relation_id;
    }

    /**
     * Flag for the presenter: 1 when an SMS phone was passed in, 0 otherwise.
     */
    @Override
    public int getSmsPhone() {
        return TextUtils.isEmpty(smsPhone) ? 0 : 1;
    }


    /**
     * Path of the cropped avatar, or "" when none was picked.
     */
    @Override
    public String getHeadImagePath() {
        return uri == null ? "" : uri.getPath();
    }


    @Override
    public void showWaitDialog() {
        if (myLoadDialog == null) {
            myLoadDialog = new LoadingDialog(this);
        }
        myLoadDialog.setCanceledOnTouchOutside(false);
        myLoadDialog.setCanceledOnTouchOutside(false);
        // Consumes the back key so the dialog cannot be dismissed while a request is running.
        myLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The message depends on the mode: binding a device or updating its data.
        if (isAddWatch) {
            if (myLoadDialog != null) {
                myLoadDialog.setText("正在绑定设备...");
            }
        } else {
            if (myLoadDialog != null) {
                myLoadDialog.setText("正在更新设备信息...");
            }
        }
        myLoadDialog.show();
    }

    @Override
    public void hideLoading() {
        if (myLoadDialog != null) {
            if (myLoadDialog.isShowing()) {
                myLoadDialog.dismiss();
            }
            // Setting the field to null forces showWaitDialog to build a new dialog next time.
            myLoadDialog = null;
        }
    }

    @Override
    public void JumpToLogin() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.evdenix.watch.wxapi.ChooseLoginActivity");
        // Clearing the task leaves the login chooser as the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }


    //以下为选择头像的功能代码

    private Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10, 20 and 203 belong to AvatarUtil's camera, album and crop steps; the resulting
        // uri is kept for getHeadImagePath.
        if (requestCode == 10 || requestCode == 20 || requestCode == 203) {
            uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
            if (uri != null) {
                if (!isAddWatch) {
                    modifyWatch = true;
                }
                rivChildHeader.setImageURI(uri);
            }
        }

        // Code 123 is the relationship picker. relation_id defaults to 1 when the extra is
        // missing, and img_id is a drawable resource.
        if (data != null && requestCode == 123) {
            int img_id = data.getIntExtra("img_id", 0);
            String name = data.getStringExtra("name");
            int rId = data.getIntExtra("relation_id", 1);

            relation_id = rId;
            relation_name = name;
            relationshipImageId = relation_id;
            LogUtil.d("relationshipImageId", "onActivityResult:" + relationshipImageId);
            modifyWatch = true;
            rivWatchRelation.setImageResource(img_id);
            relationNickTv.setText(name);

        }
        LogUtil.d("Result", "onActivityResult: uri:" + uri);

    }

    @SuppressLint("CheckResult")
    private void getPhotoFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when both camera and storage are granted;
        // otherwise an info dialog explains the camera permission.
        rxPermissions
                .request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            RxPermissionUtils.showInfoDialog(AddWatchActivity.this, String.format(getString(R.string.permission_msg_camera), getResources().getString(R.string.app_name_me)), null);
                        } else if (granted) {
                            mAvatarUtil.Camera();
                        }
                    }
                });
    }

    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    /**
     * The chosen date string replaces the birthday value and marks the data as changed.
     */
    public void selectTime() {
        DialogUtils.showDatePickDialog(this, 0, new DialogUtils.OnDatePickerSetBackListener() {
            @Override
            public void datePickerBack(int flag, String content) {
                kvWatchBirthday.setValue(content);
                isDataChange = true;
            }
        });
    }

    @Override
    public void onValueClick(KeyValueView keyValueView) {
        if (keyValueView.getId() == R.id.kv_watch_name) {
            if (editMessage || addWatch) {
                // Accepts 1 to 11 characters. An empty or longer name shows a toast and leaves the
                // dialog open.
                showDialog("修改名称", getNameValue(), "请输入名称", 101, 0, 0, 0, 1, new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String content, TxDialog dialog) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showShortToast("请先输入名称");
                            isDataChange = false;
                        } else if (content.length() > 11) {
                            ToastUtil.showShortToast("名称为11位字符内");
                            isDataChange = false;
                        } else {
                            kvWatchName.setValue(content);
                            isDataChange = true;
                            dialog.dismiss();
                        }
                    }
                }, null);
            }

        } else if (keyValueView.getId() == R.id.kv_watch_sex) {
            // Preselects the current sex, defaulting to "boy" when no tag is set.
            sexText = (String) kvWatchSeX.getTag();
            if (TextUtils.isEmpty(sexText)) {
                sexText = "boy";
            }
            if (editMessage || addWatch) {
                DialogUtils.showSexDialog(this, sexText, new DialogUtils.SexDialogListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onSex(int sexIndex) {
                        // Index 0 means girl and any other index means boy; the text and the tag
                        // are updated together.
                        kvWatchSeX.setValue(sexIndex == 0 ? "女" : "男");
                        kvWatchSeX.setTag(sexIndex == 0 ? "girl" : "boy");
                        isDataChange = true;
                        // In add mode, when both uri and avator are set, the avatar URL is loaded
                        // if non-empty and the picked uri otherwise. In every other case the
                        // sex-based default head is shown.
                        if (addWatch) {
                            if (uri != null && avator != null) {
                                if ((avator != null && !TextUtils.isEmpty(avator))) {
                                    mPicasso.load(avator).error(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait).into(rivChildHeader);
                                } else {
                                    if (uri != null) {
                                        mPicasso.load(uri).error(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait).into(rivChildHeader);
                                    }
                                }
                            } else {
                                rivChildHeader.setImageResource(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                            }

                        }
                        // In edit mode a picked uri is reloaded when a remote avatar exists.
                        // Without a uri, the cached device's avatar is loaded or the default head
                        // is shown.
                        if (editMessage) {
                            if (uri != null) {
                                if ((avator != null && !avator.equals(""))) {
                                    mPicasso.load(uri).error(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait).into(rivChildHeader);
                                } else {
                                    rivChildHeader.setImageResource(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                                }
                            } else {
                                avator = cache.getDevice().getAvator();
                                if (avator != null && !avator.equals("")) {
                                    mPicasso.load(avator).error(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait).into(rivChildHeader);
                                } else {
                                    rivChildHeader.setImageResource(sexIndex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                                }
                            }

                        }
                    }
                });
            }

        } else if (keyValueView.getId() == R.id.kv_watch_phone_num) {
            if (editMessage || addWatch) {
                // Type 101 is text entry and 3 is the keyboard type. Emptiness is tested on
                // trimmed input but the 11-character limit on the raw input.
                showDialog("修改设备电话号码", getDevicePhoneValue(), "请输入设备电话号码", 101, 0, 0, 0, 3, (s, dialog) -> {
                    if (TextUtils.isEmpty(s.trim())) {
                        ToastUtil.showShortToast("请先输入设备电话号码");
                        isDataChange = false;
                    } else if (s.length() > 11) {
                        ToastUtil.showShortToast("设备电话号码为11位数字内");
                        isDataChange = false;
                    } else {
                        kvWatchPhoneNumber.setValue(s);
                        isDataChange = true;
                        dialog.dismiss();
                    }
                }, null);
            }

        } else if (keyValueView.getId() == R.id.kv_watch_birthday) {
            if (editMessage || addWatch) {
                selectTime();
            }

        } else if (keyValueView.getId() == R.id.kv_watch_height) {
            String s = kvWatchHeight.getValue();
            // The placeholder text is treated as 0 so parseInt has a number. The picker uses type
            // 103 with range 50 to 200.
            if (s.trim().equals("请输入身高")) {
                s = "0";
            }
            height = Integer.parseInt(s.trim());
            if (editMessage || addWatch) {
                showDialog("请选择身高（cm）", "", "", 103, 50, 200, height, 1, new TxDialog.OnDialogPostiveClick() {
                            @Override
                            public void postiveClick(String content, TxDialog dialog) {
                                kvWatchHeight.setValue(content);
                                isDataChange = true;
                                dialog.dismiss();
                            }
                        }
                        , null);
            }
        } else if (keyValueView.getId() == R.id.kv_watch_weight) {
            String s = kvWatchWeight.getValue();
            // Same handling as height, with a picker range of 10 to 100.
            if (s.trim().equals("请输入体重")) {
                s = "0";
            }
            weight = Integer.parseInt(s.trim());
            if (editMessage || addWatch) {
                showDialog("请选择体重（kg）", "", "", 103, 10, 100, weight, 1, new TxDialog.OnDialogPostiveClick() {
                            @Override
                            public void postiveClick(String content, TxDialog dialog) {
                                kvWatchWeight.setValue(content);
                                isDataChange = true;
                                dialog.dismiss();
                            }
                        }
                        , null);
            }
        }
    }

    /**
     * Passes every argument straight to the TxDialog builder and shows the dialog; cancelClick may
     * be null.
     */
    public void showDialog(String title, String txhint, String hint, int type, int min, int max, int cvalue,
                           int inputType, TxDialog.OnDialogPostiveClick postiveClick,
                           TxDialog.OnDialogCancelClick cancelClick) {
        TxDialog txDialog = new TxDialog(this);
        txDialog.setType(type)
                .setTitle(title)
                .setEdContent(txhint)
                .setHint(hint)
                .setMaxValue(max)
                .setMinValue(min)
                .setCurrentValue(cvalue)
                .setKeyBoradType(inputType)
                .setPostiveClick(postiveClick)
                .setCancelClick(cancelClick);
        txDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the activity from AppManager's stack when the system destroys it.
        finish();
        AppManager.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (llQrCode != null) {
            // Re-enables the QR button that was disabled when ShowCodeActivity was opened.
            llQrCode.setEnabled(true);
        }
    }

    SpHelper spHelper;

    private void sendSms() {
        if (!TextUtils.isEmpty(smsPhone)) {
            // The openid defaults to "" when it is not stored.
            String openid = spHelper.getString("openid", "");
            // Builds a body of the form "#BIND#<phone>#<openid>" and opens the SMS composer
            // addressed to smsPhone; the user sends the message.
            String msg = "#BIND#" + smsPhone + "#" + openid;
            Uri uri = Uri.parse("smsto:" + smsPhone);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("sms_body", msg);
            startActivity(intent);
        }

    }
}
