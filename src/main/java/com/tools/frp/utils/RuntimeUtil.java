/*
 * Runs a command line and returns its standard output, with the lines joined without separators.
 * An executor thread reads the output while the caller waits in waitFor, so the process is not
 * left blocked on a full pipe. A nonzero exit status throws IllegalStateException and discards the
 * output.
 */
package com.tools.frp.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class RuntimeUtil {

    public static String execCommand(String command) throws IOException, InterruptedException, ExecutionException {
        Process process = Runtime.getRuntime().exec(command);
        final Future<String> future = Executors.getExecutor().submit(() -> readProcessOutput(process));
        int result = process.waitFor();

        if (result != 0) {
            throw new IllegalStateException("bad result: " + result);
        }
        return future.get();
    }

    private static String readProcessOutput(Process process) {
        // BufferedReader 用于读取字符流
        String line;
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            while ((line = br.readLine()) != null) {
                // Newlines are dropped, so output of "a\nb" is returned as "ab"; stderr is never
                // read.
                sb.append(line);
            }
        } catch (IOException e) {
            Log.error("startFrp: watch input stream", e);
        }

        return sb.toString();
    }

}
