// Amazon Insights SDK stand-in.
package com.amazon.insights;

public class Event {
    final String eventType;

    Event(String eventType) { this.eventType = eventType; }
}
