/*
 * Receives one callback per match event. MatchStateMachine implements it so that states can report
 * to the machine, and passes each call on to its own registered listener when one is set.
 */
package app.match.state;

public interface MatchStateListener {
    void onAnnounce(MatchMessage message);
    void onDefaultMessage(MatchMessage message);
    void onSystemQuestion(MatchMessage message);
    void onRushToSing(MatchMessage message);
    void onSingProgress(MatchMessage message);
    void onSingEnd(MatchMessage message);
    void onRushEvent(MatchMessage msg);
    void onRushComplete(MatchMessage msg);
    void onJudgeStart(MatchMessage message);
    void onJudgeResult(MatchMessage message);
    void onAiJudgeScore(MatchMessage msg);
    void onRoundEnd(MatchMessage message);

}
