/*
 * Combines four tests, on fields, invocations and map entries, into one Predicate whose behaviour
 * is chosen by a kind number fixed at construction. test casts its argument to the type that kind
 * expects, so passing the wrong kind of object throws ClassCastException.
 */
package org.mockito.internal.configuration.injection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.mockito.internal.util.ObjectMethodsGuru;
import org.mockito.invocation.Invocation;

public final class a_2 implements Predicate {
    // Selects which of the combined predicates is applied.
    public final int a;

    public a_2(int kind) {
        a = kind;
    }

    @Override
    public final boolean test(Object value) {
        boolean result;
        // Kind 0 accepts a field only if it is neither final nor static: a private instance field
        // passes, while a static final constant fails.
        switch (this.a) {
            case 0:
                {
                    Field field = (Field) value;
                    return !Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers());
                }
            case 1:
                result = ObjectMethodsGuru.a(((Invocation) value).getMethod());
                break;
            case 2:
                result = ((Invocation) value).L0();
                break;
            default:
                // Any kind other than 0 to 2 treats the value as a map entry holding a Set, and
                // accepts it only with at least two elements; an empty or one-element set fails.
                return ((Set) ((Map.Entry) value).getValue()).size() > 1;
        }
        // Only kinds 1 and 2 reach this point, so each returns the opposite of its own call's
        // result.
        return !result;
    }
}
