/*
 * Names integer ids as public static final int constants, so other code can test or send an id by
 * name instead of a bare number. The class has no methods or state, and every value in it is
 * distinct, so an id matches at most one name. Since these are compile-time constants, Java copies
 * their values into any class that reads them, so changing a value means rebuilding those classes
 * as well.
 */
package com.h3d.qqx5.model.video.swig;

public class VideoGiftData {
  public static final int FREE_FLOWER_ID = 1;
  public static final int FREE_FLOWER_ZHAOHUAN_ID = 35;
  public static final int FREE_FLOWER_ANKE_ID = 36;
  public static final int FIRE_BALLOON_ID = 44;
  public static final int MASHALADI_ID = 38;
  public static final int ROKECT_ID = 43;
  public static final int MOTORCYCLE_ID = 48;
  public static final int DIAMOND_ID = 19;
  public static final int SHAIZI_ID = 46;
  /**
   * Ids from 10016 to 10037 are one apart, except that 10017, 10024 and 10025 belong to no name in
   * this class.
   */
  public static final int SPORTCAR_ID = 10016;
  public static final int SUPERSHIP = 10018;
  public static final int CONFESSIONBALLOON = 10019;
  public static final int WHOLEHIGH = 10020;
  public static final int XINYUANPING = 10021;
  public static final int LIYUQI = 10022;
  public static final int BAODENG = 10023;
  public static final int SUMMERDRINKS = 10026;
  public static final int DIANFENGSHAN = 10027;
  public static final int JINGSHENGXIAOHUO = 10028;
  public static final int DIANLISHIZU = 10029;
  public static final int XINGXINGBA = 10030;
  public static final int NAICHAI = 10031;
  public static final int LIHUA = 10032;
  public static final int CHONGYA = 10033;
  public static final int BAICAI = 10034;
   public static final int SHUQIN = 10035;
   public static final int ANNIVERSARY_2021_VOICE = 10036;
   public static final int SHUIJINGHAITUN_VOICE = 10037;

  public static final int ANNIVERSARY_2021 = 175;

  /**
   * A _VOICE id is its own number and isn't computed from its plain partner. DIAMOND_ID is 19 but
   * DIAMOND_ID_VOICE is 10004, and FIRE_BALLOON_ID is 44 but FIRE_BALLOON_ID_VOICE is 10007, so
   * any code that maps one to the other has to pair them explicitly.
   */
  public static final int DIAMOND_ID_VOICE = 10004;
  public static final int FIRE_BALLOON_ID_VOICE = 10007;
  public static final int MASHALADI_ID_VOICE = 10006;

  public static final int VIDEO_WHOLEHIGH = 161;
  public static final int PK_GIFT_ID = 78; /*房间PK礼物送礼物*/
  public static final int DRAW_GIFT_ID = 149; /*抽奖房间*/
  public static final int XINDONGGUANGBO = 173; /*心动广播*/

    /**
     * Apart from XUNMENGLING at 1004, the ids in these groups lie between 157 and 228 but are
     * listed out of numeric order (214, 190, 213, 194 and so on). The largest one in use can't be
     * read off the last line, so scan all of them before choosing a new value.
     */
    public static final int BEIMINGJUKUN = 214;//北冥巨鲲
    public static final int JIEQINGDANGAO = 190;//节庆蛋糕
    public static final int XINDONGTEKUAI = 213;//心动特快
    public static final int XUYUANPING= 194;//许愿瓶

    public static final int DONGRIHUAHUO = 187;//冬日花火
    public static final int LANGMANMAIKEFENG= 227;//浪漫麦克风
    public static final int LUOYINGBINFEN = 228;//落英缤纷
    public static final int LANGMANHUAJIA = 224;//浪漫花嫁
    public static final int YINYUEFENGBAO = 223;//音乐风暴
    public static final int SHANYAORONGSHAN = 221;
    public static final int XINGJIZHANJI= 219;//星际战机

    public static final int HAIYANGZHIGE = 196;//海洋之歌
    public static final int JINGLUOHUAHAI = 188;
    public static final int YUNDUANZHISHANG = 189;//云端之上

