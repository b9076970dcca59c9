/*
 * Calls the push-notification endpoints of the server: most methods forward to pushClient and
 * rethrow any failure as InvaluableException built from the context field. deleteNotifications
 * instead opens an HttpURLConnection itself, writes the ids as a JSON body, and treats any reply
 * other than 200 as failure.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.client.PushClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.NotificationIdsRequest;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;
import com.telveza.invaluable.util.ApiUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

public class PushApiService extends ApiService
{

    protected PushClient pushClient;

    Context context;

    protected void setRootUrl()
    {
        setRootUrl(pushClient);
    }

    @Override
    public void resetEnvironment()
    {
        setRootUrl(pushClient);
    }

    /**
     * pageSize and lastNotificationID pass to the client unchanged.
     */
    public List<NotificationHistory> getNotificationHistory(int pageSize, String lastNotificationID) throws InvaluableException
    {
        try
        {
            return pushClient.getNotificationHistory(pageSize, lastNotificationID);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public void deleteNotifications(List<Long> notificationIDs) throws InvaluableException
    {
        // Starts null so the finally block can tell whether a connection was opened.
        HttpURLConnection conn = null;
        try
        {
            NotificationIdsRequest request = new NotificationIdsRequest();
            request.notificationIDs = notificationIDs;

            // DELETE with a JSON body is sent through a plain connection instead of the REST client
            URL url = new URL(ConfigManager.get().getBaseUrl() + "/push/notificationHistory");
            // The address comes from ConfigManager's base URL, not from pushClient's root URL.
            conn = (HttpURLConnection) url.openConnection();
            // Yields the method name DELETE.
            conn.setRequestMethod(HttpMethod.DELETE.toString().toUpperCase());
            conn.addRequestProperty("User-Agent", ApiUtils.getUserAgent(context, ""));
            conn.addRequestProperty("x-invaluable-api-key", "YOUR_INVALUABLE_API_KEY");
            conn.setRequestProperty("Content-Type", "application/json; utf-8");
            // Needed before getOutputStream, which is how the JSON body is sent.
            conn.setDoOutput(true);

            // try-with-resources closes the stream once the body is written, before the status is
            // read.
            try(OutputStream os = conn.getOutputStream()) {
                byte[] input;
                // Gson turns the request into JSON, which is sent as UTF-8 bytes.
                input = new Gson().toJson(request).getBytes("utf-8");
                os.write(input, 0, input.length);
            }

            conn.connect();

            // getResponseCode waits for the server's reply, and that status is logged with the
            // URL.
            Log.d("LOG_IMPORTANT_ONLY", "[" + conn.getResponseCode() + "]  " + conn.getURL().toString());

            // Only 200 counts as success: a 204 reply, for example, raises an InvaluableException
            // here, which the catch below wraps again, so the caller gets an InvaluableException
            // inside another.
            if(conn.getResponseCode() != HttpStatus.OK.value()) {
                throw new InvaluableException(context, new Throwable());
            }
        }
        catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
        finally
        {
            // Runs on success and failure alike, and conn stays null when the failure came before
            // openConnection returned.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Sends the same id wrapper as deleteNotifications, but through pushClient.
     */
    public void markNotificationRead(List<Long> notificationIDs) throws InvaluableException
    {
        try
        {
            NotificationIdsRequest request = new NotificationIdsRequest();
            request.notificationIDs = notificationIDs;
            pushClient.markRead(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public void deleteAll() throws InvaluableException
    {
        try
        {
            pushClient.deleteAll();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public Integer getUnreadNotificationsCount() throws InvaluableException
    {
        try
        {
            return pushClient.getUnreadNotificationsCount();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    public Integer getMyNotificationsCount() throws InvaluableException
    {
        try
        {
            return pushClient.getMyNotificationsCount();
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * lotId is forwarded unchanged, and failures are wrapped like the other calls.
     */
    public void triggerOutbidNotification(long lotId) throws InvaluableException
    {
        try
        {
            pushClient.triggerOutbidNotification(lotId);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

}
