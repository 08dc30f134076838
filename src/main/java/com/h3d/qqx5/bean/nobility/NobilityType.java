/*
 * Nobility ranks, each pairing a numeric level with its Chinese display name, plus static lookups
 * that turn a raw level into the rank or straight into its name.
 */
package com.h3d.qqx5.bean.nobility;

public enum NobilityType
{
	Unknown(0, "未知"),								// 未知
	Jinwei(1, "近卫"),								// 近卫
	Qishi(2, "骑士"),								// 骑士
	Jiangjun(3, "将军"),							// 将军
	Qinwang(4, "亲王"),								// 亲王
    Huangdi(5, "皇帝"),								// 皇帝
    ;
	
	private String mStr;
	private int mLevel;
	
	private NobilityType(int level, String str)
	{
		mStr = str;
		mLevel = level;
	}
	
	public String getString()
	{
		return mStr;
	}
	
	public int getLevel()
	{
		return mLevel;
	}
	
	/**
	 * Levels 1 to 5 map to their ranks; 0, negatives and anything above 5 fall to Unknown, e.g.
	 * getType(6) gives Unknown.
	 */
	public static NobilityType getType(int level)
	{
	    switch (level)
		{
		case 1:
			return Jinwei;
		case 2:
			return Qishi;
		case 3:
			return Jiangjun;
		case 4:
			return Qinwang;
		case 5:
			return Huangdi;
		default:
			return Unknown;
		}
	}
	
	/**
	 * Gives the same text as getType(level).getString() for every int, because these literals
	 * repeat the constructor names; edit both places together.
	 */
	public static String getString(int level)
	{
		switch (level)
		{
		case 1:
			return "近卫";
		case 2:
			return "骑士";
		case 3:
			return "将军";
		case 4:
			return "亲王";
		case 5:
			return "皇帝";
		default:
			return "未知";
		}
	}
}
