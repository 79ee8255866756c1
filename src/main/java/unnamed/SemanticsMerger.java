/*
 * One two-argument function class whose behavior is picked by the kind fixed at construction; the
 * thirty shared instances use kinds 0 to 29. Kinds 0 to 9 push a value onto the Android view held
 * by a layout node. Kinds 10 to 16 build a spring spec, compare phases, join text or run a
 * composer skip check. Kinds 17 to 20 update the layout node itself, and kinds 21 to 29 merge or
 * reject two property values. invoke casts both arguments to the types its kind expects, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SemanticsMerger extends LambdaBase implements BinaryFunction {
   public static final SemanticsMerger SET_RESET_BLOCK = new SemanticsMerger((byte)0, 2);
   public static final SemanticsMerger SET_UPDATE_BLOCK = new SemanticsMerger((byte)1, 2);
   public static final SemanticsMerger SET_RELEASE_BLOCK = new SemanticsMerger((byte)2, 2);
   public static final SemanticsMerger SET_UPDATE_BLOCK_ALT = new SemanticsMerger((byte)3, 2);
   public static final SemanticsMerger SET_RELEASE_BLOCK_ALT = new SemanticsMerger((byte)4, 2);
   public static final SemanticsMerger SET_MODIFIER = new SemanticsMerger((byte)5, 2);
   public static final SemanticsMerger SET_DENSITY = new SemanticsMerger((byte)6, 2);
   public static final SemanticsMerger SET_LIFECYCLE_OWNER = new SemanticsMerger((byte)7, 2);
   public static final SemanticsMerger SET_SAVED_STATE_OWNER = new SemanticsMerger((byte)8, 2);
   public static final SemanticsMerger SET_LAYOUT_DIRECTION = new SemanticsMerger((byte)9, 2);
   public static final SemanticsMerger ANIMATION_MERGE = new SemanticsMerger((byte)10, 2);
   public static final SemanticsMerger CONTENT_DESCRIPTION_MERGE = new SemanticsMerger((byte)11, 2);
   public static final SemanticsMerger CONTENT_MERGE = new SemanticsMerger((byte)12, 2);
   public static final SemanticsMerger CONTENT_MERGE_ALT = new SemanticsMerger((byte)13, 2);
   public static final SemanticsMerger CONTENT_MERGE_ALT2 = new SemanticsMerger((byte)14, 2);
   public static final SemanticsMerger CONTENT_MERGE_ALT3 = new SemanticsMerger((byte)15, 2);
   public static final SemanticsMerger CONTENT_MERGE_ALT4 = new SemanticsMerger((byte)16, 2);
   public static final SemanticsMerger LIST_MERGE = new SemanticsMerger((byte)17, 2);
   public static final SemanticsMerger LIST_APPEND_MERGE = new SemanticsMerger((byte)18, 2);
   public static final SemanticsMerger STATE_MERGE = new SemanticsMerger((byte)19, 2);
   public static final SemanticsMerger DIALOG_MERGE = new SemanticsMerger((byte)20, 2);
   public static final SemanticsMerger POPUP_MERGE = new SemanticsMerger((byte)21, 2);
   public static final SemanticsMerger ROLE_MERGE = new SemanticsMerger((byte)22, 2);
   public static final SemanticsMerger TEXT_MERGE = new SemanticsMerger((byte)23, 2);
   public static final SemanticsMerger SELECTION_MERGE = new SemanticsMerger((byte)24, 2);
   public static final SemanticsMerger PROGRESS_MERGE = new SemanticsMerger((byte)25, 2);
   public static final SemanticsMerger ERROR_MERGE = new SemanticsMerger((byte)26, 2);
   public static final SemanticsMerger HINT_MERGE = new SemanticsMerger((byte)27, 2);
   public static final SemanticsMerger STATE_DESCRIPTION_MERGE = new SemanticsMerger((byte)28, 2);
   public static final SemanticsMerger TRAVERSAL_MERGE = new SemanticsMerger((byte)29, 2);
   public final byte kind;


   /**
    * Every shared instance passes an arity of 2 to the base class, matching invoke's two
    * arguments.
    */
   public SemanticsMerger(byte kind, int arity) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Unit2 result = null;
      // flag starts at 0. It serves as the default layout direction value in kind 9, the false
      // result in kind 11 and the non-forced value in kinds 13 to 16.
      int flag = 0;
      Unit2 unit = Unit2.INSTANCE;
      switch(kind) {
      case 0: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         UnaryFunction block = (UnaryFunction)second;
         // requireHolder resolves the view attached to the node. Kinds 1 and 3 both set the update
         // block, and kinds 2 and 4 both set the release block, so each pair behaves alike.
         AndroidViewHolders.requireHolder(node).setResetBlock(block);
         return unit;
      }
      case 1: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         UnaryFunction block = (UnaryFunction)second;
         AndroidViewHolders.requireHolder(node).setUpdateBlock(block);
         return unit;
      }
      case 2: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         UnaryFunction block = (UnaryFunction)second;
         AndroidViewHolders.requireHolder(node).setReleaseBlock(block);
         return unit;
      }
      case 3: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         UnaryFunction block = (UnaryFunction)second;
         AndroidViewHolders.requireHolder(node).setUpdateBlock(block);
         return unit;
      }
      case 4: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         UnaryFunction block = (UnaryFunction)second;
         AndroidViewHolders.requireHolder(node).setReleaseBlock(block);
         return unit;
      }
      case 5: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         Modifier2 modifier = (Modifier2)second;
         AndroidViewHolders.requireHolder(node).setModifier(modifier);
         return unit;
      }
      case 6: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         ScreenDensity density = (ScreenDensity)second;
         AndroidViewHolders.requireHolder(node).setDensity(density);
         return unit;
      }
      case 7: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         LifecycleHost lifecycleOwner = (LifecycleHost)second;
         AndroidViewHolders.requireHolder(node).setLifecycleOwner(lifecycleOwner);
         return unit;
      }
      case 8: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         SavedStateOwner savedStateOwner = (SavedStateOwner)second;
         AndroidViewHolders.requireHolder(node).setSavedStateRegistryOwner(savedStateOwner);
         return unit;
      }
      case 9: {
         LayoutTreeNode node = (LayoutTreeNode)first;
         LayoutDirectionKind direction = (LayoutDirectionKind)second;
         View view = AndroidViewHolders.requireHolder(node);
         // Ordinal 0 leaves flag at 0 and ordinal 1 sets it to 1, the values View uses for
         // left-to-right and right-to-left. Any other ordinal goes to throwUnsupported, and null
         // is returned if that call comes back.
         int ordinal = direction.ordinal();
         if(ordinal != 0) {
            if(ordinal != 1) {
               MixedRoleAdapter.throwUnsupported();
               return result;
            }

            flag = 1;
         }

         view.setLayoutDirection(flag);
         result = unit;
         return result;
      }
      case 10: {
         long firstPacked = ((Floats)first).packedValue;
         long secondPacked = ((Floats)second).packedValue;
         Map weights = SegmentWeightMap.weights;
         // The spec is built from the same fixed arguments whatever the two inputs are, and a new
         // object is created on every call.
         return AnimationSpecs.createSpring(0.0F, 400.0F, new Floats(4294967297L), 1);
      }
      case 11: {
         EnterExitPhase phase = (EnterExitPhase)first;
         EnterExitPhase otherPhase = (EnterExitPhase)second;
         // The result is true only when both phases are the same and equal PostExit. Every other
         // pair yields false, because flag is 0.
         return phase == otherPhase && otherPhase == EnterExitPhase.PostExit ? true : flag != 0;
      }
      case 12: {
         String text = (String)first;
         ModifierElement element = (ModifierElement)second;
         // Joins labels with ", ". For example, "" and X give "X", and then "X" and Y give "X, Y".
         return text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
      }
      case 13: {
         Composer2 composer = (Composer2)first;
         int changed = ((Number)second).intValue();
         // Only the low two bits of changed matter. For example, changed = 2 gives forceFlag 0 and
         // skipBit 0, and changed = 3 gives 1 and 1. When shouldExecute rejects this pair, the
         // rest of the group is skipped. Kinds 14 to 16 repeat the same steps.
         int forceFlag = (changed & 3) != 2 ? 1 : flag;
         int skipBit = changed & 1;
         ComposerImpl2 composerImpl = (ComposerImpl2)composer;
         if(!composerImpl.shouldExecute(skipBit, forceFlag != 0)) {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 14: {
         Composer2 composer = (Composer2)first;
         int changed = ((Number)second).intValue();
         int forceFlag = (changed & 3) != 2 ? 1 : flag;
         int skipBit = changed & 1;
         ComposerImpl2 composerImpl = (ComposerImpl2)composer;
         if(!composerImpl.shouldExecute(skipBit, forceFlag != 0)) {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 15: {
         Composer2 composer = (Composer2)first;
         int changed = ((Number)second).intValue();
         int forceFlag = (changed & 3) != 2 ? 1 : flag;
         int skipBit = changed & 1;
         ComposerImpl2 composerImpl = (ComposerImpl2)composer;
         if(!composerImpl.shouldExecute(skipBit, forceFlag != 0)) {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 16: {
         Composer2 composer = (Composer2)first;
         int changed = ((Number)second).intValue();
         int forceFlag = (changed & 3) != 2 ? 1 : flag;
         int skipBit = changed & 1;
         ComposerImpl2 composerImpl = (ComposerImpl2)composer;
         if(!composerImpl.shouldExecute(skipBit, forceFlag != 0)) {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 17: {
         UiNodeHandle handle = (UiNodeHandle)first;
         ((Number)second).intValue();
         ((LayoutTreeNode)handle).getClass();
         return unit;
      }
      case 18: {
         UiNodeHandle handle = (UiNodeHandle)first;
         MeasureRules measureRules = (MeasureRules)second;
         ((LayoutTreeNode)handle).setMeasurePolicy(measureRules);
         return unit;
      }
      case 19: {
         UiNodeHandle handle = (UiNodeHandle)first;
         Modifier2 modifier = (Modifier2)second;
         ((LayoutTreeNode)handle).setModifier(modifier);
         return unit;
      }
      case 20: {
         // Applies the resolved composition locals to the node and notifies the modifier nodes that consume them.
         UiNodeHandle handle = (UiNodeHandle)first;
         LocalMap locals = (LocalMap)second;
         LayoutTreeNode node = (LayoutTreeNode)handle;
         node.localMap = locals;
         NodeChain nodes = node.nodes;
         CompositionLocalKey densityKey = Codec.DENSITY;
         BaseComposer localValues = (BaseComposer)locals;
         localValues.getClass();
         // Density is applied every time, whereas the direction work below runs only when the
         // stored direction differs from the new one.
         node.setDensity((ScreenDensity)CompositionLocalReader.read(localValues, densityKey));
         CompositionLocalKey directionKey = Codec.LAYOUT_DIRECTION;
         BaseComposer sameLocalValues = (BaseComposer)locals;
         LayoutDirectionKind direction = (LayoutDirectionKind)CompositionLocalReader.read(sameLocalValues, directionKey);
         if(node.layoutDirection != direction) {
            node.layoutDirection = direction;
            // After a direction change the node's measurements are invalidated, then the parent's
            // layer, or for a root node the owner view. The node's own layers come next, and last
            // each modifier node from head to tail is told of the change.
            node.invalidateMeasurements();
            LayoutTreeNode parent = node.getParent();
            if(parent != null) {
               parent.invalidateLayer();
            } else {
               NodeOwner owner = node.owner;
               if(owner != null) {
                  ((AndroidOwnerView)owner).invalidate();
               }
            }

            node.invalidateLayers();
            for(ModifierNode chainNode = (ModifierNode)nodes.head; chainNode != null; chainNode = chainNode.child) {
               chainNode.onLayoutDirectionChanged();
            }
         }

         node.setViewConfiguration((ViewConfig)CompositionLocalReader.read(sameLocalValues, Codec.VIEW_CONFIG));
         ModifierNode current = (ModifierNode)nodes.head;
         // Bit 0x8000 marks nodes that take part in this walk. The walk starts only if the head's
         // aggregateKinds has the bit, and it stops at the first node whose aggregateKinds lacks
         // it.
         if((current.aggregateKinds & 0x8000) != 0) {
            for(; current != null; current = current.child) {
               if((current.kinds & 0x8000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  // Depth-first search through delegates. An attached consumer is invalidated at
                  // once, and a detached one is flagged with awaitingInvalidation. A delegating
                  // node continues with its only matching delegate; with several, all go on a
                  // stack. For example, if delegates A, B and C all match, the stack ends as A, B,
                  // C, and popLast visits C first.
                  while(candidate != null) {
                     if(candidate instanceof LocalConsumerNode) {
                        ModifierNode consumer = ((ModifierNode)(LocalConsumerNode)candidate).node;
                        if(consumer.isAttached) {
                           NodeInvalidator.invalidate(consumer);
                        } else {
                           consumer.awaitingInvalidation = true;
                        }
                     } else if((candidate.kinds & 0x8000) != 0 && candidate instanceof DelegatingModifierNode) {
                        ModifierNode delegate = ((DelegatingModifierNode)candidate).delegate;
                        int matches = 0;
                        for(; delegate != null; delegate = delegate.child) {
                           if((delegate.kinds & 0x8000) != 0) {
                              if(++matches == 1) {
                                 candidate = delegate;
                              } else {
                                 if(stack == null) {
                                    // The stack is created only when a second match appears,
                                    // starting with room for 16 nodes.
                                    stack = new NodeVector(0, new ModifierNode[16]);
                                 }

                                 if(candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if(matches == 1) {
                           continue;
                        }
                     }

                     candidate = VectorUtils.popLast(stack);
                  }
               }

               if((current.aggregateKinds & 0x8000) == 0) {
                  return unit;
               }
            }
         }

         return unit;
      }
      case 21: {
         List list = (List)first;
         List otherList = (List)second;
         // A null first list is treated as empty, and the result is the first list followed by the
         // second.
         return ListUtils.plus(list == null ? EmptyListHolder.INSTANCE : list, otherList);
      }
      case 22: {
         SemanticsAction action = (SemanticsAction)first;
         SemanticsAction otherAction = (SemanticsAction)second;
         // Kinds 22 and 24 to 27 keep the first value and ignore the second.
         return action;
      }
      case 23: {
         List list = (List)first;
         List otherList = (List)second;
         // A null first list returns the second list unchanged. Otherwise a new ArrayList is
         // built, so neither input is modified. For example, [a] and [b] give [a, b].
         if(list != null) {
            ArrayList combined = new ArrayList<>(list);
            combined.addAll(otherList);
            otherList = combined;
         }

         return otherList;
      }
      case 24: {
         ListSource source = (ListSource)first;
         ListSource otherSource = (ListSource)second;
         return source;
      }
      case 25: {
         SemanticsValue value = (SemanticsValue)first;
         SemanticsValue otherValue = (SemanticsValue)second;
         return value;
      }
      case 26: {
         Unit2 value = (Unit2)first;
         Unit2 otherValue = (Unit2)second;
         return value;
      }
      case 27: {
         Unit2 value = (Unit2)first;
         Unit2 otherValue = (Unit2)second;
         return value;
      }
      case 28: {
         Unit2 value = (Unit2)first;
         Unit2 otherValue = (Unit2)second;
         // Kind 28, and every kind from 29 up through default, reject merging with
         // IllegalStateException; these properties must not meet in one merged node.
         throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
      }
      default: {
         Unit2 value = (Unit2)first;
         Unit2 otherValue = (Unit2)second;
         throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
      }
      }
   }
}
