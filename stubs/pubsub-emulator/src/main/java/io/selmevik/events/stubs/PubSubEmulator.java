/*
 * Answers the four admin calls from two static maps keyed by the exact name in each request. Names
 * are never validated, whereas Pub/Sub rejects malformed resource names with INVALID_ARGUMENT.
 */
package io.selmevik.events.stubs;

import com.google.pubsub.v1.GetSubscriptionRequest;
import com.google.pubsub.v1.GetTopicRequest;
import com.google.pubsub.v1.PublisherGrpc;
import com.google.pubsub.v1.Subscription;
import com.google.pubsub.v1.SubscriberGrpc;
import com.google.pubsub.v1.Topic;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Pub/Sub emulator, which ships only with the Cloud SDK. A gRPC server on
 * localhost (port from the first argument, default 8085) that keeps topics and subscriptions in
 * memory and implements only the calls PubSubAdmin makes for this library: GetTopic, CreateTopic,
 * GetSubscription and CreateSubscription. It carries no messages.
 */
public class PubSubEmulator {

    private static final Map<String, Topic> topics = new ConcurrentHashMap<>();

    private static final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("localhost", port))
                .addService(new PublisherGrpc.PublisherImplBase() {
                    @Override
                    public void getTopic(GetTopicRequest request, StreamObserver<Topic> response) {
                        answer(topics.get(request.getTopic()), request.getTopic(), response);
                    }

                    @Override
                    public void createTopic(Topic topic, StreamObserver<Topic> response) {
                        create(topics, topic.getName(), topic, response);
                    }
                })
                .addService(new SubscriberGrpc.SubscriberImplBase() {
                    @Override
                    public void getSubscription(GetSubscriptionRequest request,
                                                StreamObserver<Subscription> response) {
                        answer(subscriptions.get(request.getSubscription()), request.getSubscription(), response);
                    }

                    @Override
                    public void createSubscription(Subscription subscription,
                                                   StreamObserver<Subscription> response) {
                        if (!topics.containsKey(subscription.getTopic())) {
                            response.onError(notFound(subscription.getTopic()));
                        } else {
                            // Stores and returns the subscription exactly as sent, with no
                            // defaults filled in. Pub/Sub, by contrast, returns defaults such as a
                            // ten-second acknowledgement deadline.
                            create(subscriptions, subscription.getName(), subscription, response);
                        }
                    }
                })
                .build()
                .start();
        System.out.println("Pub/Sub emulator stand-in listening on localhost:" + port);
        server.awaitTermination();
    }

    private static <T> void answer(T held, String name, StreamObserver<T> response) {
        if (held == null) {
            response.onError(notFound(name));
        } else {
            response.onNext(held);
            response.onCompleted();
        }
    }

    private static <T> void create(Map<String, T> held, String name, T resource, StreamObserver<T> response) {
        if (held.putIfAbsent(name, resource) != null) {
            response.onError(Status.ALREADY_EXISTS.withDescription("Resource already exists: " + name)
                    .asRuntimeException());
        } else {
            System.out.println("Created " + name);
            response.onNext(resource);
            response.onCompleted();
        }
    }

    private static RuntimeException notFound(String name) {
        return Status.NOT_FOUND.withDescription("Resource not found: " + name).asRuntimeException();
    }
}
