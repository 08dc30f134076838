/*
 * Holds youth-protection limits: a total viewing time and a map of curfew hours, turned into
 * display strings and a fixed notice text. Start and end hours come from positional reads of the
 * map's keys and values, so they depend on the map's iteration order.
 */
package com.h3d.qqx5.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ProtectedTimeBean implements Serializable {

	private int totalTime;
	
	private Map<Integer, Integer> curfewTimes; //map中的key和value为整点对应的秒数
	
	private String startime;
	private String endtime;
	
	public ProtectedTimeBean(int total, Map<Integer, Integer> map){
		this.totalTime = total;
		this.curfewTimes = map;
	}
		
	/**
	 * Integer division drops the remainder, so 150 yields "2" and 59 yields "0".
	 */
	public String getTotalTime() {
		return totalTime/60 + "";
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public Map<Integer, Integer> getCurfewTimes() {
		return curfewTimes;
	}

	public void setCurfewTimes(Map<Integer, Integer> curfewTimes) {
		this.curfewTimes = curfewTimes;
	}

	/**
	 * Reads the second key in iteration order, converts to whole hours and subtracts 12; key 79200
	 * gives 22 - 12 = "10". With fewer than two entries it returns the last cached value, which is
	 * null before any successful read.
	 */
	public String getStartime() {
		if(getCurfewTimes() != null){
			Set<Integer> keys = getCurfewTimes().keySet();
			if(keys!=null && keys.size()>1){
				startime = (Integer)keys.toArray()[1]/3600 - 12 +"";
			}
		}
		return startime;
		}
	
	/**
	 * Takes the first value in iteration order as whole hours, so 25200 gives "7"; it also caches
	 * that result in endtime and needs at least two entries.
	 */
	public String getEndtime() {
		if(getCurfewTimes() != null){
			Collection<Integer> values = getCurfewTimes().values();
			if(values!=null && values.size()>1){
				endtime = (Integer)values.toArray()[0]/3600 +"";
			}
		}
		return endtime;
	}

	/**
	 * Recomputes start and end into locals and leaves the cached fields untouched; with a null map
	 * or fewer than two entries both hours print as empty strings.
	 */
	public String curfewTimeText(){
		String startime = "", endTime = "";
		if(getCurfewTimes() != null){
			Set<Integer> keys = getCurfewTimes().keySet();
			Collection<Integer> values = getCurfewTimes().values();
			
			if(keys!=null && keys.size()>1){
				startime = (Integer)keys.toArray()[1]/3600 - 12 +"";
			}
			if(values!=null && values.size()>1){
				endTime = (Integer)values.toArray()[0]/3600 +"";
			}
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append("欢迎您使用青少年保护模式。 \n \n");
		builder.append("进入该模式后，我们将启用以下能力： \n \n");
		builder.append("1、我们为青少年精选了一批内容，为青少年提供了一个积极健康的短视频观看环境 \n \n");
		builder.append("2、我们隐藏和屏蔽了一些充值、打榜、送礼等相关的一些功能。\n \n");
		builder.append("3、每天观看时长限制为"+getTotalTime()+"分钟，并增加宵禁功能，每天晚上"+startime+"点到第二天"+endTime+"点无法进行观看。 \n \n");
		builder.append("示例公司愿和您一起守护孩子们的身心健康，助他们健康成长！\n \n");
		
		return builder.toString();
		
	}
}
