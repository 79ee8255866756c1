/*
 * Binds a view to the platform autofill service. The constructor looks up the AutofillManager,
 * marks the view as important for autofill and stores a non-null autofill id for it. It fails if
 * either the service or the id is missing.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

public final class AutofillBinder implements ViewListener {

   public final AutofillTarget view;
   public final AutofillCallback callback;
   public final AutofillManager autofillManager;
   public final AutofillId autofillId;

   public AutofillBinder(AutofillTarget view, AutofillCallback callback) {
      this.view = view;
      this.callback = callback;

      AutofillManager autofillManager = (AutofillManager) view.getContext().getSystemService(AutofillManager.class);
      if (autofillManager != null) {
         this.autofillManager = autofillManager;
         // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the view is offered to the autofill service.
         view.setImportantForAutofill(1);

         final AutofillIdHolder autofillId = HashingUtil.createAutofillId(view);
         AutofillId id = autofillId != null ? (AutofillId) autofillId.value : null;
         if (id == null) {
            throw DataTypeMapper.nullValueError("Required value was null.");
         }
         this.autofillId = id;
      } else {
         IllegalStateUtils.fail("Autofill service could not be located.");
         throw null;
      }
   }
}
