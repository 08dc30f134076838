/*
 * Drives the singing-match flow as a state machine over seven BaseState objects. processMessage
 * first points currentState at the state that handles the message id, then lets that state act.
 * The state may call transitionTo to move on, and then calls one of this class's
 * MatchStateListener methods, which pass the message to the listener set by setListener.
 * currentState is shared by checkAndAdjustState, transitionTo and isInState, and each state holds
 * a reference back to this machine. The constructor builds all states and starts in the default
 * state.
 */
package app.match.state;

import com.h3d.x51gameapp.ui.view.sing_matching.state_machine.X5StateEnum;
import com.h3d.x51gameapp.utils.LogUtils;

public class MatchStateMachine implements MatchStateHandler, MatchStateListener {
    public final String tag = "X5MatchingStateMachine";
    /**
     * Created on the first getInstance call. release only clears this reference, so a later
     * getInstance builds a new machine in the default state, while holders of the old one keep
     * using it.
     */
    public static volatile MatchStateMachine instance = null;

    /**
     * The constructor sets this to defaultState, so processMessage has a state to delegate to from
     * the start.
     */
    public BaseState currentState = null;
    public DefaultState defaultState = null;
    public AnnounceState announceState = null;
    public SystemQuestionState systemQuestionState = null;
    public RushToSingState rushToSingState = null;
    public SingState singState = null;
    public AiJudgeState aiJudgeState = null;
    public CompleteState completeState = null;
    /**
     * When this is null, every event callback is dropped.
     */
    public MatchStateListener listener = null;

    public MatchStateMachine() {
        initStates();
    }

    public static MatchStateMachine getInstance() {
        if (instance == null) {
            instance = new MatchStateMachine();
        }

        return instance;
    }

    /**
     * Each event method here only passes the message on to listener and does nothing when none is
     * set.
     */
    @Override
    public void onAnnounce(MatchMessage msg) {
        if (listener != null) {
            listener.onAnnounce(msg);
        }
    }

    @Override
    public void onDefaultMessage(MatchMessage msg) {
        if (listener != null) {
            listener.onDefaultMessage(msg);
        }
    }

    @Override
    public void onJudgeStart(MatchMessage msg) {
        if (listener != null) {
            listener.onJudgeStart(msg);
        }
    }

    @Override
    public void onSingEnd(MatchMessage msg) {
        if (listener != null) {
            listener.onSingEnd(msg);
        }
    }

    @Override
    public void onJudgeResult(MatchMessage msg) {
        if (listener != null) {
            listener.onJudgeResult(msg);
        }
    }

    @Override
    public void onRushEvent(MatchMessage msg) {
        if (listener != null) {
            listener.onRushEvent(msg);
        }
    }

    @Override
    public boolean processMessage(MatchMessage message) {
        // Adjusting first routes the message to its handler. For example, id 6 arriving in the
        // system question state selects rushToSingState, which moves to singState and reports
        // onSingProgress.
        checkAndAdjustState(message);
        return currentState.processMessage(message);
    }

    @Override
    public void onSystemQuestion(MatchMessage msg) {
        if (listener != null) {
            listener.onSystemQuestion(msg);
        }
    }

