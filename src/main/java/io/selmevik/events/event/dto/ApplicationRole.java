/*
 * Mutable holder for a single role name, created through the Lombok builder or either constructor.
 */
package io.selmevik.events.event.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One role reported by a RoleReportingEvent.
 */
@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ApplicationRole {

    private String name;
}
