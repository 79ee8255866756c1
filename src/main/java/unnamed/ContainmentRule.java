/*
 * Tracks a 0/1 state for a containment test picked by mode: table.first() with the name "contains"
 * for mode 0, table.second() with the name "covers" for any other mode. update and tighten
 * recompute the state from that test, while narrow and refine can only clear it to 0. Every write
 * is skipped while isFixed() is true. tighten stores a larger bit count in the table and
 * re-evaluates only once row 2 holds a non-negative entry in column 0 or 1.
 */
package unnamed;

public final class ContainmentRule extends BaseRelation {

	public final byte mode;
	public final BoundsTable table = new BoundsTable();

	public ContainmentRule(byte mode) {
		this.mode = mode;
		// Seeds cell (2,2) at construction. hasBound reads row 2, so the table needs at least
		// three rows.
		table.fill(2, 2, 2);
	}

	public final boolean checkState() {
		final byte m = mode;
		final BoundsTable t = table;
		boolean r;
		switch (m) {
			case 0:
				r = t.first();
				break;
			default:
				r = t.second();
				break;
		}
		return r;
	}

	@Override
	public final void update() {
		int newState = checkState() ? 1 : 0;
		if (!isFixed()) {
			state = newState;
		}
	}

	@Override
	public final void narrow(int byteVal, int byteMask) {
		switch (mode) {
			case 0:
				// The pair byteVal 0, byteMask 1 never clears the state. For example, 2 with 5
				// clears it, but 5 with 5 does not.
				if (!(byteVal == 0 && byteMask == 1)
						&& byteVal < byteMask
						&& !isFixed()) {
					state = 0;
				}
				break;
			default:
				if (!(byteVal == 0 && byteMask == 1)
						&& byteVal < byteMask
						&& !isFixed()) {
					state = 0;
				}
				break;
		}
	}

	@Override
	public final void refine(Extent allowedMask, Extent requiredMask) {
		switch (mode) {
			case 0:
				if (!allowedMask.covers(requiredMask)
						&& !isFixed()) {
					state = 0;
				}
				break;
			default:
				if (!allowedMask.covers(requiredMask)
						&& !isFixed()) {
					state = 0;
				}
				break;
		}
	}

	@Override
	public final String relationName() {
		String r;
		switch (mode) {
			case 0:
				r = "contains";
				break;
			default:
				r = "covers";
				break;
		}
		return r;
	}

	@Override
	public final boolean negate(boolean state) {
		boolean r;
		switch (mode) {
			default:
				r = !state;
				break;
		}
		return r;
	}

	@Override
	public final boolean passThrough(boolean state) {
		boolean r;
		switch (mode) {
			case 0:
				r = state;
				break;
			default:
				r = state;
				break;
		}
		return r;
	}

	public final boolean hasBound() {
		int[] r = table.cells[2];
		return r[0] >= 0 || r[1] >= 0;
	}

	@Override
	public final void tighten(int from, int to, int bits) {
		// Only a strictly larger value is written. A cell holding 3 ignores bits 3 and accepts 4,
		// so repeating a value changes nothing.
		if (bits > table.cells[from][to]) {
			table.fill(from, to, bits);
			boolean fired;
			switch (mode) {
				case 0:
					fired = hasBound();
					break;
				default:
					fired = hasBound();
					break;
			}
			if (fired) {
				int newState = checkState() ? 1 : 0;
				if (!isFixed()) {
					state = newState;
				}
			}
		}
	}

	@Override
	public final String toString() {
		return new StringBuilder(relationName()).append(": ").append(table).toString();
	}
}
