/*
 * Callback for a groups fragment, with the mode byte picking the action. The actions are: toggling
 * a flag in the view model's state flow, setting its text, launching a paywall for one product,
 * showing a toast, or clearing the view model. Every branch returns Unit2.INSTANCE, and each
 * branch null-checks its argument with getClass before acting.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class ViewModelActions implements Function1 {
    public final GroupsFragment viewModel;
    public final byte mode;

    public ViewModelActions(final GroupsFragment groupsFragment, final byte mode) {
        this.mode = mode;
        this.viewModel = groupsFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte mode = this.mode;
        final Unit2 unit = Unit2.INSTANCE;
        final GroupsFragment viewModel = this.viewModel;
        switch (mode) {
            case 0:
                final boolean booleanValue = ((Boolean) o).booleanValue();
                final MutableStateFlow stateFlow = viewModel.getViewModel().stateFlow;
                Object update;
                // The loop reads the current state and compareAndSets a copy, retrying if another
                // writer changed it in between. True sets the flag. False clears it and passes an
                // empty string where case 1 passes the new text.
                do {
                    update = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(update, booleanValue ? BlockGroup.copy((BlockGroup) update, null, null, true, 11) : BlockGroup.copy((BlockGroup) update, null, "", false, 9)));
                return unit;
            case 1:
                final String text = (String) o;
                text.getClass();
                final MutableStateFlow stateFlow2 = viewModel.getViewModel().stateFlow;
                Object update2;
                // The same retry loop as case 0, so a concurrent update is never overwritten with
                // a stale copy.
                do {
                    update2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(update2, BlockGroup.copy((BlockGroup) update2, null, text, false, 13)));
                return unit;
            case 2:
                final ProductId productId = (ProductId) o;
                productId.getClass();
                // A missing paywallLauncher goes to ObjectEquality.fail, and the throw null after
                // it ends the branch even if fail returns.
                if (viewModel.paywallLauncher == null) {
                    ObjectEquality.fail("paywallLauncher");
                    throw null;
                }
                final FragmentActivity requireActivity = viewModel.requireActivity();
                requireActivity.getClass();
                PaywallLauncher.launch(requireActivity, CollectionUtils.toList(new ProductId[]{productId}));
                return unit;
            case 3:
                final String text2 = (String) o;
                text2.getClass();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(viewModel.requireContext(), text2, 0).show();
                return unit;
            default:
                final ItemGroup itemGroup = (ItemGroup) o;
                itemGroup.getClass();
                // The ItemGroup argument is only null-checked; the clear does not depend on which
                // group was passed.
                viewModel.getViewModel().clear();
                return unit;
        }
    }
}
