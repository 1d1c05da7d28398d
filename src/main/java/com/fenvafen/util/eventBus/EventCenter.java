/*
 * Immutable EventBus payload pairing an integer event code with typed data; subscribers check the
 * code before casting the data.
 */
package com.fenvafen.util.eventBus;

/**
 * EventBus 事件：事件码见 EventCode
 */
public class EventCenter<T> {

    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
