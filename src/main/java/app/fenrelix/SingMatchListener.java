/*
 * Callback interface for events of a singing match: AI judging start, judge and game results,
 * player list changes, reconnect outcome, voice forbid notices, system questions, and
 * rush-to-answer sync and results.
 */
package app.fenrelix;

import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;

import java.util.ArrayList;

import app.karaoke.message.EventCountInfo;
import app.karaoke.message.GVoiceForbidTimeNotice;
import app.karaoke.message.JudgeResultSync;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.MobileReconnectRes;
import app.karaoke.message.StartSpeechRecognitionNotify;

public interface SingMatchListener {

    void onAiJudging(StartSpeechRecognitionNotify notify);

    /**
     * onReconnectFailed carries no payload, while onReconnectSuccess receives the reconnect
     * response.
     */
    void onReconnectFailed();

    void onGVoiceForbid(GVoiceForbidTimeNotice notice);

    void onJudgeResult(JudgeResultSync event);

    void onGameResult(X5CEventMobileGlobalDanceGameResultNotify data);

    void onPlayerListChanged(ArrayList<MatchPlayerRank> users);

    void onReconnectSuccess(MobileReconnectRes notify);

    void onSystemQuestion(EventCountInfo count);

    /**
     * onRushToAnswerSync and onRushAnswerResult take the same event type, so the callback that is
     * chosen, not the payload type, tells the stage.
     */
    void onRushToAnswerSync(X5CEventSKaraokeRushToAnswerSync count);

    void onRushAnswerResult(X5CEventSKaraokeRushToAnswerSync count);
}
