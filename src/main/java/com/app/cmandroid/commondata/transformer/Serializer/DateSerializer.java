/*
 * Converts a Date to its millisecond-timestamp string and back; non-numeric input makes
 * deserialization throw NumberFormatException.
 */
package com.app.cmandroid.commondata.transformer.Serializer;

import java.util.Date;

public class DateSerializer implements Serializer<Date> {
	@Override
	public String serialization(Date o) {
		return o.getTime() + "";
	}

	@Override
	public Date deserialization(String o) {
		long time = Long.parseLong(o);
		return new Date(time);
	}
}
