/*
 * End-of-round state that ignores every message and returns true. It stays current until the
 * machine's processMessage maps an incoming id to another state.
 */
package app.match.state;

public class CompleteState extends BaseState{

    public CompleteState(MatchStateMachine machine, int stateId){
        super(machine, stateId);
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        super.processMessage(message);
        // 完成状态下不处理任何消息
        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_2:
                break;
            default:
                break;
        }

        return true;
    }
}
