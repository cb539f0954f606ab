/*
 * Stores a Date as its epoch milliseconds in decimal text and reads it back; a null date or
 * non-numeric text throws.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.Serializer;

import java.util.Date;

public class DateSerializer implements Serializer<Date>{

    @Override
    public String serialization(Date value) {
        return value.getTime() + "";
    }

    @Override
    public Date deserialization(String value) {
        return new Date(Long.parseLong(value));
    }
}
