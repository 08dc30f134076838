package app.match.state;

/**
 * Ids 0 to 11 follow one round in order: default, announce, question, rush, sing, judge, then
 * complete.
 */
public interface MatchStateHandler {
    //default
    int MSG_TYPE_0 = 0;
    //announce 广播开始
    int MSG_TYPE_1 = 1;
    //system question 系统问题
    int MSG_TYPE_2 = 2;
    //rush start 开始抢唱
    int MSG_TYPE_3 = 3;
    //rush event 抢唱事件
    int MSG_TYPE_4 = 4;
    //rush complete
    int MSG_TYPE_5 = 5;
    //start singing 开始唱歌
    int MSG_TYPE_6 = 6;
    //singing ended
    int MSG_TYPE_7 = 7;
    //judge started 评分开始
    int MSG_TYPE_8 = 8;
    //judge result
    int MSG_TYPE_9 = 9;
    //ai score
    int MSG_TYPE_10 = 10;
    //round complete
    int MSG_TYPE_11 = 11;

    /**
     * Each state returns true once it has seen the message. BaseState alone returns false.
     */
    boolean processMessage(MatchMessage message);

}
