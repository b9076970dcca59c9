/*
 * Mirrors Publisher for receiving a stream. createSubscriber attaches the listener and obtains the
 * native handle that every method forwards. setCredentials must accept a credential before
 * connect() goes ahead. setHttpConnectInfo then builds the request with JSONObject and picks token
 * or unauthenticated mode by whether a token is present. addRemoteTrack and select require an
 * active subscription, and release() unsubscribes and disconnects as needed before freeing the
 * native client.
 */
package com.lorratec;

import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RTCStatsCollectorCallback;

public class Subscriber extends Client {

  /**
   * Configuration for subscribing.
   */
  public class Credential {
    public String streamName = new String();
    public String accountId = new String();
    public String apiUrl = new String();
    public Optional<String> token = Optional.empty();

    /**
     * The token is copied only when it is present and non-empty. For example, Optional.of("")
     * clones to Optional.empty(), which setHttpConnectInfo treats as an unauthenticated request
     * with the "NoAuth" bearer.
     */
    @Override
    public Credential clone() {
      Credential cred = new Credential();

      cred.streamName = streamName;
      cred.accountId = accountId;
      cred.apiUrl = apiUrl;
      if (token.isPresent() && !token.get().isEmpty()) {
        cred.token = Optional.of(token.get());
      }

      return cred;
    }
  }

  /**
   * Projection of a track onto a mid.
   */
  public static class ProjectionData {
    public String trackId = new String();
    public String media = new String();
    public String mid = new String();
    public Optional<LayerData> layer = Optional.empty();
  }

  /**
   * excludedSourceId stays null until assigned, pinnedSourceId starts empty and
   * multiplexedAudioTrack starts at 0.
   */
  public static class Option extends Client.Option {
    public String[] excludedSourceId;
    public Optional<String> pinnedSourceId = Optional.empty();
    public int multiplexedAudioTrack = 0;
  }

  public interface Listener extends Client.Listener {
    void onActive(String streamId, String[] tracks, Optional<String> sourceId);
    void onInactive(String streamId, Optional<String> sourceId);
    void onLayers(String mid, LayerData[] activeLayers, LayerData[] inactiveLayers);
    void onStopped();
    void onSubscribed();
    void onSubscribedError(String message);
    void onTrack(AudioTrack track, Optional<String> mid);
    void onTrack(VideoTrack track, Optional<String> mid);
    void onVad(String mid, Optional<String> sourceId);
  }

  private Credential credential;
  private boolean isCredentialValid;

  /**
   * The constructor is protected, so subclasses can build on it; createSubscriber sets the
   * listener before creating the native client.
   */
  protected Subscriber() {
    credential = new Credential();
    isCredentialValid = false;
  }

  public static Subscriber createSubscriber(Listener listener) {
    Subscriber result = new Subscriber();
    result.setListener(listener);

    result.nativeClient = nativecreateSubscriber(result, listener);
    return result;
  }

  private static native long nativecreateSubscriber(Subscriber instance, Listener listener);

  private static native boolean nativeaddRemoteTrack(long nativeClient, String id);

  private static native boolean nativeconnect(long nativeClient, String wsUrl, String jwt);

  private static native boolean nativeconnectWithData(long nativeClient, String wsUrl, String jwt);

  private static native boolean nativedisconnect(long nativeClient);

  private static native Optional<String> nativegetMid(long nativeClient, String trackId);

  private static native void nativegetStats(long nativeClient, RTCStatsCollectorCallback callback);

  private static native boolean nativeproject(long nativeClient, String sourceId, ArrayList<ProjectionData> mapping);

  private static native void nativerelease(long nativeClient);

  private static native boolean nativeselect(long nativeClient, Optional<LayerData> layer);

  private static native void nativesetOptions(long nativeClient, Option options);

  private static native boolean nativesubscribe(long nativeClient);

  private static native boolean nativeunproject(long nativeClient, ArrayList<String> trackIds);

  private static native boolean nativeunsubscribe(long nativeClient);

  private static native boolean nativeisSubscribed(long nativeClient);

  /**
   * Add a RemoteTrack.
   * @param trackId
   */
  public boolean addRemoteTrack(String trackId) {
    // Throws rather than returning false when there is no subscription; the false return comes
    // only from native code.
    if (!isSubscribed()) {
      throw new IllegalStateException("Subscriber is not subscribed");
    }
    return nativeaddRemoteTrack(nativeClient, trackId);
  }

  /**
   * Same contract as Publisher.connect: it throws if already connected and returns false if no
   * credential was accepted.
   */
  @Override
  public boolean connect() {
    if (isConnected()) {
      Logger.log("Failed! MC_ERROR: Not connecting as Subscriber is already connected!", LogLevel.MC_ERROR);
      throw new IllegalStateException("Not connecting as Subscriber is already connected!");
    }
    if(isCredentialValid) {
      return super.connect();
    } else {
      Logger.log("Credentials are missing values", LogLevel.MC_ERROR);
      return false;
    }
  }

