/*
 * Event object carrying a single comment id, set once at construction.
 */
package com.app.data.classmoment.event;

public class CommentEvent {
    public String _id;

    public CommentEvent(String _id) {
        this._id = _id;
    }
}
