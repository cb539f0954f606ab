package com.app.cmandroid.commondata.utils.jpinyin;

/**
 * 转换成拼音的格式
 */
public enum PinyinFormat {
	/**
	 * 普通话拼音，即声调以带音符形式的拼音。小写字母
	 */
	WITH_TONE_MARK, 
	/**
	 * 普通话拼音，不带音调
	 */
	WITHOUT_TONE, 
	/**
	 * 普通话拼音，即声调以数字在拼音之后的拼音
	 */
	WITH_TONE_NUMBER
}
