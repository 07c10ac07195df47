package io.selmevik.events.event.dto;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * This is the base class for all Event Data.
 * The JsonTypeInfo tells the JsonParser we are going to have a field named type
 * that identifies which child DTO we should deserialize into
 *
 * Errors about it can't find the type id just mean you need to add your new type to the annotations below
 */
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
    // Each name here must equal the type string its subclass constructor passes to super, or JSON
    // with that type id cannot be deserialized.
    @JsonSubTypes.Type(value = ActivityEventData.class, name = "ActivityEventData"),
    @JsonSubTypes.Type(value = StateChangeEventData.class, name = "StateChangeEventData"),
})
public class AuditEventDataBase {

    private String schema;

    // Holds the same name Jackson uses to pick the subtype; the builder and setter do not check it
    // against the class.
    private String type;

    private String activityType;

    private String data;
}
