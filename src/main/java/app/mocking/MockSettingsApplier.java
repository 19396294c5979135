/*
 * Turns a MockedConstruction context into the result of configuring mock settings for one stored
 * type. The stored factory's apply builds a MockSettings from the context. That object must be a
 * MockSettingsImpl, and it is then passed the stored type through its y method, whose return value
 * becomes the result.
 */
package app.mocking;

import java.util.function.Function;

import org.mockito.MockSettings;
import org.mockito.MockedConstruction;
import org.mockito.internal.MockitoCore;
import org.mockito.internal.creation.MockSettingsImpl;

public final class MockSettingsApplier implements Function {
    public final io.ktor.util.collections.a_2 factory;
    public final Class type;

    public MockSettingsApplier(io.ktor.util.collections.a_2 factory, Class type) {
        this.factory = factory;
        this.type = type;
    }

    @Override
    public final Object apply(Object p1) {
        MockedConstruction.Context context = (MockedConstruction.Context) p1;
        int ignored = MockitoCore.a;
        MockSettings settings = (MockSettings) this.factory.apply(context);
        // Rejects any object that is not a MockSettingsImpl or a subclass. A null from the factory
        // also enters this branch and fails with NullPointerException when the message reads its
        // class.
        if (!MockSettingsImpl.class.isInstance(settings)) {
            throw new IllegalArgumentException("Unexpected implementation of '" + settings.getClass().getCanonicalName()
                    + "'\nAt the moment, you cannot provide your own implementations of that class.");
        }
        // This class-based cast cannot fail after the check above, and the result of y is returned
        // as is.
        return ((MockSettingsImpl) MockSettingsImpl.class.cast(settings)).y(this.type);
    }
}
