/*
 * Handles the AI judging phase. Judge start, judge result and AI score messages go to the
 * machine's listener methods while the state stays the same. A system question moves to the system
 * question state, and a round-complete message moves to the complete state before the listener is
 * notified.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;

public class AiJudgeState extends BaseState {

    public AiJudgeState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        // The base call is made only for its logging; this method returns true for every id,
        // handled or not.
        super.processMessage(message);

        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_8:
                /* judge started */
                forwardJudgeStart(message);
                break;
            case MatchStateHandler.MSG_TYPE_2:
                //system question
                forwardSystemQuestion(message);
                break;
            case MatchStateHandler.MSG_TYPE_9:
                /* judge result */
                forwardJudgeResult(message);
                break;
            case MatchStateHandler.MSG_TYPE_10:  //ai score
                forwardAiScore(message);
                break;
            case MatchStateHandler.MSG_TYPE_11:  // round complete
                completeRound(message);
                break;
            default:
                break;
        }

        return true;
    }

    public void forwardAiScore(MatchMessage message) {
        if (machine != null) {
            machine.onAiJudgeScore(message);
        }
    }

    public void completeRound(MatchMessage message) {
        // The state changes before the listener is told, so a listener that calls isInState
        // already sees XSE_COMPLETE.
        transitionTo(X5StateEnum.XSE_COMPLETE);
        if (machine != null) {
            machine.onRoundEnd(message);
        }
    }

    public final void forwardJudgeResult(MatchMessage message) {
        if (machine != null) {
            machine.onJudgeResult(message);
        }
    }

    public final void forwardJudgeStart(MatchMessage msg) {
        if (machine != null) {
            machine.onJudgeStart(msg);
        }
    }

    public final void forwardSystemQuestion(MatchMessage message) {
        // Same order as completeRound: transition first, then notify.
        transitionTo(X5StateEnum.XSE_SYSTEM_QUESTION);
        if (machine != null) {
            machine.onSystemQuestion(message);
        }
    }
}
