/*
 * Boots the Spring context in try-with-resources, so it closes as soon as the single send returns.
 * The handler is subscribed before sending because a DirectChannel with no subscribers cannot
 * deliver. The test shows the library's channel delivers on the sender's thread, so the event is
 * printed before the context closes.
 */
package io.selmevik.events.example;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.selmevik.events.event.AuditEvent;
import io.selmevik.events.event.EventMetadata;
import io.selmevik.events.event.dto.ActivityEventData;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.messaging.MessagingException;
import org.springframework.messaging.SubscribableChannel;
import org.springframework.messaging.support.MessageBuilder;

/**
 * Starts with the library, which creates the configured topics and subscriptions on the emulator,
 * then sends one audit event through internalOutboundChannel to a handler that prints it as JSON.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            ObjectMapper objectMapper = context.getBean(ObjectMapper.class);
            // Looked up by name and type. If the application defines its own MessageChannel bean,
            // the library provides no internalOutboundChannel and this lookup fails at startup.
            SubscribableChannel channel = context.getBean("internalOutboundChannel", SubscribableChannel.class);
            channel.subscribe(message -> {
                try {
                    System.out.println("Received event: " + objectMapper.writeValueAsString(message.getPayload()));
                } catch (JsonProcessingException e) {
                    // The handler lambda cannot throw the checked JsonProcessingException, so it
                    // is wrapped with the failing message and reaches the caller of send.
                    throw new MessagingException(message, e);
                }
            });

            AuditEvent event = AuditEvent.builder()
                    .summary("Example document approved")
                    .eventData(new ActivityEventData("v1", "approve", "{\"document\":\"example\"}"))
                    .build();
            // Metadata is held on the Event base class and is set through its setter after the
            // event is built.
            event.setMetadata(EventMetadata.builder()
                    .id(UUID.randomUUID())
                    .type("AuditEvent")
                    .originatorId("events-example")
                    .timestamp(OffsetDateTime.now())
                    .build());
            // Runs the handler above synchronously. An exception from it propagates out of main.
            channel.send(MessageBuilder.withPayload(event).build());
        }
    }
}
