/*
 * Has no fields or methods, so an instance holds no data of its own.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

public class SendReadySaveHomeContactParams {
}
