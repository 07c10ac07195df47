package io.selmevik.events.brokerclient.config;

import com.google.cloud.spring.pubsub.PubSubAdmin;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * Auto-configuration that will enable creating topics and subscriptions if they haven't
 * been manually created. This is useful when developing locally with PubSub emulator.
 *
 */
@Configuration
@RequiredArgsConstructor
public class PubSubAutoConfiguration {

    private final PubSubAdmin pubSubAdmin;

    private final Environment environment;

    private final SubscriberProperties subscriberProperties;

    private final PublisherProperties publisherProperties;

    /**
     * Creates topics and subscriptions that don't exist during initialization of the
     * service that helps with local development.
     */
    @PostConstruct
    public void createTopicsAndSubscriptions() {
        // Defaults to false when the property is absent, so nothing is created against a real
        // Pub/Sub project.
        boolean isEmulatorEnabled =
                environment.getProperty(
                        "spring.cloud.gcp.pubsub.emulator-enabled", Boolean.class, false);
        // Copies into a mutable list because the default List.of() values are immutable and addAll
        // on them would throw.
        List<String> topics = new ArrayList<>(subscriberProperties.getTopics());
        topics.addAll(publisherProperties.getTopics());
        // Topics are created before subscriptions, because a subscription needs its topic to
        // already exist.
        if (isEmulatorEnabled) {
            topics.forEach(
                    topicName -> {
                        // The existence check makes a topic that appears in both lists, or twice
                        // in one list, get created only once.
                        if (pubSubAdmin.getTopic(topicName) == null) {
                            pubSubAdmin.createTopic(topicName);
                        }
                    });
            // Pairs subscriptions with topics by index. If topics has fewer entries than
            // subscriptions, get(i) throws IndexOutOfBoundsException. Extra topics get no
            // subscription.
            for (int i = 0; i < subscriberProperties.getSubscriptions().size(); i++) {
                String topic = subscriberProperties.getTopics().get(i);
                String subscription = subscriberProperties.getSubscriptions().get(i);
                if (pubSubAdmin.getSubscription(subscription) == null) {
                    pubSubAdmin.createSubscription(subscription, topic);
                }
            }
        }
    }
}
