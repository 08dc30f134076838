/*
 * Handles the reply to a user-info request made for a community notice. On a success code, it
 * walks the "users" list inside the response data and shows one community notice per user map for
 * the held IM message. The success and failure paths both clear the shared
 * ImUtils.isRequestUserInfoIng flag.
 */
package com.h3d.x51gameapp.ui.view.social

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode
import com.h3d.x51gameapp.module.social.handler.ResultCallback
import com.tencent.imsdk.v2.V2TIMMessage

class CommunityAppNoticeCallback(val msgText: V2TIMMessage?
) : ResultCallback {
    override fun getCallBackSuccess(result: Any?) {
        if (result != null) {
            val resultMap = result as HashMap<*, *>
            val code = resultMap["code"] as Int

            if(code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.value){
                val data =resultMap["data"] as HashMap<*, *>?

                var isNoticeData = if (data != null) {
                    !data.isEmpty()
                } else {
                    false
                }
                if(isNoticeData){
                    // With a non-empty data map but no "users" list, nothing is shown.
                    val listInfo = data?.get("users") as List<*>?
                    if (listInfo != null) {
                        val userSum = listInfo.size
                        for(i in 0 until userSum){
                            val noticeMap = listInfo[i] as HashMap<String, Any>
                            ImUtils.showCommunityAppNoticeWithUserInfo(noticeMap,msgText)
                        }
                    }
                }
            }
        }

        // Reached alike for null results, non-success codes and empty data, so the flag is cleared
        // after every success callback that completes.
        ImUtils.isRequestUserInfoIng = false

    }

    override fun getCallBackFailure() {
        ImUtils.isRequestUserInfoIng = false
    }
}
