/*
 * Mutable carrier of six UUID fields (user, tenant, originator, request, trace and span ids) with
 * Lombok-generated accessors, builder and constructors.
 */
package io.selmevik.events.event.dto;

import java.util.UUID;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RequestContext {

    private UUID userId;

    private UUID tenantId;

    private UUID originatorId;

    private UUID requestId;

    private UUID traceId;

    private UUID spanId;
}
