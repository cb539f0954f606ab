/*
 * Configures WebViews for the app's H5 pages and builds the URLs those pages load. Two setup
 * methods apply nearly the same WebSettings: getSettings adds remote debugging gated on a
 * debuggable build and third-party cookies, while getSetting adds zoom support and form-data
 * saving. Each build...Url method percent-encodes its fields into a query string through an empty
 * Uri.Builder and appends it to a base URL the caller supplies. Several of them read the shared
 * current parent, student and school from ParentConstant and GlobalConstants, which must be filled
 * in first. buildH5Intent hands a finished URL to MyWebviewUrlActivity, and askGeolocation answers
 * a page's location request through a dialog.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.parents.main.activity.MyWebviewUrlActivity;

/**
 * Holds only static constants and static helpers, so callers use it without creating an instance.
 */
public class WebviewSeting {
    public static final int CODE_BUTTOMBAR_GONE = 10000;
    public static final int CODE_BUTTOMBAR_VISIBLE = 20000;
    public static final String YUH5_JAVASCRIPT_ANDROID = "android";
    public static final String CODE_PUSH_PHONE = "11111111111";

    public static final int CODE_OTHER_WEBURL = 0;//其他
    public static final int CODE_VUE_WEBURL = 1;//vue webview
    public static final int CODE_h5_WEBURL = 2;//普通webview

    public static final String WEBVIEW_URL = "http://class.sitealpha.example/portal/index.html";
    public static final String WEVVIEW_MAIN_VIP_URL = "http://class.sitealpha.example/portal/member.html";
    public static final String WEVVIEW_MAIN_VIP_IMG_URL = "http://class.sitealpha.example/portal/membership.html";
    public static final String SERVICE_URL = "http://www.sitebeta.example/";
    /**
     * Starts with "&", so it only fits on the end of a URL that already carries a query string.
     */
    public static final String WEBVIEW_MYVIP_TYPE = "&type=2";
    public static final String WEBVIEW_PORT = "";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    public static final String H5_SHARE_DETAILSURL = "http://class.sitealpha.example/portal/share.html";
    public static final String HTML_MESSAGE_TEXT = "vipCourse";
    /**
     * This is the standard MIME type for a form-encoded body, written as key=value pairs joined by
     * "&".
     */
    public static final String POST_REQUESTBOBY = "application/x-www-form-urlencoded";
    public static final String PUBILSHCHILDMONMENT = "publishChildMonment";
    public static final String SHARE_AUDIO = "audio";
    public static final String SHARE_VIDEO = "video";
    public static final String SERVICE_JIHUI_URL = "http://api.sitegamma.example/";
    public static final String VUE_SHARETASK_URL = "http://childapp.sitebeta.example/share/index_vipcourse.html";
    public static final String VUE_SHAREVIDEO_URL = "http://childapp.sitebeta.example/share/index_video.html";
    public static final String VUE_SHAREAUDIO_URL = "http://childapp.sitebeta.example/share/index.html";
    public static final String VUE_CHILD_URL = "http://childapp.sitebeta.example/child/";
    public static final String QINIU_VIDEO_COVER = "http://image.sitedelta.example/";
    public static final String QINIU_VIDEO_URL = "http://vod.sitedelta.example/";
    public static final String VUE_SEARCH_URL = "http://childapp.sitebeta.example/child/?phone=11111111111&search=search#/search?playholdword=%E5%8D%83%E5%AD%97%E6%96%87";
    public static final String VUE_JAVASCRIPT_ANDROID = "AndroidJs";
    public static final String VUE_REVIEWTASK_URL = "http://childapp.sitebeta.example/share/index_taskVideo.html";
    public static final String WEBVIEW_CLASSROOM_LIVE_URL = "http://course.siteepsilon.example/class/";
    /**
     * The leading newlines and the padding spaces belong to the message and affect how it is laid
     * out where it is shown.
     */
    public static final String MSG_EMPTY_COMMON_BOOK = "\n" +
            "\n" +
            "       创建宝宝后，并为宝宝关联班级，家长可以记录宝宝成长，关注宝宝在校状态，接收学校通知，查看食谱、班级圈等，家长还可以和老师交流互动            ";

