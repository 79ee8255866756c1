/*
 * Presents two MetadataUtils tables as one, reading combined positions past the primary's size
 * from the secondary. The constructor removes duplicate descriptors and builds a compact index of
 * kept slots. visitFields walks those slots in order: it passes single-valued fields with their
 * cast value, and multi-valued fields wrapped in a LazyFieldValue that receives the whole slot.
 */
package unnamed;

import java.util.Set;

public final class MergedDescriptorTable extends AbstractTable {
  public final MetadataUtils primary;
  public final MetadataUtils secondary;
  /**
   * Each slot keeps a combined position in bits 0 to 4. For a multi-valued descriptor, bit i + 4
   * is also set for every later duplicate at position i.
   */
  public final int[] index;
  public final int size;

  public MergedDescriptorTable(MetadataUtils primary, MetadataUtils secondary) {
    this.primary = primary;
    this.secondary = secondary;
    int size = primary.size() + secondary.size();
    // At most 28 combined entries are allowed, so the highest marker bit, 1 << (27 + 4), still
    // fits in bit 31.
    if ((size <= 28 ? 1 : 0) != 0) {
      this.index = new int[size];
      long oneOfFlags = 0;
      int index = 0;
      for (int i = 0; i < size; i++) {
        FieldDescriptor access = getDescriptor(i);
        long itemFlag = access.flagBit;
        long updatedOneOfFlags = oneOfFlags | itemFlag;
        // A flag bit not seen before means the descriptor is new, and it goes straight into a
        // fresh slot.
        if (updatedOneOfFlags != oneOfFlags) {
          oneOfFlags = updatedOneOfFlags;
        } else {
          // Check whether there exist a previous field that has the same id.
          int previousIndex = -1;
          // Compares against each kept descriptor, decoded from the low five bits of its slot.
          for (int j = 0; j < index; j++) {
            if (access.equals(getDescriptor(this.index[j] & 0x1F))) {
              previousIndex = j;
              break;
            }
          }
          // Example: a duplicate at position 3 of a field kept in slot 0 changes slot 0 to 0 | 1
          // << 7 = 128 if it is multi-valued, or to 3 if it is not. A shared flag bit without an
          // equal descriptor falls through and gets its own slot.
          if (previousIndex != -1) {
            // If the same id is found, check whether to combine with previous or replace the
            // previous.
            this.index[previousIndex] =
                access.multiValued ? this.index[previousIndex] | (1 << (i + 4)) : i;
            continue;
          }
        }
        // If the same id is not found, add this field to the table.
        this.index[index] = i;
        index++;
      }
      // Counts kept slots only, which can be fewer than the combined entries. The unused tail of
      // index stays zero.
      this.size = index;
    } else {
      RealmLog2.fail("metadata size too large");
      throw null;
    }
  }

  public FieldDescriptor getDescriptor(int i) {
    // With three primary entries, position 4 reads secondary entry 1.
    if (i >= this.primary.size()) {
      return this.secondary.getEntry(i - this.primary.size());
    } else {
      return this.primary.getEntry(i);
    }
  }

  @Override
  public int fieldCount() {
    return this.size;
  }

  @Override
  public Set keySet() {
    return new TableKeySet(this, (byte) 7);
  }

  @Override
  public void visitFields(AdCallbackHolder callbackInvoker, SinkOptions snapshot) {
    for (int i = 0; i < this.size; i++) {
      int flags = this.index[i];
      int fieldFlags = flags & 31;
      FieldDescriptor entry = getDescriptor(fieldFlags);
      // A single-valued slot holds a bare position, which is split here into a holder and an
      // offset. A multi-valued slot is handed whole, marker bits included, to LazyFieldValue.
      if (!entry.multiValued) {
        int offset = flags;
        MetadataUtils holder = this.primary;
        if (offset >= holder.size()) {
          holder = this.secondary;
          offset -= this.primary.size();
        }
        Object value = holder.getValue(offset);
        callbackInvoker.visitValue(entry, entry.valueType.cast(value), snapshot);
      } else {
        callbackInvoker.visitLazy(entry, new LazyFieldValue(this, entry, flags), snapshot);
      }
    }
  }

}
