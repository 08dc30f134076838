/*
 * Handles the singing phase and acts only on a singing-ended message: it moves to the AI judge
 * state, then reports onSingEnd. Other ids are logged and ignored, and true is returned for all of
 * them.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;

public class SingState extends BaseState {
    public SingState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        super.processMessage(message);
        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_7: //singingEnded
                finishSing(message);
                break;
            default:
                break;
        }

        return true;
    }

    public final void finishSing(MatchMessage message) {
        transitionTo(X5StateEnum.XSE_AI_Judge);
        if (machine != null) {
            machine.onSingEnd(message);
        }
    }
}
