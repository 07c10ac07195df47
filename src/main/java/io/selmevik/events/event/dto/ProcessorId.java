/*
 * Single-field wrapper around a processor id string, with Lombok-generated accessors, builder and
 * constructors.
 */
package io.selmevik.events.event.dto;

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
public class ProcessorId {

    private String processorId;
}
