package com.h3d.x51gameapp.module.player.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

/**
 * Which of m_id, m_title and m_content apply depends on m_share_type, as the field notes say.
 */
public class ShareToMugAppUGCData implements Serializable {
    @FieldIndex(1)
    public int m_share_type; //	1-个人名片(头像和拍照都会分享到这)  2-图片   3-视频   研究院用点赞分享的   但是分享点赞是为图片或视频分享走不同的流程(到时候这里会扩展为5或6)
    @FieldIndex(2)
    public long m_id; // 分享类型为3或4的时候传数据id
    @FieldIndex(3)
    public String m_title; // 研究院分享可以为""
    @FieldIndex(4)
    public String m_content; // 研究院分享用点赞... 如果为其他的分享方式的话，这里可以为""
    @FieldIndex(5)
    public String m_upload_name; //	UGC leme名字
    @FieldIndex(6)
    public String m_width_height_rate; // (被分享的朋友圈数据的)图片的宽高比(4:Str. 5:宽, 6:高 7:宽, 8:高...)
}
