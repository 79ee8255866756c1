/*
 * TypeWrapper whose string form is "{Transient} : " followed by the wrapped type returned by
 * getType.
 */
package unnamed;

public final class TransientDescriptor extends TypeWrapper {


	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{Transient} : ");
		sb.append(getType());
		return sb.toString();
	}

	public TransientDescriptor(AbstractKotlinType type) {
		super(type);
	}
}
