/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. A received chat message. No IM server exists here, so none arrives on its own.
 */
package io.rong.imlib.model;

public class Message {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
