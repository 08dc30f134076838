/*
 * Converts a diamond deduction result code into its constant. When nothing matches it logs and
 * falls back to RES_FAIL_UNKNOW.
 */
package com.h3d.qqx5.model.common;

import com.h3d.x51gameapp.utils.LogUtils;

public enum DeductDiamondResult {
	RES_SUCCESS(0), //成功	
	RES_FAIL_UNKNOW(-1), //未知错误
	RES_FAIL_NO_ENOUGH_DIAMOND(-2);	//余额不足

	public int value;
	
	private DeductDiamondResult (int value) {
		this.value = value;
	}
	
	/**
	 * Only 0 passes the index shortcut. -1 and -2 fail the i >= 0 check and are found by the scan,
	 * while 5 reaches the fallback.
	 */
	public static DeductDiamondResult intToDeductDiamondResultEnum (int i) {
		DeductDiamondResult[] deductResultEnum = DeductDiamondResult.class.getEnumConstants();
		if (i < deductResultEnum.length && i >= 0 && deductResultEnum[i].value==i) {
			return deductResultEnum[i];
		}
		for (DeductDiamondResult deductResult : deductResultEnum) {
			if (deductResult.value == i) {
				return deductResult;
			}
		}
		LogUtils.e("DeductDiamondResult", "No enum " + DeductDiamondResult.class + " with value " + i);
		return RES_FAIL_UNKNOW;
	}
}
