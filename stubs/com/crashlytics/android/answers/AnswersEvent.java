// Stand-in for the Answers event base (an outside service): keeps the attributes an event is given.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attributes in the order they were put. Every put returns the event itself as its own type, so calls chain.
 */
public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public T putCustomAttribute(String key, String value) {
        return put(key, value);
    }

    public T putCustomAttribute(String key, Number value) {
        return put(key, value);
    }

    @SuppressWarnings("unchecked")
    protected T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
