/*
 * Handles the reply to a character-info lookup for a list of GameEventBean sessions. It decodes
 * the data map through Gson, copies each matching character's profile onto the session whose
 * description equals that cid, and then asks the manager to updateGroupMembers with the updated
 * sessions. Failure, an empty reply and an empty list all end by passing the same session list to
 * the wrapped callback's success, if one was given.
 */
package app.social.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionInfoCallback implements ResultCallback {
    public final ResultCallback callback;
    public final ChatContactsManager manager;
    public final List<GameEventBean> sessions;

    public SessionInfoCallback(ChatContactsManager manager, List<GameEventBean> sessions, ResultCallback callback) {
        super();
        this.manager = manager;
        this.sessions = sessions;
        this.callback = callback;
    }

    @Override // com.h3d.x51gameapp.module.social.handler.ResultCallback
    public void getCallBackFailure() {
        // Lookup failure is hidden from the caller: the sessions are passed on unchanged.
        if (this.callback != null) {
            this.callback.getCallBackSuccess(this.sessions);
        }
    }

    @Override // com.h3d.x51gameapp.module.social.handler.ResultCallback
    public void getCallBackSuccess(Object obj) {
        // The reply must be a Map whose data entry is a HashMap. The map is serialised to JSON and
        // read back as the typed model.
        HashMap dataMap = (HashMap) ((Map) obj).get("data");
        Gson gson = new Gson();
        X5GameCharacterIdsListModel cid_list = null;
        if (dataMap != null && !dataMap.isEmpty()) {
            cid_list = gson.fromJson(gson.toJson(dataMap), X5GameCharacterIdsListModel.class);
        }
        // If there are no character infos, updateGroupMembers is skipped and the sessions are
        // returned as they are.
        if (cid_list == null || cid_list.getCharacter_infos().size() <= 0) {
            if (this.callback != null) {
                this.callback.getCallBackSuccess(this.sessions);
            }
            return;
        }
        // Updates the sessions in place, comparing each one with every info. When several infos
        // share a cid, the last one processed sets the fields.
        for (int i = 0; i < this.sessions.size(); i++) {
            GameEventBean bean = this.sessions.get(i);
            for (int j = 0; j < cid_list.getCharacter_infos().size(); j++) {
                X5GameCharacterIdsModel ff = cid_list.getCharacter_infos().get(j);
                // Matching needs a non-empty description equal to the info's cid and non-null base
                // data.
                if (!TextUtils.isEmpty(bean.getDescription()) && bean.getDescription().equals(ff.getCid()) && ff.getBase() != null) {
                    // Uses the same slot mapping as the friend path: sex in commentCount, nickname
                    // in location, head image in cover, pstid in title, and online status and zone
                    // id as strings in remark and summary.
                    bean.setCommentCount(ff.getBase().getSex());
                    bean.setNotice(ff.getRemark());
                    bean.setLevel(ff.getBase().getLevel());
                    bean.setLocation(ff.getBase().getNickname());
                    bean.setCover(ff.getBase().getHead_img());
                    bean.setCancelled(ff.getBase().getCancelled());
                    bean.setRemark(String.valueOf(ff.getBase().getOnline_status()));
                    bean.setZone(ff.getBase().getZone());
                    bean.setTitle(ff.getBase().getPstid());
                    bean.setSummary(String.valueOf(ff.getBase().getZone_id()));
                }
            }
        }
        if (!this.sessions.isEmpty()) {
            // SessionInfoRequestCallback forwards the sessions to the caller whether this update
            // succeeds or fails.
            this.manager.updateGroupMembers(this.sessions, new SessionInfoRequestCallback(this, ChatContactsManager.getContext(this.manager)));
        } else if (this.callback != null) {
            this.callback.getCallBackSuccess(this.sessions);
        }
    }
}
