/*
 * Describes the receiver parameter of a declaration: either the implicit receiver of a class or an
 * explicit receiver with its own owner and type source, with kind choosing between the two. Its
 * type is read on each call through getTypeSource().getType(), and substitute wraps a changed type
 * in a new explicit receiver. Most other accessors return fixed answers: empty parameter and
 * override collections, public visibility, no default value, and itself as the original.
 * reportNull and reportSuperNull format a not-null violation message and always throw.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ReceiverParameter extends AbstractReceiverParameter implements KTypeProjection {
  public final ModuleDescriptor owner;
  /**
   * Holds a ClassWrapper for class receivers and a TypeSourceHolder otherwise; getTypeSource casts
   * to match kind.
   */
  public final TypeSource typeSource;
  // 0: implicit receiver of a class, otherwise an explicit receiver parameter
  public byte kind;

  /**
   * Builds an explicit receiver (kind 1) under the standard receiver name.
   */
  public ReceiverParameter(ModuleDescriptor owner, TypeSourceHolder typeSource, Annotations annotations) {
    this(owner, typeSource, annotations, DescriptorNames.RECEIVER);
    if (owner == null) reportNull(0);
    if (annotations == null) reportNull(2);
  }

  /**
   * A null owner, annotations or name throws IllegalArgumentException through reportNull before
   * any field is set; typeSource is checked only when it is read, in getTypeSource.
   */
  public ReceiverParameter(ModuleDescriptor owner, TypeSourceHolder typeSource, Annotations annotations, DescriptorName name) {
    super(annotations, name);
    if (owner == null) reportNull(3);
    if (annotations == null) reportNull(5);
    if (name == null) reportNull(6);
    this.kind = 1;
    this.owner = owner;
    this.typeSource = typeSource;
  }

  /**
   * Class receiver: no annotations, the standard name, and a type taken from the class through
   * ClassWrapper.
   */
  public ReceiverParameter(ClassDescriptor owner) {
    super(AnnotationDefaults.EMPTY, DescriptorNames.RECEIVER);
    this.kind = 0;
    this.owner = owner;
    this.typeSource = new ClassWrapper(owner);
  }

  @Override
  public final Object accept(DeclarationVisitor visitor, Object data) {
    return visitor.visitReceiverParameter(this, data);
  }

  /**
   * A receiver takes no value parameters, so the shared immutable empty list is returned.
   */
  @Override
  public final List getValueParameters() {
    List emptyList = Collections.EMPTY_LIST;
    if (emptyList == null) reportSuperNull(7);
    return emptyList;
  }

  @Override
  public final SourceElement getSource() {
    return SourceElement.EMPTY;
  }

  /**
   * An empty substitutor returns this. Class receivers substitute in OUT_VARIANCE and others in
   * INVARIANT. A null result is passed on as null, and the same type object reuses this. Any other
   * result builds a new explicit receiver with the same container and annotations, under the
   * standard name.
   */
  @Override
  public final ReceiverParameter substitute(TypeSubstitution substitution) {
    // A null substitution makes reportSuperNull throw IllegalArgumentException, so the dereference
    // below never sees null.
    if (substitution == null) reportSuperNull(3);
    if (!substitution.substitutor.isEmpty()) {
      AbstractKotlinType substituted;
      if (getContainingDeclaration() instanceof ClassDescriptor) {
        substituted = substitution.safeSubstitute(this.getType(), Variance.OUT_VARIANCE);
      } else {
        substituted = substitution.safeSubstitute(this.getType(), Variance.INVARIANT);
      }
      if (substituted == null) {
        return null;
      }
      if (substituted != this.getType()) {
        return new ReceiverParameter(getContainingDeclaration(), new TransientDescriptor(substituted), getAnnotations());
      }
    }
    return this;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 0:
        return "class " + ((ClassDescriptor) owner).getName() + "::this";
      case 1:
        return super.toString();
      default:
        return super.toString();
    }
  }

  @Override
  public final boolean declaresDefaultValue() {
    return false;
  }

  @Override
  public final ModuleDescriptor getSelf() {
    return this;
  }

  @Override
  public final DeclarationDescriptor toDeclaration() {
    return this;
  }

  @Override
  public final AbstractKotlinType getReturnType() {
    return this.getType();
  }

  @Override
  public final AbstractKotlinType getType() {
    AbstractKotlinType type = this.getTypeSource().getType();
    if (type == null) {
      reportSuperNull(6);
    }
    return type;
  }

  @Override
  public final List getTypeParameters() {
    List and = Collections.EMPTY_LIST;
    if (and == null) {
      reportSuperNull(5);
    }
    return and;
  }

  @Override
  public final DescriptorVisibility getVisibility() {
    DescriptorVisibility rc = DescriptorVisibilities.PUBLIC;
    if (rc == null) {
      reportSuperNull(9);
    }
    return rc;
  }

  @Override
  public final ModuleDescriptor getContainingDeclaration() {
    switch (this.kind) {
      case 0:
        return (ClassDescriptor) this.owner;
      default:
        ModuleDescriptor containing = owner;
        if (containing == null) {
          reportNull(8);
        }
        return containing;
    }
  }

  @Override
  public final Collection getOverriddenDescriptors() {
    Set rc = Collections.EMPTY_SET;
    if (rc == null) {
      reportSuperNull(8);
    }
    return rc;
  }

  /**
   * The cast follows kind: kind 0 expects the ClassWrapper built by the class constructor, and a
   * null holder on an explicit receiver throws IllegalStateException with a message naming
   * getValue.
   */
  public final TypeSource getTypeSource() {
    switch (this.kind) {
      case 0:
        return (ClassWrapper) this.typeSource;
      default:
        TypeSourceHolder rc = (TypeSourceHolder) this.typeSource;
        if (rc == null) {
          reportNull(7);
        }
        return rc;
    }
  }

  @Override
  public final ReceiverParameter getOriginal() {
    return this;
  }

  /**
   * Always throws. Indices 7 and 8 describe a null return and throw IllegalStateException with two
   * format arguments; all other indices describe a null argument and throw
   * IllegalArgumentException with three. For example, reportNull(3) names parameter
   * containingDeclaration of <init>, and reportNull(8) names method getContainingDeclaration.
   */
  public static void reportNull(int index) {
    String format = index != 7 && index != 8 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
    Object[] objects = new Object[index != 7 && index != 8 ? 3 : 2];
    switch (index) {
      case 1:
      case 4:
        objects[0] = "value";
        break;
      case 2:
      case 5:
        objects[0] = "annotations";
        break;
      case 6:
        objects[0] = "name";
        break;
      case 7:
      case 8:
        objects[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ReceiverParameterDescriptorImpl";
        break;
      case 9:
        objects[0] = "newOwner";
        break;
      case 10:
        objects[0] = "outType";
        break;
      default:
        objects[0] = "containingDeclaration";
    }
    // objects[1] holds the method name for return violations and the class path for argument
    // violations.
    if (index != 7) {
      if (index != 8) {
        objects[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ReceiverParameterDescriptorImpl";
      } else {
        objects[1] = "getContainingDeclaration";
      }
    } else {
      objects[1] = "getValue";
    }
    switch (index) {
      case 7:
      case 8:
        break;
      case 9:
        objects[2] = "copy";
        break;
      case 10:
        objects[2] = "setOutType";
        break;
      default:
        objects[2] = "<init>";
    }
    String message = String.format(format, objects);
    RuntimeException exception;
    if (index != 7 && index != 8) {
      exception = new IllegalArgumentException(message);
    } else {
      exception = new IllegalStateException(message);
    }
    throw exception;
  }

  /**
   * Always throws, in the same way as reportNull but for the superclass messages. Indices 4 to 11
   * report a null return from the getter named in the second switch as IllegalStateException.
   * Other indices report a null argument as IllegalArgumentException; for example, index 3 names
   * substitutor of substitute.
   */
  public static void reportSuperNull(int index) {
    String format = index != 4 && index != 5 && index != 6 && index != 7 && index != 8 && index != 9 && index != 10 && index != 11 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
    Object[] objects = new Object[index != 4 && index != 5 && index != 6 && index != 7 && index != 8 && index != 9 && index != 10 && index != 11 ? 3 : 2];
    switch (index) {
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        objects[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
        break;
      case 2:
        objects[0] = "name";
        break;
      case 3:
        objects[0] = "substitutor";
        break;
      default:
        objects[0] = "annotations";
    }
    switch (index) {
      case 4:
        objects[1] = "getContextReceiverParameters";
        break;
      case 5:
        objects[1] = "getTypeParameters";
        break;
      case 6:
        objects[1] = "getType";
        break;
      case 7:
        objects[1] = "getValueParameters";
        break;
      case 8:
        objects[1] = "getOverriddenDescriptors";
        break;
      case 9:
        objects[1] = "getVisibility";
        break;
      case 10:
        objects[1] = "getOriginal";
        break;
      case 11:
        objects[1] = "getSource";
        break;
      default:
        objects[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
    }
    // Return violations use only two format arguments, so objects[2] stays unset for indices 4 to
    // 11.
    switch (index) {
      case 3:
        objects[2] = "substitute";
        break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        break;
      default:
        objects[2] = "<init>";
    }
    String message = String.format(format, objects);
    RuntimeException exception;
    if (index != 4 && index != 5 && index != 6 && index != 7 && index != 8 && index != 9 && index != 10 && index != 11) {
      exception = new IllegalArgumentException(message);
    } else {
      exception = new IllegalStateException(message);
    }
    throw exception;
  }
}
