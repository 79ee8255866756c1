package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Decides whether a type is skipped when serializing or deserializing.
 */
public final class GsonExcluder implements ChildFactory, Cloneable {
  public static final GsonExcluder DEFAULT = new GsonExcluder();

  public final List serializationStrategies = Collections.emptyList();
  /**
   * Deserialization shares the same empty list as serialization.
   */
  public final List deserializationStrategies = serializationStrategies;

  public final boolean excludeClass(Class clazz, boolean serialization) {
    // Non-static anonymous and local classes are excluded unless serializing
    if (!serialization && !Enum.class.isAssignableFrom(clazz)) {
      Object reflectionFilter = ReflectionFilter.INSTANCE;
      if (!Modifier.isStatic(clazz.getModifiers()) && (clazz.isAnonymousClass() || clazz.isLocalClass())) {
        return true;
      }
    }
    // Both lists are final and empty, so this throw is never reached and only the anonymous/local
    // check can exclude a class.
    Iterator iterator = (serialization ? this.serializationStrategies : deserializationStrategies).iterator();
    if (iterator.hasNext()) {
      throw CrsGroup.createException(iterator);
    }
    return false;
  }

  /**
   * Shallow copy: the clone shares the same strategy lists.
   */
  @Override public final Object clone() {
    try {
      return (GsonExcluder) super.clone();
    } catch (CloneNotSupportedException e) {
      FlowHelper.throwAssertion(e);
      return null;
    }
  }

  /**
   * Returns an adapter for a type excluded in either direction, or null if the type is not excluded.
   */
  @Override
  public final ValueAdapter create(LoaderContext config, ModelType typeToken) {
    Class type = typeToken.rawType;

    // Always false here, so an adapter is returned only for non-static anonymous or local non-enum
    // classes, skipped on deserialization.
    boolean skipSerialize = excludeClass(type, true);
    boolean skipDeserialize = excludeClass(type, false);

    if (!skipSerialize && !skipDeserialize) {
      return null;
    }

    return new ExclusionAdapter(this, skipDeserialize, skipSerialize, config, typeToken);
  }
}
