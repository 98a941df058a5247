package com.android.administrator.shawbeframe.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Json工具类<br/>
 * 如果使用@Expose注解，则只有注释@Expose才会工作;<br/>
 * 注意：List&lt;String&gt;应该使用java.lang.reflect.Type这里使用的反序列化和序列化
 */
public class JsonHelper {
    private static JsonHelper instance;

    private final Gson gson;

    private JsonHelper() {
        // Only fields marked @Expose are read or written, null fields are still written as JSON
        // null, and characters such as < > = are not HTML-escaped.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().disableHtmlEscaping().create();
    }

    public static JsonHelper getInstance() {
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 将json字符串解析成java对象
     *
     * @param jsonString 需要解析的json字符串
     * @param cls        需要解析的类型
     * @param <T>        类型<br/>
     * @return T
     */
    public <T> T fromJson(String jsonString, Class<T> cls) {
        return gson.fromJson(jsonString, cls);
    }

    /**
     * 将json字符串解析成java对象
     *
     * @param jsonString 需要解析的json字符串
     * @param type       需要解析的类型
     * @param <T>        类型<br/>
     * @return T
     */
    public <T> T fromJson(String jsonString, Type type) {
        // Use this overload for generic targets such as a list of strings, since a plain Class
        // cannot carry the element type.
        return gson.fromJson(jsonString, type);
    }

    /**
     * 将java对象序列化为json字符串
     *
     * @param obj java对象
     * @return String
     */
    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 将java对象序列化为json字符串
     *
     * @param obj  java对象
     * @param type java类型
     * @return json字符串
     */
    public String toJson(Object obj, Type type) {
        return gson.toJson(obj, type);
    }

    /**
     * Exposes the shared instance, so callers get the same Expose-only and null-writing rules.
     */
    public Gson getGson() {
        return gson;
    }

}
