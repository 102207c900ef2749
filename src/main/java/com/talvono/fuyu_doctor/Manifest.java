/*
 * Holds permission name strings as compile-time constants in a nested permission class; every
 * value begins with the app package name, and none is computed at runtime.
 */
package com.talvono.fuyu_doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talvono.fuyu_doctor.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.talvono.fuyu_doctor.permission.JPUSH_MESSAGE";
        public static final String MESSAGE="com.talvono.fuyu_doctor.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.talvono.fuyu_doctor.permission.MIPUSH_RECEIVE";
    }
}
