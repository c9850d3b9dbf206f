/*
 * Reads a whole input stream into a String.
 */
package com.dalbetra.baselib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 杂项工具。
 */
public class MyUtil {

    /** 读完流（UTF-8）并关闭它。 */
    public static String convertStreamToString(InputStream is) throws IOException {
        // try-with-resources closes the caller's stream even when a read throws.
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once after all chunks are read keeps intact a multibyte UTF-8 character
            // that is split across two 8192-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
