package io.selmevik.events.event;

import io.selmevik.events.event.dto.ApplicationRole;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Event indicating the current set of permissions/roles available in a system.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class RoleReportingEvent extends Event {
    private String name;
    /**
     * There is no default, so this is null unless the caller supplies roles.
     */
    private List<ApplicationRole> roles;
}
