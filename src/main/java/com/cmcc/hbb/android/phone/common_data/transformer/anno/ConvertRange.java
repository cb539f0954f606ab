/*
 * Lists the conversion targets a NotConvert field can be excluded from.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.anno;

public enum ConvertRange {
    NOT_TO_MAP,
    NOT_TO_BEAN,
    NOT_TO_JSON,
    NOT_TO_ALL
}