    /**
     * Applies the full settings set to one WebView, including pinch zoom and form-data saving,
     * which getSettings leaves out. Nothing is returned; the view is changed in place.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
    public static void getSetting(WebView webView) {
        WebSettings mWebSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // 允许加载网络图片
        mWebSettings.setBlockNetworkImage(false);
        //页面缩放至屏幕宽度
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setGeolocationEnabled(true);
        // Together with overview mode, a wide viewport makes the page honour its viewport meta tag
        // and open zoomed out to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        //媒体播放无需用户手势
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setJavaScriptEnabled(true);//支持javascript
        mWebSettings.setSupportZoom(true);
        mWebSettings.supportMultipleWindows();//多窗口
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setNeedInitialFocus(true);
        // Every page and resource is fetched from the network rather than the HTTP cache, so
        // server-side changes show on the next load.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebSettings.setBuiltInZoomControls(true);//内置变焦
//        允许JS自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);//自动加图片
        //设置渲染优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setAppCacheEnabled(true);
        // Fixing text zoom at 100 keeps the page's text size independent of the system font-size
        // setting.
        mWebSettings.setTextZoom(100);
        webView.setFocusable(false);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // 支持DOM本地存储
        mWebSettings.setDomStorageEnabled(true);
        // Built-in zoom stays usable by pinching, while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);
//  数据库存储API     setDatabaseEnabled()
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setAllowFileAccess(true);

        // JavaScript running from a file URL may not reach content from any other origin, even
        // though file access itself is allowed above.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from Lollipop on, so the version check keeps older
        // devices from calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Applies the same core settings as getSetting without the zoom and form-data options. It also
     * gates remote debugging on the build type and accepts third-party cookies.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void getSettings(WebView webView) {
        WebSettings mWebSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        // The SDK check guards the media-playback setting even though the method is annotated for
        // the same level, so callers on older levels can still run the rest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This call is static and affects every WebView in the process. It is switched on only
            // when the FLAG_DEBUGGABLE bit is set in the app's flags, so a release build turns
            // debugging off.
            WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.supportMultipleWindows();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setTextZoom(100);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDisplayZoomControls(false);
        webView.setFocusable(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // From Lollipop on, third-party cookies are off by default. Turning them on for this
            // view lets frames from other domains inside the page keep their cookies.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * @param localUrl 本地文件相对路径 #方式跳转到webveiw 首页右上角“商城”
     * @param phone    手机号
     * @param mhmid    蜜语id
     */
    public static String buildHomeFragmentUrl(String localUrl, String phone, String mhmid) {
        // TextUtils.isEmpty covers both null and "", and either gives "" instead of a bare query
        // string with no base.
        if (TextUtils.isEmpty(localUrl)) {
            return "";
        }
        // Building on an empty Uri makes toString return only "?phone=...&mhm_id=...", with each
        // value percent-encoded. The substring(1) on the return line drops that leading "?".
        Uri.Builder builder = Uri.parse("").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("mhm_id", mhmid)
                .appendQueryParameter("parent_invite", "")//客户 可不传
                .appendQueryParameter("telephone", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getPhone()) ? ParentConstant.currentActiveParent.getPhone() : "")
                .appendQueryParameter("sex", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getGender()) ? ParentConstant.currentActiveParent.getGender() : "")
                .appendQueryParameter("schoolId", !TextUtils.isEmpty(GlobalConstants.schoolId) ? GlobalConstants.schoolId : "")
                .appendQueryParameter("schoolName", !TextUtils.isEmpty(GlobalConstants.school_name) ? GlobalConstants.school_name : "")
                .appendQueryParameter("classId", !TextUtils.isEmpty(GlobalConstants.classId) ? GlobalConstants.classId : "")
                .appendQueryParameter("username", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getParent_display_name()) ? ParentConstant.currentActiveParent.getParent_display_name() : "")
                .appendQueryParameter("className", !TextUtils.isEmpty(GlobalConstants.className) ? GlobalConstants.className : "")
                .appendQueryParameter("babyName", !TextUtils.isEmpty(ParentConstant.currentActiveStudent.getUser_display_name()) ? ParentConstant.currentActiveStudent.getUser_display_name() : "")
                .appendQueryParameter("port", "android")
                .appendQueryParameter("versionAndroid", "3.1.3");
        // Example: for base "index.html" and phone "p1", the builder yields
        // "?phone=p1&mhm_id=...". Dropping the "?" leaves "phone=p1&mhm_id=...". The result is
        // "index.html" plus the connector UrlConstants.getParamConnector picks for that base, plus
        // the query.
        return localUrl + UrlConstants.getParamConnector(localUrl) + builder.build().toString().substring(1);
    }

    //首页开通vip 拿到完成的url地址
    public static String buildMainOpenVipUrl(String mainVipUrl, String phone) {
        if (TextUtils.isEmpty(mainVipUrl)) {
            return "";
        }
        // Uses the same profile and school fields as buildHomeFragmentUrl but leaves out mhm_id,
        // parent_invite and the platform and version tags.
        Uri.Builder builder = Uri.parse("").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("telephone", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getPhone()) ? ParentConstant.currentActiveParent.getPhone() : "")
                .appendQueryParameter("sex", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getGender()) ? ParentConstant.currentActiveParent.getGender() : "")
                .appendQueryParameter("schoolId", !TextUtils.isEmpty(GlobalConstants.schoolId) ? GlobalConstants.schoolId : "")
                .appendQueryParameter("schoolName", !TextUtils.isEmpty(GlobalConstants.school_name) ? GlobalConstants.school_name : "")
                .appendQueryParameter("classId", !TextUtils.isEmpty(GlobalConstants.classId) ? GlobalConstants.classId : "")
                .appendQueryParameter("className", !TextUtils.isEmpty(GlobalConstants.className) ? GlobalConstants.className : "")
                .appendQueryParameter("username", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getParent_display_name()) ? ParentConstant.currentActiveParent.getParent_display_name() : "")
                .appendQueryParameter("babyName", !TextUtils.isEmpty(ParentConstant.currentActiveStudent.getUser_display_name()) ? ParentConstant.currentActiveStudent.getUser_display_name() : "");
        return mainVipUrl + UrlConstants.getParamConnector(mainVipUrl) + builder.build().toString().substring(1);
    }

    //点击直播课率跳转 拿到地址
    public static String buildClassRoomLiveUrl(String url, String phone) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse("").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("telephone", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getPhone()) ? ParentConstant.currentActiveParent.getPhone() : "")
                .appendQueryParameter("sex", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getGender()) ? ParentConstant.currentActiveParent.getGender() : "")
                .appendQueryParameter("schoolId", !TextUtils.isEmpty(GlobalConstants.schoolId) ? GlobalConstants.schoolId : "")
                .appendQueryParameter("schoolName", !TextUtils.isEmpty(GlobalConstants.school_name) ? GlobalConstants.school_name : "")
                .appendQueryParameter("classId", !TextUtils.isEmpty(GlobalConstants.classId) ? GlobalConstants.classId : "")
                .appendQueryParameter("className", !TextUtils.isEmpty(GlobalConstants.className) ? GlobalConstants.className : "")
                .appendQueryParameter("username", !TextUtils.isEmpty(ParentConstant.currentActiveParent.getParent_display_name()) ? ParentConstant.currentActiveParent.getParent_display_name() : "")
                .appendQueryParameter("babyName", !TextUtils.isEmpty(ParentConstant.currentActiveStudent.getUser_display_name()) ? ParentConstant.currentActiveStudent.getUser_display_name() : "")
                .appendQueryParameter("accessToken",GlobalConstants.access_token)
                .appendQueryParameter("babyId",!TextUtils.isEmpty(ParentConstant.currentActiveStudent.getUser_id()) ? ParentConstant.currentActiveStudent.getUser_id() : "")
                .appendQueryParameter("currentUserId",GlobalConstants.current_user_id)
                .appendQueryParameter("grade",GlobalConstants.grade)
                .appendQueryParameter("version", "3.1.3")
                .appendQueryParameter("port", "android")
                .appendQueryParameter("else", "all");
        // The base URL is joined to the query the same way as in buildHomeFragmentUrl, so a base
        // that already has parameters relies on getParamConnector for the joining character.
        return url + UrlConstants.getParamConnector(url) + builder.build().toString().substring(1);
    }

