/*
 * Reads a whole asset file into a String, copying 4 KB chunks into memory and decoding the bytes
 * as UTF-8.
 */
package com.miradex.medicine_mall.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GetJsonDataUtil {
    /**
     * 读取 assets 下的文件
     */
    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            // Decoding after all bytes are read avoids splitting a multibyte character across
            // chunks; on IOException an empty string is returned, and try-with-resources closes
            // the stream either way.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
