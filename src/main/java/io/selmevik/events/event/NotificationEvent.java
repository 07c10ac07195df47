/*
 * Requests a templated notification to one user by UUID rather than by destination address.
 */
package io.selmevik.events.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Event indicating that a user should be notified.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class NotificationEvent extends Event {
    private UUID userId;
    private String templateKey;
    /**
     * Builder.Default keeps built instances from having null parameters.
     */
    @Builder.Default
    private Map<String, String> parameters = new HashMap<>();
}
