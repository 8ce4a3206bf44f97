/*
 * Adds a new contact for a device, or edits an existing one when the "type" extra is 2. The grid
 * of relationship icons and the name field are linked. Picking a cell runs DataExchange, which
 * swaps that cell's highlighted and plain icons and may fill the name with the cell's label.
 * currentPosition, first set from the incoming relationship_image_id by getCode, picks the
 * relation code sent on save. The title bar's right button checks the name and phone, then calls
 * alterContact or saveContact, and each of these shows a loading dialog and closes the screen on
 * success.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddContactActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * click_map and unclick_map run parallel to name_arr and relation. DataExchange swaps their
     * entries in place, so after a swap unclick_map holds the highlighted icon at the selected
     * cell; unclick_map is the array handed to the adapter.
     */
    private int[] click_map = {
            R.mipmap.icon_click_relative_head_portrait,
    };
    private int[] unclick_map = {
            R.mipmap.icon_unclick_relative_head_portrait,
    };
    private String[] name_arr = {
            "亲人",
    };
    MyGridViewAdapter adapter;
    /**
     * Relation codes sent to the server, indexed by grid position; getCode maps an incoming code
     * back to its position.
     */
    private int relation[] = {9};
    private int currentPosition;
    /**
     * Stays -1 until the first grid click, which tells DataExchange there is no previous cell to
     * swap back.
     */
    private int lastPosition = -1;
    int data;
    int lastdata;
    private String relationship_image_id;

    @Inject
    JokeNetApi api;

    private String imei;
    private String id;
    private String name;
    private String phone;

    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private Disposable mSaveDisposable;

    /**
     * type 2 switches the title and the save path to edit mode; type2 defaults to 1 and is sent
     * unchanged as a field of the edit request.
     */
    private int type;
    private int type2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so fields such as type are already set for
        // anything the base class does during creation.
        type = getIntent().getIntExtra("type",0);
        type2 = getIntent().getIntExtra("type2",1);
        relationship_image_id = getIntent().getStringExtra("relationship_image_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        DaggerAddContactComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build().inject(this);
        // initView runs before initData, so the preset label that DataExchange writes into the
        // empty name field is then overwritten by initData with the "name" extra.
        initTitle();
        initView();
        initData();
    }

    private int title;

    @Override
    public int getTitleText() {
        if (type==2) {
            return R.string.title_modifi_address;
        }
        return R.string.title_add_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData(){
        id = getIntent().getStringExtra("id");
        imei = getIntent().getStringExtra("imei");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        etName.setText(name);
        etPhoneNum.setText(phone);
    }

    private void initTitle() {
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Both fields are trimmed before validation, so leading or trailing spaces neither
                // count toward the length limits nor get sent.
                String name = etName.getText().toString().trim();
                String phone = etPhoneNum.getText().toString().trim();
                if (!checkName(name)) {
                    return;
                }
                if (!checkPhoneNumber(phone)) {
                    return;
                }
                // The relation code comes from the selected grid cell; for example, position 0
                // gives code 9.
                int relation_id = relation[currentPosition];
                if (type==2){
                    alterContact(relation_id);
                }else {
                    saveContact(name, phone);
                }
            }
        });
        UIUtils.etInputLimited(etPhoneNum, 15, null);
    }

    private void initView() {
        adapter = new MyGridViewAdapter(unclick_map, name_arr, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembering the previous cell lets DataExchange restore its plain icon before it
                // highlights the new one.
                lastPosition = currentPosition;
                currentPosition = position;
                adapter.setClickPosition(position);
                DataExchange(position);
            }
        });
        // Preselects the cell that matches the incoming relationship_image_id, or cell 0 when the
        // id is missing, unparsable or unknown.
        currentPosition = getCode();
        DataExchange(currentPosition);
        adapter.setClickPosition(currentPosition);
        // The watcher is attached after the first DataExchange, so only later edits reach it,
        // including initData's setText. It puts the cursor at the length of the trimmed text and
        // refreshes the grid.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    etName.setSelection(s.length());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }




    /**
     * 修改联系人
     */
    private void alterContact(int relation_id) {
        // Each form field is built as a RequestBody with no media type. The device IMEI here comes
        // from the cached device, not from the "imei" extra that saveContact uses.
        showLoading(R.string.adding);
        RequestBody requestBody2 = RequestBody.create(null, mDataCache.getUser().getOpenid());
        RequestBody requestBody3 = RequestBody.create(null, mDataCache.getUser().getAccesstoken());
        RequestBody requestBody4 = RequestBody.create(null, id);
        RequestBody requestBody5 = RequestBody.create(null, etPhoneNum.getText().toString().trim());
        RequestBody requestBody6 = RequestBody.create(null, etName.getText().toString().trim());
        RequestBody requestBody7 = RequestBody.create(null, "" + type2);
        RequestBody requestBody9 = RequestBody.create(null, "" + relation_id);
        // The request is bound to the activity's DESTROY event, and its Disposable is kept in
        // mSaveDisposable, which onDestroy also disposes.
        Flowable<BaseResponse> flowable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.alterDeviceContact(
                        mDataCache.getDevice().getImei(),
                        requestBody2,
                        requestBody3,
                        requestBody4,
                        requestBody5,
                        requestBody6,
                        requestBody7,
                        requestBody9), mLifecycleProvider);

        mSaveDisposable = flowable.subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShortToast("修改成功");
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {
                dismissLoadingDialog();
                // A 403 response shows the server's own message; any other failure code falls back
                // to ResponseSubscriber's default handling.
                if (baseResponse.getCode() ==  403 ) {
                    ToastUtil.showShortToast(baseResponse.getMsg());
                } else {
                    super.onFailure(baseResponse);
                }
                LogUtil.e("qqqqq","code:"+baseResponse.getCode()+"----"+baseResponse.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Adds a contact through addDeviceContact with the "imei" extra and the user's openid and
     * access token. It reads the relation code itself from currentPosition.
     */
    private void saveContact(String name, String phoneNum) {
        int relation_id = relation[currentPosition];
        showLoading(R.string.adding);
        Flowable<BaseResponse> flowable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addDeviceContact(
                        imei,
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        name,
                        phoneNum,
                        relation_id), mLifecycleProvider);

        mSaveDisposable = flowable.subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShortToast("添加成功");
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {
                dismissLoadingDialog();
                // Codes 4010 and 600 get their own toasts: a 50-number limit and a duplicate
                // number. Every other code goes to the default failure handling.
                if (baseResponse.getCode() == 4010) {
                    ToastUtil.showShortToast("号码数量不能超过50个");
                } else if (baseResponse.getCode() == 600) {
                    ToastUtil.showShortToast("号码已存在，不能重复添加");
                } else {
                    super.onFailure(baseResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Accepts only a non-empty number of 3 to 11 characters: "110" passes, while a 12-digit string
     * is rejected with a toast.
     */
    private boolean checkPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShortToast("请输入号码");
            return false;
        }
        if ((phoneNum.length() < 3 || phoneNum.length() > 11)) {
            ToastUtil.showShortToast("请输入正确的手机号。");
            return false;
        }
        return true;
    }

    /**
     * The name must be non-empty and at most 8 characters: "Grandma" (7) passes, and a 9-character
     * name shows the length toast.
     */
    private boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入联系人名称");
            return false;
        }
        if (name.length() > 8) {
            ToastUtil.showShortToast("昵称为8位字符内");
            return false;
        }
        return true;

    }

    private void cancelAllRequest() {
        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
            mSaveDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAllRequest();
    }

    /**
     * Swaps the previous cell's icons back to plain and those at position to highlighted, then
     * syncs the name. An empty field, or one holding any preset label, becomes name_arr[position],
     * while a custom name is kept. With one cell, the first call (lastPosition -1) highlights cell
     * 0. A later click on cell 0 swaps it back and then forward again, so it stays highlighted.
     */
    private void DataExchange(int position) {
        if (lastPosition !=-1){
            lastdata = unclick_map[lastPosition];
            unclick_map[lastPosition] = click_map[lastPosition];
            click_map[lastPosition] = lastdata;
        }
        data = unclick_map[position];
        unclick_map[position] = click_map[position];
        click_map[position] = data;
        if (etName != null){
            if (!etName.getText().toString().equals("")){
                String s = etName.getText().toString();
                for (int i = 0;i<name_arr.length;i++){
                    if (s.equals(name_arr[i])){
                        etName.setText(name_arr[position]);
                    }
                }
            }else {
                etName.setText(name_arr[position]);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses relationship_image_id and returns the index of the matching relation code, so "9"
     * gives 0. Null or non-numeric input, and unknown codes, all give 0.
     */
    private int getCode() {
        int code = 0;
        int repeat = 0;
        try {
            code = Integer.parseInt(relationship_image_id);
            for (int i = 0; i < relation.length; i++) {
                if (code == relation[i]) {
                    repeat = i;
                    return repeat;
                }
            }
        } catch (Exception e) {
            repeat = 0;
        }
        return repeat;
    }
}
