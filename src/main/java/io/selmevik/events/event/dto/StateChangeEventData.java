/*
 * Event payload that records a move from oldState to newState on top of the shared base fields,
 * usable from JSON or code.
 */
package io.selmevik.events.event.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
public class StateChangeEventData extends AuditEventDataBase {

    private String newState;

    private String oldState;

    @JsonCreator
    public StateChangeEventData(@JsonProperty("schema") String schema,
                                @JsonProperty("activityType") String activityType,
                                @JsonProperty("data") String data,
                                @JsonProperty("newState") String newState,
                                @JsonProperty("oldState") String oldState) {

        // Type is hard-coded rather than read, so it always matches the name the base class maps
        // to this subtype.
        super(schema, "StateChangeEventData", activityType, data);
        this.newState = newState;
        this.oldState = oldState;
    }

    /**
     * Sets only the states; base fields, type included, stay null.
     */
    public StateChangeEventData(String newState, String oldState) {
        super();
        this.newState = newState;
        this.oldState = oldState;
    }
}
