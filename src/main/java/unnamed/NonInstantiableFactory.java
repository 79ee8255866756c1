/*
 * Gson adapter factory whose create always throws AssertionError, so any lookup that reaches it
 * fails; the int constructor only delegates to the private one.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NonInstantiableFactory implements TypeAdapterFactory {

    private NonInstantiableFactory() {
    }

    @Override
    public final TypeAdapter create(Gson loaderContext, TypeToken modelType) {
        throw new AssertionError("Factory should not be used");
    }

    public NonInstantiableFactory(int ignored) {
        this();
    }

}
