package io.selmevik.events.event.dto;

public enum CommunicationMethod {
    SMS("sms"),
    EMAIL("email");

    private String value;

    CommunicationMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Convert a communication method string to its corresponding enum value.
     * @param method the communication method as a string
     * @return The corresponding CommunicationMethod enum
     */
    public static CommunicationMethod fromValueString(String method) {
        for (CommunicationMethod communicationMethod : CommunicationMethod.values()) {
            // Matching ignores case, so "SMS" and "sms" both give SMS; a null method never
            // matches.
            if (communicationMethod.value.equalsIgnoreCase(method)) {
                return communicationMethod;
            }
        }
        // Thrown for null or any unknown string; nothing is returned as a default.
        throw new IllegalArgumentException("No enum constant with value: " + method);
    }
}
