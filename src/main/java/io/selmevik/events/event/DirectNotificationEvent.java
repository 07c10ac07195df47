/*
 * Describes a single message to send: channel, destination, template key and template values, in
 * addition to the base Event fields.
 */
package io.selmevik.events.event;

import io.selmevik.events.event.dto.CommunicationMethod;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Event indicating that a communication should occur.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class DirectNotificationEvent extends Event {
    private CommunicationMethod communicationMethod;
    private String destination;
    private String templateKey;
    /**
     * Without Builder.Default the builder would leave parameters null.
     */
    @Builder.Default
    private Map<String, String> parameters = new HashMap<>();
}