  @Override
  public boolean connect(JsonData metadata) {
    return nativeconnectWithData(nativeClient, metadata.ws_url, metadata.jwt);
  }

  @Override
  public boolean disconnect() {
    return nativedisconnect(nativeClient);
  }

  /**
   * Returns the stored object by reference, so edits to it skip validation.
   */
  public Credential getCredentials() {
    return credential;
  }

  /**
   * Get the mid of a specific track.
   * @param id - track id
   * @return mid of the track if any, or empty
   */
  @Override
  public Optional<String> getMid(String id) {
    return nativegetMid(nativeClient, id);
  }

  /**
   * Get the real-time report of the subscriber's recv streams.
   */
  @Override
  public void getStats() {
    nativegetStats(nativeClient, (report) -> {
      if (listener != null) {
        listener.onStatsReport(report);
      }
    });
  }

  public boolean isSubscribed() {
    return nativeisSubscribed(nativeClient);
  }

  /**
   * Unlike select and addRemoteTrack, this does not check the subscription state before calling
   * native code.
   */
  public boolean project(String sourceId, ArrayList<ProjectionData> mapping) {
    return nativeproject(nativeClient, sourceId, mapping);
  }

  /**
   * While subscribed, it unsubscribes and then disconnects; otherwise it disconnects only if
   * connected. The native client is freed in both cases.
   */
  public void release() {
    if (isSubscribed()) {
      unsubscribe();
      disconnect();
    } else {
      if (isConnected()) disconnect();
    }

    nativerelease(nativeClient);
  }

  /**
   * An empty layer is passed to native code unchanged.
   */
  public boolean select(Optional<LayerData> layer) {
    if (!isSubscribed()) {
      throw new IllegalStateException("Subscriber is not subscribed");
    }
    return nativeselect(nativeClient, layer);
  }

  /**
   * Checks stream name, then API URL, then account id; the token is optional. A failure logs the
   * first problem and keeps the earlier credential and flag.
   */
  public boolean setCredentials(Credential cred) {
    String message = "";

    if (cred.streamName.isEmpty()) {
      message = "The stream name can not be empty when subscribing";
    } else if (cred.apiUrl.isEmpty()) {
      message = "The api url can not be empty when subscribing";
    } else if (cred.accountId.isEmpty()) {
      message = "The account id can not be empty when subscribing";
    } else {
      this.credential = cred.clone();
      this.isCredentialValid = true;
      return true;
    }

    Logger.log(message, LogLevel.MC_ERROR);
    return false;
  }

  /**
   * With streamName "s", accountId "a" and no token, the body holds streamName "s",
   * streamAccountId "a" and unauthorizedSubscribe "true", with the bearer "NoAuth". JSONObject
   * does not fix the key order.
   */
  @Override
  protected HttpConnection.HttpConnectionInfo setHttpConnectInfo() {
    HttpConnection.HttpConnectionInfo result = new HttpConnection.HttpConnectionInfo();
    JSONObject msg = new JSONObject();

    try {
      msg.put("streamName", credential.streamName)
          .put("streamAccountId", credential.accountId);

      // The token branch adds no extra key; only the unauthenticated branch adds
      // unauthorizedSubscribe, and it is stored as the string "true", not a boolean.
      if(credential.token.isPresent()) {
        Logger.log("Secure stream", LogLevel.MC_LOG);
        result.bearer = "Bearer " + credential.token.get();
      } else {
        Logger.log("Unsecure stream", LogLevel.MC_LOG);
        result.bearer = "NoAuth";
        msg.put("unauthorizedSubscribe", "true");
      }

      result.message = msg.toString();
      result.apiUrl = credential.apiUrl;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  protected boolean wsConnect(String wsUrl, String jwt) {
    return nativeconnect(nativeClient, wsUrl, jwt);
  }

  public void setOptions(Option options) {
    nativesetOptions(nativeClient, options);
  }

  /**
   * Subscribes to the stream.
   * @return `true` if the subscribing is successfully initiated
   */
  public boolean subscribe() {
    return nativesubscribe(nativeClient);
  }

  /**
   * Unproject the specified tracks.
   * @param trackIds
   * @return boolean
   */
  public boolean unproject(ArrayList<String> trackIds) {
    return nativeunproject(nativeClient, trackIds);
  }

  /**
   * Unsubscribes to the stream.
   * @return `true` if unsubscribing was successful
   */
  public boolean unsubscribe() {
    // The stats timer is cancelled only while subscribed; the native unsubscribe always runs.
    if (isSubscribed()) {
      statsTimer.cancel();
      Logger.log("[Sub][Sub][X] Stats timer cancelled.", LogLevel.MC_LOG);
    }

    return nativeunsubscribe(nativeClient);
  }
}
