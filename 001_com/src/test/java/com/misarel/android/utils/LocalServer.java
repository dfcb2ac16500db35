package com.misarel.android.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarel.android.DcSender;
import com.sun.net.httpserver.HttpExchange;
import com.misarel.android.DcSender;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The tests' HTTP server on 127.0.0.1: a fixed answer per path (404 for any other), a file body
 * that honours "Range: bytes=N-", and a log of what it was asked; DcSender sends to its "/dc". Also a recorder for the
 * download and HTTP callbacks, and a wait that runs the GL (main) looper meanwhile.
 */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    /** "METHOD /path?query", then " Range: ..." when sent, then " body" for a request body. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** How long each answer waits, in ms. */
    public volatile int delay;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        // the downloads send analytics events: they come here too, not to a dead address
        answer("/dc", 200, "");
        DcSender.init(RuntimeEnvironment.getApplication(), url("/dc"), "animal_test");
    }

    public String url(String pathAndQuery) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + pathAndQuery;
    }

    /** Answers path with code, body and header name/value pairs. */
    public void answer(String path, int code, String body, String... headers) {
        answers.put(path, new Object[]{code, body.getBytes(StandardCharsets.UTF_8), headers, false});
    }

    /** Serves a file: 200 with all of it, or 206 from the offset that a Range header asks for. */
    public void file(String path, byte[] body) {
        answers.put(path, new Object[]{200, body, new String[0], true});
    }

    private void handle(HttpExchange ex) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        byte[] sent = ex.getRequestBody().readAllBytes();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI()
                + (range != null ? " Range: " + range : "")
                + (sent.length > 0 ? " " + new String(sent, StandardCharsets.UTF_8) : ""));
        Object[] answer = answers.get(ex.getRequestURI().getPath());
        int code = answer == null ? 404 : (Integer) answer[0];
        byte[] body = answer == null ? new byte[0] : (byte[]) answer[1];
        if (answer != null) {
            String[] headers = (String[]) answer[2];
            for (int i = 0; i < headers.length; i += 2) {
                ex.getResponseHeaders().add(headers[i], headers[i + 1]);
            }
            if ((Boolean) answer[3] && range != null) {
                int from = Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
                ex.getResponseHeaders().add("Content-Range",
                        "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                body = Arrays.copyOfRange(body, from, body.length);
                code = 206;
            }
        }
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }
        ex.sendResponseHeaders(code, code == 204 || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Runs the main looper, where GL-thread callbacks land, until done holds (10 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Records every callback it gets as a line, e.g. "success", "error 1000", "process 5/9". */
    public static class Calls implements HttpCallback, DownloadApkCallback, NewDownloadApkCallback {
        public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

        public boolean ended() {
            synchronized (lines) {
                for (String line : lines) {
                    if (line.startsWith("success") || line.startsWith("error")) {
                        return true;
                    }
                }
            }
            return false;
        }

        public String last() {
            return lines.get(lines.size() - 1);
        }

        @Override
        public void onSuccess(String responseText) {
            lines.add("success " + responseText);
        }

        @Override
        public void onError(int statusCode, String message, String detail) {
            lines.add("error " + statusCode + " " + detail);
        }

        @Override
        public void onWaitSize(long size) {
            lines.add("size " + size);
        }

        @Override
        public void onStart(long id) {
            lines.add("start " + id);
        }

        @Override
        public void onProcess(long size, long allSize) {
            lines.add("process " + size + "/" + allSize);
        }

        @Override
        public void onError(int code) {
            lines.add("error " + code);
        }

        @Override
        public void onSuccess() {
            lines.add("success");
        }

        @Override
        public void onRedirect(String url) {
            lines.add("redirect " + url);
        }

        @Override
        public void onEvent(String event) {
            lines.add("event " + event);
        }
    }
}
