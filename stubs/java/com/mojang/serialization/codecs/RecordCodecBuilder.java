// Stand-in for DataFixerUpper's RecordCodecBuilder
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec) {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> codec = builder.apply(new Instance<>()).codec;
        return json -> json.isJsonObject() ? codec.decode(json.getAsJsonObject()) : DataResult.error("Not an object: " + json);
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a.codec);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a.codec, b.codec);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a.codec, b.codec, c.codec);
        }
    }

    public record P1<O, A>(MapCodec<A> a) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<A, O> function) {
            return new RecordCodecBuilder<>(object -> a.decode(object).map(function));
        }
    }

    public record P2<O, A, B>(MapCodec<A> a, MapCodec<B> b) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> function) {
            // Decoding stops at the first failing field, whereas DataFixerUpper's applicative
            // decodes every field and joins their error messages.
            return new RecordCodecBuilder<>(object -> a.decode(object).flatMap(x -> b.decode(object).map(y -> function.apply(x, y))));
        }
    }

    public record P3<O, A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> function) {
            return new RecordCodecBuilder<>(object -> a.decode(object).flatMap(x -> b.decode(object)
                    .flatMap(y -> c.decode(object).map(z -> function.apply(x, y, z)))));
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
}
