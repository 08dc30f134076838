/*
 * Describes one heat level by id, icon, tips text and the needHot value, held in private fields
 * behind getters and setters. It carries no FieldIndex tags and is Serializable, so instances can
 * be passed through Java serialization. All four values default to null or 0 until set.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5SocialFlameHotLevelBean implements Serializable {

	private String icon;
	/**
	 * needHot is a plain int with no range check, so a negative threshold is stored as given.
	 */
	private int id;
	private int needHot;
	private String tips;

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public int getNeedHot() {
		return needHot;
	}

	public String getTips() {
		return tips;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNeedHot(int needHot) {
		this.needHot = needHot;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
