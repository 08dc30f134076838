/*
 * Resolves a private-message notice against a fetched list of SocialRoomBean sessions. The first
 * session whose description equals fromCid is converted with transX52SessionToSession and shown
 * through showPrivateAppNoticeFromSession. A failed request, an empty list or no matching session
 * falls back to showPrivateAppNoticeFromNet, with blank strings, false and 0 as the trailing
 * arguments.
 */
package com.h3d.x51gameapp.ui.view.social

import android.content.Context
import android.text.TextUtils
import app.request.RequestCallback
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean

class PrivateSessionListInfoCallback(val fromCid: String?,val msgText: String?,val gameId: Int,val msgType: Int?,context: Context?
) : RequestCallback<List<SocialRoomBean>>(context){

    /**
     * The base failure handling runs first, and the notice is still shown by the network path.
     */
    override fun onRequestFaild(mobileErrorCode: X5MobileErrorCode?) {
        super.onRequestFaild(mobileErrorCode)
        ImUtils.showPrivateAppNoticeFromNet(msgText,gameId,fromCid,"",msgType, false, "",0)
    }

    override fun onRequestSucc(resultInfo: List<SocialRoomBean>?) {
        var sessionBean : SocialRoomBean? = null
        if(resultInfo != null  && !resultInfo.isEmpty()){
            // Sessions with empty descriptions are skipped, and the loop stops at the first match,
            // so later duplicates are ignored; a null fromCid never matches.
            for (session in resultInfo){
                if(!TextUtils.isEmpty(session.description)){
                    if(session.description.equals(fromCid)){
                        sessionBean = session
                        break
                    }
                }
            }
            if(sessionBean == null){
                ImUtils.showPrivateAppNoticeFromNet(msgText,gameId,fromCid,"",msgType, false, "",0)
            }else{
                val bean = X52AndMobileTransformationUtils.transX52SessionToSession(sessionBean!!)
                ImUtils.showPrivateAppNoticeFromSession(msgText,gameId,bean,msgType)
            }
        }else{
            ImUtils.showPrivateAppNoticeFromNet(msgText,gameId,fromCid,"",msgType, false, "",0)
        }
    }
}
