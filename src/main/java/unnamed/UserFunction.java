/*
 * Script function value that stores parameter names, a copy of its statement list and the defining
 * scope. A call binds arguments in a fresh child of that scope and evaluates the statements in
 * order. It returns the value of the first ReturnValue, or undefined if none appears.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends AudioConstantsBase {
   public final AdCallback closure;
   public final ArrayList body;
   public final ArrayList paramNames;

   /**
    * Each parameter must be a ScriptValue whose string value becomes a name; the statements are
    * copied, so later changes to the caller's list leave the body alone.
    */
   public UserFunction(String name, ArrayList params, List statements, AdCallback closure) {
      super(name);
      this.paramNames = new ArrayList();
      this.closure = closure;
      if (!params.isEmpty()) {
         for (ScriptValue param : (ArrayList<ScriptValue>) params) {
            this.paramNames.add(param.getStringValue());
         }
      }

      this.body = new ArrayList(statements);
   }

   @Override
   public final ScriptValue copy() {
      return new UserFunction(this);
   }

   @Override
   public final ScriptValue call(AdCallback caller, List args) {
      // A new child scope per call keeps bindings local to the call; the body runs with that
      // scope's evaluator.
      AdCallback scope = this.closure.createChild();
      Evaluator evaluator = (Evaluator)scope.evaluator;
      int index = 0;
      UndefinedValue undefined;

      // Bind arguments to parameter names; missing arguments become undefined.
      while(true) {
         ArrayList names = this.paramNames;
         int size = names.size();
         undefined = ScriptValue.UNDEFINED;
         if (index >= size) {
            break;
         }

         // Arguments are evaluated in the caller's scope with its evaluator, and those beyond the
         // parameter count are never evaluated; e.g. params (a, b) with args (x) bind a to x's
         // result and b to undefined.
         if (index < args.size()) {
            String paramName = (String)names.get(index);
            ScriptValue arg = (ScriptValue)args.get(index);
            scope.define(paramName, ((Evaluator)caller.evaluator).evaluate(caller, arg));
         } else {
            scope.define((String)names.get(index), undefined);
         }

         ++index;
      }

      for (ScriptValue statement : (ArrayList<ScriptValue>) this.body) {
         ScriptValue result = evaluator.evaluate(scope, statement);
         // A RetrySignal causes exactly one re-evaluation; a second RetrySignal is dropped and the
         // loop moves on.
         if (result instanceof RetrySignal) {
            result = evaluator.evaluate(scope, statement);
         }

         // Only a ReturnValue ends the call early; a body that finishes without one yields
         // undefined.
         if (result instanceof ReturnValue) {
            return ((ReturnValue)result).value;
         }
      }

      return undefined;
   }

   /**
    * The copy gets its own name and body lists but shares the statement objects and the closure
    * scope.
    */
   public UserFunction(UserFunction other) {
      super(other.name);
      this.paramNames = new ArrayList(other.paramNames.size());
      this.paramNames.addAll(other.paramNames);
      this.body = new ArrayList(other.body.size());
      this.body.addAll(other.body);
      this.closure = other.closure;
   }
}
