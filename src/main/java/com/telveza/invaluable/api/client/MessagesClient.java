/*
 * Declares the message operations of a REST client: four folder reads (archived, sent, inbox,
 * trash) take start and rows and return a MessagesResponse, and each other method sends, replies
 * to, marks, archives, moves or deletes messages and returns the raw ResponseEntity. The extended
 * interfaces add root-URL, RestTemplate and error-handler access.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.response.messages.MessagesRequest;
import com.telveza.invaluable.api.model.response.messages.MessagesResponse;
import com.telveza.invaluable.api.model.response.messages.ReplyMessageRequest;
import com.telveza.invaluable.api.model.response.messages.SendMessageRequest;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface MessagesClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {
  /**
   * The four reads share one signature and differ only in the folder they target.
   */
  MessagesResponse getArchivedMessages(int start, int rows);

  MessagesResponse getSentMessages(int start, int rows);

  MessagesResponse getInboxMessages(int start, int rows);

  MessagesResponse getTrashMessages(int start, int rows);

  ResponseEntity archiveMessages(MessagesRequest messagesRequest);

  ResponseEntity messageSeller(SendMessageRequest request);

  /**
   * Unlike the other actions, reply takes the mailbox id separately from its request object.
   */
  ResponseEntity reply(Long mailboxId, ReplyMessageRequest request);

  ResponseEntity markMessagesRead(MessagesRequest messagesRequest);

  ResponseEntity deleteMessagesArchive(MessagesRequest messagesRequest);

  ResponseEntity markMessagesUnread(MessagesRequest messagesRequest);

  ResponseEntity moveArchiveToInbox(MessagesRequest messagesRequest);

  ResponseEntity deleteMessagesInbox(MessagesRequest messagesRequest);

  ResponseEntity deleteMessagesSent(MessagesRequest messagesRequest);

  ResponseEntity deleteMessagesTrash(MessagesRequest messagesRequest);

  ResponseEntity moveTrashToInbox(MessagesRequest messagesRequest);
}
