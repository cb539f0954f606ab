/*
 * Rewrites every request and response passing through the OkHttp clients that install it. Each
 * request gets the session headers and a default api_version. GET and DELETE also get shared query
 * parameters. When request encryption is on, their query, or other methods' body, is DES-encrypted
 * and wrapped under CommonConstants.ENCRYPT_KEY. The response body is read whole, unwrapped from
 * that key when present, optionally decrypted, passed to NetResReqControll.controllResponse and
 * returned as a new body. Both flags are fixed at construction.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import android.net.Uri;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DesUtils;
import com.cmcc.hbb.android.phone.common_data.utils.NetResReqControll;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplicationInterceptor implements Interceptor {
    public static final java.lang.String TAG = "BaseApplicationInterceptor";

    /**
     * When true, GET and DELETE query strings and other methods' bodies are encrypted. The no-arg
     * constructor leaves both flags false.
     */
    private boolean securtyRequestBody = false;

    /**
     * When true, the response text is DES-decrypted after any unwrapping.
     */
    private boolean securtyResponseBody = false;

    public BaseApplicationInterceptor() {
    }

    public BaseApplicationInterceptor(boolean securtyRequestBody, boolean securtyResponseBody) {
        this();
        this.securtyRequestBody = securtyRequestBody;
        this.securtyResponseBody = securtyResponseBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // OkHttp rejects null header values, so the three GlobalConstants fields must be set
        // before any request goes through.
        Request.Builder builder = request.newBuilder()
                    .addHeader("access_token", GlobalConstants.access_token)
                    .addHeader("current_user_id", GlobalConstants.current_user_id)
                    .addHeader("client_role", GlobalConstants.client_role);
        String api_version = request.headers().get("api_version");
        // A caller's own non-empty api_version header is kept; otherwise 1.2 is added.
        if(TextUtils.isEmpty(api_version)) {
            api_version = "1.2";
            builder.addHeader("api_version", api_version);
        }
        request = builder.build();
         String method = request.method();
        // Only GET and DELETE get the shared URL parameters. Other methods change only when they
        // have a body and encryption is on.
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl httpUrl = getHttpUrlWithCommonParams(request);
            request = getRequest(request, httpUrl);
        } else if(request.body() != null && securtyRequestBody){
            request = getRequestBody(request, method);
        }

        Response response = chain.proceed(request);
        // bytes() consumes the one-shot body, which is why a fresh ResponseBody is built from the
        // text below; the whole body is held in memory.
        String responseString = new String(response.body().bytes());
        responseString = getResponseData(responseString);

        NetResReqControll.controllResponse(responseString);

        // Keeps the original content type, so callers receive the unwrapped or decrypted text in
        // place of what the server sent.
        return response.newBuilder().body(
            ResponseBody.create(response.body().contentType(), responseString)).build();
    }

    /**
     * A JSON body whose ENCRYPT_KEY field is non-empty becomes that field's value. A body that is
     * not JSON, or lacks the field, passes through unchanged. Either way it is then decrypted when
     * securtyResponseBody is set, and any failure leaves the text as it stood.
     */
    private String getResponseData(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);
            String encrtyData = jsonResponse.optString(CommonConstants.ENCRYPT_KEY, "");
            if(!TextUtils.isEmpty(encrtyData)) {
                responseString = encrtyData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(securtyResponseBody) {
            try {
                responseString = DesUtils.decryptDES(responseString, CommonConstants.USER_DATA_SECRET_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return responseString;
    }

    /**
     * Encrypts the body's UTF-8 text and replaces the body with a one-field JSON object that holds
     * the cipher text under ENCRYPT_KEY. The method and content type are kept. If encryption or
     * JSON building throws, the original request is returned.
     */
    private Request getRequestBody(Request request, String method) {
        String requestBody = bodyToString(request.body());
        try {
            requestBody = DesUtils.encryptDES(requestBody, CommonConstants.USER_DATA_SECRET_KEY);
            JSONObject securtyJson = new JSONObject();
            securtyJson.put(CommonConstants.ENCRYPT_KEY, requestBody);
            RequestBody body =
                RequestBody.create(request.body().contentType(), securtyJson.toString());
            request = request.newBuilder().method(method, body).build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    private Request getRequest(Request request, HttpUrl httpUrl) {
        Request newRequest;
        // The same flag that controls body encryption decides whether the query is encrypted.
        if (securtyRequestBody) {
            newRequest = request.newBuilder().url(getSecurtyNewUrl(httpUrl)).build();
        } else {
            newRequest = request.newBuilder().url(httpUrl).build();
        }
        return newRequest;
    }

    /**
     * Adds each parameter only if the URL built so far lacks it or has it empty; the builder is
     * rebuilt before each check so earlier additions count. Example: GET with school_id=5 and
     * client_role "0" keeps school_id=5 and appends user_id, class_id, teacher_id, parent_id and
     * student_id.
     */
    private HttpUrl getHttpUrlWithCommonParams(Request request) {
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        HttpUrl tempHttpurl = builder.build();
        String queryParam = tempHttpurl.queryParameter("school_id");
        if(TextUtils.isEmpty(queryParam)) {
            builder.addQueryParameter("school_id", getNoNullStr(GlobalConstants.schoolId));
        }

        queryParam = builder.build().queryParameter("user_id");
        if(TextUtils.isEmpty(queryParam)) {
            builder.addQueryParameter("user_id",  getNoNullStr(GlobalConstants.userId));
        }
        // Only roles "0" and "1" get the four class and person parameters. teacher_id is filled
        // from userId.
        if("0".equals(GlobalConstants.client_role) || "1".equals(GlobalConstants.client_role)) {
            queryParam = builder.build().queryParameter("class_id");
            if(TextUtils.isEmpty(queryParam)) {
                String classId = getNoNullStr(GlobalConstants.classId);
                builder.addQueryParameter("class_id",  classId);
            }

            queryParam = builder.build().queryParameter("teacher_id");
            if(TextUtils.isEmpty(queryParam)) {
                String teacherId = getNoNullStr(GlobalConstants.userId);
                builder.addQueryParameter("teacher_id",  teacherId);
            }

            queryParam = builder.build().queryParameter("parent_id");
            if(TextUtils.isEmpty(queryParam)) {
                String parentId = getNoNullStr(GlobalConstants.parentId);
                builder.addQueryParameter("parent_id",  parentId);
            }

            queryParam = builder.build().queryParameter("student_id");
            if(TextUtils.isEmpty(queryParam)) {
                String student_id = getNoNullStr(GlobalConstants.studentId);
                builder.addQueryParameter("student_id",  student_id);
            }
        }

        httpUrl = builder.build();
        return httpUrl;
    }

    /**
     * Null globals become empty values, so the parameter is still sent, with nothing after the
     * equals sign.
     */
    private String getNoNullStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Drops everything from the first '?', DES-encrypts the decoded query text and re-attaches it,
     * URL-encoded, as the single ENCRYPT_KEY parameter. With no query, or if encryption throws,
     * the original URL is returned.
     */
    private String getSecurtyNewUrl(HttpUrl httpUrl) {
        String urlStr = httpUrl.toString();
        String newUrlStr = urlStr.replaceAll("\\?.*", "");
        if(!TextUtils.isEmpty(httpUrl.query())) {
            try {
                String encrytyStr = DesUtils.encryptDES(httpUrl.query(),
                    CommonConstants.USER_DATA_SECRET_KEY);
                newUrlStr = newUrlStr + "?" + CommonConstants.ENCRYPT_KEY + "=" + Uri.encode(encrytyStr);
                urlStr = newUrlStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return urlStr;
    }

    /**
     * Writes the body into an in-memory Okio buffer and reads it back as UTF-8. A null body gives
     * an empty string, and an IOException gives the literal text did not work.
     */
    public static String bodyToString(final RequestBody request){
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if(copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        }
        catch (final IOException e) {
            return "did not work";
        }
    }
}
