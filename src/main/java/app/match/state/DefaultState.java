/*
 * Starting state. A default message goes to onDefaultMessage with no state change, and an announce
 * message switches to the announce state before onAnnounce is reported.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;

public class DefaultState extends BaseState{

    public String defaultStateName = "X5DefaultState";

    public DefaultState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        // Returns true for every id; ids other than 0 and 1 are only logged.
        super.processMessage(message);

        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_0:
                //default;
                handleDefault(message);
                break;
            case MatchStateHandler.MSG_TYPE_1:
                //announce enter ready
                handleAnnounce(message);
                break;
            default:
                break;
        }

        return true;
    }

    public final void handleAnnounce(MatchMessage message) {
        // The transition comes first, so the listener called next already sees the announce state
        // as current.
        transitionTo(X5StateEnum.XSE_ANNOUNCE);
        if (machine != null) {
            machine.onAnnounce(message);
        }
    }

    public final void handleDefault(MatchMessage message) {
        if (machine != null) {
            machine.onDefaultMessage(message);
        }
    }
}
