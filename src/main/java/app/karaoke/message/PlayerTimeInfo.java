/*
 * Plain holder for a long startTime, a seat and an index, numbered 1 to 3.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class PlayerTimeInfo {
	public PlayerTimeInfo(){}

	@FieldIndex(1)
	public long startTime;
	@FieldIndex(2)
	public int seat;
	@FieldIndex(3)
	public int index;
}
