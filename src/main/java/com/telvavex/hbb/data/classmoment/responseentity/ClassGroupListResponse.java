/*
 * Declares no members of its own, so it has exactly the fields and behaviour of BaseResponse.
 */
package com.telvavex.hbb.data.classmoment.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class ClassGroupListResponse extends BaseResponse {

}
