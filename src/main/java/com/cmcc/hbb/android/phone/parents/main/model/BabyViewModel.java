package com.cmcc.hbb.android.phone.parents.main.model;

public class BabyViewModel {
	public String user_id;//学生Id
	public String user_avatar;//学生头像
	public String user_display_name;//学生姓名
	public String gender;//学生性别
	public String birthday;//学生生日
	public String school_id;//学校id
	public String school_name;//学校名称
	public String class_id;//班级id
	public String class_name;//班级名称
	public String phone;
	/**
	 * Selection flag is local UI state; none of the constructors set it, so it starts false.
	 */
	public boolean isSelected;
}
