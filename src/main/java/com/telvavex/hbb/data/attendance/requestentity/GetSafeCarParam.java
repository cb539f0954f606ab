/*
 * Request holder for a safe-car query: a class id plus one paging position, either min_pos or
 * max_pos, chosen by which constructor is called.
 */
package com.telvavex.hbb.data.attendance.requestentity;

public class GetSafeCarParam{


	public GetSafeCarParam(String min_pos, String class_id) {
		this.min_pos = min_pos;
		this.class_id = class_id;
	}

	/**
	 * needMax is never read; it only gives this overload a signature distinct from the two-String
	 * constructor, and min_pos stays null.
	 */
	public GetSafeCarParam(String max_pos,boolean needMax, String class_id) {
		this.max_pos = max_pos;
		this.class_id = class_id;
	}

	private String max_pos;
	private String min_pos;
	private String class_id;

	public String getMax_pos() {
		return max_pos;
	}

	public void setMax_pos(String max_pos) {
		this.max_pos = max_pos;
	}

	public String getMin_pos() {
		return min_pos;
	}

	public void setMin_pos(String min_pos) {
		this.min_pos = min_pos;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
}