    /**
     * Each id maps to the state that handles it, often the one before the phase it leads to: id 2
     * selects announceState, which then moves on to the system question state. Ids outside 0 to 11
     * keep the current state, whose switch then ignores them.
     */
    public final void checkAndAdjustState(MatchMessage message) {
        BaseState oldState = currentState;
        BaseState newState = oldState;

        switch (message.messageId) {
            case MatchStateHandler.MSG_TYPE_0:
                //default;
                newState = defaultState;
                break;
            case MatchStateHandler.MSG_TYPE_1:
                //announce enter ready
                newState = defaultState;
                break;
            case MatchStateHandler.MSG_TYPE_2: //system question
                newState = announceState;
                break;
            case MatchStateHandler.MSG_TYPE_3: //rush start
                newState = systemQuestionState;
                break;
            case MatchStateHandler.MSG_TYPE_4: //rush event
                newState = rushToSingState;
                break;
            case MatchStateHandler.MSG_TYPE_5: //rush complete
                newState = rushToSingState;
                break;
            case MatchStateHandler.MSG_TYPE_6: /* start singing */
                newState = rushToSingState;
                break;
            case MatchStateHandler.MSG_TYPE_7: /* singingEnded */
                newState = singState;
                break;
            case MatchStateHandler.MSG_TYPE_8: //judge started
                newState = aiJudgeState;
                break;
            case MatchStateHandler.MSG_TYPE_9: // judge result
                newState = aiJudgeState;
                break;
            case MatchStateHandler.MSG_TYPE_10:  // ai score
                newState = aiJudgeState;
                break;
            case MatchStateHandler.MSG_TYPE_11:  //round complete
                newState = aiJudgeState;
                break;
            default:
                break;
        }

        // States are compared by reference, and the log line is written only when the state
        // actually changes.
        if (newState != oldState) {
            LogUtils.d(tag, "(checkAndAjustState) mCurrentState:" + currentState + " updateStateTo:" + newState);
            currentState = newState;
        }

    }

    /**
     * Each state gets this machine and its enum value as stateId, which isInState later compares.
     */
    public final void initStates() {
        defaultState = new DefaultState(this, X5StateEnum.XSE_DEFUALT.value);
        announceState = new AnnounceState(this, X5StateEnum.XSE_ANNOUNCE.value);
        systemQuestionState = new SystemQuestionState(this, X5StateEnum.XSE_SYSTEM_QUESTION.value);
        rushToSingState = new RushToSingState(this, X5StateEnum.XSE_RUSH_TO_SING.value);
        singState = new SingState(this, X5StateEnum.XSE_SING.value);
        aiJudgeState = new AiJudgeState(this, X5StateEnum.XSE_AI_Judge.value);
        completeState = new CompleteState(this, X5StateEnum.XSE_COMPLETE.value);
        transitionTo(X5StateEnum.XSE_DEFUALT);
    }

    public boolean isInState(X5StateEnum state) {
        // Compares the int stateId with the enum value; the result is false when currentState is
        // null.
        return null != currentState && currentState.stateId == state.value;
    }

    public void release() {
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onSingProgress(MatchMessage msg) {
        if (listener != null) {
            listener.onSingProgress(msg);
        }
    }

    public void setListener(MatchStateListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the enum to the matching state object. Any other value leaves currentState unchanged,
     * though the target is still logged.
     */
    public void transitionTo(X5StateEnum target) {
        LogUtils.d(tag + "[MatchStream]", "(transitionTo) targetState:" + target.value);
        if (target == X5StateEnum.XSE_ANNOUNCE) {
            currentState = announceState;
        } else if (target == X5StateEnum.XSE_SYSTEM_QUESTION) {
            currentState = systemQuestionState;
        } else if (target == X5StateEnum.XSE_RUSH_TO_SING) {
            currentState = rushToSingState;
        } else if (target == X5StateEnum.XSE_SING) {
            currentState = singState;
        } else if (target == X5StateEnum.XSE_AI_Judge) {
            currentState = aiJudgeState;
        } else if (target == X5StateEnum.XSE_COMPLETE) {
            currentState = completeState;
        }else if (target == X5StateEnum.XSE_DEFUALT) {
            currentState = defaultState;
        }


    }

    @Override
    public void onRoundEnd(MatchMessage msg) {
        if (listener != null) {
            listener.onRoundEnd(msg);
        }
    }

    @Override
    public void onAiJudgeScore(MatchMessage msg) {
        if(listener != null){
            listener.onAiJudgeScore(msg);
        }
    }

    @Override
    public void onRushToSing(MatchMessage message) {
        if (listener != null) {
            listener.onRushToSing(message);
        }
    }

    @Override
    public void onRushComplete(MatchMessage msg) {
        if(listener != null) {
            listener.onRushComplete(msg);
        }
    }
}
