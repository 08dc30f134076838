/*
 * Declares one callback per match event, each taking an untyped data object; the event names match
 * those of MatchStateListener, which takes a MatchMessage instead.
 */
package app.match.state;

public interface MatchDataListener {
    void onAnnounceData(Object data);

    void onDefaultData(Object data);

    void onSystemQuestionData(Object data);

    void onRushToSingData(Object data);

    void onSingProgressData(Object data);

    void onSingEndData(Object data);

    void onRushEventData(Object data);

    void onRushCompleteData(Object data);

    void onJudgeStartData(Object data);

    void onJudgeResultData(Object data);

    void onAiJudgeScoreData(Object data);

    void onRoundEndData(Object data);

}
