/*
 * Gathers several groups of static helpers. The polygon helpers copy boundaries between a
 * FieldPolygon and history snapshots. The annotation helpers walk a Java annotation by reflection
 * and report its class and each argument to visitors, turning classes into ClassId-based keys. The
 * unlock helpers run a task only once the device user is unlocked. They share the userManager
 * cache and the volatile userUnlocked flag, both updated under the class lock.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.UserManager;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;

public abstract class ReflectionUtils {
   public static byte cachedFlags = 2;
   /**
    * Cached system service. It is cleared after a NullPointerException from the manager and once
    * the user is found unlocked.
    */
   public static UserManager userManager = null;
   public static final SyncMarker lock = new SyncMarker();
   /**
    * The shown code only ever sets this to true. It is read without locking on the fast path,
    * hence volatile.
    */
   public static volatile boolean userUnlocked;

   /**
    * A null item leaves the polygon untouched. Otherwise the boundary and every hole are replaced
    * with the lists returned by ListUtils.copyBoundary.
    */
   public static final void applyHistoryItem(FieldPolygon polygon, PolygonHistoryItem item) {
      if (item != null) {
         polygon.setBoundryCoordinates(ListUtils.copyBoundary(item.getBoundry()));
         Iterable holes = item.getHoles();
         ArrayList holeList = new ArrayList();

         for(List hole : (Iterable<List>) holes) {
            holeList.add(ListUtils.copyBoundary(hole));
         }

         polygon.setHoles(holeList);
      }

   }

   /**
    * A snapshot is taken on every call but is stored only when holder.first is empty. So the first
    * call records the current shape and leaves it in place, and later calls restore the polygon to
    * that first stored shape.
    */
   public static final void applyHistoryState(FieldPolygon polygon, DataHolder2 holder) {
      PolygonEdit snapshot = snapshotPolygon(polygon);
      if (holder.first == null) {
         holder.first = snapshot;
      }

      PolygonEdit state = (PolygonEdit)holder.first;
      polygon.setOuterBoundary(new ArrayList(state.outerBoundary));
      List innerLists = state.innerBoundaries;
      ArrayList inner = new ArrayList();

      Iterator iterator;
      // The add runs in the loop's update clause; the body is empty.
      for(iterator = innerLists.iterator(); iterator.hasNext(); inner.add(ListUtils.copyBoundary((List)iterator.next()))) {
      }

      polygon.setInnerBoundaries(inner);
   }

   /**
    * Reads the current density from the composition through LocalDensity and pairs it with the
    * insets. The composer must be a ComposerImpl or the cast throws.
    */
   public static final InsetsPaddingValues createJob(WindowInsetsSource insets, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      Codec densityKey = LocalDensity.local;
      Arrangement density = (Arrangement)composerImpl.consume(densityKey);
      return new InsetsPaddingValues(insets, density);
   }

   /**
    * Strips and counts array levels, then builds the ClassId of the innermost type. Example:
    * int[][] counts 2; being primitive, one level is folded into the kind's array type name,
    * giving that ClassId with dimensions 1. void maps to the unit builtin. Other classes go
    * through ReflectClassIds and then ClassMapper.
    */
   public static ArrayTypeKey toClassId(Class type) {
      int dimensions = 0;
      Class<?> componentType = type;

      while (componentType.isArray()) {
         ++dimensions;
         Class<?> currentType = componentType.getComponentType();
         // Calling getClass on the value throws NullPointerException if it is null; the same
         // pattern recurs below.
         currentType.getClass();
         componentType = currentType;
      }

      ClassId classId;
      if (componentType.isPrimitive()) {
         if (componentType.equals(Void.TYPE)) {
            QualifiedName unitName = BuiltinNames.unit.qualifiedName();
            QualifiedName parentName = unitName.parent();
            Name shortName = unitName.path.shortName();
            classId = new ClassId(parentName, shortName);
            return new ArrayTypeKey(classId, dimensions);
         }

         String typeName = componentType.getName();
         PrimitiveKind kind = PrimitiveTypes.byName(typeName).primitiveType();
         kind.getClass();
         QualifiedName parentName;
         QualifiedName fqName;
         Name shortName;
         // One array level is absorbed by the primitive's array type name, so the dimension count
         // drops by one.
         if (dimensions > 0) {
            fqName = (QualifiedName)kind.arrayTypeName.getValue();
            fqName.getClass();
            parentName = fqName.parent();
            shortName = fqName.path.shortName();
            classId = new ClassId(parentName, shortName);
            --dimensions;
         } else {
            fqName = (QualifiedName)kind.typeName.getValue();
            fqName.getClass();
            parentName = fqName.parent();
            shortName = fqName.path.shortName();
            classId = new ClassId(parentName, shortName);
         }
      } else {
         classId = ReflectClassIds.classIdOf(componentType);
         String label = ClassMapper.label;
         ClassId mapped = ClassMapper.mapToKotlin(classId.toLookupKey());
         // Keeps the reflected id when ClassMapper returns no mapping.
         classId = mapped != null ? mapped : classId;
      }

      return new ArrayTypeKey(classId, dimensions);
   }

   public static final MeasureHistoryAction newPolygonEditor(FieldPolygon polygon, ChangeHolder changeHolder) {
      // A null changeHolder throws here, before any action is built.
      changeHolder.getClass();
      return new MeasureHistoryAction(polygon, null, true, false, null, changeHolder, 24);
   }

   /**
    * Snapshots the outer boundary and each inner boundary into a new PolygonEdit. The inner list's
    * capacity comes from CollectionUtils.sizeOrDefault, with 10 as the fallback.
    */
   public static final PolygonEdit snapshotPolygon(FieldPolygon polygon) {
      List outerBoundary = polygon.getOuterBoundary();
      List innerBoundaries = polygon.getInnerBoundaries();
      List outer = ListUtils.snapshotList(outerBoundary);
      ArrayList inner = new ArrayList(CollectionUtils.sizeOrDefault(innerBoundaries, 10));

      for(List boundary : (ArrayList<List>) innerBoundaries) {
         inner.add(ListUtils.snapshotList(boundary));
      }

      return new PolygonEdit(outer, inner);
   }

   /**
    * Reports the annotation's class first. Arguments are walked only when the visitor returns an
    * argument visitor, so a null return skips them.
    */
   public static void visitAnnotation(ClassAnnotationVisitor visitor, Annotation annotation) {
      Class annotationClass = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(annotation));
      AnnotationArgumentVisitor argumentVisitor = visitor.visitAnnotation(ReflectClassIds.classIdOf(annotationClass), new ReflectSourceElement(annotation));
      if (argumentVisitor != null) {
         visitAnnotationArguments(argumentVisitor, annotation, annotationClass);
      }

   }

   /**
    * Invokes each declared method of the annotation type to get an argument value and dispatches
    * on the value's class: Class literal, constant type, enum, nested annotation, then array.
    * Anything else throws UnsupportedOperationException. visitEnd runs after all methods. Any
    * Throwable, including checked ones from invoke, is rethrown unchanged through rethrow.
    */
   public static void visitAnnotationArguments(AnnotationArgumentVisitor visitor, Annotation annotation, Class annotationClass) {
      try {
         Method[] methods = annotationClass.getDeclaredMethods();
         methods.getClass();
         int index = 0;

         for(int count = methods.length; index < count; ++index) {
            Method method = methods[index];

            Object value;
            try {
               value = method.invoke(annotation);
            } catch (IllegalAccessException e) {
               // An inaccessible member is skipped instead of failing the whole walk.
               continue;
            }

            value.getClass();
            Name name = Name.identifier(method.getName());
            Class<?> valueClass = value.getClass();
            if (valueClass.equals(Class.class)) {
               visitor.visitClassLiteral(name, toClassId((Class)value));
            } else if (ConstantTypes.types.contains(valueClass)) {
               visitor.visit(name, value);
            } else {
               List knownClasses = ReflectClassIds.knownClasses;
               if (Enum.class.isAssignableFrom(valueClass)) {
                  // An enum constant with its own body is an instance of an anonymous subclass, so
                  // the enclosing class is the enum type whose id is needed.
                  if (!valueClass.isEnum()) {
                     valueClass = valueClass.getEnclosingClass();
                  }

                  valueClass.getClass();
                  ClassId enumClassId = ReflectClassIds.classIdOf(valueClass);
                  visitor.visitEnum(name, enumClassId, Name.identifier(((Enum)value).name()));
               } else if (Annotation.class.isAssignableFrom(valueClass)) {
                  // A runtime annotation instance is a proxy whose single interface is the
                  // annotation type; ArrayUtils.single picks it.
                  Class[] interfaces = valueClass.getInterfaces();
                  interfaces.getClass();
                  Class annotationType = (Class)ArrayUtils.single(interfaces);
                  annotationType.getClass();
                  AnnotationArgumentVisitor nestedVisitor = visitor.visitAnnotation(ReflectClassIds.classIdOf(annotationType), name);
                  if (nestedVisitor != null) {
                     Annotation nestedAnnotation = (Annotation)value;
                     visitAnnotationArguments(nestedVisitor, nestedAnnotation, annotationType);
                  }
               } else {
                  if (!valueClass.isArray()) {
                     throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
                  }

                  ArrayArgumentVisitor arrayVisitor = visitor.visitArray(name);
                  if (arrayVisitor != null) {
                     Class componentType = valueClass.getComponentType();
                     // Elements are dispatched by the array's component type, not each element's
                     // class. arrayVisitor.visitEnd runs only when visitArray returned a visitor.
                     if (componentType.isEnum()) {
                        ClassId enumClassId = ReflectClassIds.classIdOf(componentType);

                        for(Object element : (Object[])value) {
                           element.getClass();
                           arrayVisitor.visitEnum(enumClassId, Name.identifier(((Enum)element).name()));
                        }
                     } else if (componentType.equals(Class.class)) {
                        for(Object element : (Object[])value) {
                           element.getClass();
                           arrayVisitor.visitClassLiteral(toClassId((Class)element));
                        }
                     } else if (Annotation.class.isAssignableFrom(componentType)) {
                        for(Object element : (Object[])value) {
                           AnnotationArgumentVisitor elementVisitor = arrayVisitor.visitAnnotation(ReflectClassIds.classIdOf(componentType));
                           if (elementVisitor != null) {
                              element.getClass();
                              visitAnnotationArguments(elementVisitor, (Annotation)element, componentType);
                           }
                        }
                     } else {
                        // Other component types are handed over element by element, unchanged.
                        for(Object element : (Object[])value) {
                           arrayVisitor.visit(element);
                        }
                     }

                     arrayVisitor.visitEnd();
                  }
               }
            }
         }

         visitor.visitEnd();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * If the user is already unlocked, callable runs on executor at once. Otherwise a PendingFuture
    * is returned and an UnlockReceiver waits for the USER_UNLOCKED broadcast. The handled flag is
    * shared by the receiver, the recheck below and the listener added to pending, so whichever
    * sets it first claims the start.
    */
   public static AsyncResult getUnlockedAsync(Context context, Callable callable, Executor executor) {
      CallableAdapter task = new CallableAdapter(callable, (byte)20);
      if (isUserUnlocked(context)) {
         CallableFuture future = new CallableFuture();
         future.runner = new AsyncCallableTask(future, task);
         executor.execute(future);
         return future;
      } else {
         PendingFuture pending = new PendingFuture();
         AtomicBoolean handled = new AtomicBoolean();
         UnlockReceiver receiver = new UnlockReceiver(handled, context, pending, task, executor);
         context.registerReceiver(receiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
         // The user may have been unlocked while the receiver was being registered.
         if (isUserUnlocked(context) && handled.compareAndSet(false, true)) {
            try {
               // Unregistering may throw IllegalArgumentException; it is only logged, and the task
               // still starts.
               context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
               Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }

            CallableFuture future = new CallableFuture();
            future.runner = new AsyncCallableTask(future, task);
            executor.execute(future);
            // The pending future returned to the caller is linked to the real future set here.
            pending.setFuture(future);
            return pending;
         } else {
            // Still locked: the listener is given the receiver and the handled flag, and
            // DirectExecutor runs it on whichever thread completes pending.
            pending.addListener(new CompositeRunnable((byte)12, pending, handled, context, receiver, false), DirectExecutor.INSTANCE);
            return pending;
         }
      }
   }

   /**
    * Double-checked: a volatile fast path, then a recheck under the class lock. A missing
    * UserManager counts as unlocked, and so does a user that is not running. Two
    * NullPointerExceptions in a row return false without setting the flag, so the next call checks
    * again.
    */
   public static boolean isUserUnlocked(Context context) {
      if (userUnlocked) {
         return true;
      } else {
         synchronized(ReflectionUtils.class) {
            if (!userUnlocked) {
               boolean unlocked = false;

               // A second attempt is made only when the user manager throws a NullPointerException.
               for(int attempt = 1; attempt <= 2; ++attempt) {
                  UserManager manager = userManager;
                  if (manager == null) {
                     manager = context.getSystemService(UserManager.class);
                     userManager = manager;
                  }

                  if (manager == null) {
                     unlocked = true;
                     break;
                  }

                  try {
                     if (manager.isUserUnlocked() || !manager.isUserRunning(android.os.Process.myUserHandle())) {
                        unlocked = true;
                     }
                     break;
                  } catch (NullPointerException e) {
                     Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                     userManager = null;
                  }
               }

               // After this, the fast path answers every later call, so the shown code no longer
               // reads the manager.
               if (unlocked) {
                  userManager = null;
               }

               if (unlocked) {
                  userUnlocked = true;
               }

               return unlocked;
            } else {
               return true;
            }
         }
      }
   }

   // Throws the given throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
