/*
 * Drives the splash screen's server checks. Both requests run on the io scheduler, deliver on the
 * main thread and are bound to the activity's lifecycle, so no result reaches a view whose
 * activity has ended. Dagger builds it, then calls setupListeners, which gives the view this
 * presenter.
 */
package com.evdenix.watch.activities.splash;

import android.util.Log;

import com.evdenix.watch.bean.ChatgroupMembersResponse;
import com.evdenix.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ResponseUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the signed-in user with the server: the user's chat group and its members. A normal
 * answer opens the main screen (getSuccess), anything else the login choice (getFail).
 */
public class SplashPresenter extends SplashBasePresent<SplashContract.View> implements SplashContract.Presenter {

    private final LifecycleProvider<ActivityEvent> lifecycleProvider;
    private final GreenDaoManager greenDaoManager;

    @Inject
    public SplashPresenter(SplashContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                           HomeNetApi api, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(view, api, dataCache);
        this.lifecycleProvider = lifecycleProvider;
        this.greenDaoManager = greenDaoManager;
    }

    /**
     * Runs only after the constructor, during member injection; until then the view has no
     * presenter to call back.
     */
    @Inject
    void setupListeners() {
        view.setPresenter(this);
    }

    @Override
    public void getAdConfig() {
        // Needs a signed-in user in DataCache, because getOpenid is called on it directly. The
        // answer is only logged with its code, and a failure is only logged as a warning.
        UserInfo user = dataCache.getUser();
        api.getAdConfig(user.getOpenid(), user.getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(config -> Log.d("SplashPresenter", "ad config: " + config.getCode()),
                        e -> Log.w("SplashPresenter", "ad config failed", e));
    }

    @Override
    public void getChatGroupMembers() {
        UserInfo user = dataCache.getUser();
        // The credentials are read once and reused for both requests, so the members request is
        // made for the same user as the group request.
        final String openid = user.getOpenid();
        final String token = user.getAccesstoken();
        // doOnNext caches the group id before the answer is checked, so it is stored even when the
        // answer is not normal. An abnormal group answer becomes an error carrying its message,
        // which skips the members request and ends in getFail. A network error at either step also
        // ends in getFail.
        api.getGroupid(openid, token)
                .doOnNext(group -> dataCache.setGroupid(group.getGroupid()))
                .flatMap(group -> ResponseUtil.IsNormal(group)
                        ? api.getChatMembers(group.getGroupid(), openid, token)
                        : Flowable.<ChatgroupMembersResponse>error(new IllegalStateException(group.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<ChatgroupMembersResponse>bindToLifecycle())
                .subscribe(members -> {
                    // Only whether ResponseUtil.IsNormal accepts the answer matters here; the
                    // member list itself is not read.
                    if (ResponseUtil.IsNormal(members)) {
                        view.getSuccess();
                    } else {
                        view.getFail();
                    }
                }, e -> view.getFail());
    }
}
