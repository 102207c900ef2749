/*
 * Annotation allowed only on methods and kept at runtime so reflection can read it; value holds a
 * click debounce interval that defaults to 1000.
 */
package com.talvono.fuyu_doctor.common.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击事件注解
 */
 @Target(ElementType.METHOD)

 @Retention(RetentionPolicy.RUNTIME)

 public @interface SingleClick {

     long value() default 1000;  //点击防抖间隔时间

}
