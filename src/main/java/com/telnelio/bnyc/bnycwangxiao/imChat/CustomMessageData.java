/*
 * Holds the payload of a custom chat message, which Gson turns into JSON keyed by these field
 * names, so renaming a field changes a JSON key. Gson leaves null fields out by default. studentId
 * and serviceType have setters only: here they are written but never read back.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

/**
 * The custom message's payload; Gson turns it into the message's JSON and back.
 */
public class CustomMessageData {
    private String text;
    private String schemeId;
    private String type;
    private String studentId;
    private String serviceType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
