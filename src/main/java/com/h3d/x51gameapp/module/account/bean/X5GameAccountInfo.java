/*
 * Carries one game account as plain data: identity and tokens, area or zone, channel ids, web page
 * text, cookies, version servers and a set of status flags. Almost every method reads or writes
 * one field as is; the zone accessors are the exception and route through area_id and area_name.
 * getZone_id and getZone_name return the area value when it is non-empty and fall back to zone_id
 * or zone_name, while setZone_id and setZone_name write the area fields. The fields are
 * package-private, so code in the same package can set them directly.
 */
package com.h3d.x51gameapp.module.account.bean;

import java.util.Map;
import java.io.Serializable;
import java.util.List;

public class X5GameAccountInfo implements Serializable {

    /**
     * nickname and nick_name are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    String nickname;
    String webDesc;
    String webIcon;
    String webTitle;
    String nick_name;

    String game_id;
    String cid;
    String uid;
    String level;
    String access_token;
    String area_id;
    String area_name;
    String open_type;
    String open_id;
    String open_key;

    /**
     * Stored and returned as the same reference, so a caller that changes the returned map changes
     * this object's map.
     */
    Map<String, String> cookieMap;

    String pf;
    String pf_key;
    String pay_token;
    String env_area;
    String jwttoken;
    String qq;
    String sex;

    boolean need_role;
    boolean need_share;
    String pstid;

    String xiaowo_url;

    /**
     * Read only as a fallback by getZone_id. setZone_id never writes it, so it changes only
     * through Java deserialization or direct access from the same package.
     */
    String zone_id;
    String zone_name;

    String con_icon;
    X5mobileGameExtInfo ext_info;
    int first_channel_id;
    int second_channel_id;

    /**
     * Like cookieMap, the list passed in is kept and returned without copying.
     */
    List<String> version_servers;

    String userAgent;

    /**
     * The only boolean that starts true; every other flag here starts false.
     */
    boolean isDefaultLogin = true;

    boolean is_login;
    boolean is_default;
    boolean hided;
    boolean valid;
    boolean isFromNoti;

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Returns area_id exactly as stored, which can be empty while getZone_id falls back to
     * zone_id.
     */
    public String getArea_id() {
        return area_id;
    }


    public String getArea_name() {
        return area_name;
    }

    public String getCid() {
        return cid;
    }

    public String getCon_icon() {
        return con_icon;
    }

    public Map<String, String> getCookieMap() {
        return cookieMap;
    }

    public String getEnv_area() {
        return env_area;
    }

    public X5mobileGameExtInfo getExt_info() {
        return ext_info;
    }

    /**
     * Both channel ids are 0 when never set.
     */
    public int getFirst_channel_id() {
        return first_channel_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getJwttoken() {
        return jwttoken;
    }


    public String getLevel() {
        return level;
    }

    public String getNick_name() {
        return nick_name;
    }
    public String getNickname() {
        return nickname;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOpen_key() {
        return open_key;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPf() {
        return pf;
    }

    public String getPf_key() {
        return pf_key;
    }

    public String getPstid() {
        return pstid;
    }

    public String getQq() {
        return qq;
    }

    public int getSecond_channel_id() {
        return second_channel_id;
    }
    public String getSex() {
        return sex;
    }
    public String getUid() {
        return uid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public List<String> getVersion_servers() {
        return version_servers;
    }


    public String getWebDesc() {
        return webDesc;
    }
    public String getWebIcon() {
        return webIcon;
    }
    public String getWebTitle() {
        return webTitle;
    }

    public String getXiaowo_url() {
        return xiaowo_url;
    }
    /**
     * Example: area_id "" and zone_id "7" give "7". area_id "12" gives "12" whatever zone_id
     * holds. A null area_id also falls back to zone_id.
     */
    public String getZone_id() {
        return area_id == null || area_id.isEmpty() ? zone_id : area_id ;
    }


    /**
     * Same rule as getZone_id: area_name wins unless it is null or empty, and "" falls back to
     * zone_name.
     */
    public String getZone_name() {
        return  area_name == null || area_name.isEmpty() ? zone_name : area_name;
    }

    public boolean isDefaultLogin() {
        return isDefaultLogin;
    }
    public boolean isFromNoti() {
        return isFromNoti;
    }

    public boolean isHided() {
        return hided;
    }
    public boolean isIs_default() {
        return is_default;
    }
    public boolean isIs_login() {
        return is_login;
    }

    public boolean isNeed_role() {
        return need_role;
    }

    public boolean isNeed_share() {
        return need_share;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Also changes what getZone_id returns, since both read area_id.
     */
    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }



    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCon_icon(String con_icon) {
        this.con_icon = con_icon;
    }

    /**
     * Keeps the caller's map instance rather than a copy.
     */
    public void setCookieMap(Map<String, String> cookieMap) {
        this.cookieMap = cookieMap;
    }
    public void setDefaultLogin(boolean defaultLogin) {
        isDefaultLogin = defaultLogin;
    }

    public void setEnv_area(String env_area) {
        this.env_area = env_area;
    }

    public void setExt_info(X5mobileGameExtInfo ext_info) {
        this.ext_info = ext_info;
    }

    public void setFirst_channel_id(int first_channel_id) {
        this.first_channel_id = first_channel_id;
    }

    public void setFromNoti(boolean fromNoti) {
        isFromNoti = fromNoti;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }


    public void setHided(boolean hided) {
        this.hided = hided;
    }
    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public void setJwttoken(String jwttoken) {
        this.jwttoken = jwttoken;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNeed_role(boolean need_role) {
        this.need_role = need_role;
    }

    public void setNeed_share(boolean need_share) {
        this.need_share = need_share;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_key(String open_key) {
        this.open_key = open_key;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPf_key(String pf_key) {
        this.pf_key = pf_key;
    }
    public void setPstid(String pstid) {
        this.pstid = pstid;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
    public void setSecond_channel_id(int second_channel_id) {
        this.second_channel_id = second_channel_id;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Keeps the caller's list instance rather than a copy.
     */
    public void setVersion_servers(List<String> version_servers) {
        this.version_servers = version_servers;
    }
    public void setWebDesc(String webDesc) {
        this.webDesc = webDesc;
    }

    public void setWebIcon(String webIcon) {
        this.webIcon = webIcon;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public void setXiaowo_url(String xiaowo_url) {
        this.xiaowo_url = xiaowo_url;
    }

    /**
     * Writes area_id, so after setZone_id("5") both getZone_id and getArea_id return "5", and
     * zone_id keeps its old value. Passing null or "" makes getZone_id fall back to zone_id.
     */
    public void setZone_id(String zone_id) {
        this.area_id = zone_id;
    }
    /**
     * Writes area_name in the same way, so getArea_name and getZone_name both return the new value
     * unless it is null or empty.
     */
    public void setZone_name(String zone_curr) {
        this.area_name = zone_curr;
    }

}
