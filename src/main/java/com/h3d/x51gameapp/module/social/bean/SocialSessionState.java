/*
 * Keeps mutable state for a social session in plain fields with matching getters and setters:
 * mode, retry count, paging, totals, message, timing, an event id, type, finished flag, state,
 * label, rank, title, level and extra text. No setter checks or derives anything, so values such
 * as a negative page or an offset past total are stored as given. Most fields start at the Java
 * defaults of 0, null and false.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class SocialSessionState {
	public int mode;
	public int retryCount;
	/**
	 * page, index, offset, maxCount and total are independent ints. Nothing keeps, for example,
	 * offset within total, so callers must keep them consistent.
	 */
	public int page;
	public int index;
	public int maxCount;
	public int offset;
	public int total;
	public String message;
	public int duration;
	public long timestamp;
	/**
	 * Holds the GlobalPlayerId passed to setEvent, and is null until then.
	 */
	public GlobalPlayerId event;
	/**
	 * Starts at 1, not 0, so a new state reports session type 1 before any setSessionType call.
	 */
	public int sessionType = 1;
	public boolean finished = false;
	public int state;
	public String label;
	public int rank;
	public String title;
	public int level;
	/**
	 * Starts as "", so getExtra returns non-null until setExtra stores null.
	 */
	public String extra = "";
	public void setLabel(String label){
		this.label = label;
	}
	public void setTitle(String title){
		this.title = title;
	}
	public void setRank(int rank){this.rank = rank;}
	public void setIndex(int index){
		this.index = index;
	}
	public void setEvent(GlobalPlayerId event) {this.event = event;}
	public void setPage(int page){
		this.page = page;
	}
	public void setOffset(int offset){
		this.offset = offset;
	}
	public void setTotal(int total){this.total = total;}
	public void setMessage(String message){this.message = message;}
	public void setDuration(int duration){this.duration = duration;}
	public void setTimestamp(long timestamp){this.timestamp = timestamp;}
	public void setMaxCount(int maxCount){this.maxCount = maxCount;}
	public String getExtra() {return this.extra;}
	public int getLevel() {return this.level;}
	public int getSessionType() {return this.sessionType;}
	public int getRetryCount() {return this.retryCount;}
	public int getState() {return this.state;}
	public int getMode() {return this.mode;}
	public String getLabel() {return this.label;}
	public String getTitle() {return this.title;}
	public int getRank() {return this.rank;}
	public int getIndex() {return this.index;}
	public GlobalPlayerId getEvent() {return this.event;}
	public int getPage() {return this.page;}
	public int getOffset() {return this.offset;}
	public int getTotal() {return this.total;}
	public String getMessage() {return this.message;}
	public int getDuration() {return this.duration;}
	public long getTimestamp() {return this.timestamp;}
	public int getMaxCount() {return this.maxCount;}
	public boolean isFinished() {return this.finished;}
	public void setFinished(boolean finished) {this.finished = finished;}
	public void setExtra(String extra) {this.extra = extra;}
	public void setLevel(int level) {this.level = level;}
	public void setSessionType(int sessionType) {this.sessionType = sessionType;}
	public void setRetryCount(int retryCount) {this.retryCount = retryCount;}
	public void setState(int state) {this.state = state;}
	public void setMode(int mode) {this.mode = mode;}
	
}
