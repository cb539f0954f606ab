// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: a file shared in a
// group; only named by the group listener.
package com.hyphenate.chat;

public class EMMucSharedFile {
}
