/*
 * Turns raw X52MobileContentBean sessions into GameEventBean sessions once a character-info lookup
 * replies, saves them through the manager, and then either moves on to a fallback list through
 * processSessions or finishes by passing true to the wrapped callback's success. Each raw session
 * becomes at most one bean, joined to the first character info whose cid equals its peer cid, and
 * sessions with no match are dropped. On every path, including failure and the path after saving
 * through FallbackCallback, the fallback list is processed whenever fallbackEnabled is set and the
 * list is non-empty.
 */
package app.social.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileContentBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionMergeCallback implements ResultCallback {
    public final ChatContactsManager manager;
    /**
     * Each element is cast to X52MobileContentBean in getCallBackSuccess, so it must hold only
     * that type.
     */
    public final ArrayList sessions;
    public final boolean fallbackEnabled;
    /**
     * Passed unchanged to processSessions, together with flag, when the fallback step runs.
     */
    public final ArrayList fallbackList;
    /**
     * Used only as an argument to processSessions.
     */
    public final boolean flag;
    public final ResultCallback callback;

    public SessionMergeCallback(ChatContactsManager manager, ArrayList sessions, boolean fallbackEnabled, ArrayList fallbackList, boolean flag, ResultCallback callback) {
        super();
        this.manager = manager;
        this.sessions = sessions;
        this.fallbackEnabled = fallbackEnabled;
        this.fallbackList = fallbackList;
        this.flag = flag;
        this.callback = callback;
    }

    @Override // com.h3d.x51gameapp.module.social.handler.ResultCallback
    public void getCallBackFailure() {
        if (this.fallbackEnabled && !this.fallbackList.isEmpty()) {
            ChatContactsManager.processSessions(this.manager, this.fallbackList, this.flag, this.callback);
        } else {
            this.callback.getCallBackSuccess(true);
        }
    }

    @Override // com.h3d.x51gameapp.module.social.handler.ResultCallback
    public void getCallBackSuccess(Object obj) {
        // The reply must be a Map whose data entry is a HashMap. The JSON round trip produces the
        // typed character list.
        HashMap dataMap = (HashMap) ((Map) obj).get("data");
        ArrayList<GameEventBean> result = new ArrayList();
        Gson gson = new Gson();
        if (dataMap != null && !dataMap.isEmpty()) {
            X5GameCharacterIdsListModel data = gson.fromJson(gson.toJson(dataMap), X5GameCharacterIdsListModel.class);
            if (data != null && data.getCharacter_infos().size() > 0) {
                for (int i = 0; i < this.sessions.size(); i++) {
                    X52MobileContentBean x52MobileContentBean = (X52MobileContentBean) this.sessions.get(i);
                    // A fresh bean is made for every raw session but is added to result only when
                    // a cid matches.
                    GameEventBean bean = new GameEventBean();
                    for (int j = 0; j < data.getCharacter_infos().size(); j++) {
                        X5GameCharacterIdsModel ff = data.getCharacter_infos().get(j);
                        // The raw session's peer cid must be non-null, because equals is called on
                        // it.
                        if (x52MobileContentBean.getPeer_cid().equals(ff.getCid())) {
                            bean.setNickname(x52MobileContentBean.getSession_id());
                            // A new user key is generated for each matched bean.
                            bean.setUserName(ChatContactsManager.getUserKeyProvider(this.manager).generateX5MobileUserKey());
                            // An empty unread count leaves memberCount at its default; for
                            // example, "3" gives a memberCount of 3.
                            if (!TextUtils.isEmpty(x52MobileContentBean.getUnread_count())) {
                                bean.setMemberCount(Integer.parseInt(x52MobileContentBean.getUnread_count()));
                            }
                            bean.setCid(ff.getCid());
                            bean.setDescription(x52MobileContentBean.getPeer_cid());
                            if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_id())) {
                                // The last message id and last message time are both parsed as
                                // longs, into createTime and updateTime. Empty strings leave those
                                // fields unset.
                                bean.setCreateTime(Long.parseLong(x52MobileContentBean.getLast_msg_id()));
                            }
                            // The tag is set only when the last message body exists and its text
                            // is non-empty.
                            if (!(x52MobileContentBean.getLast_msg_body() == null || TextUtils.isEmpty(x52MobileContentBean.getLast_msg_body().getText()))) {
                                bean.setTag(x52MobileContentBean.getLast_msg_body().getText());
                            }
                            if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_time())) {
                                bean.setUpdateTime(Long.parseLong(x52MobileContentBean.getLast_msg_time()));
                            }
                            bean.setOpen(x52MobileContentBean.getHas_unread());
                            bean.setGameId(x52MobileContentBean.getGame_id());
                            // The numeric last message type is stored as a string in thumbnail.
                            bean.setThumbnail(String.valueOf(x52MobileContentBean.getLast_msg_type()));
                            // The session type is set to the X5_MOBILE_GAMES ordinal only here, so
                            // a matched bean whose info lacks base data keeps its default type.
                            if (ff.getBase() != null) {
                                bean.setCommentCount(ff.getBase().getSex());
                                bean.setLevel(ff.getBase().getLevel());
                                bean.setType(X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal());
                                bean.setNotice(ff.getRemark());
                                bean.setLocation(ff.getBase().getNickname());
                                bean.setCover(ff.getBase().getHead_img());
                                bean.setCancelled(ff.getBase().getCancelled());
                                bean.setRemark(String.valueOf(ff.getBase().getOnline_status()));
                                bean.setZone(ff.getBase().getZone());
                                bean.setTitle(ff.getBase().getPstid());
                                bean.setSummary(String.valueOf(ff.getBase().getZone_id()));
                            }
                            result.add(bean);
                            // The first matching info wins, and later infos with the same cid are
                            // not consulted for this session.
                            break;
                        }
                    }
                }
            }
        }
        // For example, if 3 raw sessions come in and 2 match, the 2 beans are saved and
        // FallbackCallback then decides between the fallback and finishing. If none match, the
        // decision is made right here without saving.
        if (!result.isEmpty()) {
            ChatContactsManager.saveSessions(this.manager, new FallbackCallback(this), result);
        } else if (!this.fallbackEnabled || this.fallbackList.isEmpty()) {
            this.callback.getCallBackSuccess(true);
        } else {
            ChatContactsManager.processSessions(this.manager, this.fallbackList, this.flag, this.callback);
        }
    }
}
