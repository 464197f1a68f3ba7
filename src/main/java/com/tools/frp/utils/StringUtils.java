/*
 * Reads a whole stream into a String in the named charset; try-with-resources closes the caller's
 * stream even when reading throws.
 */
package com.tools.frp.utils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class StringUtils {

    /**
     * Reads the stream to its end and closes it.
     */
    public static String readToString(InputStream in, String charset) throws IOException {
        try (InputStream stream = in) {
            return IOUtils.toString(stream, charset);
        }
    }
}
