/*
 * Voice room callbacks for joins, quits, role changes, status updates and speakers.
 * MatchPrepareFragment acts only on OnJoinRoom. Its onStartGameResult also satisfies
 * DanceGameListener's method of the same signature, so one implementation serves both.
 */
package app.karaoke.match;

import app.karaoke.message.GameStartResult;

public interface VoiceRoomListener {

    void OnJoinRoom(int completeCode, String roomName, int totalNums);//进入房间

    void OnQuitRoom(int completeCode, String roomName);

    void OnRoleChanged(int completeCode, String roomName, int totalNums, int dnums);

    void OnStatusUpdate(int completeCode, String roomName, int totalNums);

    void OnMemberVoice(int[] nSpeaker, int count);

    void onStartGameResult(GameStartResult resultInfo);
}
