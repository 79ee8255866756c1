/*
 * Constant that stands for a failed value. Its type is an error type built from the message, its
 * value cannot be read, and it prints as the message.
 */
package unnamed;

public final class ErrorConstant extends ConstantBase {
	public final String message;

	public ErrorConstant(String message) {
		super(Unit2.INSTANCE);
		this.message = message;
	}

	@Override
	public final AbstractKotlinType getType(
		ErrorContext context) {
		String[] array = {message};
		return ErrorFactory.createErrorType(ErrorType.ERROR_CONSTANT_VALUE, array);
	}

	@Override
	public final Object getValue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final String toString() {
		return this.message;
	}
}
