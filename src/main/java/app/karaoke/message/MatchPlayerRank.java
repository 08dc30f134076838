package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class MatchPlayerRank implements Comparable<MatchPlayerRank>{
    @FieldIndex( 1 )
    public int index;

    @FieldIndex( 2 )
    public ConnectInfo player;

    @FieldIndex( 3 )
    public long joinTime;

    @FieldIndex( 4 )
    public String nickname;

    @FieldIndex( 5 )
    public int level;

    @FieldIndex( 6 )
    public String avatar;

    @FieldIndex( 7 )
    public String title;

    @FieldIndex( 8 )
    public int seat;

    @FieldIndex( 9 )
    public int score = 0;

    @FieldIndex( 10 )
    public int bonus = 0;

    @FieldIndex( 11 )
    public boolean ready = false;

    // 客户端用的逻辑
    public boolean selected = false;

    public boolean flagged = false;

    public boolean marked = false;

    public int sortIndex = 0;

    public boolean isGain = false;

    // 本局是否已被举报
    public boolean reported = false;

    /**
     * Players not marked ready sort first (the match header shows a ready player with its
     * offline frame), then higher score. Equal scores fall to bonus with the lower bonus
     * first, then to the earlier joinTime. Example: with both scores 10 and bonuses 1 and 3, the
     * bonus-1 entry comes first.
     */
    @Override
    public int compareTo(MatchPlayerRank o) {
        int thisScore;
        int otherScore;

        if (o.ready && !this.ready) {
            return -1;
        } else if (!o.ready && this.ready) {
            return 1;
        }

        if (o.score < this.score) {
            return -1;
        } else if (o.score > this.score) {
            return 1;
        }

        // The scores are already equal here, so comparing the sums only compares bonus.
        thisScore = this.score + this.bonus;
        otherScore = o.score + o.bonus;

        if (otherScore > thisScore) { // 'o' has a greater score
            return -1;
        } else if (otherScore < thisScore) {
            return 1;
        }

        if (o.joinTime > this.joinTime) {
            return -1;
        } else if (o.joinTime < this.joinTime) {
            return 1;
        }
        return 0;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Bonus comes before score in the parameter list, the reverse of the field order.
     */
    public void setScoreAndBonus(int bonus, int score) {
        this.score = score;
        this.bonus = bonus;
    }
}
