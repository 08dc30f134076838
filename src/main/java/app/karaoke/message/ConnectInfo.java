/*
 * Plain holder for startTime, endTime and stage, numbered 1 to 3 with @FieldIndex.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class ConnectInfo {
    @FieldIndex(1)
    public long startTime;
    @FieldIndex(2)
    public long endTime;
    @FieldIndex(3)
    public int stage;

}
