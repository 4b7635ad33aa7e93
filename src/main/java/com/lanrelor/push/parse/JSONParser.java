package com.lanrelor.push.parse;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits the bytes read from the push connection into the JSON objects they hold. Objects follow
 * each other without a delimiter and may arrive in pieces; what is between them (the keep-alive
 * spaces) is skipped, and an incomplete object waits in the cache for the next read.
 */
public class JSONParser {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ByteArrayOutputStream cache = new ByteArrayOutputStream();

    private final List<String> messages = new ArrayList<String>();

    public void read(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        cache.write(bytes, 0, bytes.length);
        split();
    }

    private void split() {
        byte[] data = cache.toByteArray();
        int depth = 0;
        int start = -1;
        int consumed = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (b == '\\') {
                    escaped = true;
                } else if (b == '"') {
                    inString = false;
                }
            } else if (b == '"') {
                inString = depth > 0;
            } else if (b == '{') {
                if (depth++ == 0) {
                    start = i;
                }
            } else if (b == '}' && depth > 0) {
                if (--depth == 0) {
                    messages.add(new String(data, start, i + 1 - start, UTF8));
                    consumed = i + 1;
                }
            } else if (depth == 0) {
                consumed = i + 1;
            }
        }
        cache.reset();
        cache.write(data, consumed, data.length - consumed);
    }

    public boolean hasMesage() {
        return !messages.isEmpty();
    }

    /**
     * The complete objects read so far; they are handed out once.
     */
    public String[] getMessage() {
        String[] result = messages.toArray(new String[messages.size()]);
        messages.clear();
        return result;
    }

    public void clean() {
        messages.clear();
    }

    public void cleanCache() {
        cache.reset();
    }
}
