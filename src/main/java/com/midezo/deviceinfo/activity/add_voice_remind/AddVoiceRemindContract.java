/*
 * Pairs the reminder screen's view and presenter interfaces. The view exposes the edited flag,
 * time and repetition text and the playback controls. The presenter handles the recorded file,
 * playback and saving.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

public class AddVoiceRemindContract {

    public interface IView extends IBaseView {
        /**
         * The reminder being edited, or null when adding one.
         */
        VoiceRemindInfo getExtraData();

        void setFlag(String flag);

        void setTime(String time);

        void setRepetition(String repetition);

        /**
         * The getters return the text currently shown, so save() can read the user's edits back
         * through the view.
         */
        String getTime();

        String getFlag();

        String getRepetition();

        void setVoicePlayBtnStatus(int status);

        void finishSelf();

        void stopPlay();

        float getRecordDuration();
    }

    public interface IPresenter extends IBasePresenter {
        /**
         * Receives the recorded file's path. Playback then goes through playAudio and stopAudio.
         */
        void onRecordFinish(String audioPath);

        void playAudio(Context context);

        void stopAudio();

        void save();
    }
}
