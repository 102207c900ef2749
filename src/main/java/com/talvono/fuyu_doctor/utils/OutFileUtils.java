/*
 * Appends one line per call to crash.log, opening the file in append mode each time and closing it
 * through try-with-resources. A write failure is only logged, so callers never see an exception.
 */
package com.talvono.fuyu_doctor.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把崩溃日志追加写入应用的外部文件目录（没有时用内部目录）下的 crash.log
 */
public class OutFileUtils {
    public static void writeLog2SD(Context context, String text) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash.log"), true)) {
            writer.write(text + "\n");
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
    }
}
