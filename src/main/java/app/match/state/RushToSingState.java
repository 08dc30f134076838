/*
 * Handles the rush phase. A rush event is forwarded with no state change. Start singing moves to
 * the sing state and reports onSingProgress, and rush complete moves to the AI judge state and
 * reports onRushComplete. Each transition happens before the listener call, so the listener sees
 * the new state.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;

public class RushToSingState extends BaseState {
    public RushToSingState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        super.processMessage(message);

        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_4: /* rush event */
                forwardRushEvent(message);
                break;
            case MatchStateHandler.MSG_TYPE_6: /* start singing */
                startSinging(message);
                break;
            case MatchStateHandler.MSG_TYPE_5: //rush complete
                completeRush(message);
                break;
            default:
                break;
        }
        return true;
    }

    public final void forwardRushEvent(MatchMessage message) {
        if (machine != null) {
            machine.onRushEvent(message);
        }
    }

    public final void completeRush(MatchMessage message) {
        transitionTo(X5StateEnum.XSE_AI_Judge);
        if (machine != null) {
            machine.onRushComplete(message);
        }
    }

    public final void startSinging(MatchMessage msg) {
        // Start of singing is reported through onSingProgress; onRushToSing is sent earlier, by
        // SystemQuestionState.
        transitionTo(X5StateEnum.XSE_SING);
        if (machine != null) {
            machine.onSingProgress(msg);
        }
    }
}
