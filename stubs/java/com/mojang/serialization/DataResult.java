// Stand-in for DataFixerUpper's DataResult
package com.mojang.serialization;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * error() gives the message or null here, whereas DataFixerUpper's error() returns an Optional.
 */
public record DataResult<R>(R value, String error) {
    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return error == null ? success(function.apply(value)) : error(error);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        return error == null ? function.apply(value) : error(error);
    }

    public DataResult<R> ifSuccess(Consumer<? super R> consumer) {
        if (error == null) consumer.accept(value);
        return this;
    }

    public DataResult<R> ifError(Consumer<String> consumer) {
        if (error != null) consumer.accept(error);
        return this;
    }
}
