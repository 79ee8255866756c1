package unnamed;

import java.util.Objects;

public final class ClassPair {
	public final Class<?> boxedClass;
	public final Class<?> primitiveClass;

	public ClassPair(Class<?> boxedClass, Class<?> primitiveClass) {
		this.boxedClass = boxedClass;
		this.primitiveClass = primitiveClass;
	}

	/**
	 * Checks if another object is equal to this ClassPair.
	 * They are equal if the other object is a ClassPair with the same boxedClass and primitiveClass.
	 *
	 * @param other The other object to check.
	 * @return true if the other object is an equal ClassPair, false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		// A null boxedClass or primitiveClass in other makes this throw, while hashCode accepts
		// nulls.
		if (other instanceof ClassPair) {
			ClassPair otherPair = (ClassPair) other;
			return otherPair.boxedClass.equals(this.boxedClass) &&
			       otherPair.primitiveClass.equals(this.primitiveClass);
		}
		return false;
	}

	/**
	 * Computes a hash code for this ClassPair.
	 *
	 * @return A hash code based on the boxedClass and primitiveClass.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.boxedClass, this.primitiveClass);
	}

	/**
	 * Returns a string representation of this ClassPair.
	 *
	 * @return A string in the format of "boxedClassName with primitive type: primitiveClassName".
	 */
	@Override
	public String toString() {
		String boxedName = boxedClass.getSimpleName();
		String primitiveName = primitiveClass.getSimpleName();
		// 22 is the length of " with primitive type: ", so the builder never grows. Example:
		// Integer and int give 7 + 22 + 3 = 32 chars.
		StringBuilder sb = new StringBuilder(boxedName.length() + 22 + primitiveName.length());
		return sb.append(boxedName).append(" with primitive type: ").append(primitiveName).toString();
	}
}
