/*
 * Empty marker type; an instance by itself is the whole message.
 */
package com.telvavex.hbb.data.classmoment.event;

public class StopMusicMessage {
}
