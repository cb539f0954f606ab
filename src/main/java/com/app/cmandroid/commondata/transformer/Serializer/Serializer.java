/*
 * Two-way conversion between a value of type T and a string.
 */
package com.app.cmandroid.commondata.transformer.Serializer;

public interface Serializer<T> {

	public String serialization(T o);

	public T deserialization(String o);


}
