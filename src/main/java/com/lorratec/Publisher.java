/*
 * Wraps a native publishing client whose handle sits in the inherited nativeClient field.
 * createPublisher attaches the listener and then obtains that handle, and nearly every method
 * forwards it to a static native call. connect() goes ahead only after setCredentials has accepted
 * a complete Credential; setHttpConnectInfo later turns the stored credential into the bearer
 * header, API URL and JSON body. Tracks are routed by kind to the audio or video native call.
 * release() unpublishes and disconnects as needed before freeing the native client.
 */
package com.lorratec;

import java.util.Optional;

import org.webrtc.RTCStatsCollectorCallback;

public class Publisher extends Client {

  /**
   * Configuration for publishing.
   */
  public static class Credential {
    /**
     * All three fields start empty, and setCredentials rejects an empty field, so a fresh
     * Credential never validates until every field is filled.
     */
    public String streamName = new String();
    public String token = new String();
    public String apiUrl = new String();

    /**
     * A shallow copy is enough because Strings are immutable; setCredentials stores this copy, so
     * the caller reassigning fields afterwards does not change the stored credential.
     */
    @Override
    public Credential clone() {
      Credential cred = new Credential();

      cred.streamName = streamName;
      cred.token = token;
      cred.apiUrl = apiUrl;

      return cred;
    }
  }

  /**
   * Each Optional starts empty and bitrateSettings starts as a new default instance; setOptions
   * hands the whole object to native code.
   */
  public static class Option extends Client.Option {
    public Optional<String> sourceId;
    public Optional<String> videoCodec;
    public Optional<String> audioCodec;
    public BitrateSettings bitrateSettings;

    public Option() {
      sourceId = Optional.empty();
      videoCodec = Optional.empty();
      audioCodec = Optional.empty();
      bitrateSettings = new BitrateSettings();
    }
  }

  /**
   * Publisher listener.
   */
  public interface Listener extends Client.Listener {
    public void onActive();
    public void onInactive();
    public void onPublishing();
    public void onPublishingError(String error);
  }

  private Credential credentials;

  /**
   * Set to true only by a successful setCredentials and never reset to false in this class;
   * connect() checks it.
   */
  private boolean isCredentialsValid;

  /**
   * The private constructor makes createPublisher the only way to obtain an instance.
   */
  private Publisher(){
    credentials = new Credential();
    isCredentialsValid = false;
  }

  /**
   * The listener is set on the Java object before the native client is created, and both the
   * instance and the listener are passed to native code.
   */
  public static Publisher createPublisher(Listener listener) {
    Publisher result = new Publisher();
    result.setListener(listener);

    result.nativeClient = nativecreatepublisher(result, listener);
    return result;
  }

  private static native long nativecreatepublisher(Publisher instance, Listener listener);

  private static native void nativeaddAudioTrack(long nativeClient, long track);

  private static native void nativeaddVideoTrack(long nativeClient, long track);

  private static native boolean nativeconnect(long nativeClient, String WsUrl, String jwt);

  private static native boolean nativeconnectWithData(long nativeClient, String WsUrl, String jwt);

  private static native boolean nativedisconnect(long nativeClient);

  private static native Optional<String> nativegetMid(long nativeClient, String id);

  private static native void nativegetStats(long nativeClient, RTCStatsCollectorCallback callback);

  private static native boolean nativeisPublishing(long nativeClient);

  private static native boolean nativepublish(long nativeClient);

  private static native void nativerelease(long nativeClient);

  private static native void nativesetOptions(long nativeClient, Option options);

  private static native boolean nativeunpublish(long nativeClient);

  /**
   * Add an Audio Track.
   * @param audioTrack
   */
  public void addTrack(AudioTrack audioTrack) {
    nativeaddAudioTrack(nativeClient, audioTrack.getNativeTrack());
  }

  /**
   * Only the exact kind "video" takes the video path; any other kind, including null, is added as
   * audio.
   */
  public void addTrack(Track track) {
    if("video".equals(track.getKind())) {
      nativeaddVideoTrack(nativeClient, track.getNativeTrack());
    } else {
      nativeaddAudioTrack(nativeClient, track.getNativeTrack());
    }
  }

  /**
   * Add a Video Track.
   * @param videoTrack
   */
  public void addTrack(VideoTrack videoTrack) {
    nativeaddVideoTrack(nativeClient, videoTrack.getNativeTrack());
  }

