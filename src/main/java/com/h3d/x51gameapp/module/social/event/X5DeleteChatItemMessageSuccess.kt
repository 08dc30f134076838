package com.h3d.x51gameapp.module.social.event

import com.h3d.x51gameapp.module.social.bean.SocialPostInfo

/**
 *描述 发送了一条撤销消息，热度成功后，会给之前的item列表发送一个消息，这时候就要根据id找到这个item，根据id进行删除
 */
class X5DeleteChatItemMessageSuccess(
    var chatMsg: List<SocialPostInfo>?
)
