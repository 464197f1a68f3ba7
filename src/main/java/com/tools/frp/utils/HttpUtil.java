/*
 * Performs HTTP GET requests with OkHttp. download streams a response body into a file and reports
 * through OnDownloadCallback, while fetchText returns the body as a string. Each call builds a
 * fresh client with 10 s connect and read timeouts and a 30 s write timeout. Both calls are
 * synchronous, so they block the calling thread, and download's callbacks run on that same thread.
 * download reports failures to onError instead of throwing them.
 */
package com.tools.frp.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtil {

    public static void download(String urlStr, File toFile, OnDownloadCallback callback) {
        OkHttpClient okHttpClient = createClientBuilder().build();
        try (Response response = okHttpClient.newCall(
                new Request.Builder()
                        .url(urlStr)
                        .get()
                        .build()
        ).execute()) {
            if (response.isSuccessful()) {
                // -1 means the length is unknown; it stays -1 when the header is missing or is not
                // a number, and that value is passed on to onStart and onProgress.
                long totalSize = -1;
                String contentLengthStr = response.header("Content-Length");
                if (!org.apache.commons.lang3.StringUtils.isEmpty(contentLengthStr)) {
                    try {
                        totalSize = Long.parseLong(contentLengthStr);
                    } catch (Exception e) {
                        android.util.Log.e("HttpUtil", "download: ", e);
                    }
                }
                String fileName = parseFileName(response.header("Content-Disposition"), urlStr);
                if (fileName == null || fileName.isEmpty()) {
                    fileName = urlStr.substring(urlStr.lastIndexOf('/') + 1);
                }
                // onStart fires before the body is checked, so an empty body produces onStart
                // followed by onError.
                callback.onStart(totalSize, fileName);
                //写入文件
                long downloadLength = 0;
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream is = body.byteStream();
                    // toFile is overwritten, not appended to.
                    try (OutputStream os = new FileOutputStream(toFile)) {
                        // Uses a 16 KiB buffer, and onProgress is called once per read with the
                        // running total.
                        byte buf[] = new byte[16 * 1024];
                        int read;
                        while ((read = is.read(buf)) != -1) {
                            os.write(buf, 0, read);
                            downloadLength += read;
                            callback.onProgress(downloadLength, totalSize);
                        }
                    } finally {
                        // Closes the stream even when writing throws.
                        if (is != null) {
                            is.close();
                        }
                    }
                    // The length is checked only when it is known: a header of 1000 with 800 bytes
                    // read gives onError("file length is 1000, but only download 800"), and the
                    // partial file stays on disk.
                    if (totalSize != -1) {
                        if (downloadLength == totalSize) {
                            callback.onFinish(downloadLength, totalSize);
                        } else {
                            callback.onError(new IOException("file length is " + totalSize + ", but only download " + downloadLength));
                        }
                    } else {
                        callback.onFinish(downloadLength, totalSize);
                    }
                } else {
                    callback.onError(new IOException("empty body"));
                }
            } else {
                callback.onError(new IOException("request failed: code = " + response.code()));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        return builder;
    }

    /**
     * For example, `attachment; filename="frpc.zip"` is split at ';', the part `
     * filename="frpc.zip"` matches, and the text after '=' becomes frpc.zip. The first matching
     * part wins, and null is returned when the header is absent or no part matches.
     */
    private static String parseFileName(String val, String originUrl) {
        if (val != null && !val.isEmpty()) {
            String[] split = val.split(";");
            for (String s : split) {
                if (s.trim().startsWith("filename")) {
                    int index = s.indexOf('=');
                    // With no '=', the index is -1 and the whole part is kept. Every quote is
                    // removed, not just the surrounding pair.
                    return s.substring(index + 1).trim().replace("\"", "");
                }
            }
        }
        return null;
    }

    /**
     * Throws IOException when the status is not successful or the body is null; body.string()
     * reads the whole body into memory.
     */
    public static String fetchText(String urlStr) throws IOException {
        OkHttpClient okHttpClient = createClientBuilder().build();
        try (Response response = okHttpClient.newCall(
                new Request.Builder()
                        .url(urlStr)
                        .get()
                        .build()
        ).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    return body.string();
                } else {
                    throw new IOException("empty body");
                }
            } else {
                throw new IOException("request failed: code = " + response.code());
            }
        }
    }

    /**
     * Across a download the calls come in this order: onStart once, onProgress per chunk, then
     * onFinish or onError; setup failures go to onError alone.
     */
    public interface OnDownloadCallback {

        void onProgress(long downloadLength, long totalSize);

        // 失败
        void onError(Exception e);

        void onStart(long total, String fileName);

        void onFinish(long downloadLength, long totalSize);
    }

}
