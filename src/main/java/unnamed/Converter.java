/*
 * Single-method contract that turns a ConverterInput into a Registration.
 */
package unnamed;

public interface Converter {
    Registration convert(ConverterInput input);
}
