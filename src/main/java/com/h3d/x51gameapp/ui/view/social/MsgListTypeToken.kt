/*
 * Gson type token for a nullable list of nullable X5GameMsgBean.
 */
package com.h3d.x51gameapp.ui.view.social

import com.google.gson.reflect.TypeToken
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean

class MsgListTypeToken : TypeToken<List<X5GameMsgBean?>?>()
