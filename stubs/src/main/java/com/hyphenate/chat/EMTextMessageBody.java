// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: the text of a text
// message.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
