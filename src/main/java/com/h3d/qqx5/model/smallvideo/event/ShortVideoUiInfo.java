/*
 * Plain data record for one short video shown in the UI. Twenty-four public fields, tagged
 * FieldIndex 1 to 24, carry type, counts, ids, anchor details, text, URLs, status and ranking
 * flags, and thumbedUp is the one field without an index. The class extends nothing and, unlike
 * the packet classes, declares no class id. ShortVideoType holds three explicit int codes, 0 to 2.
 */
package com.h3d.qqx5.model.smallvideo.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class ShortVideoUiInfo
{
	@FieldIndex(1)
    public int svType;
	@FieldIndex(2)
    public int watchCount;
	@FieldIndex(3)
    public int thumbUpCount;
	@FieldIndex(4)
    public int commentCount;
	@FieldIndex(5)
    public long svId;
	@FieldIndex(6)
    public int svTopicId;
	@FieldIndex(7)
    public long anchorId;
	@FieldIndex(8)
    public int publishTime;
	@FieldIndex(9)
    public int roomId;
	@FieldIndex(10)
    public int anchorLevel;
	@FieldIndex(11)
    public boolean bigV;
	@FieldIndex(12)
    public String anchorName;
	@FieldIndex(13)
    public String svTitle;
	@FieldIndex(14)
    public String svCoverUrl;
	@FieldIndex(15)
    public String svUrl;
	@FieldIndex(16)
    public String svContent;
	@FieldIndex(17)
    public int status;
	/**
	 * Starts as true, so a record keeps this value when nothing assigns the field.
	 */
	@FieldIndex(18)
    public boolean visible=true;
	@FieldIndex(19)
	public String extra;
	@FieldIndex(20)
	public int topicType;
	@FieldIndex(21)
	public int rank;
	@FieldIndex(22)
	public int score;
	@FieldIndex(23)
	public boolean pinned;
	@FieldIndex(24)
	public boolean recommended;
    public boolean thumbedUp; // 是否已经点赞过，不是net field，自己赋值
    
    /**
     * There is no int-to-constant lookup; compare raw ints with swigValue().
     */
    public enum ShortVideoType
    {
        SVT_Normal(0),
        SVT_Topic(1),
        SVT_Topic_Intro(2);

        private final int swigValue;

        private ShortVideoType(int swigValue) {
          this.swigValue = swigValue;
        }

        public final int swigValue() {
          return swigValue;
        }
      }
    
    /**
     * Leaves out status, visible, extra, topicType, rank, score, pinned and recommended. String
     * fields are quoted, so a null prints as 'null'.
     */
    @Override
	public String toString() {
		return "ShortVideoUiInfo{" +
                "m_sv_type=" + svType +
                ", m_watch_cnt=" + watchCount +
                ", m_thump_up_cnt=" + thumbUpCount +
                ", m_coment_cnt=" + commentCount +
                ", m_sv_id=" + svId +
                ", m_sv_topic_id=" + svTopicId +
                ", m_anchor_id=" + anchorId +
                ", m_publish_t=" + publishTime +
                ", m_room_id=" + roomId +
                ", m_anchor_level=" + anchorLevel +
                ", m_big_v=" + bigV +
                ", m_anchor_name='" + anchorName + '\'' +
                ", m_sv_title='" + svTitle + '\'' +
                ", m_sv_cover_url='" + svCoverUrl + '\'' +
                ", m_sv_url='" + svUrl + '\'' +
                ", m_sv_content='" + svContent + '\'' +
                ", mIsThumbUp=" + thumbedUp +
                '}';
	}
	    

}
