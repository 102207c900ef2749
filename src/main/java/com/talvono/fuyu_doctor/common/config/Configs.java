package com.talvono.fuyu_doctor.common.config;

/**
 * Describe:项目配置静态变量
 */

public class Configs {

    /**
     * 调试模式
     */
    public static final boolean isDubeg = false;

    /**
     * 服务器地址
     */
    public static final String BASE_URL = "doctor-api.example:8001";

}