//    课堂复习（已做任务）分享url
    public static String buildChildTaskShareUrl(String taskShareUrl,String secctionId,String userId,String babyId){
        if (TextUtils.isEmpty(taskShareUrl)) {
            return "";
        }
        // Only the caller's three values go into the query. No shared parent or school state is
        // read, so this method works even before a parent is active.
        Uri.Builder builder = Uri.parse("").buildUpon()
                .appendQueryParameter("sectionid",secctionId)
                .appendQueryParameter("userid",userId)
                .appendQueryParameter("babyid",babyId);
        // Parameter names here are all lower case ("sectionid", "userid", "babyid"), unlike the
        // camelCase names in the other builders.
        return taskShareUrl + UrlConstants.getParamConnector(taskShareUrl) + builder.build().toString().substring(1);

    }

//    宝宝圈 分享(文字+小视频)
    public static String buildChildShareUrl(String childShareUrl,String texts,String detailId,String mhmId){
        if (TextUtils.isEmpty(childShareUrl)) {
            return "";
        }
        // The title text is percent-encoded by appendQueryParameter, so spaces, "&" and non-ASCII
        // characters in the text cannot break the query.
        Uri.Builder builder = Uri.parse("").buildUpon()
                .appendQueryParameter("title",texts)
                .appendQueryParameter("detailId",detailId)
                .appendQueryParameter("mhm_id",mhmId);
        return childShareUrl + UrlConstants.getParamConnector(childShareUrl) + builder.build().toString().substring(1);

    }
