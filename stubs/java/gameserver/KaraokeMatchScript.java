/*
 * Stand-in for the karaoke matching service (game proxy coordination and the matching server),
 * a script of LoopbackGameServer. It plays one match at a time for the client that asks:
 * start coordinating (56872, naming a song book) -> collect-info end naming this server as the matching server
 * (63686); the client's transaction ids (63550) -> game start (63681) with the local player and
 * one more, from the asked song book; login verify (30003) accepted; ready (30006, answered with the match data 30007) ->
 * first question (the round's config, then the question) half a second later (the match page's opening); each uploaded song (operation EKO_UploadAudioReq) -> speech judging and its
 * judge result, then the next question or, after the last round, the game result (63682). Rush,
 * gift and voice-info operations get their answers; the song book (56870) lists two categories.
 * Song hint audios are named under resourceBase (a setting: null means the songs carry none).
 */
package gameserver;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51app.framework.network.X5ProtoBufSerializer;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventEKaraokeOperation;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGLEvent_LoginVerifyReply;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;

import java.util.ArrayList;

import app.karaoke.message.CollectInfoEnd;
import app.karaoke.message.EventCountInfo;
import app.karaoke.message.GVoiceInfoNotify;
import app.karaoke.message.GameCommonEvent;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.IntValueMessage;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.JudgeResultSync;
import app.karaoke.message.KaraokeStartCoordinatingRes;
import app.karaoke.message.KaraokeStatusEvent;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.MatchRoomInfo;
import app.karaoke.message.Message30006;
import app.karaoke.message.PlayerScoreNotify;
import app.karaoke.message.ResultNotifyEvent;
import app.karaoke.message.RushToAnswerRsp;
import app.karaoke.message.ScoreEntry;
import app.karaoke.message.SendGiftRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.karaoke.message.SongPartInfo;
import app.karaoke.message.StartSpeechRecognitionNotify;
import app.karaoke.message.TwoLongMessage;
import message.SendGiftReq;

public class KaraokeMatchScript implements LoopbackGameServer.Script {

    /** Base URL the song hint audios are named under; null leaves the songs without any. */
    public static volatile String resourceBase = null;
    /** Rounds a match runs. */
    public static volatile int rounds = 1;

    /** Real time from ready (30006) to the first question. */
    private static final long OPENING_MS = 500;
    private static final long PLAYER_ID = 10001L;
    private static final long OTHER_PLAYER_ID = 10002L;

    private volatile long transId = 0L;
    private int round = 0;
    private final ArrayList<SongCategoryConfigInfo> books = new ArrayList<>();
    private SongCategoryConfigInfo book;

    public KaraokeMatchScript() {
        books.add(book(1, "流行金曲", "uir_jiege5_gqfm_xgsd", "uir_jiege4_hot"));
        books.add(book(2, "经典老歌", "uir_jiege4_gqfm_sjqk", "uir_jiege4_new"));
    }

    private static SongCategoryConfigInfo book(int id, String name, String icon, String mark) {
        SongCategoryConfigInfo book = new SongCategoryConfigInfo();
        book.id = id;
        book.name = name;
        book.icon = icon;
        book.description = mark;
        return book;
    }

    @Override
    public BasePacket onRequest(BasePacket request, BasePacket reply, LoopbackGameServer.Session session) throws Exception {
        if (reply instanceof MainUIRes) {
            MainUIRes songBooks = (MainUIRes) reply;
            songBooks.categoryInfos = new ArrayList<>(books);
            songBooks.defaultCategoryId = books.get(0).id;
        } else if (request instanceof IntValueMessage && reply instanceof KaraokeStartCoordinatingRes) {
            ((KaraokeStartCoordinatingRes) reply).coordinatingTimeout = 30;
            transId++;
            round = 0;
            for (SongCategoryConfigInfo asked : books) {
                if (asked.id == ((IntValueMessage) request).value) {
                    book = asked;
                }
            }
            CollectInfoEnd collect = new CollectInfoEnd();
            collect.transId = transId;
            collect.playerId = PLAYER_ID;
            collect.heartBeatSec = 20;
            collect.matchServerAddrs = new ArrayList<>();
            collect.matchServerAddrs.add(new X5IPAddress(session.getHost(), session.getPort()));
            session.push(collect);
        } else if (request instanceof TwoLongMessage) {
            session.push(gameStart());
        } else if (request instanceof PlayerScoreNotify) {
            ((X5CEventGLEvent_LoginVerifyReply) reply).m_reply = X5CEventGLEvent_LoginVerifyReply.REPLY_MSG.RM_ACCEPT.ordinal();
        } else if (request instanceof Message30006) {
            // The first question follows the match page's opening, as the server leaves it time to show.
            // A match started meanwhile gets none: its rounds are counted afresh.
            long readyTransId = transId;
            Thread opening = new Thread(() -> {
                try {
                    Thread.sleep(OPENING_MS);
                    if (transId != readyTransId) {
                        return;
                    }
                    pushQuestion(session);
                    session.sendPushes(); // the ready's own pushes went out with its reply
                } catch (Exception ignored) {
                }
            });
            opening.setDaemon(true);
            opening.start();
        } else if (request instanceof GameCommonEvent) {
            return onOperation((GameCommonEvent) request, session);
        }
        return reply;
    }

