package io.selmevik.events.event;

import java.time.OffsetDateTime;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Fields expected for all event types.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class EventMetadata {
    /**
     * Nothing here assigns id, timestamp or correlationId. A new instance leaves every field null
     * until the producer sets it.
     */
    private UUID id;
    private String type;

    /*
     * The originator ID is a string identifying the system that generated the event.
     * The rationale behind not giving a standard format for the originator ID is that
     * there is no expectation that the receivers of events will receive events of the
     * same type from multiple originators.
     *
     * Recommended format for the originator ID is <application name>-<target within application>
     * Ex: av_server_timestamper
     */
    private String originatorId;
    private UUID userId;
    /**
     * Keeps the producer's UTC offset alongside the instant.
     */
    private OffsetDateTime timestamp;
    private String correlationId;
}
