/*
 * Plain holder of one child tag: its id and its name, both public.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

public class ChildTagsEntity {
    public String tag_id;
    public String tag_name;
}
