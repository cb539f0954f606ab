/*
 * Empty request body for cancelling an invitation; it carries no fields.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class CancelInvitationParam {
}
