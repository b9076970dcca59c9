// Stand-in for com.verygoodsecurity.vgscollect.core.VGSCollect (VGS Collect, not served): the form
// that submits its bound secure fields, with the request's custom data, as one JSON object to the
// vault's proxy https://<vaultId>.<environment>.verygoodproxy.com<path>, and hands the answer to
// the response listeners on the main thread.
package com.verygoodsecurity.vgscollect.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.verygoodsecurity.vgscollect.core.model.network.VGSRequest;
import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse;
import com.verygoodsecurity.vgscollect.view.InputFieldView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VGSCollect {

    private final String baseUrl;
    private final List<InputFieldView> fields = new ArrayList<>();
    private final List<VgsCollectResponseListener> listeners = new ArrayList<>();

    public VGSCollect(Activity activity, String vaultId, Environment environment) {
        this.baseUrl = "https://" + vaultId + "." + environment.rawValue + ".verygoodproxy.com";
    }

    public void bindView(InputFieldView view) {
        fields.add(view);
    }

    public void addOnResponseListeners(VgsCollectResponseListener listener) {
        listeners.add(listener);
    }

    /**
     * Sends every bound field whether or not its state is valid; the VGS Collect library checks
     * each field first and, when one is not valid, gives the listeners a validation error without
     * sending anything.
     */
    public void asyncSubmit(VGSRequest request) {
        final JSONObject body = new JSONObject(request.customData);
        try {
            for (InputFieldView field : fields) {
                // Each value goes under one flat key here, while the library splits a field name
                // at its dots into nested JSON objects.
                body.put(field.getFieldName(), field.getFieldValue());
            }
        } catch (Exception ignored) {
        }
        final String url = baseUrl + request.path;
        final String method = request.method.name();
        Thread thread = new Thread(() -> {
            VGSResponse response = send(url, method, body.toString());
            new Handler(Looper.getMainLooper()).post(() -> {
                for (VgsCollectResponseListener listener : new ArrayList<>(listeners)) {
                    listener.onResponse(response);
                }
            });
        }, "vgs-submit");
        thread.setDaemon(true);
        thread.start();
    }

    public void onDestroy() {
        listeners.clear();
        fields.clear();
    }

    private static VGSResponse send(String url, String method, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        answer.write(buffer, 0, n);
                    }
                }
            }
            return new VGSResponse(code, answer.toString("UTF-8"));
        } catch (Exception e) {
            return new VGSResponse(-1, e.toString());
        }
    }
}
