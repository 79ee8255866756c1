/*
 * Declares queries and actions over type references: arguments, parameters, captured and flexible
 * types, constructors, slots, projections and argument lists. Most members are boolean tests on
 * one reference or conversions from one kind of reference to another. A few return nothing and
 * take a single type or argument. No behaviour is defined here, so each implementation decides
 * what these checks mean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface TopologyGraph {
   /**
    * The conversions from an argument to a type, a parameter, a flexible type or another argument
    * each take one TypeArgumentRef.
    */
   KotlinTypeRef kotlinTypeOf(TypeArgumentRef argument);

   boolean checkArgument(TypeArgumentRef argument);

   /**
    * Captured types can give an argument, a lower bound or a constructor, and one can be obtained
    * from a TypeSubstitution.
    */
   TypeArgumentRef argumentOfCapturedType(CapturedTypeRef capturedType);

   Collection typesOfParameter(TypeParameterRef parameter);

   boolean checkParameter(TypeParameterRef parameter);

   TypeParameterRef parameterOfType(KotlinTypeRef type);

   LowerBound lowerBoundOf(CapturedTypeRef capturedType);

   boolean testArgument(TypeArgumentRef argument);

   boolean matchesArgument(TypeArgumentRef argument);

   boolean checkType(KotlinTypeRef type);

   boolean testType(KotlinTypeRef type);

   SuspendFunction2 suspendFunction();

   CoroutineLauncher launcherForType(KotlinTypeRef type);

   Collection relatedTypes(KotlinTypeRef type);

   TypeArgumentRef transformArgument(TypeArgumentRef argument);

   /**
    * registerType, processType, processArgument and bindParameter return nothing, so any effect
    * they have lives in the implementation.
    */
   void registerType(KotlinTypeRef type);

   int parameterValue(TypeParameterRef parameter);

   KotlinTypeRef asKotlinType(TypeArgumentRef argument);

   CapturedTypeRef capturedTypeOf(TypeSubstitution substitution);

   TypeArgumentRef argumentFromList(ArrayList arguments);

   TypeArgumentSlot slotOfArgument(TypeArgumentRef argument);

   TypeArgumentSlot slotOfConstructor(TypeConstructorRef constructor);

   boolean typesMatch(KotlinTypeRef first, KotlinTypeRef second);

   /**
    * Takes a parameter plus an index; projectionMatchesParameter then tests a projection against a
    * parameter.
    */
   TypeProjection2 projectionAt(TypeParameterRef parameter, int index);

   boolean projectionMatchesParameter(TypeProjection2 projection, TypeParameterRef parameter);

   boolean parametersMatch(TypeParameterRef first, TypeParameterRef second);

   int argumentCount(TypeArgumentRef argument);

   boolean matchesType(KotlinTypeRef type);

   boolean checkCapturedType(CapturedTypeRef capturedType);

   boolean acceptsArgument(TypeArgumentRef argument);

   void processType(KotlinTypeRef type);

   KotlinTypeRef transformType(KotlinTypeRef type);

   FlexibleTypeRef asFlexibleType(TypeArgumentRef argument);

   TypeParameterRef parameterOfArgument(TypeArgumentRef argument);

   /**
    * firstBound and secondBound both take a flexible type and return a KotlinTypeRef.
    */
   KotlinTypeRef firstBound(FlexibleTypeRef flexibleType);

   boolean testParameter(TypeParameterRef parameter);

   KotlinTypeRef normalizeType(KotlinTypeRef type);

   KotlinTypeRef secondBound(FlexibleTypeRef flexibleType);

   KotlinTypeRef typeOfArgument(TypeArgumentRef argument);

   CapturedTypeRef asCapturedType(KotlinTypeRef type);

   boolean checkSlot(TypeArgumentSlot slot);

   boolean matchesParameter(TypeParameterRef parameter);

   /**
    * The argument list has its size, a slot at an index, and is obtained from a type through
    * argumentsOf.
    */
   int argumentListSize(ArgumentList arguments);

   boolean testCapturedType(CapturedTypeRef capturedType);

   boolean acceptsParameter(TypeParameterRef parameter);

   ProjectionKind kindOfSlot(TypeArgumentSlot slot);

   TypeArgumentSlot slotAt(ArgumentList arguments, int index);

   void processArgument(TypeArgumentRef argument);

   boolean isParameterValid(TypeParameterRef parameter);

   TypeArgumentRef argumentOfSlot(TypeArgumentSlot slot);

   /**
    * Slots can also be read by index from an argument or from a type, besides from an argument
    * list.
    */
   TypeArgumentSlot argumentSlotAt(TypeArgumentRef argument, int index);

   boolean isParameterSupported(TypeParameterRef parameter);

   boolean isArgumentValid(TypeArgumentRef argument);

   TypeConstructorRef constructorOfCapturedType(CapturedTypeRef capturedType);

   boolean isArgumentSupported(TypeArgumentRef argument);

   boolean isParameterResolved(TypeParameterRef parameter);

   void bindParameter(KotlinTypeRef type, TypeParameterRef parameter);

   boolean acceptsType(KotlinTypeRef type);

   ArgumentList argumentsOf(KotlinTypeRef type);

   boolean isTypeValid(KotlinTypeRef type);

   TypeArgumentSlot typeSlotAt(KotlinTypeRef type, int index);

   ProjectionKind kindOfProjection(TypeProjection2 projection);

   TypeArgumentRef copyArgument(TypeArgumentRef argument);
}