    public static final int XINGYUEYUEDING = 193;//星月约定
    public static final int ZHONGXIAZHIMENG = 195;//仲夏之梦
    public static final int SHUIJINGHAITUN = 179;//水晶海豚

    public static final int FEITING = 192;//飞艇
    public static final int HUANGJIAMACHE = 191;//皇家马车
    public static final int MENGHUANLIUXINGYU = 186;//梦幻流星雨

    public static final int XUNMENGLING = 1004;

    public static final int LINSHENJIANLU = 204;
    public static final int YOUYUANHUI = 203;
    public static final int CPDD = 207 ;
    public static final int CHAOJIPAOCHE = 206;//超级跑车

    public static final int DAHANGHAI = 198;//大航海
    public static final int CHAOPIAOQIANG = 197;
    public static final int JINGYU = 167;

    public static final int KAIMENJIANLU = 177;
    public static final int LAJIANG = 170;//辣酱
    public static final int SUPERRGIFT = 171;
    public static final int DOGFOOD = 159;//狗粮

    public static final int SHULAIBAO = 162;
    public static final int SHENGDIANZHIXING = 157;

  public static final int ExpID = 300;

    /**
     * The eight PK2019 ids run without gaps from 1000003 to 1000010, and the first four and the
     * four Union ones are each ordered three winners, third, second, champion.
     */
    public static final int PK2019ThreeWinnersID = 1000003;
    public static final int PK2019ThirdWinnerId = 1000004;
    public static final int PK2019SecondWinnerId = 1000005;
    public static final int PK2019ChampionId=1000006;
    public static final int PK2019UnionThreeWinnersID = 1000007;
    public static final int PK2019UnionThirdWinnerId = 1000008;
    public static final int PK2019UnionSecondWinnerId = 1000009;
    public static final int PK2019UnionChampionId = 1000010;

    /**
     * The PK_RANK_GAME pairs together fill 99999915 to 99999922, but the pairs at 99999919 to
     * 99999922 come first in the source and the QISHI and LINZHU pairs follow them.
     */
    public static final int PK_RANK_GAME_JIANGJUN_SUESS = 99999919;
    public static final int PK_RANK_GAME_JIANGJUN_FAIL = 99999920;
    public static final int PK_RANK_GAME_GUOWANG_SUESS = 99999921;
    public static final int PK_RANK_GAME_ZHANSHI_FAIL = 99999922;
    public static final int PK_RANK_GAME_QISHI_SUESS = 99999915;
    public static final int PK_RANK_GAME_QISHI_FAIL = 99999916;
    public static final int PK_RANK_GAME_LINZHU_SUESS = 99999917;
    public static final int PK_RANK_GAME_LINZHU_FAIL = 99999918;
    public static final int VOICE_YEAR_GAME_PK_START = 99999924;

    /*PK活动特效*/
    public static final int PK_ACTIVITY_TEXIAO = 99999923;
    /*礼物：自定义礼物起点*/
    public static final int customNum = 99999900;
    /**
     * Together with the blocks above, the ids from here down to FINAL_FAIL_THIRD take every value
     * from 99999903 to 99999924, all above customNum. 99999901 and 99999902 have no name, and
     * 99999925 is the first value past the block.
     */
    public static final int SONCUME_PROGRESS_YANHUA = 99999905;
    public static final int CEREMONY_16_ID = 99999903;
    public static final int CEREMONY_32_ID = 99999904;
    public static final int CEREMONY_Anchor_10_ID = 99999907;
    public static final int CEREMONY_Guild_10_ID = 99999906;

    public static final int FINAL_SUCCESS = 99999908;
    public static final int FINAL_FAIL = 99999909;
    public static final int FINAL_CHAMPION = 99999910;
    public static final int FINAL_SECONE = 99999911;
    public static final int FINAL_THIRD = 99999912;
    public static final int FINAL_FAIL_SECONE = 99999913;
    public static final int FINAL_FAIL_THIRD = 99999914;

    public static final int AnchorNestAdvSupportGiftID = 98;

}
