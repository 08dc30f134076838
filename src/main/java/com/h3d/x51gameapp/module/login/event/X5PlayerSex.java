/*
 * Sex codes whose value field (-1, 0, 1) differs from their ordinals (0, 1, 2).
 */
package com.h3d.x51gameapp.module.login.event;

public enum X5PlayerSex {
	 SEX_Error(-1),
	 SEX_Female(0),
	 SEX_Male(1);	
	 public int value;
	 X5PlayerSex(int value) {
		this.value = value;
	}
}
