/*
 * Empty class that carries no data, so only its type distinguishes it.
 */
package com.telvavex.hbb.data.homecontact.event;

public class AddCommentEvent {
}
