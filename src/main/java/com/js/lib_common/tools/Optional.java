/*
 * Minimal nullable holder. ofNullable wraps any value, null included, isPresent tests for null,
 * and get returns the value or throws NoSuchElementException when it is empty.
 */
package com.js.lib_common.tools;

import java.util.NoSuchElementException;

/**
 * A value that may be absent (java.util.Optional needs API 24).
 */
public final class Optional<T> {

    private final T value;

    /**
     * Private, so ofNullable is the only way to create one.
     */
    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
