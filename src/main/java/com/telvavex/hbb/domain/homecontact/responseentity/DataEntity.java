/*
 * A response data type with no fields or methods of its own.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

public class DataEntity {
}
