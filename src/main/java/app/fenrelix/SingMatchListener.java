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

/**
 * Receives decoded sing-match messages, one message object per call. onRushAnswerSync and
 * onRushAnswerResult take the same event type, so callers tell sync from result by which method
 * they call.
 */
public interface SingMatchListener {

    void onRoomStateChanged(StartSpeechRecognitionNotify notify);

    void onReset();

    void onSubmitResult(GVoiceForbidTimeNotice notice);

    void onGameEvent(JudgeResultSync event);

    void onDanceGameResult(X5CEventMobileGlobalDanceGameResultNotify data);

    void onPlayersUpdated(ArrayList<MatchPlayerRank> users);

    void onRoundStart(MobileReconnectRes notify);

    void onScoreUpdated(EventCountInfo count);

    void onRushAnswerSync(X5CEventSKaraokeRushToAnswerSync count);

    void onRushAnswerResult(X5CEventSKaraokeRushToAnswerSync count);
}
