// Stand-in for the Getui push SDK's notification message (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
