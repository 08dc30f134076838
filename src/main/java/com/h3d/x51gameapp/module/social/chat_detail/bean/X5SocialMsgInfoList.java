/*
 * Wraps a list of chat items so they travel as one object.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

import java.util.ArrayList;

public class X5SocialMsgInfoList{
    public ArrayList<X5SocialMsgInfo> infos;
}
