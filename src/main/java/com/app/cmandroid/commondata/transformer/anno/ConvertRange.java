package com.app.cmandroid.commondata.transformer.anno;

/**
 * NOT_TO_ALL excludes a field from map, bean and JSON conversion at once.
 */
public enum ConvertRange {
	// 不转map
	NOT_TO_MAP,
	// 不转bean
	NOT_TO_BEAN,
	// 不转json
	NOT_TO_JSON,
	// 不转任何格式
	NOT_TO_ALL;

}
