/*
 * Callbacks for the stages of match preparation. MatchPrepareFragment implements them and sends
 * aborts and crowd-outs to its failure path.
 */
package app.karaoke.match;

import app.karaoke.message.CollectInfoEnd;
import app.karaoke.message.GameStartResult;

public interface DanceGameListener {

    void onPrepareAbort();

    void onCrowdByNormalPc();

    void onCollectInfoEnd(CollectInfoEnd msg);

    void onStartGameResult(GameStartResult resultInfo);

    void onPrepareDismissed();
}
