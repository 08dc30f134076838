/*
 * Pairs a uid with a score; the natural order is descending by score.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

// Sorted by score, highest first.
public class ScoreEntry implements Comparable<ScoreEntry>{

    @FieldIndex( 1 )
    public long uid;

    @FieldIndex( 2 )
    public int score;

    /**
     * Example: scores 90 and 70 give -1 for the 90 entry, putting it first; equal scores return 0
     * and uid is ignored, so a stable sort keeps tied entries in input order.
     */
    @Override
    public int compareTo(ScoreEntry o) {
        if (score > o.score) {
            return -1;
        } else if (score < o.score){
            return 1;
        } else {
            return 0;
        }
    }
}
