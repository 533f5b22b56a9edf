/*
 * Holds two single-method interfaces: a boolean check and a result consumer.
 */
package com.torderix.sdk.core.function;

public class AuthConditions {
    public interface AuthCondition { boolean getAsBoolean(); }
    public interface ResultConsumer<T> { void accept(T t); }
}
