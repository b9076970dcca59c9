package com.telveza.invaluable.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A live chat conversation of a member, stored in table Conversation under its UUID. The agent
 * name and subject stay null until the chat gives them.
 */
@Entity(tableName = "Conversation")
public class Conversation {

    @PrimaryKey
    @NonNull
    private String conversationUUID;
    private Long memberId;
    private String agentName;
    private String subject;
    private Date date;

    public Conversation(Long memberId, @NonNull String conversationUUID, String agentName, String subject, Date date) {
        this.memberId = memberId;
        this.conversationUUID = conversationUUID;
        this.agentName = agentName;
        this.subject = subject;
        this.date = date;
    }

    @NonNull
    public String getConversationUUID() {
        return conversationUUID;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Date getDate() {
        return date;
    }
}
