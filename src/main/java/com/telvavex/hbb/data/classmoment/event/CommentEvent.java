/*
 * Event carrying a single comment id, held in a public mutable field.
 */
package com.telvavex.hbb.data.classmoment.event;

public class CommentEvent {
    public String _id;

    public CommentEvent(String _id) {
        this._id = _id;
    }
}
