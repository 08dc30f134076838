/*
 * Handles the system question phase and acts only on a rush-start message: it moves to the
 * rush-to-sing state and then reports onRushToSing, so the listener already sees the new state.
 * Other ids are only logged, and true is returned for every id.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;

public class SystemQuestionState extends BaseState{

    public String defaultStateName = "X5DefaultState";

    public SystemQuestionState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        super.processMessage(message);

        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_3:
                // message rushStart.
                startRushToSing(message);
                break;
            default:
                break;
        }
        return true;
    }

    public final void startRushToSing(MatchMessage message) {
        transitionTo(X5StateEnum.XSE_RUSH_TO_SING);
        if (machine != null) {
            machine.onRushToSing(message);
        }
    }

}
