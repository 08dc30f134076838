/*
 * Holds one game zone as the server-selection code sees it: name, line group, recommend and gray
 * flags, zone id, role details and a list of server addresses. The addresses are either set as a
 * ready list or appended from a ZoneData's server entries. getVersionServerInfo picks an address
 * by taking a caller index modulo the list size, so an increasing counter rotates through the
 * list.
 */
package com.h3d.x51gameapp.module.select_server;

import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import protocol.ServerData;
import protocol.ZoneData;

public class X5ServerInfo implements Serializable
{
    private final String TAG = "X5ServerInfo";
    private String openId;
    private String name = "";
    private String group = "";
    private boolean recommend;
    private int zoneId = 0;
    /**
     * Stays null until one of the setServerIpAddresses overloads runs. getVersionServerInfo treats
     * null and empty the same way and returns null.
     */
    private ArrayList<X5IPAddress> serverIpAddresses;
    private boolean isGrayZone = false;
    private int latency = 0;
    private String roleName = "";
    private String uid;
    private boolean hasRole = false;
    // 注意,(转模块)服务器存8位性别
    private int sex = 1;
    /**转模块*/
    private int level = 0;
    /**转模块*/
    private boolean isMaintenanceZone;
    /**
     * Copies only name, group, recommend, zoneId, roleName, hasRole and level. The clone keeps
     * defaults for openId, uid, addresses, gray, latency and maintenance, and sex is back to 1. A
     * null argument throws NullPointerException.
     */
    public static X5ServerInfo clone(X5ServerInfo info){
        X5ServerInfo clone = new X5ServerInfo();
        clone.name = info.name;
        clone.group = info.group;
        clone.recommend = info.recommend;
        clone.zoneId = info.zoneId;
        clone.roleName = info.roleName;
        clone.hasRole = info.hasRole;
        clone.level = info.level;
        return clone;
    }

    /**
     * Computes ip % size; for example, size 3 and ip 7 give index 1. ip must be zero or more:
     * Java's % keeps the sign, so -1 % 3 is -1 and the later get would throw.
     */
    private int getVersionServerIndex(int size, int ip){
        // 先分取注册服列表中的一项服务器地址作为连接尝试
        int index = ip % size;
        LogUtils.debug("X5ServerInfo[X5Login]" , "(getVersionServerInfo) versionServerSize:" + size + "_currentVersionServerIndex:" + ip + "_index:" + index);
        return index;
    }

    public String getGroup()
    {
        return group;
    }

    public int getLevel()
    {
        return level;
    }

    /**
     * Writes into the name field instead of only returning a value. For zone 198, any name from
     * setName or from the XML is replaced on every read: with one name before a fixed
     * server-seconds cutoff, and with the other from the cutoff on.
     */
    public String getName()
    {
        // 大区198按服务器时间切换显示名
        if(zoneId== 198){
            if (ServerClock.getInstance().getServerTimeSeconds()<1674957600){
                name = "拾忆光阴";
            }else {
                name = "一舞时光";
            }
        }

        return name;
    }

    public String getOpenId()
    {
        return openId;
    }

    public String getRoleName()
    {
        return roleName;
    }
    /**
     * ServerIpAddresses api获取到的服务ip列表
     */
    public ArrayList<X5IPAddress> getServerIpAddresses(){
        return serverIpAddresses;
    }
    /**
     * @return the sex
     */
    public int getSex()
    {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The caller may keep incrementing versionServerIpListIndex, because it is wrapped around the
     * list. With three addresses, index 4 returns the second one. Logs and returns null when no
     * addresses are set.
     */
    public X5IPAddress getVersionServerInfo(int versionServerIpListIndex){
        X5IPAddress retInfo = null;
        //判断服务器地址列表是否存在，有的话处理，没有的话return null
        if (null != serverIpAddresses && serverIpAddresses.size() > 0) {
            //取下一个注册服列表中的ip索引
            int index = getVersionServerIndex(serverIpAddresses.size(), versionServerIpListIndex);
            retInfo = serverIpAddresses.get(index);
        } else {
            LogUtils.error(TAG, "(getVersionServerInfo) serverIpAddresses is null");
        }
        return retInfo;
    }




    public int getZoneId()
    {
        return zoneId;
    }

    public boolean isGrayZone()
    {
        return isGrayZone;
    }

    public boolean isHasRole()
    {
        return hasRole;
    }
    public boolean isMale(){
        return sex == X5PlayerSex.SEX_Male.value;
    }
	public boolean isRecommend(){return recommend;}

    public void setGrayZone(boolean isGray)
    {
        isGrayZone = isGray;
    }

    public void setGroup(String grouplabel)
    {
        group = grouplabel;
    }

    public void setHasRole(boolean has){
        hasRole = has;
    }


    public void setLevel(int level){
        this.level = level;
    }



    public void setName(String name)
    {
        this.name = name;
    }

    public void setOpenId(String openId)
    {
        this.openId = openId;
    }
	public void setRecommend(boolean value){
		recommend = value;
	}

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }


    /**
     * Appends to any addresses already held instead of replacing them, and creates the list on
     * first use. A null ZoneData or an empty m_servers leaves the field as it was, possibly null.
     */
    public void setServerIpAddresses(ZoneData zoneData) {
        if(zoneData != null && zoneData.m_servers != null && zoneData.m_servers.size()>0){
            for(ServerData sd:zoneData.m_servers){
                X5IPAddress ip = new X5IPAddress(sd.m_ip, sd.m_port);
                if(serverIpAddresses == null){
                    serverIpAddresses = new ArrayList<>();
                }
                serverIpAddresses.add(ip);
            }

        }

    }

    /**
     * @param sex the sex to set
     */
    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setZoneId(int zoneId)
    {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        return "X5ServerInfo{" +
                "TAG='" + TAG + '\'' +
                ", openId='" + openId + '\'' +
                ", name='" + name + '\'' +
                ", group='" + group + '\'' +
                ", recommend=" + recommend +
                ", zoneId=" + zoneId +
                ", serverIpAddresses=" + serverIpAddresses +
                ", isGrayZone=" + isGrayZone +
                ", latency=" + latency +
                ", roleName='" + roleName + '\'' +
                ", hasRole=" + hasRole +
                ", sex=" + sex +
                ", level=" + level +
                ", isMaintenanceZone=" + isMaintenanceZone +
                '}';
    }

    public boolean isMaintenanceZone(){return isMaintenanceZone;}
    public void setMaintenanceZone(boolean isMaintenanceZone){this.isMaintenanceZone = isMaintenanceZone;}
    /**
     * Replaces the list outright and keeps the caller's reference, so later changes to that list
     * show here.
     */
    public void setServerIpAddresses(ArrayList<X5IPAddress> serverIpAddresses) {
        this.serverIpAddresses = serverIpAddresses;
    }
}
