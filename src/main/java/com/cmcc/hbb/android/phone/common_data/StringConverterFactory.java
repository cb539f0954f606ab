/*
 * Retrofit asks this factory about each method's body and return types; an exact String type gets
 * a plain converter, and anything else goes to one shared Gson factory. Gson accepts every type,
 * so factories added after this one are never consulted.
 */
package com.cmcc.hbb.android.phone.common_data;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit converter that hands response bodies over as raw Strings and sends String bodies as
 * plain text; other types (response entities such as BaseResponse, request params) go through Gson.
 */
public class StringConverterFactory extends Converter.Factory {

    private final GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Identity check on the Type: a wrapper such as List<String> still goes to Gson.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // Reads the whole body into memory and closes it, so it suits short text
                    // replies.
                    return value.string();
                }
            };
        }
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    // The string is sent as its UTF-8 bytes under the text/plain type, as it is,
                    // with no JSON quoting.
                    return RequestBody.create(MEDIA_TYPE, value);
                }
            };
        }
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
