/*
 * Asks for one document to be run through a list of processors, identified by document UUID and
 * processor IDs.
 */
package io.selmevik.events.event;

import io.selmevik.events.event.dto.ProcessorId;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Event indicating that a document should be processed.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class InitiateDocumentProcessingEvent extends Event {

    private UUID documentId;
    /**
     * Not defaulted: null unless set.
     */
    private List<ProcessorId> processorIds;
}
