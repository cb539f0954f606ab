/*
 * Declares toContent, which returns an implementing object's content as a String.
 */
package com.app.cmandroid.commondata.datacollector.interfaces;

public interface IEntity {

    String toContent();

}
