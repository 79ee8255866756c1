/*
 * Edit operation that casts the reader's value at slot 0 to an ItemValue and adds it to both the
 * encoder's pending set and its recorded set.
 */
package unnamed;

public final class ItemProcessor extends EditOperation {

    public static final ItemProcessor DEFAULT = new ItemProcessor(0, 1, 1);

    public ItemProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(CodedInputReader codedInputReader, Composer2 composer2, SlotEditor slotEditor, KeyedEncoder encoder, MessageSink msgConsumer) {
        ItemValue value = (ItemValue) codedInputReader.get(0);
        ((PendingSet) encoder.pending).add(value);
        ((RecordedSet) encoder.recorded).add(value);
    }
}
