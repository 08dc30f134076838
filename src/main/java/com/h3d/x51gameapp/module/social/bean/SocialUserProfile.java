/*
 * Holds a user's profile values as public fields with getters and setters. It also saves and loads
 * one preference, the chat do-not-disturb level, through SpUtils, using the activity that
 * SingletonUISwitcher currently reports. saveChatLevel and loadCachedLevel use no field of the
 * instance, so every profile object reads and writes the same stored value.
 */
package com.h3d.x51gameapp.module.social.bean;

import android.app.Activity;

import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.common.PrefKeys;

public class SocialUserProfile {

    public Long userId;//用户id
    public String signature; //个性签名
    public int followCount;//关注总数
    public int coins;//游戏币
    public int ranking;//排名
    /**
     * These four string fields start as "0" rather than null, so an unfilled profile still returns
     * a non-null value from their getters; signature starts as null.
     */
    public String badge = "0";
    public String bio = "0";
    public String chatBackground = "0";//聊天背景框
    /**头像框*/
    public String avatarFrame = "0";

    public String getChatBackground() {
        return chatBackground;
    }

    public void setChatBackground(String chatBackground) {
        this.chatBackground = chatBackground;
    }

    /**
     * Shared by getGameLevel/setGameLevel and getGameLevelValue/setGameLevelValue, so both pairs
     * read and write one value.
     */
    public int gameLevel;//段位

    public int getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public Long getUserId() {
        return userId;
    }

    public String getSignature() {
        return signature;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getCoins() {
        return coins;
    }

    public int getRanking() {
        return ranking;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String sign) {
        this.badge = sign;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }


    public int vipLevel;
    public int score;
    public int giftCount;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getGameLevelValue() {
        return gameLevel;
    }

    public void setGameLevelValue(int gameLevelValue) {
        this.gameLevel = gameLevelValue;
    }

    /**保存消息免打扰的点击情况**/
    public void saveChatLevel(int chatLevel){
        // Stores the level as its decimal string under PrefKeys.globalHallDisturb; for example, 2
        // is saved as "2".
        SpUtils.putString(getCurrentActivity(), PrefKeys.globalHallDisturb,String.valueOf(chatLevel));
    }

    /**获取消息免打扰的情况，未保存时为0**/
    public int loadCachedLevel(){
        String strLevel=SpUtils.getString2(getCurrentActivity(), PrefKeys.globalHallDisturb);
        // An empty stored string is read as 0, and a saved "2" parses back to 2. Any other
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        int chatLevel = Integer.parseInt(strLevel.equals("")?"0":strLevel);
        return  chatLevel;
    }
    /**
     * Both preference methods depend on this call returning a usable activity at the moment they
     * run.
     */
    public Activity getCurrentActivity() {
        return SingletonUISwitcher.getInstance().getActivity();
    }
}
