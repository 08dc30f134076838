/*
 * Plain FieldIndex-tagged record, not a packet: long start time, int type, text and int flag.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class PlayerRecord {

    @FieldIndex(1)
    public long startTime;
    @FieldIndex(2)
    public int type;
    @FieldIndex(3)
    public String text;
    @FieldIndex(4)
    public int flag;
}
