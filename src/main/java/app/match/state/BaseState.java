/*
 * Base for every match state, holding the owning machine and the X5StateEnum value that isInState
 * compares against.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;
import com.h3d.x51gameapp.utils.LogUtils;

public abstract class BaseState implements MatchStateHandler {

    public MatchStateMachine machine;
    public int stateId = 0; // X5StateEnum
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    public String stateName = this.getClass().getSimpleName();

    public BaseState(MatchStateMachine machine, int stateId) {
        this.machine = machine;
        this.stateId = stateId;
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        LogUtils.d(stateName, "(processMessage) message:" + message);
        // Subclasses call this for the log line and return their own value.
        return false;
    }

    public void transitionTo(X5StateEnum target) {
        if (machine != null) {
            machine.transitionTo(target);
        }
    }
}
