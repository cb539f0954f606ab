/*
 * Declares nothing but the type itself, so instances carry no data.
 */
package com.telvavex.hbb.data.main.entity;

public class RelationEntity {
}
