/*
 * Reads a whole byte stream into a String and closes streams while discarding any exception that
 * closing throws. The reader closes its input on both success and failure, so callers must not
 * reuse the stream afterwards.
 */
package com.garbetia.newsinfo.utlis;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {

    /**
     * Returns null for a null stream or when reading fails. Bytes are decoded once with the
     * platform default charset; for example, a 10,000-byte stream is read in chunks of up to 4,096
     * bytes and then decoded in a single step.
     */
    public static String readInputStreamToString(InputStream inputStream) {
        if (inputStream != null) {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024 * 4];
                int len;
                while ((len = inputStream.read(bytes)) > 0) {
                    byteArrayOutputStream.write(bytes, 0, len);
                    byteArrayOutputStream.flush();
                }
                String result = new String(byteArrayOutputStream.toByteArray());
                IOUtil.closeIn(inputStream);
                IOUtil.closeOut(byteArrayOutputStream);
                return result;

            } catch (Exception e) {
                e.printStackTrace();
                IOUtil.closeIn(inputStream);
                return null;
            }
        }

        return null;
    }


    public static void closeIn(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    public static void closeOut(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }
}
