/*
 * Checked exception with no members of its own beyond Exception's.
 */
package unnamed;

public final class DeviceException extends Exception {}
