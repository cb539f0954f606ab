package com.telvavex.hbb.data.mywork.responseentity;

/**
 * An item of a work's visible_user_list list; the app reads none of its fields.
 */
public class VisibleUserEntity {
}
