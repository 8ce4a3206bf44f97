/*
 * Presents the add-or-edit voice reminder screen. onStart fills the view once, either from the
 * reminder passed in or from defaults. playAudio plays either the recording made on this screen or
 * the saved recording downloaded into the cache directory, and save sends the reminder to the
 * server for the device held in the data cache. The recorded path set by onRecordFinish is shared
 * state: it decides which file plays and whether a save carries an upload. Only one MediaPlayer
 * exists at a time, held in player and released by stopAudio, which onStop, each new playback and
 * playback completion all call.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.DateUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Fills the reminder screen (the edited reminder, or a new one at the current time), plays the
 * recording (a new one, or the saved one downloaded) and saves the reminder with its recording to
 * the current watch.
 */
public class AddVoiceRemindPresenter extends RxBasePresenter<AddVoiceRemindContract.IView, ActivityEvent> implements AddVoiceRemindContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    /**
     * Set on the first onStart, so later onStart calls, such as after returning from another
     * screen, do not overwrite what the user has already changed.
     */
    private boolean filled;
    /**
     * Path of the recording made on this screen, null until onRecordFinish. While it is null,
     * playback falls back to the saved recording and saves send no file.
     */
    private String audioPath;
    /**
     * The one active player, or null when nothing plays; stopAudio releases it and clears this
     * field.
     */
    private MediaPlayer player;

    @Inject
    public AddVoiceRemindPresenter(IBaseView view,
                                   LifecycleProvider<ActivityEvent> lifecycleProvider,
                                   RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }

    @Override
    public void onStart() {
        if (filled) {
            return;
        }
        filled = true;
        VoiceRemindInfo info = mView.getExtraData();
        if (info != null) {
            mView.setFlag(info.getText());
            mView.setTime(info.getTime());
            // The stored week value is turned into the repetition text the view shows, and save
            // converts it back with getBinaryByRepetition.
            mView.setRepetition(DateRepetitionUtil.getRepetitionItemByBinary(info.getWeek()));
        } else {
            Calendar now = Calendar.getInstance();
            mView.setFlag(MyApplication.getContext().getString(R.string.add_voice_remind_default_flag));
            // A new reminder defaults to the current hour and minute, each passed through
            // DateUtils.time2Str and joined with a colon, and to an empty repetition.
            mView.setTime(DateUtils.time2Str(now.get(Calendar.HOUR_OF_DAY)) + ":" + DateUtils.time2Str(now.get(Calendar.MINUTE)));
            mView.setRepetition("");
        }
    }

    @Override
    public void onStop() {
        stopAudio();
    }

    @Override
    public void onRecordFinish(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public void playAudio(Context context) {
        // Releases any earlier player first, so two recordings never play over each other and the
        // old player is not left open.
        stopAudio();
        // A recording made on this screen takes precedence over the one saved on the server.
        if (audioPath != null) {
            play(audioPath);
            return;
        }
        VoiceRemindInfo info = mView.getExtraData();
        if (info == null || info.getUrl() == null || info.getUrl().isEmpty()) {
            mView.showShortToast(context.getString(R.string.add_voice_remind_no_record));
            return;
        }
        // One cache file per reminder id. FileOutputStream truncates it, so each download replaces
        // the earlier copy instead of appending to it.
        final File file = new File(context.getCacheDir(), "voice_remind_" + info.getId());
        mRxHelper.getFlowable(netApi.loadAudio(info.getUrl()), mLifecycleProvider)
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(body.bytes());
                        } catch (IOException e) {
                            // A write failure goes through the same log-and-toast path as a
                            // network error, and returning skips playing a partial file.
                            onError(e);
                            return;
                        }
                        play(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("AddVoiceRemindPresenter", "cannot load the recording", t);
                        mView.showShortToast(MyApplication.getContext().getString(R.string.deviceinfo_net_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void play(String path) {
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e("AddVoiceRemindPresenter", "cannot play " + path, e);
            player.release();
            player = null;
            return;
        }
        // When playback ends on its own, the player is released and the button goes back to the
        // stopped state.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAudio();
            }
        });
        player.start();
        mView.setVoicePlayBtnStatus(VoicePlayButton.STATUS_PLAYING);
    }

    @Override
    public void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Guarded so that a call with no view attached only releases the player.
        if (mView != null) {
            mView.setVoicePlayBtnStatus(VoicePlayButton.STATUS_STOP);
        }
    }

    @Override
    public void save() {
        final VoiceRemindInfo info = mView.getExtraData();
        final String text = mView.getFlag();
        // The repetition text is converted into the week value sent to the server, the inverse of
        // what onStart shows.
        final String week = DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition());
        final String time = mView.getTime();
        DeviceInfo device = mDataCache.getDevice();
        final int vendor = device.getVendor();
        final String imei = device.getImei();
        mView.showLoading(R.string.add_voice_remind_saving);
        Flowable<AddVoiceRemindResponse> request;
        // A new reminder is created without its recording; the id needed to attach the file only
        // exists after this create succeeds.
        if (info == null) {
            request = netApi.addVoiceRemind(vendor, imei, part(mDataCache.getUser().getOpenid()),
                    part(mDataCache.getUser().getAccesstoken()), part(text), part(week), part(time), part("1"));
        } else {
            request = alter(vendor, imei, String.valueOf(info.getId()), text, week, time);
        }
        mRxHelper.getFlowable(request, mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                    @Override
                    public void onSuccess(AddVoiceRemindResponse response) {
                        // Only a create that had a recording needs a second step. An edit already
                        // sent the file through alter, and a create without a recording is
                        // complete.
                        if (info == null && audioPath != null) {
                            // A new reminder gets its recording once the server has given it an id.
                            mRxHelper.getFlowable(alter(vendor, imei, String.valueOf(response.getId()), text, week, time), mLifecycleProvider)
                                    .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                                        @Override
                                        public void onSuccess(AddVoiceRemindResponse response) {
                                            saved();
                                        }

                                        @Override
                                        public void onFailure(AddVoiceRemindResponse response) {
                                            // The dialog closes, but the screen stays open,
                                            // because only saved() finishes it.
                                            mView.dismissLoadingDialog();
                                            super.onFailure(response);
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            mView.dismissLoadingDialog();
                                            super.onError(t);
                                        }
                                    });
                        } else {
                            saved();
                        }
                    }

                    @Override
                    public void onFailure(AddVoiceRemindResponse response) {
                        // Failure of the first request. The loading dialog must be dismissed here
                        // because saved(), which would otherwise dismiss it, is never reached.
                        mView.dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.dismissLoadingDialog();
                        super.onError(t);
                    }
                });
    }

    /**
     * The change of a saved reminder, with the new recording when there is one.
     */
    private Flowable<AddVoiceRemindResponse> alter(int vendor, String imei, String id, String text, String week, String time) {
        RequestBody openid = part(mDataCache.getUser().getOpenid());
        RequestBody accesstoken = part(mDataCache.getUser().getAccesstoken());
        // Without a new recording the request has no file or duration parts, only the id and the
        // text fields.
        if (audioPath == null) {
            return netApi.alterVoiceRemind(vendor, imei, openid, accesstoken, part(id), part(text), part(week), part(time));
        }
        File file = new File(audioPath);
        // The recording goes as a multipart form field named "file", with the file's own name and
        // the audio/amr media type.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("audio/amr"), file));
        // The duration is cast to int before becoming text, so any fraction is dropped: 3.7 would
        // be sent as "3".
        return netApi.alterVoiceRemind(vendor, imei, openid, accesstoken, part(id), filePart,
                part(String.valueOf((int) mView.getRecordDuration())), part(text), part(week), part(time));
    }

    /**
     * Both success paths end here: the dialog closes and the screen finishes.
     */
    private void saved() {
        mView.dismissLoadingDialog();
        mView.finishSelf();
    }

    /**
     * Wraps a form value as a request part. Null becomes an empty string, so a missing openid or
     * text still produces a part rather than failing.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(null, value == null ? "" : value);
    }
}
