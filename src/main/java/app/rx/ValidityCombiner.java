/*
 * A stateless AND of two flags, shared through INSTANCE. A null input would throw when it is
 * unboxed.
 */
package app.rx;

import io.reactivex.functions.BiFunction;

/**
 * Both inputs must be valid.
 */
public final class ValidityCombiner implements BiFunction<Boolean, Boolean, Boolean> {
	public static final ValidityCombiner INSTANCE = new ValidityCombiner();

	@Override
	public Boolean apply(Boolean first, Boolean second) {
		return first && second;
	}
}
