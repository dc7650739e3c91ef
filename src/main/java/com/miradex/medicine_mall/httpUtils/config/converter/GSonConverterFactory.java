/*
 * Supplies Retrofit with a response converter for every declared return type, all sharing one Gson
 * instance.
 */
package com.miradex.medicine_mall.httpUtils.config.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to GSonResponseBodyConverter, which checks errno.
 */
public class GSonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static GSonConverterFactory create() {
        return new GSonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each call gets a new converter for the method's return type; the annotations are not
        // consulted.
        return new GSonResponseBodyConverter<>(gson, type);
    }
}
