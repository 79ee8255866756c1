/*
 * Computes vertical child offsets into outPositions. When state is 0, children are stacked so that
 * the last one ends at totalSize; for any other state, they are stacked from 0.
 */
package unnamed;

/**
 * Places children one after another from the top, or packed against the bottom when state is 0.
 */
public final class VerticalArrangement implements VerticalArranger {
    public final byte state;
    public VerticalArrangement(byte state) {
        this.state = state;
    }

        @Override
        public void arrange(MeasureContext arrangement, int totalSize, int[] sizes, int[] outPositions) {
            byte popup = this.state;
            switch (popup) {
                default: {
                    // Top: each offset is the sum of the sizes before it; for example, sizes [20,
                    // 30] give 0 and 20.
                    int y = 0;
                    int childrenSize = sizes.length;
                    int index = 0;
                    for (int i = 0; i < childrenSize; i++) {
                        int size = sizes[i];
                        outPositions[index] = y;
                        y += size;
                        index++;
                    }
                    return;
                }
                case 0: {
                    int childrenSize = 0;
                    for (int size : sizes) {
                        childrenSize += size;
                    }
                    // Bottom: start at totalSize minus the total size. For example, totalSize 100
                    // and sizes [20, 30] give 50 and 70. If the children exceed totalSize, the
                    // first offsets go negative; totalSize 40 gives -10 and 10.
                    int y = totalSize - childrenSize;
                    int index = 0;
                    int count = 0;
                    while (index < sizes.length) {
                        int size = sizes[index];
                        outPositions[count] = y;
                        y += size;
                        index++;
                        count++;
                    }
                }
            }
        }

        @Override
        public String toString() {
            byte popup = this.state;
            // Uses the same split as arrange: 0 is Bottom and every other state is Top.
            switch (popup) {
                default: {
                    return "Arrangement#Top";
                }
                case 0: {
                    return "Arrangement#Bottom";
                }
            }
        }
    }
