/*
 * Server response codes: 200 means success and 307 means a token error.
 */
package com.talvono.fuyu_doctor.common.config;

public class HttpConstants {

    public static final int CODE_REQUEST_SUCCESS = 200;//状态码
    public static final int CODE_TOKEN_ERROR = 307;

}