//    班级圈 分享(细节)
    public static String buildClassHomeShareUrl(String classShareUrl,String shareId,String phone,String mhmid){
        if (TextUtils.isEmpty(classShareUrl)) {
            return "";
        }
        // The caller's shareId is sent under the name "detailId", the same name buildChildShareUrl
        // uses.
        Uri.Builder builder = Uri.parse("").buildUpon()
                .appendQueryParameter("detailId",shareId)
                .appendQueryParameter("phone",phone)
                .appendQueryParameter("mhm_id",mhmid);
        // An empty or null base URL gives "", as in the other builders, so callers should check
        // for "" before loading.
        return classShareUrl + UrlConstants.getParamConnector(classShareUrl) + builder.build().toString().substring(1);

    }

    /**
     * Opens the page in the app's H5 screen.
     */
    public static void buildH5Intent(Context context, String url) {
        Intent intent = new Intent(context, MyWebviewUrlActivity.class);
        // MyWebviewUrlActivity must read the URL under this exact key, "WebUrl". Renaming it on
        // one side alone would open the screen with no URL.
        intent.putExtra("WebUrl", url);
        // The activity starts in the caller's task. Launching from a non-Activity context would
        // need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(intent);
    }

    /**
     * Asks the user whether the page's origin may have the location, and passes the answer on;
     * backing out of the question refuses it.
     */
    public static void askGeolocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        // The dialog title shows the requesting origin, so the user can see which site is asking
        // for the location.
        new AlertDialog.Builder(context)
                .setTitle(origin)
                .setMessage("是否允许获取您的位置信息？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument, false, means the answer is not remembered, so the
                        // same origin will be asked again on its next request.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing passes false for both allow and retain, so the page is told no
                        // for now but may ask again later.
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Treating a dismissal as a refusal means every request gets an answer,
                        // and the page is never left waiting on a dialog that was closed without a
                        // button press.
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}
