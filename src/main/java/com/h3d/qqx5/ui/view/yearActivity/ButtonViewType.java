/*
 * Lists the year-event button kinds, each with an int swigValue; the argumentless constructor
 * numbers them in declaration order from 0, so HAIXUAN is 0 and RANK_ZONGJUE is 11.
 */
package com.h3d.qqx5.ui.view.yearActivity;

/**
 * 年度盛典 按钮view type
 */
public enum ButtonViewType {
	HAIXUAN, // 海选赛
	JINJI, // 晋级赛
	FUHUO, // 复活赛
	ZONGJUE, // 总决赛
	DIANFEN, // 至尊歌神
	ZUIQIANG, // 最佳脱口秀
	PAIDUI, // 主播巅峰赛
	QITA, // 其他分赛
	RANK_HAIXUAN, // 海选赛2
	RANK_JINJI, // 晋级赛2
	RANK_FUHUO, // 复活赛2
	RANK_ZONGJUE, // 总决赛2

	;

	private final int swigValue;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * The counter lives in a separate holder because an enum constructor may not read the enum's
	 * own static fields.
	 */
	private static class NextValueHolder {
		private static int nextValue = 0;
	}

	private ButtonViewType() {
		this.swigValue = NextValueHolder.nextValue++;
	}

	private ButtonViewType(int swigValue) {
		this.swigValue = swigValue;
		NextValueHolder.nextValue = swigValue + 1;
	}

	private ButtonViewType(ButtonViewType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		NextValueHolder.nextValue = this.swigValue + 1;
	}

}