  /**
   * An existing connection throws instead of returning false. Without accepted credentials, it
   * logs and returns false before Client.connect is reached.
   */
  @Override
  public boolean connect() {
    if (isConnected()) {
      Logger.log("Failed! MC_ERROR: Not connecting as Publisher is already connected!", LogLevel.MC_ERROR);
      throw new IllegalStateException("Not connecting as Publisher is already connected!");
    }
    if(isCredentialsValid) {
      return super.connect();
    } else {
      Logger.log("Credentials are missing values", LogLevel.MC_ERROR);
      return false;
    }
  }

  /**
   * Skips both the already-connected check and the credential check, and passes the URL and JWT
   * from metadata straight to native code.
   */
  @Override
  public boolean connect(JsonData metadata) {
    return nativeconnectWithData(nativeClient, metadata.ws_url, metadata.jwt);
  }

  @Override
  public boolean disconnect() {
    return nativedisconnect(nativeClient);
  }

  /**
   * Returns the stored object itself, so field edits through it change what setHttpConnectInfo
   * sends without being validated again.
   */
  public Credential getCredentials() {
    return credentials;
  }

  /**
   * Get the mid of a specific track.
   * @param trackId
   * @return mid for given trackId provided if any; or empty
   */
  @Override
  public Optional<String> getMid(String trackId) {
    return nativegetMid(nativeClient, trackId);
  }

  /**
   * Get real-time status report of the publisher's sending streams.
   */
  @Override
  public void getStats() {
    // The listener is checked each time a report arrives, so reports are dropped while no listener
    // is set.
    nativegetStats(nativeClient, (report) -> {
      if (listener != null) {
        listener.onStatsReport(report);
      }
    });
  }

  public boolean isPublishing() {
    return nativeisPublishing(nativeClient);
  }

  public boolean publish() {
    return nativepublish(nativeClient);
  }

  /**
   * While publishing, it unpublishes and then disconnects; otherwise it disconnects only if
   * connected. The native client is released in both cases.
   */
  public void release() {
    if (isPublishing()) {
      unpublish();
      disconnect();
    } else {
      if (isConnected()) disconnect();
    }

    nativerelease(nativeClient);
  }

  /**
   * Fields are checked in the order stream name, token, API URL, and the first empty one picks the
   * message. For example, streamName "cam", token "" and apiUrl "x" logs the token message and
   * returns false. On failure the previously stored credential and flag stay unchanged.
   */
  public boolean setCredentials(Credential credential) {
    String message = "";

    if (credential.streamName.isEmpty()) {
      message = "The stream name can not be empty when publishing";
    } else if (credential.token.isEmpty()) {
      message = "The publishing token can not be empty when publishing";
    } else if (credential.apiUrl.isEmpty()) {
      message = "The api url can not be empty when publishing";
    } else {
      this.credentials = credential.clone();
      this.isCredentialsValid = true;
      return true;
    }

    Logger.log(message, LogLevel.MC_ERROR);
    return false;
  }

  /**
   * The body is built by hand, so the stream name goes through jsonEscape. For example, the stream
   * name a"b becomes {"streamName":"a\"b"}, sent with the header "Bearer " plus the token.
   */
  @Override
  protected HttpConnection.HttpConnectionInfo setHttpConnectInfo() {
    HttpConnection.HttpConnectionInfo result = new HttpConnection.HttpConnectionInfo();
    result.apiUrl = credentials.apiUrl;
    result.bearer = "Bearer " + credentials.token;
    result.message = "{\"streamName\":\"" + jsonEscape(credentials.streamName) + "\"}";

    return result;
  }

  private static String jsonEscape(String s) {
    StringBuilder sb = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c == '"' || c == '\\') {
        sb.append('\\').append(c);
      } else if (c < 0x20) {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  @Override
  protected boolean wsConnect(String wsUrl, String jwt) {
    return nativeconnect(nativeClient, wsUrl, jwt);
  }

  public void setOptions(Option options) {
    nativesetOptions(nativeClient, options);
  }

  /**
   * unpublish the publisher's sending streams.
   * @return boolean
   */
  public boolean unpublish() {
    // The stats timer is cancelled only while publishing, but the native unpublish is called in
    // every case.
    if (isPublishing()) {
      statsTimer.cancel();
      Logger.log("[Pub][Pub][X] Stats timer cancelled.", LogLevel.MC_LOG);
    }

    return nativeunpublish(nativeClient);
  }
}
