/*
 * Uses only the ObjectMapper from Spring Boot's Jackson auto-configuration. It writes AuditEvents
 * to JSON and reads them back, checking that metadata survives and that eventData returns as the
 * concrete class it was built with. The test also checks notification builders that are given no
 * parameters.
 */
package io.selmevik.events.event;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.selmevik.events.event.dto.ActivityEventData;
import io.selmevik.events.event.dto.StateChangeEventData;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = JacksonAutoConfiguration.class)
class EventJsonTest {

    @Autowired
    private ObjectMapper objectMapper;

    private AuditEvent roundTrip(AuditEvent event) throws Exception {
        // A full trip through a JSON string. The nested event data must therefore carry enough in
        // the JSON to choose its subclass when read as AuditEvent.
        return objectMapper.readValue(objectMapper.writeValueAsString(event), AuditEvent.class);
    }

    @Test
    void auditEventsComeBackWithTheirMetadataAndEventDataSubtype() throws Exception {
        EventMetadata metadata = EventMetadata.builder()
                .id(UUID.randomUUID())
                .type("audit")
                .originatorId("events-test")
                .timestamp(OffsetDateTime.parse("2026-12-15T10:15:30+02:00"))
                .build();
        AuditEvent activity = AuditEvent.builder()
                .summary("user signed in")
                .eventData(new ActivityEventData("v1", "sign-in", "{}"))
                .build();
        activity.setMetadata(metadata);

        AuditEvent activityBack = roundTrip(activity);

        assertThat(activityBack.getSummary()).isEqualTo("user signed in");
        assertThat(activityBack.getMetadata().getId()).isEqualTo(metadata.getId());
        assertThat(activityBack.getMetadata().getOriginatorId()).isEqualTo("events-test");
        // Compares instants rather than values, because the timestamp may come back under another
        // offset, for example 10:15:30+02:00 as 08:15:30Z.
        assertThat(activityBack.getMetadata().getTimestamp()).isAtSameInstantAs(metadata.getTimestamp());
        assertThat(activityBack.getEventData()).isExactlyInstanceOf(ActivityEventData.class);
        // The type read back equals the simple class name, linking the JSON type name to the
        // class.
        assertThat(activityBack.getEventData().getType()).isEqualTo("ActivityEventData");
        assertThat(activityBack.getEventData().getActivityType()).isEqualTo("sign-in");

        AuditEvent stateChange = AuditEvent.builder()
                .eventData(new StateChangeEventData("v1", "review", "{}", "APPROVED", "PENDING"))
                .build();
        stateChange.setMetadata(metadata);

        // The cast fails with ClassCastException unless this case also returns its own subclass.
        // The constructor's fourth argument, APPROVED, is the new state and the fifth, PENDING,
        // the old.
        StateChangeEventData stateChangeBack =
                (StateChangeEventData) roundTrip(stateChange).getEventData();

        assertThat(stateChangeBack.getType()).isEqualTo("StateChangeEventData");
        assertThat(stateChangeBack.getNewState()).isEqualTo("APPROVED");
        assertThat(stateChangeBack.getOldState()).isEqualTo("PENDING");
    }

    @Test
    void notificationEventsBuiltWithoutParametersHaveAnEmptyMap() {
        // Builders that never set parameters still yield an empty map, not null, for both
        // notification types.
        assertThat(NotificationEvent.builder().templateKey("welcome").build().getParameters())
                .isEmpty();
        assertThat(DirectNotificationEvent.builder().templateKey("welcome").build().getParameters())
                .isEmpty();
    }
}
