package io.selmevik.events.event;

import io.selmevik.events.event.dto.AuditEventDataBase;
import io.selmevik.events.event.dto.AuditEventLinks;
import io.selmevik.events.event.dto.BusinessObjectMetadata;
import io.selmevik.events.event.dto.RequestContext;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Audit event for external reporting.
 * Audit events are for reporting that a business event has happened. The event data included is
 * metadata about the event and the affected entity, and is intended for reporting, not triggering
 * additional actions. If additional actions need to happen in reaction to a business event, a
 * custom event should be created.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class AuditEvent extends Event {
    /**
     * The builder sets only the fields declared in this class. Fields inherited from Event are not
     * part of it and stay unset after build().
     */
    private BusinessObjectMetadata businessObject;
    private AuditEventDataBase eventData;
    private String summary;

    private AuditEventLinks links;

    private RequestContext requestContext;
}