    private GameStartResult gameStart() {
        GameStartResult start = new GameStartResult();
        start.result = 0;
        start.passwd = (int) transId;
        start.matchInfo.gvoiceName = "karaoke-" + transId;
        start.matchInfo.gvoiceOpenId = "voice-" + PLAYER_ID;
        start.matchInfo.libraryName = book.name;
        start.matchInfo.type = rounds;
        start.matchInfo.resourceUrlPrefix = resourceBase;
        start.matchInfo.songParts = new ArrayList<>();
        for (int i = 0; i < rounds; i++) {
            SongPartInfo part = new SongPartInfo();
            part.songId = i;
            part.sectionIndex = 0;
            part.name = "歌曲" + (i + 1);
            part.singerName = "歌手";
            part.tipWords = "提示歌词";
            part.singWords = "接唱歌词";
            if (resourceBase != null) {
                part.tipAudioName = "hint" + (i + 1) + ".mp3";
                start.matchInfo.songParts.add(part);
            }
        }
        start.matchInfo.gifts = new ArrayList<>();
        ItemConfigInfo gift = new ItemConfigInfo();
        gift.itemId = 1;
        gift.name = "鲜花";
        gift.giftValue = 10;
        start.matchInfo.gifts.add(gift);
        start.players = new ArrayList<>();
        start.players.add(player(PLAYER_ID, "我", 0));
        start.players.add(player(OTHER_PLAYER_ID, "对手", 1));
        return start;
    }

    private static MatchPlayerRank player(long id, String nickname, int seat) {
        MatchPlayerRank player = new MatchPlayerRank();
        player.joinTime = id;
        player.nickname = nickname;
        player.title = "本区";
        player.level = 1;
        player.seat = seat;
        return player;
    }

    private void pushQuestion(LoopbackGameServer.Session session) throws Exception {
        round++;
        ResultNotifyEvent config = new ResultNotifyEvent();
        config.result = round;
        session.push(operation(X5CEventEKaraokeOperation.EKO_ConfigNotify, config));
        EventCountInfo question = new EventCountInfo();
        question.round = round;
        session.push(operation(X5CEventEKaraokeOperation.EKO_BeginQuestionNotify, question));
    }

    private BasePacket onOperation(GameCommonEvent event, LoopbackGameServer.Session session) throws Exception {
        X5CEventEKaraokeOperation op = X5CEventEKaraokeOperation.values()[event.dataType];
        switch (op) {
            case EKO_UploadAudioReq: {
                session.push(operation(X5CEventEKaraokeOperation.EKO_StartSpeechRecongnitionNotify, new StartSpeechRecognitionNotify()));
                JudgeResultSync judge = new JudgeResultSync();
                judge.playerId = PLAYER_ID;
                judge.successCount = round;
                judge.failCount = round;
                session.push(operation(X5CEventEKaraokeOperation.EKO_JudgeResultSync, judge));
                if (round < rounds) {
                    pushQuestion(session);
                } else {
                    session.push(gameResult());
                }
                return null;
            }
            case EKO_RushToAnswerReq: {
                X5CEventSKaraokeRushToAnswerSync sync = new X5CEventSKaraokeRushToAnswerSync();
                sync.result = X5CEventSKaraokeRushToAnswerSync.QIANG_RESULT_TYPE.QRT_SUCCESS.ordinal();
                sync.playerId = PLAYER_ID;
                sync.singTime = 10;
                session.push(operation(X5CEventEKaraokeOperation.EKO_RushToAnswerSync, sync));
                return operation(X5CEventEKaraokeOperation.EKO_RushToAnswerRsp, new RushToAnswerRsp());
            }
            case EKO_SendGift: {
                SendGiftReq gift = new SendGiftReq();
                X5ProtoBufSerializer.readFrom(gift, event.dataBuf);
                SendGiftRes res = new SendGiftRes();
                res.giftId = (int) gift.giftId;
                res.count = 1;
                return operation(X5CEventEKaraokeOperation.EKO_SendGiftRes, res);
            }
            case EKO_SendGVoiceInfo: {
                KaraokeStatusEvent info = new KaraokeStatusEvent();
                X5ProtoBufSerializer.readFrom(info, event.dataBuf);
                GVoiceInfoNotify notify = new GVoiceInfoNotify();
                notify.playerId = PLAYER_ID;
                notify.memberId = info.status;
                notify.gvoiceOpenId = info.message;
                session.push(operation(X5CEventEKaraokeOperation.EKO_GVoiceInfoNotify, notify));
                return null;
            }
            default:
                return null;
        }
    }

    private X5CEventMobileGlobalDanceGameResultNotify gameResult() {
        X5CEventMobileGlobalDanceGameResultNotify result = new X5CEventMobileGlobalDanceGameResultNotify();
        result.playerInfos = new ArrayList<>();
        long[] ids = {PLAYER_ID, OTHER_PLAYER_ID};
        for (int i = 0; i < ids.length; i++) {
            MatchRoomInfo info = new MatchRoomInfo();
            info.startTime = ids[i];
            info.rank = i + 1;
            info.level = 1;
            info.points = (ids.length - i) * 100;
            ScoreEntry gift = new ScoreEntry();
            gift.uid = ids[(i + 1) % ids.length];
            gift.score = 10;
            info.redTeam.add(gift);
            result.playerInfos.add(info);
        }
        return result;
    }

    /** Wraps an in-game packet as the matching server sends it: a GameCommonEvent of the operation. */
    private static GameCommonEvent operation(X5CEventEKaraokeOperation op, BasePacket data) throws Exception {
        GameCommonEvent event = new GameCommonEvent();
        event.dataType = op.ordinal();
        NetBuffer fields = new NetBuffer(256);
        X5ProtoBufSerializer.writeFields(data, fields);
        event.dataBuf = new NetBuffer(256);
        event.dataBuf.writeBuffer(fields);
        return event;
    }
}
