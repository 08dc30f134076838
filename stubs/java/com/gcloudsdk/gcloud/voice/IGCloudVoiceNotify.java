// Stand-in for the GCloud voice SDK (absent): the callback interface the engine reports through
// from Poll(). Members are those game/voice/VoiceManager implements.
package com.gcloudsdk.gcloud.voice;

public interface IGCloudVoiceNotify {
    void OnJoinRoom(int code, String roomName, int memberID);
    void OnStatusUpdate(int status, String roomName, int memberID);
    void OnQuitRoom(int code, String roomName);
    void OnMemberVoice(int[] members, int count);
    void OnMemberVoice(String roomName, String openId, int memberID, int status);
    void OnMemberVoice(String roomName, int memberID, int status);
    void OnUploadFile(int code, String filePath, String fileID);
    void OnDownloadFile(int code, String filePath, String fileID);
    void OnPlayRecordedFile(int code, String filePath);
    void OnApplyMessageKey(int code);
    void OnSpeechToText(int code, String fileID, String result);
    void OnStreamSpeechToText(int code, int error, String result, String voicePath);
    void OnRecording(char[] data, int length);
    void OnEvent(int event, String info);
    void OnRoleChanged(int code, String roomName, int memberID, int role);
    void OnMicState(int state);
    void OnEnableTranslate(int code, String roomName, int status);
    void OnPlayingData(char[] data, int length);
    void OnSpeechTranslate(int code, String fileID, String srcText, String targetText, int duration);
    void OnSTTReport(int code, String a, String b, String c);
    void OnRSTSSpeechToSpeech(int code, int a, int b, String c, String d, String e, int f, String g);
    void OnRSTSSpeechToText(int code, int a, int b, String c, String d, int e, String f);
    void OnRSTS(int code, int a, int b, String c, String d, String e, int f, String g);
    void OnRealTimeTranslateText(String roomName, int memberID, String a, int b, String c);
    void OnTextToStreamSpeech(int code, String a, int b);
    void OnPlayBGMEnd();
    void OnMagicVoiceMsg(int code, String a);
    void OnTextTranslate(int code, int a, String b, int c, String d);
    void OnEnableMagicVoice(int code, String a, boolean b);
    void OnEnableRecvMagicVoice(int code, boolean b);
    void OnReportPlayer(int code, String a);
    void OnRoomMemberInfo(int code, String a, int b, String c);
    void OnSpeechFileTranslate(int code, String a, String b, String c, int d);
    void OnSpeechFileToText(int code, String a, String b, int c);
    void OnTextToSpeechFile(int code, String a, int b, String c);
    void OnTextToSpeech(int code, String a, int b, String c);
    void OnRecordKaraokeDone(int code);
}
