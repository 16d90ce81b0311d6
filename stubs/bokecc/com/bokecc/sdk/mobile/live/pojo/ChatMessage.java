// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private String userId;
    private String userName;
    private String userRole;
    private String message;
    private String time;
    private String avatar;
    private boolean isPublic = true;

    public ChatMessage() {
    }

    /** Used by the SDK for the messages it delivers. */
    public ChatMessage(String userId, String userName, String userRole, String message, String time,
                       String avatar, boolean isPublic) {
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.message = message;
        this.time = time;
        this.avatar = avatar;
        this.isPublic = isPublic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isPublic() {
        return isPublic;
    }

    @Override
    public String toString() {
        return "ChatMessage{" + userName + "(" + userId + "," + userRole + "): " + message + "}";
    }
}
