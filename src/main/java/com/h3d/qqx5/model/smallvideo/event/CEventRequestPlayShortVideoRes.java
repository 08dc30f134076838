/*
 * Response packet to a request to play a short video. Nine public fields, tagged FieldIndex 1 to
 * 9, hold the result, video and room ids, flags, a count, a level and a label. CLSID returns a
 * fixed class id.
 */
package com.h3d.qqx5.model.smallvideo.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventRequestPlayShortVideoRes extends BasePacket
{
	@FieldIndex(1)
    public int result;
	@FieldIndex(2)
    public long svId;
	@FieldIndex(3)
    public int liveRoomId;
	@FieldIndex(4)
    public boolean enabled;
	@FieldIndex(5)
    public int count;
	@FieldIndex(6)
    public boolean checked;
	@FieldIndex(7)
    public boolean hidden;
	@FieldIndex(8)
    public int level;
	@FieldIndex(9)
	public String label;

   
    /**
     * The codes carry explicit values 0 to 3, read through swigValue. This enum has no lookup from
     * an int back to its constant.
     */
    public enum ShortVideoErrorCode
    {
        SVEC_Succ   (0),
        SVEC_Fail   (1),
        SVEC_Offline(2),
        SVEC_Del    (3);

        private final int swigValue;

        private ShortVideoErrorCode(int swigValue) {
          this.swigValue = swigValue;
        }

        public final int swigValue() {
          return swigValue;
        }
      }
    
	@Override
	public int CLSID() {
		return 0xA296;
	}
	
	/**
	 * Only result, svId and liveRoomId are printed, under m_ labels; the other six fields are left
	 * out.
	 */
	@Override
	public String toString() {
		return "CEventRequestPlayShortVideoRes{" +
	                "m_res=" + result +
	                ", m_sv_id=" + svId +
	                ", m_live_room_id=" + liveRoomId +
	                '}';
	}



}
