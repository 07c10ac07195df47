/*
 * Boots small Spring Boot applications through start, which points Spring Cloud GCP at a fixed
 * project and a local emulator host, then inspects the beans the library adds. Application
 * replaces the real PubSubAdmin with a Mockito mock backed by two in-memory sets, so topic and
 * subscription bootstrap can be verified without a server. ApplicationWithOwnChannel checks that a
 * user's own channel suppresses the default.
 */
package io.selmevik.events.brokerclient.config;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.cloud.spring.pubsub.PubSubAdmin;
import com.google.pubsub.v1.Subscription;
import com.google.pubsub.v1.Topic;
import io.selmevik.events.event.NotificationEvent;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.channel.QueueChannel;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.support.MessageBuilder;

/**
 * Starts Spring Boot applications that pick up the library only through auto-configuration.
 */
class BrokerClientAutoConfigurationTest {

    /**
     * Only the mocked admin is declared. Every other bean comes from auto-configuration.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class Application {

        /** Remembers what it creates, beside one topic and one subscription that already exist. */
        @Bean
        PubSubAdmin pubSubAdmin() {
            // Mutable copies, because Set.of is immutable and the create answers add to these
            // sets. A name created once then counts as existing for later get calls.
            Set<String> topics = new HashSet<>(Set.of("existing-topic"));
            Set<String> subscriptions = new HashSet<>(Set.of("existing-subscription"));
            PubSubAdmin admin = mock(PubSubAdmin.class);
            // A non-null default Topic marks a known name. null marks an unknown one.
            when(admin.getTopic(anyString())).thenAnswer(
                    call -> topics.contains(call.<String>getArgument(0)) ? Topic.getDefaultInstance() : null);
            when(admin.createTopic(anyString())).thenAnswer(call -> {
                topics.add(call.getArgument(0));
                return Topic.getDefaultInstance();
            });
            when(admin.getSubscription(anyString())).thenAnswer(call ->
                    subscriptions.contains(call.<String>getArgument(0)) ? Subscription.getDefaultInstance() : null);
            when(admin.createSubscription(anyString(), anyString())).thenAnswer(call -> {
                // Records only the first argument, the subscription name. The mock does not check
                // that the topic in the second argument exists.
                subscriptions.add(call.getArgument(0));
                return Subscription.getDefaultInstance();
            });
            return admin;
        }
    }

    /**
     * Declares a QueueChannel under its own bean name, so any internalOutboundChannel must come
     * from the library.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class ApplicationWithOwnChannel {

        @Bean
        MessageChannel ownChannel() {
            return new QueueChannel();
        }
    }

    /**
     * Every test sets emulator-host, but emulator-enabled is set only when a test passes it, which
     * the last test relies on.
     */
    private static ConfigurableApplicationContext start(Class<?> application, String... properties) {
        return new SpringApplicationBuilder(application)
                .properties("spring.cloud.gcp.project-id=events-test",
                        "spring.cloud.gcp.pubsub.emulator-host=localhost:8085")
                .properties(properties)
                .run();
    }

    @Test
    void internalOutboundChannelDeliversOnTheSendersThread() {
        try (ConfigurableApplicationContext context = start(Application.class)) {
            // Fetched as DirectChannel, so the test also fails if the default bean has another
            // type.
            DirectChannel channel = context.getBean("internalOutboundChannel", DirectChannel.class);
            IllegalStateException failure = new IllegalStateException("handler failed");
            channel.subscribe(message -> {
                throw failure;
            });

            // hasRootCause needs a cause chain, so the handler's exception reaches the caller
            // wrapped, with the same object at the root. A channel that handed the message to
            // another thread would return normally instead.
            assertThatThrownBy(() -> channel.send(MessageBuilder.withPayload(new NotificationEvent()).build()))
                    .hasRootCause(failure);
        }
    }

    @Test
    void applicationWithItsOwnChannelGetsNoDefault() {
        try (ConfigurableApplicationContext context = start(ApplicationWithOwnChannel.class)) {
            // Any MessageChannel bean, whatever its name, is enough for the library to skip its
            // default.
            assertThat(context.containsBean("internalOutboundChannel")).isFalse();
        }
    }

    @Test
    void emulatorEnabledCreatesMissingTopicsOnceThenSubscriptions() {
        try (ConfigurableApplicationContext context = start(Application.class,
                "spring.cloud.gcp.pubsub.emulator-enabled=true",
                "events.subscriber.topics=orders,existing-topic,audit",
                "events.subscriber.subscriptions=orders-sub,existing-subscription,audit-sub",
                "events.publisher.topics=audit,mail")) {
            PubSubAdmin admin = context.getBean(PubSubAdmin.class);
            // Subscriber topics orders, existing-topic and audit plus publisher topics audit and
            // mail give exactly three creations. existing-topic is already in the mock's set, and
            // audit, listed twice, is created once.
            verify(admin).createTopic("orders");
            verify(admin).createTopic("audit");
            verify(admin).createTopic("mail");
            verify(admin, times(3)).createTopic(anyString());
            // Subscriptions pair with topics by position: orders-sub with orders and audit-sub
            // with audit. existing-subscription already exists, so only two are created.
            verify(admin).createSubscription("orders-sub", "orders");
            verify(admin).createSubscription("audit-sub", "audit");
            verify(admin, times(2)).createSubscription(anyString(), anyString());
        }
    }

    @Test
    void emulatorPropertyAbsentCreatesNothing() {
        try (ConfigurableApplicationContext context = start(Application.class,
                "events.subscriber.topics=orders", "events.subscriber.subscriptions=orders-sub")) {
            PubSubAdmin admin = context.getBean(PubSubAdmin.class);
            // Without emulator-enabled, even an unknown topic and subscription are never created,
            // although emulator-host is set.
            verify(admin, never()).createTopic(anyString());
            verify(admin, never()).createSubscription(anyString(), anyString());
        }
    }
}
