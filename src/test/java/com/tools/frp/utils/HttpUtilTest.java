/*
 * Runs HttpUtil's download and fetchText against a local MockWebServer and records every download
 * callback as a text line. Each test can then compare the exact order and numbers of the
 * callbacks: start with the total and file name, then progress and finish, or a single error.
 * fetchText is checked for a body and for a failing status.
 */
package com.tools.frp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpUtilTest {

    /**
     * As a rule, the server starts before each test and shuts down after it; the temporary folder
     * is likewise deleted after each test.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** Records each callback as a line. */
    private static class Calls implements HttpUtil.OnDownloadCallback {
        final List<String> lines = new ArrayList<>();

        @Override
        public void onProgress(long downloadLength, long totalSize) {
            lines.add("progress " + downloadLength + "/" + totalSize);
        }

        @Override
        public void onError(Exception e) {
            lines.add("error " + e.getMessage());
        }

        @Override
        public void onStart(long total, String fileName) {
            lines.add("start " + total + " " + fileName);
        }

        @Override
        public void onFinish(long downloadLength, long totalSize) {
            lines.add("finish " + downloadLength + "/" + totalSize);
        }
    }

    @Test
    public void downloadWritesTheFileAndReportsItsProgress() throws Exception {
        byte[] body = new byte[40 * 1024];
        // A non-zero last byte makes a file of the right length that was never fully written fail
        // the comparison, since the rest of the body is zeros.
        body[body.length - 1] = 7;
        server.enqueue(new MockResponse().setBody(new Buffer().write(body))
                .setHeader("Content-Disposition", "attachment; filename=\"frp.tar.gz\""));
        File file = folder.newFile();
        Calls calls = new Calls();
        HttpUtil.download(server.url("/files/latest").toString(), file, calls);

        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // 40 * 1024 gives 40960 bytes, and the name comes from the Content-Disposition header, not
        // from the URL's "latest".
        assertEquals("start 40960 frp.tar.gz", calls.lines.get(0));
        int last = calls.lines.size() - 1;
        // Only the last two lines are fixed, since how many progress lines come before depends on
        // how the body is read in pieces.
        assertEquals("progress 40960/40960", calls.lines.get(last - 1));
        assertEquals("finish 40960/40960", calls.lines.get(last));
    }

    @Test
    public void downloadNamesTheFileAfterTheUrlWithoutContentDisposition() throws Exception {
        server.enqueue(new MockResponse().setBody("abc"));
        Calls calls = new Calls();
        HttpUtil.download(server.url("/files/frpc.ini").toString(), folder.newFile(), calls);
        // With a 3-byte body the whole list is fixed: one progress line carries all 3 bytes, and
        // the name is the URL's last segment.
        assertEquals(List.of("start 3 frpc.ini", "progress 3/3", "finish 3/3"), calls.lines);
    }

    @Test
    public void downloadOfAFailedAnswerOnlyReportsTheError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Calls calls = new Calls();
        HttpUtil.download(server.url("/missing").toString(), folder.newFile(), calls);
        // A 404 gives only the error line, with no start, progress or finish.
        assertEquals(List.of("error request failed: code = 404"), calls.lines);
    }

    @Test
    public void fetchTextAnswersTheBodyOrThrows() throws Exception {
        server.enqueue(new MockResponse().setBody("0.1.0"));
        // Responses are served in order, so the first fetch gets the body and the second the 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("0.1.0", HttpUtil.fetchText(server.url("/version").toString()));
        IOException e = assertThrows(IOException.class, () -> HttpUtil.fetchText(server.url("/version").toString()));
        assertTrue(e.getMessage().contains("500"));
    }
}
