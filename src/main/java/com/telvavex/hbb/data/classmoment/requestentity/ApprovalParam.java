/*
 * A class with no fields or methods; instances carry no data.
 */
package com.telvavex.hbb.data.classmoment.requestentity;

public class ApprovalParam {
}
