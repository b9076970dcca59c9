package com.telveza.invaluable.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telveza.invaluable.database.model.Conversation;

import java.util.List;

@Dao
public interface ConversationDao {

    /**
     * A conversation already stored under the same UUID is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConversation(Conversation conversation);

    /**
     * The member's conversations, newest first.
     */
    @Query("SELECT * FROM Conversation WHERE memberId = :memberId ORDER BY date DESC")
    List<Conversation> getAllConversations(Long memberId);
}
