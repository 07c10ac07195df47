/*
 * Mutable holder pairing a system-of-record string with a list of related business object strings,
 * with Lombok-generated accessors and builder.
 */
package io.selmevik.events.event.dto;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
public class AuditEventLinks {

    private String systemOfRecord;

    private List<String> relatedBusinessObjects;
}
