/*
 * Plain FieldIndex-tagged room summary, not a packet: blue and red ScoreEntry lists, win, loss and
 * draw counts, rank, level, points, match type and start time.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class MatchRoomInfo {
    /**
     * Both team lists start empty rather than null, so a fresh instance can be iterated or added
     * to at once.
     */
    @FieldIndex( 1 )
    public ArrayList<ScoreEntry> blueTeam = new ArrayList<>();

    @FieldIndex( 2 )
    public ArrayList<ScoreEntry> redTeam = new ArrayList<>();

    @FieldIndex( 3 )
    public int wins;

    @FieldIndex( 4 )
    public int losses;

    @FieldIndex( 5 )
    public int draws;

    @FieldIndex( 6 )
    public int rank;

    @FieldIndex( 7 )
    public int level;

    @FieldIndex( 8 )
    public int points;

    @FieldIndex( 9 )
    public int matchType;

    @FieldIndex( 10 )
    public long startTime;

}
