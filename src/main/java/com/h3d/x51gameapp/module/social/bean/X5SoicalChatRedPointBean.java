/*
 * Models a nested red-point count response: this wrapper, DataBean, then ListBean with four
 * counters. Only data, list and the four counters carry FieldIndex tags. code, result and version
 * are private and untagged and are reached only through their getters and setters. Readers walk
 * getData().getList() to reach the counts, and must check each level for null because both stay
 * null until assigned.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import java.io.Serializable;

public class X5SoicalChatRedPointBean implements Serializable{
			
				
			    /**
			     * The only tagged field of the wrapper. The code, result and version fields below
			     * have no tag.
			     */
			    @FieldIndex(1)
				public DataBean data;
			    private int code;
				private String result;
			    private int version;
			    
			    public int getCode() {
					return code;
				}

				public DataBean getData() {
					return data;
				}

				public String getResult() {
					return result;
				}

				public int getVersion() {
					return version;
				}

				public void setCode(int code) {
					this.code = code;
				}

				public void setData(DataBean data) {
					this.data = data;
				}

				public void setResult(String result) {
					this.result = result;
				}

				public void setVersion(int version) {
					this.version = version;
				}
				
			/**
			 * Holds just the tagged ListBean; getList returns null until a list is set.
			 */
			public static class DataBean implements Serializable{
				@FieldIndex(1)
				public ListBean list;
				public ListBean getList() {
					return list;
				}

				public void setList(ListBean list) {
					this.list = list;
				}
				
				/**
				 * Holds four int counters, tagged 1 to 4 in the order follow, post, at, poke, and
				 * each defaulting to 0.
				 */
				public static class ListBean implements Serializable{
					@FieldIndex(1)
					public int  follow_num;
					
					@FieldIndex(2)
					public int  post_num;
					
					@FieldIndex(3)
					public int  at_num;

					
					@FieldIndex(4)
					public int  poke_num;
					
					public int getAt_num() {
						return at_num;
					}
					public int getFollow_num() {
						return follow_num;
					}
					public int getPoke_num() {
						return poke_num;
					}
					public int getPost_num() {
						return post_num;
					}
					public void setAt_num(int at_num) {
						this.at_num = at_num;
					}
					public void setFollow_num(int follow_num) {
						this.follow_num = follow_num;
					}
					public void setPoke_num(int poke_num) {
						this.poke_num = poke_num;
					}
					public void setPost_num(int post_num) {
						this.post_num = post_num;
					}
					
					/**
					 * Lists the counters in tag order after the literal prefix. For example,
					 * counts of follow 2, post 0, at 1, poke 3 give "toString   {follow_num=2,
					 * post_num=0, at_num=1, poke_num=3}".
					 */
					@Override
					public String toString() {
						return "toString   {"+"follow_num=" + follow_num +", post_num=" + post_num +", at_num=" + at_num +", poke_num=" + poke_num+"}";
					}
					
				
					
				}
				
				
			}
		
}
