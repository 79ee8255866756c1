package unnamed;

/**
 * LabeledItem subclass that forwards type, title and subtitle unchanged to the base.
 */
public final class TitledViewItem extends LabeledItem {
    public TitledViewItem(int type, String title, String subtitle) {
        super(type, title, subtitle);
    }
}
