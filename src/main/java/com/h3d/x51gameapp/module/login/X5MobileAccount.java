/*
 * Serializable record of a mobile account's bind and auth flags, its config and close versions,
 * two TiShenHost endpoints (game and bbs) and a list of GameRole entries. Every flag, id, level
 * and timestamp is stored as a String, so callers parse or compare text rather than booleans or
 * numbers. GameRole is an inner, non-static class, so each instance holds a hidden reference to an
 * enclosing X5MobileAccount, and serializing one also writes that account. TiShenHost is static
 * and stands alone.
 */
package com.h3d.x51gameapp.module.login;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; changing the
 * fields stops previously serialized instances from being read back.
 */
public class X5MobileAccount implements Serializable {

    private String bind_bbs;
    private String xml_conf_version;
    private String bind_game;
    /**
     * The is_auth and bind values are Strings, and this class fixes no accepted text for them.
     */
    private String is_auth_game;
    private String is_auth_friend;
    private String close_version;
    private String is_auth_bbs;
    /**
     * The game and bbs hosts are two separate TiShenHost objects; either one stays null if it is
     * never set.
     */
    private TiShenHost game_tishen_host;
    /**
     * The getter returns this same list, so changes made through it alter this object, and the
     * setter stores the caller's list without copying it.
     */
    private ArrayList<GameRole> game_role;
    private TiShenHost bbs_tishen_host;

    public TiShenHost getBbs_tishen_host() {
        return bbs_tishen_host;
    }

    public String getBind_bbs() {
        return bind_bbs;
    }

    public String getBind_game() {
        return bind_game;
    }

    public String getClose_version() {
        return close_version;
    }

    public ArrayList<GameRole> getGame_role() {
        return game_role;
    }

    public TiShenHost getGame_tishen_host() {
        return game_tishen_host;
    }

    public String getIs_auth_bbs() {
        return is_auth_bbs;
    }

    public String getIs_auth_friend() {
        return is_auth_friend;
    }

    public String getIs_auth_game() {
        return is_auth_game;
    }

    public String getXml_conf_version() {
        return xml_conf_version;
    }

    public void setBbs_tishen_host(TiShenHost bbs_tishen_host) {
        this.bbs_tishen_host = bbs_tishen_host;
    }

    public void setBind_bbs(String bind_bbs) {
        this.bind_bbs = bind_bbs;
    }

    public void setBind_game(String bind_game) {
        this.bind_game = bind_game;
    }

    public void setClose_version(String close_version) {
        this.close_version = close_version;
    }

    public void setGame_role(ArrayList<GameRole> game_role) {
        this.game_role = game_role;
    }

    public void setGame_tishen_host(TiShenHost game_tishen_host) {
        this.game_tishen_host = game_tishen_host;
    }

    public void setIs_auth_bbs(String is_auth_bbs) {
        this.is_auth_bbs = is_auth_bbs;
    }

    public void setIs_auth_friend(String is_auth_friend) {
        this.is_auth_friend = is_auth_friend;
    }

    public void setIs_auth_game(String is_auth_game) {
        this.is_auth_game = is_auth_game;
    }

    public void setXml_conf_version(String xml_conf_version) {
        this.xml_conf_version = xml_conf_version;
    }

    /**
     * As an inner class it needs an outer instance to be constructed, for example account.new
     * GameRole().
     */
    public class GameRole implements Serializable {
        private String id;
        private String user_id;
        /**
         * zone_id, level, create_time and update_time are Strings, so convert them before any
         * numeric comparison; as text, "10" sorts before "9".
         */
        private String zone_id;
        private String nick_name;
        private String sex;
        private String level;
        private String create_time;
        private String update_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSex() {
            return sex;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }
    }

    /**
     * Static nested class, so it is created without an enclosing account.
     */
    public static class TiShenHost implements Serializable {
        String IP;
        /**
         * port is a String and must be parsed before use; Integer.parseInt turns "8080" into 8080,
         * and a null or non-numeric value throws NumberFormatException.
         */
        String port;

        public String getIP() {
            return IP;
        }

        public String getPort() {
            return port;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }
}
