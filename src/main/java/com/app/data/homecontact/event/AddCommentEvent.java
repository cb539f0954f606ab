/*
 * Empty class with no fields or methods; its type alone carries any meaning.
 */
package com.app.data.homecontact.event;

public class AddCommentEvent {
}
