// Amazon Insights SDK stand-in: submitted events are logged under tag "Insights".
package com.amazon.insights;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class EventClient {
    private final List<Event> queue = new ArrayList<>();

    public Event createEvent(String eventType) { return new Event(eventType); }

    public void recordEvent(Event event) { queue.add(event); }

    public void submitEvents() {
        for (Event event : queue) Log.i("Insights", "event " + event.eventType);
        queue.clear();
    }
}
