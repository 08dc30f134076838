/*
 * Holds one card's display data for the social module: text fields, a boxed user id and two int
 * counters. All fields are public, so callers may read or write them directly or through the
 * matching getters and setters, which only read or assign the field.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SocialCardInfo {

	public String description;
	public int total;
	public int rank;
	public String name;
	public String label;
	/**
	 * Boxed, so it stays null until set, unlike total and rank, which start at 0.
	 */
	public Long userId;
	public String title;
	public String url;

	public Long getUserId() {
		return userId;

	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getLabel() {
		return label;
	}

	public int getTotal() {
		return total;
	}

	public int getRank() {
		return rank;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public void setUserId(Long user_id) {
		this.userId = user_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}
}
