/*
 * Sends one JSON HTTPS request on a new thread and reports the outcome through AsyncHttpEvents:
 * onHttpComplete with the body for status 200, onHttpError otherwise. HttpConnectionInfo describes
 * the request, and its URL must be https because the connection is cast to HttpsURLConnection.
 * Both callbacks run on the worker thread started by send.
 */
package com.lorratec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnection {

  private static final String contentType = "application/json";
  /**
   * Applies to both connecting and reading, so a stalled server is reported after 5 seconds in
   * either phase.
   */
  private static final int HTTP_TIMEOUT_MS = 5000;
  private final AsyncHttpEvents events;
  private final HttpConnectionInfo info;

  public HttpConnection(HttpConnectionInfo connectInfo, AsyncHttpEvents events) {
    this.info = connectInfo;
    this.events = events;
  }

  public static class HttpConnectionInfo {

    public String apiUrl;
    /**
     * Sent verbatim as the Authorization header, so it must include any scheme prefix.
     */
    public String bearer;
    public String message;
    public String method;
  }

  public interface AsyncHttpEvents {
    void onHttpComplete(String responseMessage);

    void onHttpError(int errorCode, String errorStatusLine);
  }

  /*
   * Function to format HTTP message. It allows to use single function
   * for common HTTP requests.
   */
  private void sendHttpMessage() {
    HttpsURLConnection connection;
    byte[] postData = new byte[0];
    // A null message gives an empty body.
    if (info.message != null) {
      postData = info.message.getBytes(Charset.forName("UTF-8"));
    }

    // Every path through the body returns, breaks or throws, so the loop runs at most once.
    for (;;) {
      int responseCode;
      boolean doOutput = false;
      try {
        // Create connection.
        connection = (HttpsURLConnection) new URL(info.apiUrl).openConnection();
        connection.setRequestMethod(info.method);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setConnectTimeout(HTTP_TIMEOUT_MS);
        connection.setReadTimeout(HTTP_TIMEOUT_MS);

        // Set Input and Output
        if (info.method.equals("POST")) {
          doOutput = true;
          connection.setDoOutput(true);
          // Fixed-length mode needs exactly postData.length bytes written; with an empty body
          // nothing is written below.
          connection.setFixedLengthStreamingMode(postData.length);
        }

        // Set content type and accepted type
        connection.setRequestProperty("Content-Type", contentType);
        connection.setRequestProperty("Accept", contentType);
        // Set Authorization
        connection.setRequestProperty("Authorization", info.bearer);

        // Send POST request.
        if (doOutput && postData.length > 0) {
          OutputStream outStream = connection.getOutputStream();
          outStream.write(postData);
          outStream.close();
        }

        // Get response.
        responseCode = connection.getResponseCode();
        // Only 200 counts as success; 201 or 204 are reported as errors.
        if (responseCode != 200) {
          final String errorMessage = "Error " + responseCode + " : ";
          InputStream errorStream = connection.getErrorStream();
          String errorResponse = errorStream == null ? "" : drainStream(errorStream);
          try {
            // With status 401 and a body of {"data":{"message":"bad token"}} the error becomes
            // "Error 401 : bad token"; a non-JSON or empty body falls back to appending the raw
            // text.
            JSONObject r = new JSONObject(errorResponse);
            JSONObject rc = r.getJSONObject("data");
            events.onHttpError(responseCode, errorMessage + rc.getString("message"));
          } catch (JSONException e) {
            events.onHttpError(responseCode, errorMessage + errorResponse);
          }
          connection.disconnect();
          break;
        }
        // Reading response
        InputStream responseStream = connection.getInputStream();
        String response = drainStream(responseStream);
        responseStream.close();
        connection.disconnect();
        events.onHttpComplete(response);
        return;
      } catch (SocketTimeoutException e) {
        // Reached for timeouts only because this catch comes before the IOException one, which
        // would otherwise take its subclass.
        events.onHttpError(-1, "HTTP " + info.method + " to " + info.apiUrl + " timeout");
        return;
      } catch (IOException e) {
        events.onHttpError(-1, "HTTP " + info.method + " to " + info.apiUrl + " error: " + e.getMessage());
        return;
      }
    }
  }

  /*
   * Function to convert InputStream to String
   */

  private static String drainStream(InputStream in) {
    // The \\A delimiter matches only at the start of input, so next returns the whole stream; a
    // stream with no data yields no token.
    Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
    return s.hasNext() ? s.next() : "";
  }

  public void send() {
    // Each call starts a new thread, so calling send twice issues two requests.
    Thread thread = new Thread(this::sendHttpMessage);
    thread.start();
  }
}
