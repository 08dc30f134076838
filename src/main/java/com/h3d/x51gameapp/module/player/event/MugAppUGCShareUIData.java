/*
 * Serializable UI data for a UGC share: an upload name, a cloud storage URL with its signature,
 * and the account id and nickname, at FieldIndex 1 to 5.
 */
package com.h3d.x51gameapp.module.player.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class MugAppUGCShareUIData implements Serializable {
    @FieldIndex(1)
    public String m_upload_name; //	UGC leme名字
    @FieldIndex(2)
    public String m_cloud_url; //	云存储外链地址Url
    @FieldIndex(3)
    public String m_cloud_sign;     //	云存储外链地址签名
    @FieldIndex(4)
    public long m_app_account;     //	男人帮账号
    @FieldIndex(5)
    public String m_player_name; //男人帮昵称
}
