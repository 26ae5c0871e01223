/*
 * Collects integer status constants: a plain OK/FAIL pair, result flags in bits 8 to 11, cache
 * flags in bits 0 and 1 that can be OR-ed with them, and server response codes. The private
 * constructor keeps the class from being instantiated.
 */
package com.galdador.android.weatherlibrary;

//CHECKSTYLE:JAVADOC:OFF
public final class ErrorCode
{
    private ErrorCode()
    {
        // deny
    }

    //android、ctp之间传递数据的基础状态码
    public static final int OK = 0; //请求结果没有错误
    public static final int FAIL = -100; //请求结果有错误

    //ctp返回给android、android返回给UI的执行结果，请求是否成功
    public static final int RETURN_OK = (1 << 8); //表示请求成功
    public static final int RETURN_NO_NETWORK = (1 << 9); //表示网络异常
    public static final int RETURN_SERVER_ERROR = (1 << 10); //表示返回数据错误
    public static final int RETURN_UNKNOWN_ERROR = (1 << 11); //返回未知错误

    public static final int RETURN_CACHED = 1; //请求显示缓存的数据
    public static final int RETURN_NO_CACHED = (1 << 1); //请求不显示缓存数据

    /**
     * Each combined code sets one result bit and one cache bit. For example, RETURN_OK_CACHED is
     * 256 | 1 = 257 and RETURN_NO_NETWORK_NO_CACHED is 512 | 2 = 514. Masking with a result flag
     * or a cache flag recovers either part.
     */
    public static final int RETURN_OK_CACHED = (RETURN_OK | RETURN_CACHED);
    public static final int RETURN_OK_NO_CACHED = (RETURN_OK | RETURN_NO_CACHED);
    public static final int RETURN_NO_NETWORK_CACHED = (RETURN_NO_NETWORK | RETURN_CACHED);
    public static final int RETURN_NO_NETWORK_NO_CACHED =
            (RETURN_NO_NETWORK | RETURN_NO_CACHED);
    public static final int RETURN_SERVER_ERROR_CACHED =
            (RETURN_SERVER_ERROR | RETURN_CACHED);
    public static final int RETURN_SERVER_ERROR_NO_CACHED =
            (RETURN_SERVER_ERROR | RETURN_NO_CACHED);
    public static final int RETURN_UNKNOWN_ERROR_CACHED =
            (RETURN_UNKNOWN_ERROR | RETURN_CACHED);
    public static final int RETURN_UNKNOWN_ERROR_NO_CACHED =
            (RETURN_UNKNOWN_ERROR | RETURN_NO_CACHED);

    /**
     * These values equal the HTTP status codes of the same meaning: 200, 400, 403, 404 and 500.
     */
    public static final int ACCU_API_EC_OK = 200;
    public static final int ACCU_API_EC_BAD_REQUEST = 400;
    public static final int ACCU_API_EC_FORBIDDEN = 403;
    public static final int ACCU_API_EC_NOT_FOUND = 404;
    public static final int ACCU_API_EC_INTERNAL_ERROR = 500;
}
//CHECKSTYLE:JAVADOC:ON
