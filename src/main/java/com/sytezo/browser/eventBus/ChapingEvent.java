/*
 * Event object with no fields; its type alone carries the notification.
 */
package com.sytezo.browser.eventBus;

public class ChapingEvent {

    public ChapingEvent() {
    }
}
