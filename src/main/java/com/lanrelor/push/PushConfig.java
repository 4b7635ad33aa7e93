/*
 * Holds push connection settings (url, host, port) and the client identity (id and a device string
 * made of preId followed by device). toJson renders the identity as JSON with id, device and a
 * Base64 key derived from them. The key and the JSON text are cached lazily. setId, setPreId and
 * setDevice clear both caches, because each of these values feeds the key and the JSON. The url,
 * host and port setters leave the caches alone, since those fields never appear in the JSON.
 */
package com.lanrelor.push;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.lanrelor.push.utils.PushBase64;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class PushConfig {
    private String url;
    private String host;
    private int port;
    private String id;
    private String preId;
    private String device;
    private String josnString;
    private String key;

    public PushConfig() {
    }

    public PushConfig(String url, String host, int port) {
        this.url = url;
        this.host = host;
        this.port = port;
    }

    /**
     * Delegates with a null url, for callers that connect by host and port only.
     */
    public PushConfig(String host, int port) {
        this(null, host, port);
    }

    public String getUrl() {
        return url;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * preId is the first part of getDevice, so both cached values would be stale without clearing
     * them.
     */
    public void setPreId(String preId) {
        this.josnString = null;
        this.key = null;
        this.preId = preId;
    }

    public String getHost() {
        return host;
    }

    /**
     * Built on first use from id and the full device string, then reused until one of them is set again.
     */
    private String getKey() {
        if (key == null) {
            // Concatenation turns a null part into the text "null". With id "7" and device
            // "ab123", the text "7ab123" is encoded.
            key = PushBase64.encode(id + getDevice());
        }
        return key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.josnString = null;
        this.key = null;
        this.id = id;
    }

    public String getDevice() {
        // Plain concatenation: preId "ab" and device "123" give "ab123", and an unset preId gives
        // "null123".
        return preId + device;
    }

    public void setDevice(String device) {
        this.josnString = null;
        this.key = null;
        this.device = device;
    }

    public String toJson() {
        // The JSON text is built once and reused until setId, setPreId or setDevice clears it.
        if (josnString == null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("id", id);
                obj.put("device", getDevice());
                obj.put("key", getKey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            josnString = JSONObjectInstrumentation.toString(obj);
        }
        return josnString;
    }
}
