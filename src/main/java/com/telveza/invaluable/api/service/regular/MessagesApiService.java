/*
 * Sends and manages a user's messages: each method forwards to messagesClient and rethrows
 * failures as InvaluableException with the context field. getMessages and updateMessages pick one
 * client call from an enum value, so callers choose a folder or an action rather than an endpoint.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.MessagesClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.messages.MessagesRequest;
import com.telveza.invaluable.api.model.response.messages.MessagesResponse;
import com.telveza.invaluable.api.model.response.messages.ReplyMessageRequest;
import com.telveza.invaluable.api.model.response.messages.SendMessageRequest;

import java.util.List;

import org.springframework.http.ResponseEntity;

public class MessagesApiService extends ApiService
{

    protected MessagesClient messagesClient;

    /**
     * Package-private, and passed into every InvaluableException thrown here.
     */
    Context context;

    protected void setRootUrl()
    {
        setRootUrl(messagesClient);
    }

    @Override
    public void resetEnvironment()
    {
        setRootUrl(messagesClient);
    }

    public ResponseEntity messageSeller(SendMessageRequest request) throws InvaluableException
    {
        try
        {
            return messagesClient.messageSeller(request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The id goes both into the request body and as the separate first argument to the client.
     */
    public ResponseEntity reply(Long messageId, String msgText) throws InvaluableException
    {
        try
        {
            ReplyMessageRequest request = new ReplyMessageRequest();
            request.messageID = messageId;
            request.msgText = msgText;

            return messagesClient.reply(messageId, request);
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * pageNum and pageSize pass through unchanged to whichever folder call is chosen.
     */
    public MessagesResponse getMessages(MessageInboxType messageInbox, int pageNum, int pageSize) throws InvaluableException
    {
        try
        {
            // A null messageInbox makes this switch throw NullPointerException, which the catch
            // below wraps.
            switch (messageInbox)
            {
                case SENT:
                    return messagesClient.getSentMessages(pageNum, pageSize);
                case TRASH:
                    return messagesClient.getTrashMessages(pageNum, pageSize);
                case ARCHIVE:
                    return messagesClient.getArchivedMessages(pageNum, pageSize);
                // Every value other than SENT, TRASH and ARCHIVE, including the inbox, reads the
                // inbox.
                default:
                    return messagesClient.getInboxMessages(pageNum, pageSize);
            }
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * No throws clause is declared, yet InvaluableException can leave this method, so that type is
     * unchecked and callers are not forced to handle it.
     */
    public ResponseEntity updateMessages(MessageUpdateType messageUpdateType, List<MessagesRequest.MessageRequestItem> messages)
    {
        MessagesRequest request = new MessagesRequest();
        request.messageList = messages;

        try
        {
            // Each of the nine MessageUpdateType constants has its own case, and a null value
            // throws inside the try and is wrapped.
            switch (messageUpdateType)
            {
                case ARCHIVE:
                    return messagesClient.archiveMessages(request);
                case MOVE_ARCHIVE_TO_INBOX:
                    return messagesClient.moveArchiveToInbox(request);
                case MOVE_TRASH_TO_INBOX:
                    return messagesClient.moveTrashToInbox(request);
                case READ:
                    return messagesClient.markMessagesRead(request);
                case UNREAD:
                    return messagesClient.markMessagesUnread(request);
                case DELETE_ARCHIVE:
                    return messagesClient.deleteMessagesArchive(request);
                case DELETE_INBOX:
                    return messagesClient.deleteMessagesInbox(request);
                case DELETE_TRASH:
                    return messagesClient.deleteMessagesTrash(request);
                case DELETE_SENT:
                    return messagesClient.deleteMessagesSent(request);
                // No current constant reaches this branch, so a constant added to the enum without
                // its own case would mark the messages read.
                default:
                    return messagesClient.markMessagesRead(request);
            }
        } catch (Exception e)
        {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The update actions accepted by updateMessages, each mapped to one client call there.
     */
    public enum MessageUpdateType
    {
        ARCHIVE,
        READ,
        UNREAD,
        DELETE_INBOX,
        DELETE_ARCHIVE,
        DELETE_TRASH,
        DELETE_SENT,
        MOVE_ARCHIVE_TO_INBOX,
        MOVE_TRASH_TO_INBOX
    }
}
