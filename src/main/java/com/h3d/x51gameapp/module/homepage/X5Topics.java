/*
 * Plain data holder for one topic's id, name, picture and description, exposed both as public
 * fields and through getter and setter pairs.
 */
package com.h3d.x51gameapp.module.homepage;

public class X5Topics
{
	public int topic_id;
	public String topic_name;
	public String topic_pic;
	public String topic_desc;

	public String getTopic_desc()
	{
		return topic_desc;
	}

	public int getTopic_id()
	{
		return topic_id;
	}

	public String getTopic_name()
	{
		return topic_name;
	}

	public String getTopic_pic()
	{
		return topic_pic;
	}

	public void setTopic_desc(String topic_desc)
	{
		this.topic_desc = topic_desc;
	}

	public void setTopic_id(int topic_id)
	{
		this.topic_id = topic_id;
	}

	public void setTopic_name(String topic_name)
	{
		this.topic_name = topic_name;
	}

	public void setTopic_pic(String topic_pic)
	{
		this.topic_pic = topic_pic;
	}

	@Override
	public String toString()
	{
		// String fields are wrapped in single quotes, and a null field prints as 'null' rather
		// than throwing.
		return "X5Topics{" +
				"topic_id=" + topic_id +
				", topic_name='" + topic_name + '\'' +
				", topic_pic='" + topic_pic + '\'' +
				", topic_desc='" + topic_desc + '\'' +
				'}';
	}
}
