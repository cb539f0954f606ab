/*
 * Converts objects in both directions and reports the class on each side.
 */
package com.app.cmandroid.commondata.transformer;

public interface Transformer {

  public Object deserialize(Object o);

  public Object serialize(Object o);

  public Class<?> getDeserializedType();

  public Class<?> getSerializedType();
}
