/*
 * Activity that takes all its behavior from the Umeng library's WXCallbackActivity.
 */
package com.welririo.parents.test.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
