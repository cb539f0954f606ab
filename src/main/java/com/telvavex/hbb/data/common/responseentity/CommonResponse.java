/*
 * Extends the base response with a string identifier and a creation time held as a long; the
 * getters and setters only read and write both fields.
 */
package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class CommonResponse extends BaseResponse {
	private String _id;
	private long created_at;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public long getCreated_at() {
		return created_at;
	}

	public void setCreated_at(long created_at) {
		this.created_at = created_at;
	}
}
