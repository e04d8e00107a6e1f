/*
 * Retrofit converter factory that reads a response body as a Gson JsonObject. For every other type
 * it returns null, so Retrofit asks the next registered factory.
 */
package com.oz.base.baseutils.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a response body as a JsonObject; other types go on to the next factory.
 */
public class ResponseConverter extends Converter.Factory {

    public static ResponseConverter create() {
        return new ResponseConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Identity check on the exact type: a Call<JsonObject> matches, while any other response
        // type falls through.
        if (type != JsonObject.class) {
            return null;
        }
        return new Converter<ResponseBody, JsonObject>() {
            @Override
            public JsonObject convert(ResponseBody value) throws IOException {
                try {
                    // getAsJsonObject throws IllegalStateException when the top level of the body
                    // is an array or primitive rather than an object.
                    return new JsonParser().parse(value.charStream()).getAsJsonObject();
                } finally {
                    // The body is closed in finally, so its stream is released even when parsing
                    // throws.
                    value.close();
                }
            }
        };
    }
}
