// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: the content of a
// message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
