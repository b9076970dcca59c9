/*
 * Sets up the SDK's native libraries and runs a two-step connect: an HTTP POST built from the
 * subclass's connection info, whose outcome is then handed to the subclass's wsConnect.
 * initLorratecSdk must run before any native call. A Timer can call the abstract getStats
 * repeatedly.
 */
package com.lorratec;

import android.content.Context;
import android.net.nsd.NsdManager;

import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.ContextUtils;
import org.webrtc.RTCStatsReport;

public abstract class Client {

  //store native client reference, it's necesary by jni
  protected long nativeClient;
  /**
   * This is static, so the most recent initLorratecSdk call sets it for every client.
   */
  private static NsdManager nsdManager;

  protected Listener listener;
  /**
   * One Timer per client; once getStats(0) cancels it, further schedule calls throw
   * IllegalStateException.
   */
  protected Timer statsTimer = new Timer();

  public interface Listener {
    void onConnected();

    void onConnectionError(int status, String reason);

    void onSignalingError(String error);

    void onDisconnected();

    void onStatsReport(RTCStatsReport statsReport);

    void onViewerCount(int count);
  }

  /**
   * Default WebRTC options
   */
  public static class Option {

    public boolean dtx = false;
    public boolean stereo = true;
    public Optional<DegradationPreferences> degradationPreferences;
    public boolean autoReconnect = true;
    public int statsDelayMs = 1000;
  }

  public static class JsonData {

    String jwt;
    String ws_url;
  }

  public static void initLorratecSdk(Context context) {
    if (ContextUtils.getApplicationContext() == null) {
      ContextUtils.initialize(context);
    }
    nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);

    // The libraries load in this order, and the native methods of these classes resolve only after
    // loading.
    System.loadLibrary("jingle_peerconnection_so");
    System.loadLibrary("ndi");
    System.loadLibrary("LorratecSDK");
  }

  public abstract Optional<String> getMid(String id);

  protected abstract HttpConnection.HttpConnectionInfo setHttpConnectInfo();

  protected abstract boolean wsConnect(String httpResCode, String httpResMsg);

  public boolean connect() {
    HttpConnection.HttpConnectionInfo connectInfo = setHttpConnectInfo();
    // The method is forced to POST, whatever the subclass set.
    connectInfo.method = "POST";
    HttpConnection connection = new HttpConnection(
      connectInfo,
      new HttpConnection.AsyncHttpEvents() {
        @Override
        public void onHttpComplete(String message) {
          Logger.log("Http connection successful", LogLevel.MC_LOG);
          // Runs on the HTTP worker thread, so wsConnect is called off the caller's thread;
          // success is passed as the string "200".
          wsConnect(Integer.toString(200), message);
        }

        @Override
        public void onHttpError(int errorCode, String errorMessage) {
          // Errors pass the HTTP status, or -1 for timeouts and I/O failures, as a string.
          wsConnect(Integer.toString(errorCode), errorMessage);
        }
      }
    );
    connection.send();
    // True only means the request thread was started; the real outcome arrives later through
    // wsConnect.
    return true;
  }

  public abstract boolean connect(JsonData data);

  public abstract boolean disconnect();

  public boolean isConnected() {
    return nativeisConnected(nativeClient);
  }

  protected static native boolean nativeisConnected(long nativeClient);

  protected void setListener(Listener listener) {
    this.listener = listener;
  }

  public abstract void getStats();

  public void getStats(int time) {
    // Zero stops all stats polling; any other value repeats getStats with that delay and period in
    // milliseconds, so 1000 gives one call per second.
    if (time == 0) this.statsTimer.cancel(); else {
      this.statsTimer.schedule(
          new TimerTask() {
            public void run() {
              Client.this.getStats();
            }
          },
          (long) time,
          (long) time
        );
    }
  }
}
