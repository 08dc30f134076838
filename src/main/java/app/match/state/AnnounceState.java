/*
 * Handles the announce phase and acts only on a system-question message: it switches the machine
 * to the system question state and then reports onSystemQuestion. Other ids are logged by the base
 * class and ignored, and true is returned.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;

public class AnnounceState extends BaseState{

    public AnnounceState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        super.processMessage(message);

        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_2:
                //system question
                handleSystemQuestion(message);
                break;
            default:
                break;
        }

        return true;
    }

    public final void handleSystemQuestion(MatchMessage message) {
        transitionTo(X5StateEnum.XSE_SYSTEM_QUESTION);
        if (machine != null) {
            machine.onSystemQuestion(message);
        }
    }
}
