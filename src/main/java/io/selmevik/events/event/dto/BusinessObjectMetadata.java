/*
 * Mutable holder of a business object's UUID and type string, with Lombok-generated accessors,
 * builder and constructors.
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
public class BusinessObjectMetadata {
    private UUID id;
    private String type;
}
