/*
 * Plain holder for four string values with getters and setters. With no constructor of its own,
 * every field is null until its setter is called.
 */
package com.talsavel.youzy.jg01.Entity;

public class PushDto{
	private String key_id;
	private String key_typeId;
	private String key_videoUrl;
	private String key_link;

	public String getKey_id() {
		return key_id;
	}

	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}

	public String getKey_typeId() {
		return key_typeId;
	}

	public void setKey_typeId(String key_typeId) {
		this.key_typeId = key_typeId;
	}

	public String getKey_videoUrl() {
		return key_videoUrl;
	}

	public void setKey_videoUrl(String key_videoUrl) {
		this.key_videoUrl = key_videoUrl;
	}

	/**
	 * Unlike the other three pairs, the setter for key_link comes before its getter.
	 */
	public void setKey_link(String key_link) {
		this.key_link = key_link;
	}

	public String getKey_link() {
		return key_link;
	}

}
