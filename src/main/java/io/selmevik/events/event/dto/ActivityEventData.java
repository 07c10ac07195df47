/*
 * Activity event payload; its JSON constructor hard-codes the type to "ActivityEventData",
 * matching the name the base class registers for polymorphic deserialization.
 */
package io.selmevik.events.event.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ActivityEventData extends AuditEventDataBase {

    @JsonCreator
    public ActivityEventData(@JsonProperty("schema") String schema,
                             @JsonProperty("activityType") String activityType,
                             @JsonProperty("data") String data) {

        super(schema, "ActivityEventData", activityType, data);
    }

    /**
     * Leaves every inherited field null, type included.
     */
    public ActivityEventData() {
        super();
    }
}
