/*
 * Mutable base class holding one EventMetadata, which subclasses inherit with its getter and
 * setter.
 */
package io.selmevik.events.event;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Base class of all event types; carries the metadata every event has.
 */
@NoArgsConstructor
@Getter
@Setter
public class Event {
    private EventMetadata metadata;
}
