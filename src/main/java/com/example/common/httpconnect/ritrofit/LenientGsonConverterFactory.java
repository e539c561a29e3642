/*
 * Supplies Retrofit with Gson converters for every request body and response type, each built
 * around the TypeAdapter Gson returns for that type. Requests are written through a JsonWriter
 * into an in-memory buffer and sent as UTF-8 JSON. Responses are read from the body's character
 * stream with a lenient JsonReader.
 */
package com.example.common.httpconnect.ritrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for Retrofit that reads answers leniently (a bare string, unquoted names or
 * single quotes do not fail the parse) and writes every @Body value, a plain String, int or
 * double included, as JSON.
 */
public class LenientGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public static LenientGsonConverterFactory create() {
        // Uses a Gson with default settings; pass a configured Gson to the other overload to
        // change naming, null handling or date formats.
        return create(new Gson());
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new LenientGsonConverterFactory(gson);
    }

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No type is refused, so this factory answers for every return type, and any converter
        // factory added to Retrofit after it is never reached.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new LenientResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    private static final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            // newJsonWriter applies the Gson instance's own settings, such as null serialization
            // and HTML escaping.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter into the buffer; read before this, the body
            // could come out empty or cut short.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    private static final class LenientResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        LenientResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // Lenient mode accepts input that strict JSON rejects; only the first JSON value is
            // read, and anything after it is not checked.
            jsonReader.setLenient(true);
            try {
                return adapter.read(jsonReader);
            } finally {
                // Closing in finally releases the HTTP response even when the parse throws.
                value.close();
            }
        }
    }
}
