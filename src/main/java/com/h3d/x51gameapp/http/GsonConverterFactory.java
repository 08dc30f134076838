/*
 * Retrofit converter factory that writes request objects as UTF-8 JSON bodies through Gson and
 * picks a response converter from the declared return type. String, byte[] and org.json JSONObject
 * return types get raw converters that hand back the body as text, as bytes or as a parsed
 * JSONObject. Every other type is read as an HttpResult envelope: its status must equal
 * HTTP_RESPONSE_SUCCESS, and only its msg payload is returned. Instances come only from the create
 * methods, and one Gson is shared by all the converters a factory produces.
 */
package com.h3d.x51gameapp.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 通过Gson来解析的转换工厂
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every converter this factory hands out; it is never null, because create(Gson)
     * rejects null.
     */
    private final Gson gson;

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The adapter is looked up once for each request-body type and kept inside the converter,
        // so each later call only writes.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Matching uses the raw class name, so a generic type such as List<String> does not match
        // String and goes to the envelope converter.
        Class<?> rawType = TypeToken.get(type).getRawType();
        if (String.class.getName().equals(rawType.getName())) {
            return new StringResponseBodyConverter();
        } else if (rawType.isArray() && "byte[]".equals(rawType.getCanonicalName())) {
            return new ByteArrayResponseBodyConverter();
        } else if (JSONObject.class.getName().equals(rawType.getName())) {
            return new JsonObjectResponseBodyConverter();
        }

        // Any other type, for example a bean class, is expected in the body as
        // {"status":0,"msg":{...}}, and only the msg part is returned.
        return new GsonResponseBodyConverter<>(gson, TypeToken.get(type));
    }
    

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        // A null Gson fails here, when the factory is created, rather than later inside a
        // converter.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * String类型的返回
     */
    public static class StringResponseBodyConverter implements Converter<ResponseBody, String> {

        private StringResponseBodyConverter() {
        }

        @Override
        public String convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory and decodes it with the charset from the
            // response content type.
            return value.string();
        }
    }

    /**
     * byte[]类型的返回
     */
    public static class ByteArrayResponseBodyConverter implements Converter<ResponseBody, byte[]> {

        private ByteArrayResponseBodyConverter() {
        }

        @Override
        public byte[] convert(ResponseBody value) throws IOException {
            // Reads the whole body into a single array in memory.
            return value.bytes();
        }
    }

    /**
     * JSONObject转换器
     */
    public static class JsonObjectResponseBodyConverter implements Converter<ResponseBody, JSONObject> {

        private JsonObjectResponseBodyConverter() {
        }

        @Override
        public JSONObject convert(ResponseBody value) throws IOException {

            // If the text is not valid JSON, the parse error is thrown as an IOException.
            JSONObject jsonObject = new JSONObject();
            try {
                String json = value.string();
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                // The JSONException is wrapped because convert may declare only IOException.
                throw new IOException(e);
            }

            return jsonObject;
        }
    }


    public static class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Gson gson;

        private final TypeAdapter<HttpResult<T>> adapter;

        public GsonResponseBodyConverter(Gson gson, final TypeToken<T> token) {
            this.gson = gson;
            // Builds the type HttpResult<T> at runtime. The anonymous ParameterizedType gives T as
            // its only type argument, so Gson reads msg as T instead of as a generic map.
            this.adapter = (TypeAdapter<HttpResult<T>>) gson.getAdapter(TypeToken.get(new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{ token.getType()};
                }

                @Override
                public Type getOwnerType() {

                    return HttpResult.class;
                }

                @Override
                public Type getRawType() {
                    return HttpResult.class;
                }
            }));
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            // charStream decodes with the response charset while streaming, so the full text is
            // never held as one string.
            JsonReader jsonReader = gson.newJsonReader(body.charStream());
            try {
                HttpResult<T> result = adapter.read(jsonReader);
                //格式错误（解析错误）
                if (result == null) {
                    //手动抛出异常，走异常分发
                    throw new HttpResultServiceException(HttpResult.HTTP_RESPONSE_NULL);
                }

                // Any status other than 0 is rejected; a status of 5, for example, becomes
                // HttpResultServiceException(5).
                if (result.getCode() != HttpResult.HTTP_RESPONSE_SUCCESS) {
                    //服务器错误码
                    throw new HttpResultServiceException(result.getCode());
                }

                //解析成功数据
                return result.msg;
            } catch (Exception e) {
                // Every failure reaches Retrofit as HttpResultLocalException, and the original is
                // kept in getThrowable. This covers the two HttpResultServiceException throws
                // above and any Gson read error.
                throw new HttpResultLocalException(e, "");
            } finally {
                // The body is closed on success and on failure alike.
                body.close();
            }
        }
    }

    /**
     * An arbitrary request body.
     */
    public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Writes into an in-memory okio Buffer, then copies the bytes out as one ByteString
            // for the request body.
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before
            // this could miss characters still held by the writer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
